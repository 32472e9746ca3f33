/*
 * Base RxJava subscriber whose final _onError turns a failure into a toast and then passes the
 * message to the overridable _onError(String). _onStart, _onCompleted and _onNext are empty hooks
 * that subclasses such as NSubscriber call from the Subscriber callbacks.
 */
package com.cytatia.onlinered.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytatia.onlinered.activity.LoginInfoActivity;
import com.cytatia.onlinered.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

    public void _onStart() {
    }

    public void _onCompleted() {
    }

    public final void _onError(Context context, Throwable e) {
        Log.e("api", Log.getStackTraceString(e));
        if (e instanceof ApiException) {
            ApiException error = (ApiException) e;
            Log.e("api", "接口调用失败: ---> [" + error.getRetCode() + "] " + error.getMessage());
            // Only retCodes 10007 and 10008 take this path; context must be an Activity, or the
            // cast throws ClassCastException.
            if (error.getRetCode() == 10007 || error.getRetCode() == 10008) {
                ToastUtils.showToastShort("登录凭证过期，请重新登录");
                Intent intent1 = new Intent(context, LoginInfoActivity.class);
                ((Activity) context).startActivity(intent1);
            } else {
                ToastUtils.showToastShort(error.getMessage());
            }

        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            Log.e("api", "接口调用失败: ---> [" + e.getMessage() + "]");
            ToastUtils.showToastShort("网络中断，请检查您的网络状态");
        } else {
            Log.e("api", "接口调用失败: ---> [" + e.getMessage() + "]");
            // A null message shows no toast, but null is still passed to _onError(String) below.
            if (e.getMessage() == null) {
                // Nothing to match or show, as RestClient.processNetworkError.
            }else if (e.getMessage().contains("Failed to connect to")){
                ToastUtils.showToastShort("似乎已断开与互联网的连接");
            }else if (e.getMessage().contains("Unable to resolve host")){
                ToastUtils.showToastShort("似乎已断开与互联网的连接");
            }else if (e.getMessage().contains("Use JsonReader.setLenient(true)")){
                //解析异常
            }else {
                ToastUtils.showToastShort(e.getMessage());
            }
        }

        // Runs after every branch, the re-login one included.
        _onError(e.getMessage());
    }

    /**
     * 进行错误处理，例如show error view 等
     *
     * @param msg the message
     */
    public void _onError(String msg) {
    }

    /**
     * 返回成功，做数据显示用
     *
     * @param t the object return by successed request
     */
    public void _onNext(T t) {
    }



}
