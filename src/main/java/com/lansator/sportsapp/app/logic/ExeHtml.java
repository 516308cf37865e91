/*
 * Bridges script in a web page to native screens; each @JavascriptInterface method can be called
 * from page JavaScript. The methods open the video or image viewer, start payment, close the page
 * with a result, or route elsewhere and then close. All of them use the context passed to the
 * constructor. closePopups and jump cast it to Activity and jumpPay casts it to BasePayActivity,
 * so the bridge must be built with an activity of that kind.
 */
package com.lansator.sportsapp.app.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lansator.sportsapp.app.BasePayActivity;
import com.lansator.sportsapp.app.homepage.ImageActivity;
import com.lansator.sportsapp.app.homepage.VideoActivity;
import com.lansator.sportsapp.core.Router;

/**
 * HTML交互
 *
 */
public class ExeHtml {
    private Context context;

    public ExeHtml(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void play(String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("vedio_url", url);
        context.startActivity(intent);
    }

    /**
     * 拉起支付
     */
    @JavascriptInterface
    public void jumpPay(String allValue, String moneyValue) {
        ((BasePayActivity) context).requestPayUrl(allValue);
    }

    /**
     * 打开图片
     */
    @JavascriptInterface
    public void openimg(String imgUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("image_url", imgUrl);
        context.startActivity(intent);
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void closePopups() {
        Intent intent = new Intent();
        // The caller gets position -1 with RESULT_OK before this activity finishes.
        intent.putExtra("position", -1);
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }

    /**
     * 移动端跳转
     */
    @JavascriptInterface
    public void jump(String p) {
        // Router gets the target first, and only then is the host page finished.
        Router.getInstance().navigate(p);
        ((Activity) context).finish();
    }

}
