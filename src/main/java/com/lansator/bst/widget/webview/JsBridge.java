/*
 * Exposes Java methods to the JavaScript of a WebView page. WebViewFragment2 registers an instance
 * under the name jsObj. Every method called from the page first reads the Activity from a weak
 * reference and returns silently if it has been collected or is finishing. It then does one thing:
 * starts a screen, shows a share dialog, copies text, routes a link, closes the screen with a
 * result, posts an EventBus event, or hands an order ID to its PaymentTool.
 */
package com.lansator.bst.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.lansator.bst.biz.product.analysis.pay.PaymentTool;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class JsBridge {
    private static final String TAG = "web";
    /**
     * Held weakly so that a WebView outliving its screen does not keep the Activity reachable,
     * which is why every bridge method null-checks it before use.
     */
    private WeakReference<FragmentActivity> activityRef;
    /**
     * Built once per bridge from the same Activity; jumpPay sends every page-initiated order
     * through this single instance.
     */
    private PaymentTool payment;

    public JsBridge(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        payment = new PaymentTool(activity);
    }

    public JsBridge(FragmentActivity activity, Handler handler) {
        activityRef = new WeakReference<>(activity);
        payment = new PaymentTool(activity);
    }

    /**
     * 播放视频
     *
     * @param videoUrl
     */
    @JavascriptInterface
    public void play(String videoUrl) {

        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The page supplies the raw video URL, which is passed unchanged to PlayVideoActivity's
        // intent factory.
        activity.startActivity(PlayVideoActivity.newIntent(
                activity,
                videoUrl));
    }

    /**
     * 下单支付
     *
     * @param OrderId 订单ID
     * @param Extension
     */

    @JavascriptInterface
    public void jumpPay(String OrderId, String Extension) {

        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Only the order ID reaches the payment request; the result of the payment is handled by
        // PaymentTool itself, not reported back to the page here.
        payment.requestPayOrder(OrderId);
    }

    /**
     * 点击图片跳转到高清查看图片，参数picUrl
     *
     * @param picUrl 图片URL
     */
    @JavascriptInterface
    public void openimg(String picUrl) {

        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = ImageBrowserActivity.createIntent(activity, picUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

    /**
     * App端关闭活动弹窗
     */
    @JavascriptInterface
    public void closePopups() {

        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The hosting Activity closes with RESULT_OK and a position extra of -1, so whoever
        // started it receives that result; the page cannot run further code in this screen
        // afterwards.
        Intent intent = new Intent();
        intent.putExtra("position", -1);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }

    /**
     * 跳转
     *
     * @param httpURL 跳转用的url链接
     */
    @JavascriptInterface
    public void jump(String httpURL) {
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The URL goes to the shared Router; the Activity is checked only to confirm the screen is
        // still alive and is not passed to the router.
        com.lansator.util.Router.getDefault().open(httpURL);
    }

    /**
     * 分享
     *
     * @param title
     * @param shareImg   缩略图
     * @param Content
     * @param sharelinks
     */
    @JavascriptInterface
    public void ShareWeb(String title, String shareImg, String Content, String sharelinks) {
        // All four share fields are logged before the liveness check, so they are recorded even
        // when the share is then dropped.
        Logger.info(TAG, "title:" + title + "\nshareImg:" + shareImg + "\ncontent:" + Content + "\nurl:" + sharelinks);

        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // newInstance takes the content before the image, unlike this method's parameters. The
        // share link is also the fragment tag, so two shares of the same link use the same tag in
        // the support FragmentManager.
        ShareFragment.newInstance(title, Content, shareImg, sharelinks).show(activity.getSupportFragmentManager(), sharelinks);
    }

    @JavascriptInterface
    public void copyText(String val) {
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The page-supplied text, possibly null or empty, goes straight to the clipboard helper
        // with the live Activity as context.
        SpanUtil.copyToClipboard(activity, val);
    }

    /**
     * 注册
     */
    @JavascriptInterface
    public void register() {
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 通知用户状态变化
     */
    @JavascriptInterface
    public void notifyUserChange() {
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Logger.info(TAG, "notifyUserChange");
        // The event object is built with no arguments, so any EventBus subscriber to
        // sendPlaySuccess learns only that a change happened, not what changed.
        EventBus.getDefault().post(new sendPlaySuccess());
    }

    @JavascriptInterface
    public void goBackYouLikeTab() {

    }
    public void onDestroyBridge() {

    }
}
