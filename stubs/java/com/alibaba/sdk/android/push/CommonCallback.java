// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push;

/** Told how a push service call ended. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
