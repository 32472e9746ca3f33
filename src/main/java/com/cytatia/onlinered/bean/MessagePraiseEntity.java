/*
 * Models one page of interaction notifications: data lists the items, and pageNum, pageSize and
 * totalPage describe the page. Each Data item mixes private fields, reached through accessors,
 * with a few public fields that are read directly. Many accessor names are snake_case while their
 * fields are camelCase. The accessors, not the fields, carry that spelling, so bean-style tools
 * see properties such as notify_id, from_head and msg_type. OrderContent is a separate flat holder
 * of order details with public fields only.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class MessagePraiseEntity extends BaseJSON {
	/**
	 * data stays null until assigned, and the paging ints default to 0 when absent.
	 */
	public List<Data> data;
	public int pageNum;
	public int pageSize;
	public int totalPage;

	/**
	 * OrderContent is a non-static inner class with only public fields and no methods, so
	 * instances need an enclosing MessagePraiseEntity, as in entity.new OrderContent(). num and
	 * orderStatus are Strings, so numeric use needs parsing first.
	 */
	public class OrderContent implements Serializable {
		public String celebrityId;
		public String content;
		/**
		 * isBuyer is the only boolean in OrderContent; it defaults to false when unset.
		 */
		public boolean isBuyer;
		public String nickName;
		public String num;
		public String orderImage;
		public String orderNumber;
		public String orderStatus;
		public String orderTitle;
		public String userId;
	}

	/**
	 * Data is a non-static inner Serializable class, and each instance refers to its enclosing
	 * entity, which serialization must write as well. Fields are declared both before and after
	 * the accessors; Java allows either order, so a field's position has no effect on behavior.
	 */
	public class Data implements Serializable {
		/**
		 * is_renzhen and is_delete keep snake_case in both the field and the accessor names, so
		 * their property names match the fields.
		 */
		private String is_renzhen;
		private String timeline;
		private String fromHead;
		private String kind;
		private String msgType;
		private String subjectId;
		private String fromId;
		private String flag;
		private String signature;
		private String toId;
		/**
		 * from_name keeps its snake_case field name and is a separate field from fromName.
		 */
		private String from_name;
		private String state;
		private String content;
		private String isBuy;
		private String haveHandled;
		private String is_delete;
		/**
		 * id is the only long field. It has no getId or setId and is reached only as notify_id
		 * through setNotify_id and getNotify_id, so renaming those accessors changes the exposed
		 * property name.
		 */
		private long id;
		private String remark;
		private String image;
		private String subjectTitle;
		private String giftId;
		private String ispopup;
		private String popupimg;
		private String pushimg;
		private String jumpurl;
		private String originSubjectId;
		private String jumptype;
		private String ispush;
		/**
		 * rpid has its own accessors that use the field name unchanged; it is separate from the
		 * rp-prefixed fields declared further down.
		 */
		private String rpid;
		/**
		 * These four public fields have no accessors and are read or written directly.
		 * target_number and operation are ints that default to 0 when never assigned. orderContent
		 * is a plain String, not the OrderContent type above, so reading its parts means parsing
		 * the string.
		 */
		public int target_number;
		public String user_id;
		public String orderContent;
		public int operation;
		/**
		 * This field is exposed as activity_type through getActivity_type and setActivity_type.
		 */
		private String activityType;
		public void setNotify_id(long id) {
			this.id = id;
		}



		public long getNotify_id() {
			return id;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getState() {
			return state;
		}

		/**
		 * Each accessor pair in this run maps a snake_case name to a camelCase field: from_head to
		 * fromHead, msg_type to msgType, subject_id to subjectId, from_id to fromId, to_id to
		 * toId, is_buy to isBuy and have_handled to haveHandled.
		 */
		public void setFrom_head(String fromHead) {
			this.fromHead = fromHead;
		}

		public String getFrom_head() {
			return fromHead;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

		public String getKind() {
			return kind;
		}

		public void setMsg_type(String msgType) {
			this.msgType = msgType;
		}

		public String getMsg_type() {
			return msgType;
		}

		public void setSubject_id(String subjectId) {
			this.subjectId = subjectId;
		}

		public String getSubject_id() {
			return subjectId;
		}

		public void setFrom_id(String fromId) {
			this.fromId = fromId;
		}

		public String getFrom_id() {
			return fromId;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		public String getFlag() {
			return flag;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public String getSignature() {
			return signature;
		}

		public void setTo_id(String toId) {
			this.toId = toId;
		}

		public String getTo_id() {
			return toId;
		}

		public void setFrom_name(String from_name) {
			this.from_name = from_name;
		}

		public String getFrom_name() {
			return from_name;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public void setIs_buy(String isBuy) {
			this.isBuy = isBuy;
		}

		public String getIs_buy() {
			return isBuy;
		}

		public void setHave_handled(String haveHandled) {
			this.haveHandled = haveHandled;
		}

		public String getHave_handled() {
			return haveHandled;
		}

		public void setIs_delete(String is_delete) {
			this.is_delete = is_delete;
		}

		public String getIs_delete() {
			return is_delete;
		}

		public void setTimeline(String timeline) {
			this.timeline = timeline;
		}

		public String getTimeline() {
			return timeline;
		}

		/**
		 * nfromsex, isVip and stateid are declared at the end of the class, and their accessors
		 * use the field names unchanged.
		 */
		public void setNfromsex(String nfromsex) {
			this.nfromsex = nfromsex;
		}

		public String getNfromsex() {
			return nfromsex;
		}

		public void setIs_renzhen(String is_renzhen) {
			this.is_renzhen = is_renzhen;
		}

		public String getIs_renzhen() {
			return is_renzhen;
		}

		public void setIsVip(String isVip) {
			this.isVip = isVip;
		}

		public String getIsVip() {
			return isVip;
		}

		public void setStateid(String stateid) {
			this.stateid = stateid;
		}

		public String getStateid() {
			return stateid;
		}

		/**
		 * Each rp-, r-, c- and v-prefixed accessor below reads or writes one String field of the
		 * same name, declared further down. The Rfromname pair is the exception. Each of these
		 * fields stays null until set.
		 */
		public void setRptoid(String rptoid) {
			this.rptoid = rptoid;
		}

		public String getRptoid() {
			return rptoid;
		}

		public void setRpstatus(String rpstatus) {
			this.rpstatus = rpstatus;
		}

		public String getRpstatus() {
			return rpstatus;
		}

		public void setRptheadimgurl(String rptheadimgurl) {
			this.rptheadimgurl = rptheadimgurl;
		}

		public String getRptheadimgurl() {
			return rptheadimgurl;
		}

		public void setRptoname(String rptoname) {
			this.rptoname = rptoname;
		}

		public String getRptoname() {
			return rptoname;
		}

		public void setRpfromid(String rpfromid) {
			this.rpfromid = rpfromid;
		}

		public String getRpfromid() {
			return rpfromid;
		}

		public void setRcommentid(String rcommentid) {
			this.rcommentid = rcommentid;
		}

		public String getRcommentid() {
			return rcommentid;
		}

		public void setRstatus(String rstatus) {
			this.rstatus = rstatus;
		}

		public String getRstatus() {
			return rstatus;
		}

		public void setRtoname(String rtoname) {
			this.rtoname = rtoname;
		}

		public String getRtoname() {
			return rtoname;
		}

		public void setRpfheadimgurl(String rpfheadimgurl) {
			this.rpfheadimgurl = rpfheadimgurl;
		}

		public String getRpfheadimgurl() {
			return rpfheadimgurl;
		}

		public void setRcontent(String rcontent) {
			this.rcontent = rcontent;
		}

		public String getRcontent() {
			return rcontent;
		}

		public void setRtime(String rtime) {
			this.rtime = rtime;
		}

		public String getRtime() {
			return rtime;
		}

		public void setRpcontent(String rpcontent) {
			this.rpcontent = rpcontent;
		}

		public String getRpcontent() {
			return rpcontent;
		}

		public void setRfheadimgurl(String rfheadimgurl) {
			this.rfheadimgurl = rfheadimgurl;
		}

		public String getRfheadimgurl() {
			return rfheadimgurl;
		}

		public void setRtheadimgurl(String rtheadimgurl) {
			this.rtheadimgurl = rtheadimgurl;
		}

		public String getRtheadimgurl() {
			return rtheadimgurl;
		}

		/**
		 * Despite the r prefix, this pair reads and writes fromName. That field is distinct from
		 * the from_name field behind getFrom_name, so setting one leaves the other unchanged.
		 */
		public void setRfromname(String fromName) {
			this.fromName = fromName;
		}

		public String getRfromname() {
			return fromName;
		}

		public void setRpfromname(String rpfromname) {
			this.rpfromname = rpfromname;
		}

		public String getRpfromname() {
			return rpfromname;
		}

		public void setCuserid(String cuserid) {
			this.cuserid = cuserid;
		}

		public String getCuserid() {
			return cuserid;
		}

		public void setCcontent(String ccontent) {
			this.ccontent = ccontent;
		}

		public String getCcontent() {
			return ccontent;
		}

		public void setCviewid(String cviewid) {
			this.cviewid = cviewid;
		}

		public String getCviewid() {
			return cviewid;
		}

		public void setCtime(String ctime) {
			this.ctime = ctime;
		}

		public String getCtime() {
			return ctime;
		}

		public void setCusername(String cusername) {
			this.cusername = cusername;
		}

		public String getCusername() {
			return cusername;
		}

		public void setCheadimgurl(String cheadimgurl) {
			this.cheadimgurl = cheadimgurl;
		}

		public String getCheadimgurl() {
			return cheadimgurl;
		}

		public void setCtype(String ctype) {
			this.ctype = ctype;
		}

		public String getCtype() {
			return ctype;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getCid() {
			return cid;
		}

		public void setCstatus(String cstatus) {
			this.cstatus = cstatus;
		}

		public String getCstatus() {
			return cstatus;
		}

		public void setVstatus(String vstatus) {
			this.vstatus = vstatus;
		}

		public String getVstatus() {
			return vstatus;
		}

		public void setVtype(String vtype) {
			this.vtype = vtype;
		}

		public String getVtype() {
			return vtype;
		}

		public void setVid(String vid) {
			this.vid = vid;
		}

		public String getVid() {
			return vid;
		}

		public void setVdescribes(String vdescribes) {
			this.vdescribes = vdescribes;
		}

		public String getVdescribes() {
			return vdescribes;
		}

		public void setVcontent(String vcontent) {
			this.vcontent = vcontent;
		}

		public String getVcontent() {
			return vcontent;
		}

		public void setVtitle(String vtitle) {
			this.vtitle = vtitle;
		}

		public String getVtitle() {
			return vtitle;
		}

		public void setVthumb(String vthumb) {
			this.vthumb = vthumb;
		}

		public String getVthumb() {
			return vthumb;
		}

		public void setVuserid(String vuserid) {
			this.vuserid = vuserid;
		}

		public String getVuserid() {
			return vuserid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getThumb() {
			return thumb;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		/**
		 * ispopup, ispush and jumptype are Strings in this class, so tests on them compare text.
		 * MessageGoodEntity stores the same-named values as ints.
		 */
		public String getIspopup() {
			return ispopup;
		}

		public void setIspopup(String ispopup) {
			this.ispopup = ispopup;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getPopupimg() {
			return popupimg;
		}

		public void setPopupimg(String popupimg) {
			this.popupimg = popupimg;
		}

		public String getPushimg() {
			return pushimg;
		}

		public void setPushimg(String pushimg) {
			this.pushimg = pushimg;
		}

		public String getRelevanceid() {
			return relevanceid;
		}

		public void setRelevanceid(String relevanceid) {
			this.relevanceid = relevanceid;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getSubjectTitle() {
			return subjectTitle;
		}

		public void setSubjectTitle(String subjectTitle) {
			this.subjectTitle = subjectTitle;
		}

		/**
		 * gift_id is the exposed property name for the giftId field.
		 */
		public String getGift_id() {
			return giftId;
		}

		public void setGift_id(String giftId) {
			this.giftId = giftId;
		}

		public String getJumpurl() {
			return jumpurl;
		}

		public void setJumpurl(String jumpurl) {
			this.jumpurl = jumpurl;
		}

		/**
		 * originSubjectId keeps camelCase in both the field and the accessors, unlike subject_id,
		 * so the two ids are exposed under different naming styles.
		 */
		public String getOriginSubjectId() {
			return originSubjectId;
		}

		public void setOriginSubjectId(String originSubjectId) {
			this.originSubjectId = originSubjectId;
		}

		public String getJumptype() {
			return jumptype;
		}

		public void setJumptype(String jumptype) {
			this.jumptype = jumptype;
		}

		public String getIspush() {
			return ispush;
		}

		public void setIspush(String ispush) {
			this.ispush = ispush;
		}

		public String getRpid() {
			return rpid;
		}

		public void setRpid(String rpid) {
			this.rpid = rpid;
		}

		public String getActivity_type() {
			return activityType;
		}

		public void setActivity_type(String activity_type) {
			this.activityType = activity_type;
		}

		private String thumb;
		private String title;
		private String rpcontent;
		private String rfheadimgurl;
		private String rtheadimgurl;
		private String fromName;
		private String rpfromname;
		private String cuserid;
		private String ccontent;
		private String cviewid;
		private String ctime;
		private String cusername;
		private String cheadimgurl;
		private String ctype;
		private String cid;
		private String cstatus;
		private String vstatus;
		private String vtype;
		private String vid;
		private String vdescribes;
		private String vcontent;
		private String vtitle;
		private String vthumb;
		private String vuserid;
		private String rptoid;
		private String rpstatus;
		private String rptheadimgurl;
		private String rptoname;
		private String rpfromid;
		private String rcommentid;
		private String rstatus;
		private String rtoname;
		private String rpfheadimgurl;
		private String rcontent;
		private String rtime;
		private String relevanceid;

		private String nfromsex;
		private String isVip;
		private String stateid;

	}
}
