package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * Paged list of nearby users; total_row is snake case here, unlike the other counters, and
 * distance is an int.
 */
public class FindNearListEntity extends BaseJSON {


  public List<Data> data;
  public int pageNum;
  public int pageSize;
  public int total_row;
  public int totalPage;
  public int isShow;

  public class Data {
    public int verify;
    public String sex;
    public String headimgurl;
    public String level;
    public String nickname;
    public String signature;
    public String userId;
    public int distance;
  }

}
