/*
 * Holds per-state counts of recruitment posts. It does not extend BaseJSON and keeps its own
 * retCode beside the DataBean of four counters.
 */
package com.cytatia.onlinered.bean;

public class RecruitmentListCountBean {

    /**
     * A String status code owned by this class, separate from any code in the other beans' base
     * class.
     */
    private String retCode;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    /**
     * Static nested class with four int counters. A counter that was never set reads 0, so a
     * missing count looks the same as an empty one.
     */
    public static class DataBean {
        private int auditNum;// 未审核
        private int notPassNum;// 未通过
        private int isOverNum;// 已结束
        /**
         * The four counts are independent fields; nothing here sums them or checks them against
         * each other.
         */
        private  int inRecruitmentNum;//已发布

        public int getAuditNum() {
            return auditNum;
        }

        public void setAuditNum(int auditNum) {
            this.auditNum = auditNum;
        }

        public int getNotPassNum() {
            return notPassNum;
        }

        public void setNotPassNum(int notPassNum) {
            this.notPassNum = notPassNum;
        }

        public int getIsOverNum() {
            return isOverNum;
        }

        public void setIsOverNum(int isOverNum) {
            this.isOverNum = isOverNum;
        }

        public int getInRecruitmentNum() {
            return inRecruitmentNum;
        }

        public void setInRecruitmentNum(int inRecruitmentNum) {
            this.inRecruitmentNum = inRecruitmentNum;
        }
    }
}
