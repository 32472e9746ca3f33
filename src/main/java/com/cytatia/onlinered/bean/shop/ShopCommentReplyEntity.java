/*
 * Holds replies on top of BaseJSON, nested two levels deep: getData(), then
 * getProductReplyDtoList(), then getList(). Any level is null when unset, so each step needs a
 * check. Each ReplyDtoList is read-only except its praise flag and like count, which have setters
 * for local updates.
 */
package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

import java.util.List;

/**
 * One page of the replies to a product comment.
 */
public class ShopCommentReplyEntity extends BaseJSON {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private ProductReplyDtoList productReplyDtoList;

        public ProductReplyDtoList getProductReplyDtoList() {
            return productReplyDtoList;
        }
    }

    public static class ProductReplyDtoList {
        private List<ReplyDtoList> list;

        public List<ReplyDtoList> getList() {
            return list;
        }
    }

    /**
     * One reply; isPraise and likes change on the client when the user praises it.
     */
    public static class ReplyDtoList {
        private String id;
        private String userId;
        private String nickName;
        private String headimgurl;
        private String content;
        /**
         * The reply time is text as received; nothing here parses it.
         */
        private String created;// 回复时间
        /**
         * When toggling, change isPraise and likes together. For example, 0 with 5 likes becomes 1
         * with 6, and toggling again goes back to 0 with 5.
         */
        private int isPraise;// 0:没点赞 1:点赞
        private int likes;// 点赞数

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
