/*
 * Holds a page position and raw records typed as Object, so callers must cast or convert each
 * entry themselves.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * One page of popularity value records.
 */
public class PopularValueRecordBean extends BaseJSON {

    private int pageNum;
    private int totalPage;
    private List<Object> data;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Object> getData() {
        return data;
    }
}
