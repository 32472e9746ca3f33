/*
 * Carries a status response. Data holds the authentication and order statuses as ints behind
 * accessors. It also holds a public DataCard field, bindUnionPay, with member and bank-account
 * details as Strings.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class BankStatusGetBean extends BaseJSON {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable{
        private int authenticationStatus;
        /**
         * Unlike the two int statuses this field has no accessor and is read directly; it is null
         * when no card data was set.
         */
        public DataCard bindUnionPay;
        private int orderStatus;

        public int getAuthenticationStatus() {
            return authenticationStatus;
        }

        public void setAuthenticationStatus(int authenticationStatus) {
            this.authenticationStatus = authenticationStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    public class DataCard implements Serializable{

        public String memberGlobalType;
        public String memberGlobalId;
        public String memberName;
        public String bankType;
        public String memberAcctNo;
        public String acctOpenBranchName;
        public String cnapsBranchId;
        public String eiconBankBranchId;
        public String mobile;


    }
}
