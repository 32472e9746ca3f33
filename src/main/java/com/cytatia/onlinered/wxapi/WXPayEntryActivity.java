/*
 * Receives WeChat's callback through the SDK: each arriving intent goes to handleIntent, which
 * calls back onResp, and the outcome is stored through SPUtil for other screens to read.
 */
package com.cytatia.onlinered.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.SPUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment. The result is kept under "wxCode "
 * (1 paid, 2 failed, 3 cancelled), which the pay screens read in onResume.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance may get a later result; the new intent replaces the old one and is
        // handled the same way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses are stored; any errCode other than OK or user cancel counts as
            // failed (2).
            SPUtil.saveInt("wxCode ", resp.errCode == BaseResp.ErrCode.ERR_OK ? 1
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 3 : 2);
        }
        // Finishes after every response, pay or not, so the screen closes as soon as the result is
        // handled.
        finish();
    }
}
