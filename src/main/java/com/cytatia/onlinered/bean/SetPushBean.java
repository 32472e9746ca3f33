/*
 * Notification switch flags nested in a PushData object inside a BaseJSON wrapper.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class SetPushBean extends BaseJSON {

    public PushData data;

    /**
     * Every flag is a public int, 0 when absent; non-static, so it belongs to an enclosing
     * SetPushBean.
     */
    public class PushData implements Serializable {
        public int pushflag;
        public int commentflag;
        public int likeflag;
        public int fansflag;
        public int aboutflag;
        public int careflag;
        public int chatflag;
        public int my_visitor_flag; //我访问的最新粉丝标记
        public int his_visitor_flag; //粉丝访问我的最新粉丝标记
        public int xlxflag;
    }
}
