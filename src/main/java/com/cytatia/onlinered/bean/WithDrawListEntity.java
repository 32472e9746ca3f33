/*
 * Paged list of withdrawal and income records, plus a withdrawDeposit String on the wrapper.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

public class WithDrawListEntity extends BaseJSON {

    public String withdrawDeposit;
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalRow;

    public List<Data> data;

    public class Data {
        public int id;
        public int type;
        public String title;
        /**
         * Both create_time and createTime exist as separate longs; read the one the response
         * fills.
         */
        public long create_time;
        public long createTime;
        /**
         * Amounts are Strings and must be parsed before any arithmetic.
         */
        public String income;
        public String remark;
        public String withdraw_msg;
        public String actual_arrival_amount;
        public long audit_time;
    }
}
