/*
 * Unread-message counts in a Read object inside a BaseJSON wrapper.
 */
package com.cytatia.onlinered.bean;

public class UnReadJson extends BaseJSON {

    public Read data;

    public class Read {

        /**
         * Private counters without setters stay 0 unless filled from outside the class's methods.
         */
        private int system;//1
        private int like;//2
        private int comment;//3
        private int follow;//4
        /**
         * acquiring alone has both a public field and a getter/setter pair, and gift is public
         * with no accessor.
         */
        public int acquiring;//支付未读消息
        public int gift;//后台赠送礼物消息
        private int gm;//up主消息
        /**
         * The two time fields are Strings, not parsed into dates here.
         */
        private String systemNewTime;
        private String gmNewTime;

        public int getSystem() {
            return system;
        }

        public int getLike() {
            return like;
        }

        public int getComment() {
            return comment;
        }

        public int getGm() {
            return gm;
        }

        public int getFollow() {
            return follow;
        }

        public String getSystemNewTime() {
            return systemNewTime;
        }

        public String getGmNewTime() {
            return gmNewTime;
        }

        public int getAcquiring() {
            return acquiring;
        }

        public void setAcquiring(int acquiring) {
            this.acquiring = acquiring;
        }
    }

}
