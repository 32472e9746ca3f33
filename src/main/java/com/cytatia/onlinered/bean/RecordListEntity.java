/*
 * Paged list response of order records, with paging counters on the wrapper and one Data object
 * per record.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

public class RecordListEntity extends BaseJSON {

    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalRow;

    public List<Data> data;

    /**
     * Non-static and not Serializable, unlike the Data classes in most sibling beans.
     */
    public class Data {
        public long user_id;
        public String order_id;
        public int buy_num;
        public int pay_num;
        public String pay_type;
        /**
         * Both times are raw longs; pay_amount is a String, so compute with it only after parsing.
         */
        public long create_time;
        public String pay_amount;
        public long recharge_time;
    }
}
