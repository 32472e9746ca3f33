/*
 * Holds a login reply on top of BaseJSON. Data is read-only through getters, except isInformation,
 * which is public. Every field but isInformation is text, so codes such as userType, perType and
 * isPassword must be compared as strings.
 */
package com.cytatia.onlinered.bean;

/**
 * Answer to a login or registration: the session and the kind of user.
 */
public class RegisterRedNetBean extends BaseJSON {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userId;
        private String token;
        private String name;
        private String userType;// 3:企业
        private String perType;// 2:MCN机构
        private String vip;
        private String status;
        private String url;
        private String isPassword;// 是否已设置密码
        /**
         * An int, so an unset value reads 0, the same as "profile incomplete".
         */
        public int isInformation;// 0:资料未完善

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getUserType() {
            return userType;
        }

        public String getPerType() {
            return perType;
        }

        public String getVip() {
            return vip;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getIsPassword() {
            return isPassword;
        }
    }
}
