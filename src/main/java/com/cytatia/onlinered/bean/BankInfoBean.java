/*
 * Wraps one bank-card information response: the BaseJSON fields plus an InfoData that holds the
 * bank name, two account number fields, a type label and a colour, all as Strings. Callers reach
 * the card through getData(), which returns null until data is set.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class BankInfoBean extends BaseJSON {

    private InfoData data;

    public InfoData getData() {
        return data;
    }

    public void setData(InfoData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating an InfoData needs an enclosing BankInfoBean instance;
     * the setters store values without checks or conversion.
     */
    public class InfoData implements Serializable{

        private String bankName;
        private String likeMemberAcctNo;
        private String memberAcctNo;

        private String bankTypeStr;
        private String colour;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getLikeMemberAcctNo() {
            return likeMemberAcctNo;
        }

        public void setLikeMemberAcctNo(String likeMemberAcctNo) {
            this.likeMemberAcctNo = likeMemberAcctNo;
        }

        public String getMemberAcctNo() {
            return memberAcctNo;
        }

        public void setMemberAcctNo(String memberAcctNo) {
            this.memberAcctNo = memberAcctNo;
        }

        public String getBankTypeStr() {
            return bankTypeStr;
        }

        public void setBankTypeStr(String bankTypeStr) {
            this.bankTypeStr = bankTypeStr;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }
    }
}
