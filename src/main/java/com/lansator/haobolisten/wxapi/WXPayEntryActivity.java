/*
 * Receives WeChat Pay results and reacts only to responses of type 5. It routes its launching
 * intent, and any later intent, through an IWXAPI created with the app id. A result code of 0 sets
 * AppState.isSensitiveShown, sends the pay broadcast action and closes. A code of -2, or any other
 * code, shows a toast and closes.
 */
package com.lansator.haobolisten.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    public static final String ACTION_WX_PAY = "action_wx_pay";

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        // onNewIntent relies on wxApi being set here, which holds because onCreate runs before any
        // onNewIntent.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付结果
        if (resp.getType() == 5) {
            Logger.info("aaa", "" + String.valueOf(resp.errCode));
            // Comparing the code's string form with "0" is the same as comparing the int to 0.
            if ("0".equals(String.valueOf(resp.errCode))) {
                AppState.isSensitiveShown = true;
                Toast.makeText(WXPayEntryActivity.this, "", Toast.LENGTH_LONG).show();
                sendBroadcast(new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST"));
                finish();
            } else if ("-2".equals(String.valueOf(resp.errCode))) {
                Toast.makeText(WXPayEntryActivity.this, "", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(WXPayEntryActivity.this, "", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
