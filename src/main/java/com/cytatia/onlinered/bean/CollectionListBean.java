package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * One page of the user's collected recruitment posts.
 */
public class CollectionListBean extends BaseJSON {

    private int pageNum;
    private int totalPage;
    private List<DataBean> data;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A collected post has the fields of a post's detail.
     */
    public static class DataBean extends PostDetailBean.Data {
        public DataBean() {
            new PostDetailBean().super();
        }
    }
}
