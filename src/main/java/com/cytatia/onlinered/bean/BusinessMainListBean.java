/*
 * Holds one page of the business home list answer. The page number and page count sit beside the
 * rows, and each row is a person with profile values and the platforms listed for them. The
 * private fields have no setters and are read only through getters.
 */
package com.cytatia.onlinered.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the business home list: celebrities with their platforms.
 */
public class BusinessMainListBean extends BaseJSON {

    public int pageNum;
    public int totalPage;
    /**
     * Stays null when the answer has no data key.
     */
    public ArrayList<Data> data;

    public static class Data {
        /**
         * These fields have no setters, so only reflection can fill them, matching the answer's
         * snake_case keys. Renaming one, such as real_name, leaves it unfilled.
         */
        private String id;
        private String real_name;
        private String head_portrait_url;
        private int sex;// 1:男 2:女
        private int age;
        private String city;
        private String phone;
        private int is_kol;
        private int user_type;
        /**
         * Null when the row has no platformList; otherwise one PlatformData per listed platform.
         */
        private List<PlatformData> platformList;

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getPhone() {
            return phone;
        }

        public int getIs_kol() {
            return is_kol;
        }

        public int getUser_type() {
            return user_type;
        }

        public List<PlatformData> getPlatformList() {
            return platformList;
        }
    }

    public static class PlatformData {
        private String platform_name;
        /**
         * The follower count arrives as a string, not a number.
         */
        private String fens_num;

        public String getPlatform_name() {
            return platform_name;
        }

        public String getFens_num() {
            return fens_num;
        }
    }
}
