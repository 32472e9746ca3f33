/*
 * Holds one page of resume summaries on top of BaseJSON, with pageNum and totalPage giving this
 * page's position. Each Data row is read-only except is_read, resume_backups_id and isCheck.
 */
package com.cytatia.onlinered.bean;

import java.util.ArrayList;

/**
 * One page of resumes (my own, or those delivered to me). isCheck is kept on the client only.
 */
public class NotesMyListBean extends BaseJSON {

    public int pageNum;
    public int totalPage;
    public ArrayList<Data> data;

    public static class Data {
        private String id;
        private String title;
        private String name;
        private String head_img;
        private String sex;// 0:未知 1:男 2:女
        /**
         * Age is text here, unlike the int age in NotesDetailBean, so parse it before doing
         * arithmetic.
         */
        private String age;
        private String stay_place;// 常住地
        private String phone;
        private String wechat;
        private int status;// 0:未审核 1:已通过 2:审核失败
        private boolean send;// 已投递
        public int is_read;
        public String resume_backups_id;
        /**
         * Public and mutable so a list can mark a row as chosen. It starts false for each new row.
         */
        public boolean isCheck;

        public String getId() {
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

        public String getAge() {
            return age;
        }

        public String getStay_place() {
            return stay_place;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSend() {
            return send;
        }
    }
}
