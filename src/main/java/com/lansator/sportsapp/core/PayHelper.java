/*
 * Posts a purchase of an expert's live or replay media to the server and branches on the status in
 * the JSON reply. Status 1 broadcasts sendPlaySuccess and calls the onPaySuccess hook. Status -4
 * opens the recharge web page. Any other status shows the server's message. Subclasses override
 * onPaySuccess to act after a purchase.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 购买专家直播/回看：向服务端提交购买，成功后广播并回调 onPaySuccess；余额不足时打开充值页
 */
public class PayHelper {

    /**
     * Used for the request, the toasts and starting the recharge activity; it is protected so
     * subclasses can reach it.
     */
    protected Context context;

    public PayHelper(Context context) {
        this.context = context;
    }

    /**
     * buyType "0" 为已包月或免费，"1" 为按次购买
     */
    public void purchase(String buyType, String expertId, String memberId, String mediaId) {
        // Without a logged-in user nothing is sent and no callback runs.
        if (AppState.currentUser == null) {
            return;
        }
        AbRequestParams params = new AbRequestParams();
        params.put("app", "1");
        params.put("buyType", buyType);
        // Identifies the buyer with the current user's certificate, and further down with the
        // device serial from LoginChecker.
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("expertid", expertId);
        params.put("memberid", memberId);
        params.put("mediaId", mediaId);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        params.put("Serial", LoginChecker.getDeviceId(context));
        new AbHttpUtil(context).post(ApiUrls.buyLiveUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Only onSuccess is handled here. A reply that does not parse into a BstPayResult
                // is treated as a failed purchase.
                BstPayResult result = JsonHelper.fromJson(content, BstPayResult.class);
                if (result == null) {
                    ToastUtil.show(context, "购买失败", Toast.LENGTH_SHORT);
                } else if (result.getStatus() == 1) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // This path passes null, since the reply carries no product item.
                    onPaySuccess(null);
                } else if (result.getStatus() == -4) {
                    // 余额不足：去充值
                    ToastUtil.show(context, result.getMsg(), Toast.LENGTH_SHORT);
                    // Entry 0 of the list becomes the page title and entry 1 its URL, so the list
                    // must hold at least two elements.
                    List<String> infos = LoginChecker.buildWebServiceParamsById("0");
                    Intent intent = new Intent(context, PayWebViewActivity.class);
                    intent.putExtra("title", infos.get(0));
                    intent.putExtra("url", infos.get(1));
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, result.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /** 购买成功 */
    public void onPaySuccess(BstProductInfoItem payResult) {
    }
}
