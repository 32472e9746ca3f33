/*
 * Paged list of post summaries: the wrapper holds the paging counters and a list of Data items,
 * one per post. Each Data carries listing fields similar to PostDetailBean.Data, but with
 * different types for some of them, plus deletion flags and an ischeck marker. All accessors are
 * plain reads and writes with no checks, so zero and null pass through unchanged.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike several sibling list beans there is no totalRow, so only pageNum and totalPage can show
 * paging progress.
 */
public class RedMainListBean extends BaseJSON {

    public int pageSize;
    public int pageNum;
    public int totalPage;
    /**
     * Null or empty when the page has no items; check before iterating.
     */
    public List<Data> data;

    /**
     * Non-static inner class, so each Data belongs to an enclosing RedMainListBean; it is
     * Serializable, and Java serialization then writes that outer object as well.
     */
    public class Data implements Serializable {

        /**
         * id and user_id are long here, while PostDetailBean.Data uses int for id and String for
         * user_id, so moving values between the two needs explicit conversion.
         */
        private long id;
        private String work_area;
        private String title;
        private long user_id;
        private String name;
        private String salary;
        private String company_profile;
        private String typeName;
        /**
         * req_sex is a String here but an int in PostDetailBean.Data; compare them only after
         * converting one side.
         */
        private String req_sex;
        private int req_fans_num;
        private int type;
        private String unit;
        /**
         * Money bounds are doubles and read 0.0 when absent.
         */
        private double end_money;
        private double start_money;
        private int application_id;
        private int status;
        /**
         * recruit_date and update_time are raw longs with no unit conversion in this class.
         */
        private long recruit_date;
        private String head_portrait_url;
        private long update_time;
        /**
         * The two deletion markers are plain ints that read 0 when absent; any meaning given to
         * other values comes from the caller.
         */
        private int user_deleted;
        private int enterprise_deleted;
        private String identityName;

        /**
         * Public with no accessor and false by default; nothing in the class sets it.
         */
        public boolean ischeck;

        /**
         * The accessors that follow only read or write their field, without validation.
         */
        public double getStart_money() {
            return start_money;
        }

        public void setStart_money(double start_money) {
            this.start_money = start_money;
        }

        public double getEnd_money() {
            return end_money;
        }

        public void setEnd_money(double end_money) {
            this.end_money = end_money;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns the String form, which callers cannot treat as the int code used by the detail
         * bean.
         */
        public String getReq_sex() {
            return req_sex;
        }

        public void setReq_sex(String req_sex) {
            this.req_sex = req_sex;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        /**
         * Returns a long; narrowing it to int for PostDetailBean.Data.setId would drop high bits
         * if the id exceeds the int range.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWork_area() {
            return work_area;
        }

        public void setWork_area(String work_area) {
            this.work_area = work_area;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getReq_fans_num() {
            return req_fans_num;
        }

        public void setReq_fans_num(int req_fans_num) {
            this.req_fans_num = req_fans_num;
        }

        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public void setHead_portrait_url(String head_portrait_url) {
            this.head_portrait_url = head_portrait_url;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public long getRecruit_date() {
            return recruit_date;
        }

        public void setRecruit_date(long recruit_date) {
            this.recruit_date = recruit_date;
        }

        public String getCompany_profile() {
            return company_profile;
        }

        public void setCompany_profile(String company_profile) {
            this.company_profile = company_profile;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public int getUser_deleted() {
            return user_deleted;
        }

        public void setUser_deleted(int user_deleted) {
            this.user_deleted = user_deleted;
        }

        public int getEnterprise_deleted() {
            return enterprise_deleted;
        }

        public void setEnterprise_deleted(int enterprise_deleted) {
            this.enterprise_deleted = enterprise_deleted;
        }

        public int getApplication_id() {
            return application_id;
        }

        public void setApplication_id(int application_id) {
            this.application_id = application_id;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }
    }
}
