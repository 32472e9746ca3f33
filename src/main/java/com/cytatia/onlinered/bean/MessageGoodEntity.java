/*
 * Holds one page of notification items: the data list plus pageNum, pageSize and totalPage for
 * paging. Each item's fields are private and reached through getters and setters.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class MessageGoodEntity extends BaseJSON {
	public List<Data> data;
	public int pageNum;
	public int pageSize;
	public int totalPage;

	/**
	 * Data is a non-static inner class, so code outside the entity must create it through an
	 * enclosing instance, as in entity.new Data(). It is Serializable, but serializing it also
	 * needs to serialize that enclosing entity, because the inner instance refers to it.
	 */
	public class Data implements Serializable {
		private long id;
		private String state;
		private String title;
		private String content;
		private String pushimg;
		private String popupimg;
		private String jumpurl;
		/**
		 * jumptype and the two flags ispush and ispopup are ints here, while the same-named fields
		 * in MessagePraiseEntity are Strings.
		 */
		private int jumptype;
		private String relevanceid;
		private int ispush;
		private int ispopup;
		private String kind;
		/**
		 * timeline is kept as the raw String received; it is not parsed into a date here.
		 */
		private String  timeline;

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getPushimg() {
			return pushimg;
		}

		public void setPushimg(String pushimg) {
			this.pushimg = pushimg;
		}

		public String getJumpurl() {
			return jumpurl;
		}

		public void setJumpurl(String jumpurl) {
			this.jumpurl = jumpurl;
		}

		public int getJumptype() {
			return jumptype;
		}

		public void setJumptype(int jumptype) {
			this.jumptype = jumptype;
		}

		public String getRelevanceid() {
			return relevanceid;
		}

		public void setRelevanceid(String relevanceid) {
			this.relevanceid = relevanceid;
		}

		public String getPopupimg() {
			return popupimg;
		}

		public void setPopupimg(String popupimg) {
			this.popupimg = popupimg;
		}
		public String getKind() {
			return kind;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}


		public String getTimeline() {
			return timeline;
		}

		public void setTimeline(String timeline) {
			this.timeline = timeline;
		}

		public int getIspush() {
			return ispush;
		}

		public void setIspush(int ispush) {
			this.ispush = ispush;
		}

		public int getIspopup() {
			return ispopup;
		}

		public void setIspopup(int ispopup) {
			this.ispopup = ispopup;
		}
	}
}
