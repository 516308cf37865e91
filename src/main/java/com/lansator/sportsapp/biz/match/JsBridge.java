/*
 * Exposes methods that JavaScript in a WebView page can call to drive the host FragmentActivity.
 * These calls open the video, image and register screens, finish with a result, route a URL, post
 * an event, copy text and show a share sheet. Every call acts on the one activity given at
 * construction. Share requests are posted to the handler so that the fragment transaction runs on
 * that handler's thread, and a successful share is reported through the optional ShareListener.
 */
package com.lansator.sportsapp.biz.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.homepage.ImageActivity;
import com.lansator.sportsapp.biz.homepage.VideoActivity;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.util.Router;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class JsBridge {

    private FragmentActivity activity;

    private Handler handler;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the bridge, so
     * this is where ShareWeb's work will later run.
     */
    public JsBridge(FragmentActivity activity) {
        this.activity = activity;
        handler = new Handler();
    }

    public JsBridge(FragmentActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @JavascriptInterface
    public void play(String videoUrl) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("vedio_url", videoUrl);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpPay(final String orderId, final String type) {

        // This works only when the host is a BasePayActivity; any other activity makes the cast
        // throw ClassCastException.
        BasePayActivity payActivity = (BasePayActivity) activity;

        payActivity.requestOrder(orderId);
    }

    /**
     * 打开图片
     */
    @JavascriptInterface
    public void openimg(String url) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("image_url", url);
        activity.startActivity(intent);
    }

    /**
     * 关闭弹窗
     */
    @JavascriptInterface
    public void closePopups() {
        Intent intent = new Intent();
        // The caller of this activity receives position -1 with RESULT_OK through
        // onActivityResult, and then the activity closes.
        intent.putExtra("position", -1);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void jump(String url) {
        Router.getDefault().open(url);
    }

    @JavascriptInterface
    public void goBackYouLikeTab() {
        ExpertListData data = new ExpertListData();
        // A newly constructed ExpertListData is posted as a signal; subscribers on the default
        // EventBus react to its type.
        EventBus.getDefault().post(data);
    }

    @JavascriptInterface
    public void ShareWeb(final String title, final String desc, final String thumb, final String shareUrl) {
        // JavascriptInterface methods are called on a WebView background thread, so building and
        // adding the fragment is handed to the handler instead of being done here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ShareFragment shareFragment = ShareFragment.newInstance(title, desc, thumb, shareUrl);
                shareFragment.setShareResultListener(new ShareHelper.ShareCallback() {

                    @Override
                    public void onShareSuccess(SHARE_MEDIA platform) {
                        if (shareListener != null) {
                            shareListener.onShareDone();
                        }
                    }

                    @Override
                    public void onShareError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onShareCancel(SHARE_MEDIA platform) {

                    }
                });
                // commitAllowingStateLoss lets the share fragment be added even after the activity
                // has saved its state, where commit would throw IllegalStateException.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(shareFragment, shareFragment.getClass().getName())
                        .commitAllowingStateLoss();
            }
        });

    }

    @JavascriptInterface
    public void register(){

        Intent regIntent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(regIntent);

    }

    @JavascriptInterface
    public void copyText(String text){
        SpanUtil.copyToClipboard(activity,text);
    }

    private ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onShareDone();
    }
}
