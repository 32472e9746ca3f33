/*
 * Adds read-only paging counts to BaseResult<T>. The fields have no setters, so they stay 0 unless
 * filled by field-level access such as reflection. toString prints them with snake_case labels.
 */
package com.cytatia.onlinered.bean;

public class Paginator<T> extends BaseResult<T> {

	
	private int pageNum;
	private int pageSize;
	private int totalPage;
	private int totalRow;
	
	public int getPage_num() {
		return pageNum;
	}

	public int getPage_size() {
		return pageSize;
	}

	public int getTotal_page() {
		return totalPage;
	}

	public int getTotal_row() {
		return totalRow;
	}

	@Override
	public String toString() {
		return "Paginator{" +
				"page_num=" + pageNum +
				", page_size=" + pageSize +
				", total_page=" + totalPage +
				", total_row=" + totalRow +
				'}';
	}
}
