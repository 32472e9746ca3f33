/*
 * Holds the detail of one post as a response object: the outer class adds a single data field to
 * BaseJSON, and Data carries the post's text, money range, location, status codes, reward fields
 * and picture list. Pictures sit two levels down: each entry in Data.picList is a PicList, and its
 * Columns gives a title and a URL. All three inner classes are non-static, so every instance
 * belongs to an enclosing PostDetailBean. Nothing here checks or converts values: numbers that
 * were never set read as zero and references as null.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper's only own field is data, so a reader goes through getData-style field access,
 * checking that data is not null before touching the detail.
 */
public class PostDetailBean extends BaseJSON {

    /**
     * Stays null until something assigns it, for example when a response carries no detail.
     */
    public Data data;

    /**
     * Non-static inner class, so a new instance needs an enclosing PostDetailBean (outer.new
     * Data()). Java serialization of it also writes that enclosing object, which must then be
     * serializable as well.
     */
    public class Data implements Serializable {
        /**
         * Money bounds are doubles, so amounts such as 0.1 are not exact; format them for display
         * rather than comparing them with ==. Both read 0.0 when absent.
         */
        private double start_money;//开始金额
        private double end_money;//结束金额
        private String unit;//单位
        private int req_sex;//性别
        private String head_portrait_url;
        private String typeName;
        private String title;
        private int type;
        private String work_area;
        /**
         * salary is a String held apart from start_money and end_money, and no code here keeps the
         * text and the numbers consistent.
         */
        private String salary;
        private String welfare;
        private String company_profile;
        private String req_content;
        private String sell_goods_num;
        /**
         * May be null or empty; callers should check before they index into it.
         */
        private List<PicList> picList;
        private String name;
        private int req_fans_num;
        private int id;
        private int status;
        private String sell_goods_info;
        private String user_id;
        /**
         * Public and also reachable through getRecruit_date and setRecruit_date; both routes read
         * and write the same field.
         */
        public long recruit_date;//recruit_date 招聘时间
        /**
         * An int that was never set reads 0, which matches none of the codes listed beside it, so
         * treat 0 as "unknown".
         */
        private int audit_status;//status 状态：14审核待回复  15审核通过  16审核已拒绝
        private String district;
        private String city;
        private String province;
        /**
         * As with audit_status, 0 means the value was never filled, since the listed states start
         * at 1.
         */
        private int taskStatus;//岗位的状态：1-正在审核中;2-已审核通过，进行中;3-已结束
        private int verifyStatus;//招聘任务需要鉴权之后才能发布
        private String platformName;

        private String identityName;
        private String reward_name;//奖励名称
        private String reward_explain;//奖励说明
        /**
         * Public with no accessor; callers read the field directly.
         */
        public String qrCode;//二维码地址
        /**
         * end_time is a raw long with plain accessors; its unit is not converted anywhere here.
         */
        private long end_time;

        /**
         * Both id fields are single Strings rather than lists, so callers take them apart
         * themselves.
         */
        public String platformIds;//多类型平台id
        public String identityIds;//多类型身份id
        /**
         * Defaults to false, so a missing value reads as "not collected".
         */
        public boolean isCollection;//是否已收藏
        /**
         * typeCode is stored apart from type and typeName; the class does not keep the three in
         * step.
         */
        private int typeCode;//类型code：1 平台需求 2主播需求 3代言需求 4 其他需求
        /**
         * 0 when absent, which lies outside the listed modes.
         */
        public int salary_type;//招聘薪资发放类型（1:日结,2:在招聘结束一次性发放，3:一次性发放）
        public String reward;//一次性发放额
        public String nickname;//昵称
        public String company_head;//企业logo

        /**
         * The accessors below only read or write their field, with no validation, so any int code
         * or null string passes straight through.
         */
        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getTaskStatus() {

            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public String getReward_explain() {
            return reward_explain;
        }

        public void setReward_explain(String reward_explain) {
            this.reward_explain = reward_explain;
        }

        public String getReward_name() {
            return reward_name;
        }

        public void setReward_name(String reward_name) {
            this.reward_name = reward_name;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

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

        public void setReq_sex(int req_sex) {
            this.req_sex = req_sex;
        }

        public int getReq_sex() {
            return req_sex;
        }


        public void setHead_portrait_url(String head_portrait_url) {
            this.head_portrait_url = head_portrait_url;
        }

        public String getHead_portrait_url() {
            return head_portrait_url;
        }


        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }


        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }


        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }


        public void setWork_area(String work_area) {
            this.work_area = work_area;
        }

        public String getWork_area() {
            return work_area;
        }


        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getSalary() {
            return salary;
        }


        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getWelfare() {
            return welfare;
        }


        public void setCompany_profile(String company_profile) {
            this.company_profile = company_profile;
        }

        public String getCompany_profile() {
            return company_profile;
        }


        public void setReq_content(String req_content) {
            this.req_content = req_content;
        }

        public String getReq_content() {
            return req_content;
        }


        public void setSell_goods_num(String sell_goods_num) {
            this.sell_goods_num = sell_goods_num;
        }

        public String getSell_goods_num() {
            return sell_goods_num;
        }


        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getPicList.
         */
        public void setPicList(List<PicList> picList) {
            this.picList = picList;
        }

        public List<PicList> getPicList() {
            return picList;
        }


        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }


        public void setReq_fans_num(int req_fans_num) {
            this.req_fans_num = req_fans_num;
        }

        public int getReq_fans_num() {
            return req_fans_num;
        }


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }


        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }


        public void setSell_goods_info(String sell_goods_info) {
            this.sell_goods_info = sell_goods_info;
        }

        public String getSell_goods_info() {
            return sell_goods_info;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public long getRecruit_date() {
            return recruit_date;
        }

        public void setRecruit_date(long recruit_date) {
            this.recruit_date = recruit_date;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }
    }


    /**
     * Non-static and Serializable like Data. It holds two String lists plus a Columns object, and
     * nothing here ties the lengths of the two lists together.
     */
    public class PicList implements Serializable {
        private List<String> columnNames;
        private List<String> columnValues;
        private Columns columns;

        public void setColumnNames(List<String> columnNames) {
            this.columnNames = columnNames;
        }

        public List<String> getColumnNames() {
            return columnNames;
        }


        public void setColumnValues(List<String> columnValues) {
            this.columnValues = columnValues;
        }

        public List<String> getColumnValues() {
            return columnValues;
        }


        public void setColumns(Columns columns) {
            this.columns = columns;
        }

        public Columns getColumns() {
            return columns;
        }

    }

    /**
     * Leaf of the picture structure: a title and a URL as plain Strings, both null when never set.
     */
    public class Columns implements Serializable {
        private String pic_title;
        private String pic_url;

        public void setPic_title(String pic_title) {
            this.pic_title = pic_title;
        }

        public String getPic_title() {
            return pic_title;
        }


        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPic_url() {
            return pic_url;
        }

    }
}
