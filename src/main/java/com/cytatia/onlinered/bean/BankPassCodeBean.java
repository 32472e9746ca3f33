/*
 * Holds a response whose data is a PassData with a return code, a return message, the cnsmrSeqNo
 * and reservedMsg strings and the bindReUnionPayNum count. getData returns null until data is set,
 * so callers check it before reading PassData.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class BankPassCodeBean extends BaseJSON {

    private PassData data;
    public PassData getData() {
        return data;
    }

    public void setData(PassData data) {
        this.data = data;
    }

    /**
     * Inner class with private fields and plain getter and setter pairs; nothing here checks or
     * converts the values.
     */
    public class PassData implements Serializable {

        private String txnReturnCode;
        private String txnReturnMsg;
        private String cnsmrSeqNo;
        private String reservedMsg;
        /**
         * Primitive int, so it reads 0 when never set, while the String fields read null.
         */
        private int bindReUnionPayNum;

        public String getTxnReturnCode() {
            return txnReturnCode;
        }

        public void setTxnReturnCode(String txnReturnCode) {
            this.txnReturnCode = txnReturnCode;
        }

        public String getTxnReturnMsg() {
            return txnReturnMsg;
        }

        public void setTxnReturnMsg(String txnReturnMsg) {
            this.txnReturnMsg = txnReturnMsg;
        }

        public String getCnsmrSeqNo() {
            return cnsmrSeqNo;
        }

        public void setCnsmrSeqNo(String cnsmrSeqNo) {
            this.cnsmrSeqNo = cnsmrSeqNo;
        }

        public String getReservedMsg() {
            return reservedMsg;
        }

        public void setReservedMsg(String reservedMsg) {
            this.reservedMsg = reservedMsg;
        }

        public int getBindReUnionPayNum() {
            return bindReUnionPayNum;
        }

        public void setBindReUnionPayNum(int bindReUnionPayNum) {
            this.bindReUnionPayNum = bindReUnionPayNum;
        }
    }
}
