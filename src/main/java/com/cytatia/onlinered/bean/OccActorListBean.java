/*
 * Holds one page of actor summaries with paging counts and celebrityNum. Unlike the other list
 * beans here, its Data is not Serializable, and it stores age and height as Strings.
 */
package com.cytatia.onlinered.bean;

import com.cytatia.onlinered.base.PlatformBean;

import java.util.List;

public class OccActorListBean extends BaseJSON{
	public int totalPage;
	public int pageNum;
	public int pageSize;
	public int totalRow;
	public int celebrityNum;
	public List<Data> data;
	
	public class Data{
		public int id;
		public String nickname;
		public String headimgurl;
		public int sex;
		public String age;
		public String province;
		public String height;
		public String bloodType;
		public String constellation;
		public int starMarker;
		public List<PlatformBean> platformList;
	}
}
