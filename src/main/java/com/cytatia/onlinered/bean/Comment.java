/*
 * Serializable comment model shared by two listings, as its section notes say: circle comments use
 * the first field group and date comment lists use the second, while nested replies sit in
 * replies. Only the first group has getters, and like has the only setter, setLike. toString
 * prints part of the first group. ReplyContent exposes just the sender name, receiver name and
 * content through getters, and its other fields are private with no accessors.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论和回复实体
 */
public class Comment implements Serializable {

  // 路缘圈子的评论
  public long id;//-- 描述说明类型评论 id(评论 id)
  public int good_id;//-- 描述说明类型评论 id(评论 id)
  public String name;//-- 名字
  public String thumb;//-- 头像图片
  public String nickname;//--昵称
  public String headimgurl;//-- 头像
  public String content;//-- 内容
  /**
   * is_praise and the later isPraise are separate fields, so setting one leaves the other
   * unchanged.
   */
  public int is_praise;//-- 是否点赞(0:没点赞 1:点赞3:取消)
  public int star;//-- 点赞数
  public int reply;//-- 回复id
  public String state;//-- 回复人id
  public String attach;//-- 回复or 点赞名字
  public String timeline;//-- 回复or 点赞时间

  public String to_name;
  public long user_id;

  public String img_url;// 评论图片

  public int  isPraise;// 评论点赞 0：没点赞，1:点赞

  // 约会评论列表的评论

  public String describes;// employeeId
  public long productId;
  public long commentary_id;
  public long movieId;// 电影id
  /**
   * clickPraise, likes, star and like are four independent counters; nothing here keeps them in
   * step.
   */
  public int clickPraise;// 点赞数
  public int likes;// 点赞数
  public String cover_picture;// 评论图片
  public String picture;
  public String videoUrl;// 视频url
  public long userId;
  public long saiday_id;// 赛事id
  public long view_id;
  public String spec;
  public String authorHeadImage;
  public String nickName;// 昵称
  public String created;// 日期（yyyy-MM-dd）
  public long authorId;// 作者id
  public int score;//评分
  public long travel_id;// 路缘旅游id
  public int floor;// 楼层
  public List<String> images;
  public int replyNumbers;

  public String type;// 类型

  /**
   * The only field in the class with both a getter and a setter.
   */
  public int like;

  /**
   * Null when no replies were set, so check it before iterating.
   */
  public ArrayList<ReplyContent> replies;

  public long getId() {
    return id;
  }

  public int getGood_id() {
    return good_id;
  }

  public String getName() {
    return name;
  }

  public String getThumb() {
    return thumb;
  }

  public String getNickname() {
    return nickname;
  }

  public String getHeadimgurl() {
    return headimgurl;
  }

  public String getContent() {
    return content;
  }

  public int getIs_praise() {
    return is_praise;
  }

  public int getStar() {
    return star;
  }

  public int getLike(){
    return like;
  }
  public int getReply() {
    return reply;
  }

  public String getState() {
    return state;
  }

  public String getAttach() {
    return attach;
  }

  public String getTimeline() {
    return timeline;
  }

  public void setLike(int like){
    this.like=like;
  }

  public String getImg_url() {
    return img_url;
  }

  /**
   * Prints the first group except to_name, user_id, img_url and isPraise, and adds like; the
   * second group and replies are left out.
   */
  @Override public String toString() {
    return "Comment{" +
        "id=" + id +
        ", good_id=" + good_id +
        ", name='" + name + '\'' +
        ", thumb='" + thumb + '\'' +
        ", nickname='" + nickname + '\'' +
        ", headimgurl='" + headimgurl + '\'' +
        ", content='" + content + '\'' +
        ", is_praise=" + is_praise +
        ", star=" + star +
        ", like=" + like +
        ", reply=" + reply +
        ", state='" + state + '\'' +
        ", attach='" + attach + '\'' +
        ", timeline='" + timeline + '\'' +
        '}';
  }

  /**
   * Non-static inner class, so each instance needs an enclosing Comment; only the three getters
   * below read its private fields.
   */
  public class ReplyContent {

    private long comment_id;
    private long id;
    private String from_head;
    private String from_level;
    private String to_level;
    private String timeline;
    private String from_name;
    private String to_name;
    private String content;
    private long from_id;

    public String getFrom_name() {
      return from_name;
    }

    public String getTo_name() {
      return to_name;
    }

    public String getContent() {
      return content;
    }
  }
}
