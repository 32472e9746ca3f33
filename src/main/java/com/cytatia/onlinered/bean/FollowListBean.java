package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged follow-list response holding paging counters and a list of DataBean rows, each of which
 * can carry one RecruitmentData. The paging counters are private and reached only through
 * accessors named after the snake-case keys in the sample above (total_row, total_page, page_num,
 * page_size), while the fields themselves are camel case.
 */
public class FollowListBean extends BaseJSON {

  /**
   * success : 200
   * total_row : 2
   * total_page : 1
   * pageNum : 1
   * pageSize : 20
   * data : [{"id":15,"user_id":1,"companyProfile":"2323","signature":"hahhhh","sex":1,"headimgurl":"123","nickname":"啊啊啊少时诵诗少时诵诗"},{"id":13,"user_id":3,"companyProfile":"2323","signature":"hahhhh","sex":1,"headimgurl":"12345696874","nickname":"啊啊啊少时诵诗少时诵诗"}]
   */

  private int totalRow;
  private int totalPage;
  private int pageNum;
  private int pageSize;

  private List<DataBean> data;

  /**
   * Each of these four getter and setter pairs works on the camel-case field of the same meaning;
   * for example, setTotal_row(2) makes getTotal_row() return 2.
   */
  public int getTotal_row() {
    return totalRow;
  }

  public void setTotal_row(int total_row) {
    this.totalRow = total_row;
  }

  public int getTotal_page() {
    return totalPage;
  }

  public void setTotal_page(int total_page) {
    this.totalPage = total_page;
  }

  public int getPage_num() {
    return pageNum;
  }

  public void setPage_num(int page_num) {
    this.pageNum = page_num;
  }

  public int getPage_size() {
    return pageSize;
  }

  public void setPage_size(int page_size) {
    this.pageSize = page_size;
  }

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * Static nested, so rows can be created without a FollowListBean. followStatus, status, perType
   * and recruitment are public and read directly, while the rest use accessors. recruitmentNum
   * here counts unaccepted recruitments, as its note says, whereas RecruitmentData.recruitmentNum
   * counts accepted ones.
   */
  public static class DataBean implements Serializable {


    /**
     * id : 15
     * user_id : 1
     * companyProfile : 2323
     * signature : hahhhh
     * sex : 1
     * headimgurl : 123
     * nickname : 啊啊啊少时诵诗少时诵诗
     */

    private int id;

    // "recruitmentStatus": 1,// 0:未开始投递 1:开始投递 2:暂停投递 3:结束投递 4:过期结束
    // "taskStatus": 2, // 1:开始自动推送 2:结束自动推送
    public int followStatus;// 0:不是 1:是

    private String companyProfile;
    private int recruitmentNum;// 未接受的招募数量
    private String signature;
    private int sex;
    // 状态(0:平台招募中,1:已删除,2:已分配招募商中,3:已上架招募商中,4:已下架招募商中 5：已分配不可删除)
    public int status;
    public int perType;// 0 用户，1招募商
    private String headimgurl;
    private String nickname;
    /**
     * Null when none was set; it has no accessor and is read directly.
     */
    public RecruitmentData recruitment;// 至多返回一个

    public int getRecruitmentNum() {
      return recruitmentNum;
    }

    public void setRecruitmentNum(int recruitmentNum) {
      this.recruitmentNum = recruitmentNum;
    }

    public String getCompanyProfile() {
      return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
      this.companyProfile = companyProfile;
    }

    public String getSignature() {
      return signature;
    }

    public void setSignature(String signature) {
      this.signature = signature;
    }

    public int getSex() {
      return sex;
    }

    public void setSex(int sex) {
      this.sex = sex;
    }

    public String getHeadimgurl() {
      return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
      this.headimgurl = headimgurl;
    }

    public String getNickname() {
      return nickname;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }
  }

  /**
   * Non-static inner class, so creating one needs an enclosing FollowListBean instance, even
   * though DataBean itself is static. Money amounts and salary are Strings, both dates are longs
   * in milliseconds as their notes say, and the status fields are int codes listed beside them.
   */
  public class RecruitmentData implements Serializable {
    public int id;// 招募id
    public String end_money;// 结束额度
    public String reward_explain;// 套餐说明
    public long end_time;// 结束投递时间（毫秒值）
    public int recruitmentStatus;// 0:未开始投递 1:开始投递 2:暂停投递 3:结束投递 4:过期结束
    public int status;// 招募状态
    public long recruit_date;// 开始投递时间（毫秒值）
    public int taskStatus;// 1:开始自动推送 2:结束自动推送
    public String identityIds;// 招募的身份ids
    public String identityName;// 招募的身份名称
    public String user_id;// 招募商id
    public String name;// 真实名字or公司名称
    public String salary;// 起始薪资
    public int salary_type;// 当清月：1  当月：2
    public int req_fans_num;// 推送到多少粉丝
    public String typeName;
    public String work_area;
    public String unit;
    public int type;// 类型 1:试用期预招募 2:招募
    public String title;// 计划名称
    public String req_sex;// 需要性别(1:全部，2男性，3.女性)
    public String reward;//奖励满减条件
    public String reward_name;// 奖励名称
    public String head_portrait_url;// 人头像
    public String start_money;// 起始额度
    public int recruitmentNum;// 已接受的招募数量
  }
}
