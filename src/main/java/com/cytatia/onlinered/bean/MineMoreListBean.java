/*
 * Holds one page of list items with paging counts. Each Data item carries a url, type, cover image
 * url, visibility, id and labels, all as Strings.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class MineMoreListBean extends BaseJSON{
	public int totalPage;
	public int pageNum;
	public int pageSize;
	public int totalRow;
	
	public List<Data> data;
	

	public class Data implements Serializable{
		
		public String url;
		public String type;
		public String coverImagesUrl;
		public String visible;
		public String id;
		public String labels;
		
		
	}
}
