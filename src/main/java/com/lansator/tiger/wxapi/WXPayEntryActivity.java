/*
 * Receives WeChat payment results, shows a toast for the outcome and, on success, broadcasts the
 * result to the rest of the app. In onCreate and again in onNewIntent, the intent is given to an
 * IWXAPI created with the app id, which calls back onResp.
 */
package com.lansator.tiger.wxapi;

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

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    public static final String ACTION_WX_PAY = "action_wx_pay";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // api is set in onCreate, which always runs before onNewIntent, so it is not null here.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 5: 微信支付的回调类型
        if (resp.getType() == 5) {
            Logger.info("aaa", "微信支付回调结果" + resp.errCode);

            // errCode 0 takes the success branch, -2 shows the cancel toast and any other value
            // shows the failure toast; comparing as strings gives the same result as comparing the
            // ints.
            if ("0".equals(String.valueOf(resp.errCode))) {

                // The shared AppState flag is set before both broadcasts are sent, so their
                // receivers already see it.
                AppState.isSensitiveShown = true;
                Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                //支付成功后发送消息
                sendBroadcast(new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST"));

                //支付成功后发送消息
                sendBroadcast(new Intent(ACTION_WX_PAY));

            } else if ("-2".equals(String.valueOf(resp.errCode))) {
                Toast.makeText(WXPayEntryActivity.this, "取消支付", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }
            // Only responses of type 5 close the activity; any other type leaves it open on the
            // pay_result layout.
            finish();
        }
    }

}
