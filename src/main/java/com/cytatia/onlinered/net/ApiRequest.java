/*
 * Posts form-encoded requests through one shared OkHttp client and relays each outcome to a single
 * registered NetInterface. postData adds the stored token plus app and system version fields,
 * enqueues the call, and its callback sorts the reply: a retCode of "0" succeeds, while any other
 * retCode, an unparseable body, an HTTP error or a network error fails with a message. Outcomes
 * cross threads through sendReqMsg, which packs them into a Message, and handleMessage, which
 * re-parses success bodies into the requested class before calling SuccessNet or FailureNet.
 */
package com.cytatia.onlinered.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.util.SystemUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiRequest implements Handler.Callback
{

    /**
     * These are the Message.what values; postData passes the literals 1, 2 and 3, so those
     * literals must stay equal to these constants.
     */
    private static final int SUCCESS = 1;
    private static final int REQUEST_FAILED = 2;
    private static final int RESPONSE_FAILED = 3;
    private OkHttpClient client;
    /**
     * handleMessage calls this without a null check, so it must be set before the first reply
     * arrives; it is shared by all requests.
     */
    private NetInterface netInterface;
    /**
     * Created eagerly when the class loads; the constructor reads the application's cache
     * directory, so MyApplication.getInstance() must already return the app by then.
     */
    private static final ApiRequest apiRequest = new ApiRequest();
    /**
     * Handler(this) binds to the Looper of the thread that first loads this class, so every
     * NetInterface callback runs on that thread; a thread without a Looper makes this throw.
     */
    private Handler handler = new Handler(this);

    /**
     * Seconds, applied separately to the connect, write and read timeouts.
     */
    private static final int requestTimeOut = 60;

    private static final String key = "API_KEY_PLACEHOLDER";
    private static final String SUCCUSS_CODE = "0";
    public static Activity base;


    private ApiRequest() {
        // Keeps up to 100 idle connections, each for as long as 100 minutes.
        ConnectionPool connectionPool = new ConnectionPool(100, 100L, TimeUnit.MINUTES);
        client = new OkHttpClient();
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        build.connectTimeout(requestTimeOut, TimeUnit.SECONDS);
        build.writeTimeout(requestTimeOut, TimeUnit.SECONDS);
        build.readTimeout(requestTimeOut, TimeUnit.SECONDS);
        // 50 * 1024 * 1024 = 52,428,800 bytes of HTTP cache in the app's cache directory.
        build.cache(new Cache(MyApplication.getInstance().getCacheDir(), 50 * 1024 * 1024));
        build.retryOnConnectionFailure(true);
        build.connectionPool(connectionPool);
        client = build.build();
    }

    public static ApiRequest getInstance() {

        return apiRequest;
    }

    @SuppressLint("NewApi")
    public void postData(final String url, Map<String, Object> map, Class cla, int code, boolean isProgress) {
        String token = SPUtil.getString("token");
        String versionName = "";
        // If the package lookup fails, vno is sent as an empty string.
        try {
            String packageName = MyApplication.getInstance().getPackageName();
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mobileVersion = SystemUtil.getSystemVersion();
        final Long start = System.currentTimeMillis();
        map.put("token", token);
        map.put("source", "android");
        map.put("vno", versionName);
        map.put("mobileVno", mobileVersion);
        // The JSON of all parameters, token included, travels with each reply; a successful reply
        // exposes it under the key "requsetMap".
        final String sourceStr = new Gson().toJson(map);
        // The query-string form of the parameters is used only when the HTTP status is not
        // successful.
        final String sourceStr1 = getUrl(url, map);
        Log.i("TAG", "request url:" + url + " requestCode:" + code);
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : map.keySet()) {
            // Every value must be a String or null; any other type throws ClassCastException here,
            // before anything is sent.
            String s = (String) map.get(key);
            // A null or empty value is sent as an empty form field, so the key is still present.
            if (s == null || TextUtils.isEmpty(s)) {
                s = "";
            }
            Log.i("TAG", "param:" + key);
            builder.add(key, s);
        }

        FormBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        final int code1 = code;
        final String url1 = url;
        // enqueue runs these callbacks on OkHttp worker threads, which is why results are handed
        // to the Handler rather than to the listener directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Long end = System.currentTimeMillis();
                Log.i("TAG", "request failed :" + e.getMessage() + "time:" + (end - start) + " requestCode:" + code1 + " url:" + url1);
                RestClient.processNetworkError(MyApplication.getInstance(), e);
                // Reported as REQUEST_FAILED, with the exception message as the text.
                sendReqMsg(code1, 2, String.class, e.getMessage(), sourceStr);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                Long end = System.currentTimeMillis();
                // True only for 2xx statuses; anything else goes to the RESPONSE_FAILED branch
                // with the raw body.
                if (response.isSuccessful()) {
                    // The body can be read only once, so this one string serves every parse
                    // attempt below.
                    String responseStr = response.body().string();
                    Log.i("style1", "request success time:" + (end - start) + " requestCode:" + code1 +
                            "  responseStr=" + responseStr);
                    try {
                        // cla must be a BaseJSON subtype; another class throws ClassCastException
                        // and falls through to the generic-map fallback.
                        BaseJSON json = (BaseJSON) gson.fromJson(responseStr, cla);
                        // retCode is compared as text, so 0 becomes "0" and succeeds, while 10007
                        // fails with the server's message; the success case forwards the raw body
                        // for handleMessage to parse again.
                        if (TextUtils.equals(SUCCUSS_CODE, json.getRetCode() + ""))
                            sendReqMsg(code1, 1, cla, responseStr, sourceStr);
                        else
                            sendReqMsg(code1, 2, String.class, json.getMessage(), sourceStr);
                    } catch (Exception e) {
                        try {
                            Map<String, Object> map1 = gson.fromJson(responseStr, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // When retCode is a JSON number, Gson yields a Double and this cast
                            // throws, so the inner catch repeats the parse reading only message.
                            String code = (String) map1.get("retCode");
                            String msg = (String) map1.get("message");
                            sendReqMsg(code1, 2, String.class, msg, sourceStr);
                            e.printStackTrace();
                        } catch (Exception a) {
                            try {
                                Map<String, Object> map1 = gson.fromJson(responseStr, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                String msg = (String) map1.get("message");
                                sendReqMsg(code1, 2, String.class, msg, sourceStr);
                            } catch (Exception b) {
                                // Used only when the body is not JSON that any of the three
                                // attempts can read.
                                sendReqMsg(code1, 2, String.class, "数据解析失败，请重试!", sourceStr);
                            }
                            a.printStackTrace();
                        }

                    }

                } else {
                    sendReqMsg(code1, 3, String.class, response.body().string(), sourceStr1);

                }
            }
        });
    }

    /**
     * Each shown call passes a non-null cla, so the bundle is always filled; its url parameter
     * actually carries the request parameters in JSON or query form.
     */
    private void sendReqMsg(int code, int msg, Serializable cla, String object, String url) {
        Message message = handler.obtainMessage();
        message.what = msg;
        message.arg1 = code;
        Bundle bundle = new Bundle();
        if (cla != null) {
            bundle.putString("response", object);
            bundle.putSerializable("clazz", cla);
            bundle.putSerializable("requestMap", url);
        }
        message.setData(bundle);
        message.sendToTarget();

    }



    /**
     * Replaces the single listener, so whichever was set last receives the replies of all
     * in-flight requests.
     */
    public void NetInterface(NetInterface netInterface1) {
        netInterface = netInterface1;
    }

    @Override
    public boolean handleMessage(Message message) {
        Bundle data = message.getData();
        switch (message.what) {
            case SUCCESS:
                Gson gson = new Gson();
                try {
                    // The class arrives through the bundle as a Serializable and is parsed again
                    // here, turning the body into the caller's bean.
                    Class<?> cla = (Class<?>) data.getSerializable("clazz");
                    Object o = gson.fromJson(data.getString("response"), cla);
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", o);
                    // The request code from ApiCode lets a listener that serves several requests
                    // tell them apart.
                    map.put("code", message.arg1);
                    map.put("requsetMap",data.getString("requestMap"));
                    Log.e("ApiReqest", o.toString());
                    netInterface.SuccessNet(map);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ApiReqest", "数据解析失败，请重试!");
                    // A body that passed the retCode check but fails this second parse is reported
                    // as a failure.
                    netInterface.FailureNet("数据解析失败，请重试!");
                }
                break;
            case REQUEST_FAILED:
            case RESPONSE_FAILED:
                netInterface.FailureNet(data.getString("response"));
                break;
        }

        // Returning false lets the Handler also run its own handleMessage, which for a plain
        // Handler does nothing.
        return false;
    }


    /**
     * Joins the entries as key=value pairs separated by & with no encoding; postData always passes
     * at least four entries, so the loop branch runs, e.g. {a=1, b=2} gives url?a=1&b=2 in HashMap
     * order.
     */
    private String getUrl(String url, Map<String, Object> map2) {
        String param = "";
        if (map2.size() >= 1) {
            if (map2.size() == 1) {
                param = map2.get(0) + "=" + map2.get(0);
            } else {
                StringBuffer sb = new StringBuffer();
                for (Map.Entry<String, Object> entry : map2.entrySet()) {
                    sb.append(entry.getKey() + "=" + entry.getValue() + "&");
                }
                sb.delete(sb.length() - 1, sb.length());
                param = sb.toString();
            }
        }
        String baseUrl = url + "?" + param;
        return baseUrl;
    }

    /**
     * Dismisses only when the dialog exists, is showing and loading was requested; any exception
     * from dismiss is printed and swallowed.
     */
    private void closeMyDialog(Dialog lodDialog, boolean isShowLoading) {
        if (lodDialog != null && lodDialog.isShowing() && isShowLoading) {
            try {
                lodDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a null context; the dialog is only configured, so the caller must show it.
     */
    public static ProgressDialog getProgressDialog(Context context, String message, boolean cancel) {
        if (context == null)
            return null;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(false);
        dialog.setMessage(message);
        dialog.setCancelable(cancel);
        return dialog;
    }

    private String getResultDetail(String errorCode) {
        return getResultDetail("" + errorCode, "请求失败");
    }

    /**
     * Maps 403, 404, 405 and 500 to fixed texts; any other code, e.g. "401", returns
     * defaultDetail.
     */
    private String getResultDetail(String code, String defaultDetail) {

        String result = defaultDetail;

        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("403", "缺少必要的参数，拒绝访问");
        resultMap.put("404", "没有符合条件的数据");
        resultMap.put("405", "数据已存在，不能重复");
        resultMap.put("500", "程序内部错误");

        if (resultMap.containsKey(code))
            result = resultMap.get(code);

        return result;
    }
}
