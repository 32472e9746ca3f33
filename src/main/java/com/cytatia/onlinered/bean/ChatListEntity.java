package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * Paged chat list response: data holds Data rows, with paging counters and the maxId,
 * maxUpdateTime and version strings beside them. The two String getters return an empty string
 * instead of null, so callers can use their results without a null check.
 */
public class ChatListEntity extends BaseJSON {

  public List<Data> data;
  public String maxId;
  public int pageSize;
  public int totalPage;
  public int pageNum;
  public int totalRow;
  public String maxUpdateTime;
  public String version;

  /**
   * One row per list entry; its int fields read 0 and its two booleans read false until they are
   * set.
   */
  public class Data {
    public long about_time;
    public int buy_quantity;
    public String aboutchat_status;
    public String remark_name;
    public String activities_fee;
    public String headimgurl;
    public String sex;
    public String nickname;
    public int join_number;
    public int likecount;
    public String speech_duration;
    public int id;
    public String sound_content;
    public int target_number;
    public String user_id;
    public int buy_type;
    public String fileId;
    public String fileUrl;
    public long remark_plan_time;
    public int pay_type;
    public int buy_pattern;
    public String latitude;
    public String flower_num;
    public String file_id;
    public String my_longitude;
    public String longitude;
    public String title;
    public String thumb;
    public String my_latitude;
    public String kind;
    public int is_buy;
    public int confirm_join_number;// 参与约会是否成功了的人数
    public int type;
    public int choose_sex;// 1:全部可见 2:女生可见 3:男生可见
    public int is_verify; // 1:已认证  0:未认证 2:实名认证

    /**
     * Both flags start false for every new row, and nothing in this class changes them afterwards.
     */
    public boolean isPlaying = false;// 是否正在播放
    public boolean is_show_link = false;// 显示
    public int is_collect_fee;// 是否需要收费 1:需要
  }

  public String getMaxId() {
    // Null maps to an empty string only on reading; setMaxId stores its argument unchanged, so the
    // field itself can still hold null.
    if (maxId == null) {
      return "";
    }
    return maxId;
  }

  public void setMaxId(String maxId) {
    this.maxId = maxId;
  }

  public String getMaxUpdateTime() {
    if (maxUpdateTime == null) {
      return "";
    }
    return maxUpdateTime;
  }

  public void setMaxUpdateTime(String maxUpdateTime) {
    this.maxUpdateTime = maxUpdateTime;
  }
}
