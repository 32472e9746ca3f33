/*
 * Paged response listing id and name pairs.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class RecommedListBean extends BaseJSON {
    /**
     * The paging counters sit on the wrapper, not on each item.
     */
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalRow;

    public List<Data> data;

    /**
     * Static nested class, so instances need no enclosing bean.
     */
    public static class Data implements Serializable {
        public int id;
        public String name;
    }
}
