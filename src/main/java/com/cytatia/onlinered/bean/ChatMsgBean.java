package com.cytatia.onlinered.bean;

import java.util.Map;

/**
 * One chat message. type 0 is received, 1 sent; status 2 is a picture, 3 a voice message,
 * anything else text. getMap carries the sender (avatar, id, name), shareMap a shared card.
 */
public class ChatMsgBean {

    private int type;
    private int status;
    private String content;
    private long getTime;// 收到时间（毫秒值）
    private String lenth;// 语音时长
    private Object message;
    private boolean share;
    private Map<String, Object> shareMap;
    private Map<String, Object> getMap;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public long getGetTime() {
        return getTime;
    }

    public String getLenth() {
        return lenth;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isShare() {
        return share;
    }

    public Map<String, Object> getShareMap() {
        return shareMap;
    }

    public Map<String, Object> getGetMap() {
        return getMap;
    }
}
