/*
 * Paged list of shielded users. The wrapper holds paging counters and a list of ShieldBean
 * entries, each with the user's id, nickname, channel, phone field and avatar URL as Strings. Only
 * pageNum and totalPage are kept, with no pageSize or totalRow.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class ShieldJson extends BaseJSON {
    /**
     * The fields are named pageNum and totalPage, but their accessors are named page_num and
     * total_page.
     */
    private int pageNum;
    private int totalPage;
    private List<ShieldBean> data;

    public List<ShieldBean> getData() {
        return data;
    }

    public void setData(List<ShieldBean> data) {
        this.data = data;
    }

    /**
     * Returns pageNum, so a caller looking for getPageNum will not find it.
     */
    public int getPage_num() {
        return pageNum;
    }

    /**
     * Writes pageNum even though the parameter is named page_num.
     */
    public void setPage_num(int page_num) {
        this.pageNum = page_num;
    }

    public int getTotal_page() {
        return totalPage;
    }

    /**
     * Writes totalPage.
     */
    public void setTotal_page(int total_page) {
        this.totalPage = total_page;
    }

    /**
     * Static nested class, so entries can be created without a ShieldJson instance; user_id is a
     * String here.
     */
    public static class ShieldBean  implements Serializable{

        private String channel;
        private String nickname;
        private String mobile_black;
        private String user_id;
        private String headimagurl;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getMobile_black() {
            return mobile_black;
        }

        public void setMobile_black(String mobile_black) {
            this.mobile_black = mobile_black;
        }

        public String getHeadimagurl() {
            return headimagurl;
        }

        public void setHeadimagurl(String headimagurl) {
            this.headimagurl = headimagurl;
        }
    }
}
