/*
 * Version-check response in which every value, including the force-update threshold, is a String,
 * so callers do any version comparison themselves.
 */
package com.cytatia.onlinered.bean;

public class AppVersionEntity extends BaseJSON {

  public String APP_DESCRIBE;// 版本描述
  public String IOS_APP_VERSION;// 版本号
  public String APP_LINK; // 下载链接
  public String FORCE_UPDATE_VERSION; //强制更新时使用，如果低于此版本强制更新，为空则不用强制更新

}
