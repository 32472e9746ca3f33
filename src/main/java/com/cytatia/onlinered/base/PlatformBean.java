package com.cytatia.onlinered.base;

import java.io.Serializable;

/**
 * One self-media platform account of a user: the same columns come in an actor's platformList
 * and, wrapped as "columns", in PersonalUser's platform list.
 */
public class PlatformBean implements Serializable {

    public String id;
    public String platformId;
    public String platformName;
    public String logoUrl;
    public String account;// 平台账号
    public String accountName;// 平台昵称
    public String fensNum;// 粉丝数
    public int status;// 1:已认证

    public String getId() {
        return id;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getFensNum() {
        return fensNum;
    }

    public int getStatus() {
        return status;
    }
}
