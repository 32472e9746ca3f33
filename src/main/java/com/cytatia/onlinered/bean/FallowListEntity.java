package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of person rows; followStatus, status and perType are int codes defined in the field
 * comments, and they read 0 when unset.
 */
public class FallowListEntity extends BaseJSON {

  public List<Data> data;
  public int pageSize;
  public int totalPage;
  public int pageNum;

  public class Data implements Serializable {
    public String sex;
    public String id;// 简历id
    public String user_id;// 用户id
    public String headimgurl;
    public String name;
    public String companyProfile;
    public int followStatus;// 0:不是 1:是
    public int status;//状态(0:平台招募中,1:已删除,2:已分配招募商中,3:已上架招募商中,4:已下架招募商中 5：已分配不可删除)
    public int perType;// 0 用户，1招募商
  }
}
