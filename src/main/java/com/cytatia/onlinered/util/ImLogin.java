/*
 * Sorts chat message lists in place by ascending getGetTime value and keeps a context passed to
 * connectionStats in a static field. Messages with equal times keep their relative order, because
 * Collections.sort is stable.
 */
package com.cytatia.onlinered.util;

import android.app.Activity;
import android.content.Context;

import com.cytatia.onlinered.bean.ChatMsgBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImLogin {

    private static Context mContext;

    public ImLogin() {
    }

    public static void connectionStats(Context context){
        mContext = context;
    }

    public static void getSortList(List<ChatMsgBean> list) {
        Collections.sort(list, new Comparator<ChatMsgBean>() {
            @Override
            public int compare(ChatMsgBean o1, ChatMsgBean o2) {
                if (o1.getGetTime() > o2.getGetTime()) {
                    return 1;
                }
                if (o1.getGetTime() < o2.getGetTime()) {
                    return -1;
                }
                return 0;
            }
        });
    }


    public static void changeName(String userName) {
    }

    public static void loginIm(String userId,Activity activity, String params) {
    }

    public static void logoutIm(){
    }

    public static void deleteChatMsg(String userId, String chatTag){
    }

}
