/*
 * Paged list of banks: the public paging counters sit beside a private list of BankList entries
 * that is reached through getData and setData. Each entry carries bank_bnkcode, bank_dreccode and
 * bank_lname as Strings, as in the sample inside the entry class.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class BankListBean extends BaseJSON {
    /**
     * The four paging counters are ints, so a value that was never set reads 0 rather than null.
     */
    public int totalRow;// 总记录数
    public int pageNum;// 页数
    public int totalPage;// 总页数
    public int pageSize;// 每页记录数

    private List<BankList> data;

    public List<BankList> getData() {
        return data;
    }

    public void setData(List<BankList> data) {
        this.data = data;
    }

    public class BankList implements Serializable{

        /**
         * bank_bnkcode : 621660
         * bank_dreccode : 1
         * bank_lname : 工商银行储蓄卡
         */

        private String bank_bnkcode;
        private String bank_dreccode;
        private String bank_lname;

        public String getBank_bnkcode() {
            return bank_bnkcode;
        }

        public void setBank_bnkcode(String bank_bnkcode) {
            this.bank_bnkcode = bank_bnkcode;
        }

        public String getBank_dreccode() {
            return bank_dreccode;
        }

        public void setBank_dreccode(String bank_dreccode) {
            this.bank_dreccode = bank_dreccode;
        }

        public String getBank_lname() {
            return bank_lname;
        }

        public void setBank_lname(String bank_lname) {
            this.bank_lname = bank_lname;
        }
    }
}
