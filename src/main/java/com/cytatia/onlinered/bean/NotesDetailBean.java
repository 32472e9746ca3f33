/*
 * Holds one resume detail on top of BaseJSON. Data carries the person's fields: the private ones
 * are read through getters and the public ones directly. It also holds three lists: wished work as
 * TakeList, platform accounts and projects. TakeList reuses the order type's detail record, which
 * is an inner class, so each TakeList is built with its own enclosing NotesDetailTypeBean.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * A resume with its wished work (orderTypeList), its platforms, projects and organization.
 */
public class NotesDetailBean extends BaseJSON {

    public Data data;

    public static class Data {
        private int id;
        private String title;
        private String name;
        private String head_img;
        private String sex;// 0:未知 1:男 2:女
        private int age;
        private String stay_place;// 常住地
        private String money_place;
        private String phone;
        private String salary;
        /**
         * Kept as text, so a check for the value 1 must compare strings, not ints.
         */
        private String isLook;// 1:已查看过联系方式
        public String celebrity_id;
        public String user_type;// 2:MCN机构
        public String resume_backups_id;
        public String recruitment_title;
        public String req_sex;// 0:不限 1:男 2:女
        public String work_area;
        public String typeName;
        public String signature;
        public String percentage;// 简历完整度
        public int is_private;
        public int invitationStatus;// 1:已邀请 2:待定
        public int starMarker;
        public int star_marker;
        public String org_name;
        public String org_head_url;
        /**
         * An int field that is never set reads 0, which here means "in review", not -1.
         */
        public int org_status;// -1:无 0:审核中 1:已通过 2:已拒绝
        /**
         * These lists stay null until they are set, so check them before iterating.
         */
        public List<TakeList> orderTypeList;
        public List<PlatformList> platformList;
        public List<ProjectList> projectList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getStay_place() {
            return stay_place;
        }

        public String getMoney_place() {
            return money_place;
        }

        public String getPhone() {
            return phone;
        }

        public String getSalary() {
            return salary;
        }

        public String getIsLook() {
            return isLook;
        }
    }

    /**
     * A wished work of the resume: the same record as an order type's detail.
     */
    public static class TakeList extends NotesDetailTypeBean.Data {
        /**
         * The superclass is an inner class of NotesDetailTypeBean, so its constructor needs an
         * enclosing instance. A new NotesDetailTypeBean is created for every TakeList only to
         * serve as that instance.
         */
        public TakeList() {
            new NotesDetailTypeBean().super();
        }
    }

    public static class PlatformList {
        public String logo_url;
        public String account_name;
        public String fens_num;
    }

    public static class ProjectList {
        public String id;
        public String type;
        public String typeName;
        public String title;
        public String content;
        public int status;
    }

    /**
     * One work-history entry. It has getters only, so its values cannot be set through this class.
     */
    public static class ColumnData {
        private String company_name;
        private String department;
        private String position;
        private String experience;
        private String achievement;

        public String getCompany_name() {
            return company_name;
        }

        public String getDepartment() {
            return department;
        }

        public String getPosition() {
            return position;
        }

        public String getExperience() {
            return experience;
        }

        public String getAchievement() {
            return achievement;
        }
    }
}
