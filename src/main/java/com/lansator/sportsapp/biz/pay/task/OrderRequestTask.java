/*
 * Fetches payment info for an order on a background thread and, back on the UI thread, opens the
 * UnionPay PayActivity with the returned transaction number. doInBackground returns null on any
 * failure, and onPostExecute turns null or empty pay info into a toast instead.
 */
package com.lansator.sportsapp.biz.pay.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.http.AbHttpClient;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.model.MobilePayInfo;
import com.unionpay.uppay.PayActivity;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按订单号向服务端取支付信息（银联交易流水号），取到后打开银联支付页；结果由宿主 Activity 的
 * onActivityResult 收到（extra "pay_result"：success / fail / cancel）
 */
public class OrderRequestTask extends AsyncTask<String, Void, MobilePayInfo> {

    /**
     * Request code the host must match to pick out this result.
     */
    public static final int REQUEST_CODE_UNION_PAY = 10;

    /**
     * Held weakly so a running task does not keep a closed Activity alive.
     */
    private final WeakReference<Activity> activityRef;

    public OrderRequestTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected MobilePayInfo doInBackground(String... orderIds) {
        // Without a logged-in user the cer parameter is sent empty.
        String cer = AppState.currentUser != null ? AppState.currentUser.getCryptoCer() : "";
        Request request = new Request.Builder()
                .url(ApiUrls.getOrderUrl + "?orderId=" + orderIds[0] + "&cer=" + cer)
                .build();
        try {
            // The app's common request parameters go along, as on every AndBase request.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (AbHttpClient.sInterceptor != null) {
                client.addInterceptor(AbHttpClient.sInterceptor);
            }
            Response response = client.build().newCall(request).execute();
            try {
                return response.isSuccessful() && response.body() != null
                        ? JsonParser.fromJson(response.body().string(), MobilePayInfo.class) : null;
            } finally {
                // Closed in finally so the connection is released even if parsing throws.
                response.close();
            }
        } catch (Exception e) {
            // Network, HTTP and parse failures all collapse to null and are reported the same way
            // in onPostExecute.
            return null;
        }
    }

    @Override
    protected void onPostExecute(MobilePayInfo payInfo) {
        Activity activity = activityRef.get();
        // Skips all UI if the Activity was collected or is closing, since a toast or new activity
        // would have no live host.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (payInfo == null || TextUtils.isEmpty(payInfo.getPayInfo())) {
            Toast.makeText(activity, "订单获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("tn", payInfo.getPayInfo());
        activity.startActivityForResult(intent, REQUEST_CODE_UNION_PAY);
    }
}
