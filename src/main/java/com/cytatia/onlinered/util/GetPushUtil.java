/*
 * Turns push notification payloads into screens or broadcasts. pushDoClick pulls pushType and
 * pushList out of an extension JSON string and hands them to pushClick. pushClick strips empty
 * title and msgId fragments from pushList and reads its subjectId. It then picks the activity to
 * start by pushType, and for some types also by the stored user_type or vip_type. pushDialog is a
 * separate path: for type 34 it sends a notice broadcast carrying the cleaned summary and the
 * content, and pushType values not listed in either switch do nothing.
 */
package com.cytatia.onlinered.util;

import android.content.Context;
import android.content.Intent;

import com.cytatia.onlinered.activity.DetailPopularValueActivity;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.activity.DetailWithdrawActivity;
import com.cytatia.onlinered.activity.MessagePraiseListActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.activity.MyGiftActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.MyMemberRedActivity;
import com.cytatia.onlinered.activity.NewShopOrderDetailActivity;
import com.cytatia.onlinered.activity.NotesDataSaveNewActivity;
import com.cytatia.onlinered.net.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPushUtil {

    /**
     * Reads pushType and pushList from the extension JSON. If parsing fails, nothing is opened.
     */
    public static void pushDoClick(Context context, String extension, String summary) {
        String pushType = null;
        String pushList = null;
        try {
            JSONObject jsonObject = new JSONObject(extension);
            // getString throws JSONException when a key is absent, so both keys must be present or
            // the method returns without opening anything.
            pushType = jsonObject.getString("pushType");
            pushList = jsonObject.getString("pushList");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        pushClick(context,pushType,pushList,summary);
    }

    public static void pushClick(Context context, String pushType, String pushList,String summary) {
        // Removes empty "title:," and "msgId:," fragments and a trailing ",msgId:}" before
        // parsing; for example "{title:,subjectId:5}" becomes "{subjectId:5}".
        pushList = pushList.replace("title:,","")
                .replace("msgId:,","")
                .replace(",msgId:}","}");

        String subjectId = null;
        try {
            JSONObject object = new JSONObject(pushList);
            // If parsing fails, subjectId stays null and the switch below still runs.
            subjectId = object.getString("subjectId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (pushType){
            case "200":
            case "201":
            case "209":
                //订单
                Intent intent = new Intent(context, NewShopOrderDetailActivity.class);
                // Concatenating with "" always yields a String extra, even when subjectId is null.
                intent.putExtra("orderId",""+subjectId);
                context.startActivity(intent);
                break;
            case "202":
                //礼物
                intent = new Intent();
                intent.setClass(context, MyGiftActivity.class);
                intent.putExtra("choseType",1);
                context.startActivity(intent);
                break;
            case "213":
                //会员
                if (SPUtil.getInt("user_type")==1){
                    context.startActivity(new Intent(context, MyMemberRedActivity.class));
                }else {
                    context.startActivity(new Intent(context, MyMemberActivity.class));
                }
                break;
            case "204":
            case "205":
            case "207":
            case "215":
                intent = new Intent();
                intent.setClass(context, DetailTaskActivity.class);
                intent.putExtra("tId",""+subjectId);
                context.startActivity(intent);
                break;
            case "211":
                //提现
                intent = new Intent();
                intent.setClass(context, DetailWithdrawActivity.class);
                context.startActivity(intent);
                break;
            case "206":
                //点赞
                if (SPUtil.getString("vip_type").equals("1")) {
                    Intent intentt = new Intent(context, NotesDataSaveNewActivity.class);
                    intentt.putExtra("id", "" + subjectId);
                    context.startActivity(intentt);
                }else {
                    Intent intentt = new Intent(context, MessagePraiseListActivity.class);
                    intentt.putExtra("id", "" + subjectId);
                    context.startActivity(intentt);
                }
                break;
            case "216":
                //收藏
                Intent intentt = new Intent(context, NotesDataSaveNewActivity.class);
                intentt.putExtra("id", "" + subjectId);
                context.startActivity(intentt);
                break;
            case "208":
                //人气评分
                intentt = new Intent(context, DetailPopularValueActivity.class);
                context.startActivity(intentt);
                break;
            case "203":
            case "214":
                //个人信息
                if (subjectId != null && parseIdOrZero(subjectId)>0) {
                    intent = new Intent();
                    intent.setClass(context, MinePersonalActivity.class);
                    // setClass replaces the class set just above, so user_type 1 gets the business
                    // profile with userType 2.
                    if (SPUtil.getInt("user_type")==1){
                        intent.setClass(context, MinePersonalBusinessActivity.class);
                        intent.putExtra("userType", 2);
                    }else {
                        intent.setClass(context,MinePersonalActivity.class);
                    }
                    // This parse repeats the one in the check above, which already succeeded, so
                    // it cannot throw here.
                    intent.putExtra("id", Long.parseLong(subjectId));
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns 0 for any text that is not a valid long, so callers can treat a non-positive result
     * as "no id".
     */
    private static long parseIdOrZero(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }



    public static void pushDialog(Context context, String pushType, String summary,String content) {
        summary = summary.replace("title:,","")
                .replace("msgId:,","");

        // Summaries that mention about_id are dropped before any parsing or broadcasting.
        if (summary.contains("about_id")) {
            return;
        }

        try {
            JSONObject object = new JSONObject(summary);
            object.getString("subjectId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (pushType) {
            case "34":
                // Receivers get the cleaned summary under "msg" and the caller's content under
                // "summary".
                Intent intent = new Intent("com.cytatia.onlinered.notice_receiver");
                intent.putExtra("msg", summary);
                intent.putExtra("summary",content);
                context.sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

}
