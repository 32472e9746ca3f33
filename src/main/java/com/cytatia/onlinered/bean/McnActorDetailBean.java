/*
 * Wraps one actor's profile detail in data. Data is a non-static inner class, so each Data
 * instance keeps a reference to its enclosing bean.
 */
package com.cytatia.onlinered.bean;

import com.cytatia.onlinered.base.PlatformBean;

import java.io.Serializable;
import java.util.List;

public class McnActorDetailBean extends BaseJSON{

	
	public Data data;
	
	public class Data implements Serializable{
		
		public String nickname;
		public String headimgurl;
		public String title;
		public String logoUrl;//机构logo默认地址
		public String remark;
		public int starMarker;
		public String backgroundImage;
		public int isCreateResume;
		public int resumeId;//已经创建了简历，返回简历id以方便编辑
		public int status;//主号是否绑定
		public int fensNum;//粉丝数量
		public String signature;
		public int age;
		public int sex;
		public String birthday;
		public String province;
		public String city;
		public String district;
		public int isPrivate;//是否私人账号
		/**
		 * Nothing here initializes this list, so it stays null unless a value is assigned.
		 */
		public List<PlatformBean> platformList;
		public String account;
		public String accountName;
		public int id;
	}

}
