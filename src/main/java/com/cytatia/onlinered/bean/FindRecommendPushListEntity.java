package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * Paged list of recommended users with camel-case paging counters; user_id and id are longs and
 * the other profile fields are Strings.
 */
public class FindRecommendPushListEntity extends BaseJSON {


  public List<Data> data;
  public int pageNum;
  public int pageSize;
  public int totalRow;
  public int totalPage;
  public int isShow;

  public class Data {
    public long user_id;
    public long id;
    public String sex;
    public String head_portrait_url;
    public String signature;
    public int status;
    public String nickname;
  }

}
