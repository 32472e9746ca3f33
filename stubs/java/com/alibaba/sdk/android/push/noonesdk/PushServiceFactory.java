// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Gives the one push service. Nothing is sent anywhere: register, bind and unbind only keep
 * their state here and report success to the callback.
 */
public class PushServiceFactory {

    private static final LocalPushService sService = new LocalPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return sService;
    }

    private static class LocalPushService implements CloudPushService {
        private String mDeviceId;
        private String mAccount;

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (mDeviceId == null) mDeviceId = java.util.UUID.randomUUID().toString().replace("-", "");
            if (callback != null) callback.onSuccess(mDeviceId);
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            mAccount = account;
            if (callback != null) callback.onSuccess(account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            String was = mAccount;
            mAccount = null;
            if (callback != null) callback.onSuccess(was);
        }
    }
}
