/*
 * Fetches a guide window for the current situation from the home API and shows it as one of two
 * dialogs, then reports to GuideCallback whether the user chose to go on. For situations "3", "4"
 * and "5", the response is kept in windowInfo for a text tips dialog. For other situations, a
 * response with an image URL first has its image downloaded, then is wrapped in a
 * PendingGuideWindow for a DialogFragment. showIfReady picks the pending image dialog first, then
 * the tips dialog, and otherwise reports straight away that nothing was shown. The presenter also
 * implements the dialog listener, so closing or acting in the image dialog is forwarded to the
 * callback.
 */
package com.lansator.sportsapp.biz.guide;

import android.content.Intent;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.biz.homepage.home.guide.GuideWindowDialog;
import com.lansator.bst.biz.homepage.home.dialog.PendingGuideWindow;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.io.File;
import java.util.Map;

/**
 * 方向弹窗相关业务代理类
 */

public class GuideWindowPresenter implements GuideWindowDialog.GuideWindowListener {
    public static final String EMPTY_TEXT_1 = "";
    public static final String EMPTY_TEXT_2 = "";
    public static final String EMPTY_TEXT_3 = "";

    private FragmentActivity activity;
    private FragmentManager fragmentManager;

    /**
     * Read when the response arrives, not when the request is sent, so a setSituation in between
     * changes which branch handles the reply.
     */
    private String situation;
    private HomeApi homeApi;
    /**
     * Request parameters reused for every call; "situation" must stay in step with the situation
     * field.
     */
    private Map<String, String> params;
    private PendingGuideWindow pendingDialog;
    private GuideWindowInfo windowInfo;
    private GuideCallback callback;

    public GuideWindowPresenter(FragmentActivity activity, FragmentManager fragmentManager, String situation) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.situation = situation;
        homeApi = new HomeApi(activity);

        // Seeds the request parameters with the initial situation.
        params = new ParamMap<>();
        params.put("situation", situation);
    }


    /**
     * Updates the field and the request parameter together, so the next request and the reply
     * handling use the same value.
     */
    public void setSituation(String situation) {
        this.situation = situation;
        params.put("situation", situation);
    }

    public void setCallback(GuideCallback callback) {
        this.callback = callback;
    }

    /**
     * 从Api获取引导窗口信息
     *
     * @param showWhenReady 是否数据请求成功后立即显示
     */
    public void requestGuide(boolean showWhenReady, int imageHeight) {
        // With showWhenReady false, the result is only stored, and the caller must call
        // showIfReady later.
        homeApi.getGuideWindow(params, new ApiCallback<GuideWindowInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<GuideWindowInfo> response) {
               // Failed requests are ignored, with no state change and no callback.
               if (!response.hasException()){
                   GuideWindowInfo guideWindowInfo = response.getData();
                   // These situations use only the text fields, so no image is needed and a null
                   // result is ignored.
                   if (TextUtils.equals(situation,"3") ||
                           TextUtils.equals(situation,"4") ||
                           TextUtils.equals(situation,"5")){
                       if (guideWindowInfo != null) {
                           windowInfo = guideWindowInfo;
                           if (showWhenReady) {
                               showIfReady();
                           }
                       }
                   }else if (guideWindowInfo!=null&&!TextUtils.isEmpty(guideWindowInfo.getImg())){
                       // Other situations need a non-empty image URL; without one, nothing is
                       // stored.
                       showGuideImage(guideWindowInfo.getImg(),guideWindowInfo,imageHeight,showWhenReady);
                   }
               }
             }
        });
    }

    /**
     * Download happens before the dialog is built, because PendingGuideWindow needs the local file
     * and its pixel size.
     */
    private void showGuideImage(String url, final GuideWindowInfo data, final int imageHeight, final boolean showWhenReady) {
        // 需要加载图片
        ImageLoader.downloadFile(activity, url, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoader.FileCallback() {
            @Override
            public void onSuccess(File file) {
                // Reads the downloaded file's width and height into a Point.
                Point pointSize = com.lansator.sportsapp.core.UriResolver.getImageSize(file.getAbsolutePath());// 获取图片信息
                // Carries the requested imageHeight along with the real image size for the dialog
                // to use.
                pendingDialog = new PendingGuideWindow(file, data, pointSize.x, pointSize.y, imageHeight);
                // A download error leaves pendingDialog unset, so a later showIfReady falls back
                // to windowInfo or to the no-dialog callback.
                if (showWhenReady) {
                    showIfReady();
                }
            }

            @Override
            public void onError(Throwable th) {

            }
        });
    }

    /**
     * 尝试显示方向弹窗
     */
    public void showIfReady() {
        // 显示DialogFragment的优先级高于普通弹窗
        if (pendingDialog != null) {
            // Takes priority when both an image window and a text window are stored.
            showDialogFragment();
        } else if (windowInfo != null) {
            // If neither is stored, the final branch calls callback without a null check, so
            // setCallback must come before showIfReady in that case.
            showTipsDialog();
        } else {
            // 都不需要显示，直接回调
            callback.onGuideClosed(false);
        }
    }

    private void showDialogFragment() {
        // The tag combines the window id with the situation, so the same window added for
        // different situations gets distinct tags.
        String position = pendingDialog.getId() + situation;
        String tag = String.valueOf(position);
        // The dialog reports back through onClose and onAction on this presenter.
        GuideWindowDialog dialog = GuideWindowDialog.newInstance(pendingDialog);
        dialog.setListener(this);
        // Allowing state loss keeps the commit from throwing when the download finishes after the
        // activity has saved its state.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    private void showTipsDialog() {
        // The description is highlighted using the app's main colour.
        Spanned content = SpanUtil.highlightColors(windowInfo.getDesc(),
                new int[]{ContextCompat.getColor(activity, R.color.main_color)});

        // Left button dismisses the dialog without acting; right button, labelled with the
        // server's text, performs the window's action.
        new CommonTipsDialog.Builder(activity)
                .setTitle(windowInfo.getTitle()).setContent(content)
                .setLeftButton(EMPTY_TEXT_3, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        // Dismissing with state loss allowed covers taps that arrive after the
                        // host has saved its state.
                        dialog.dismissAllowingStateLoss();
                        // Reports false to the callback, meaning the user did not continue.
                        onClose();
                        if (callback != null) {
                            callback.onGuideClosed(false);
                        }
                    }
                }).setRightButton(windowInfo.getButton(),
                new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // Reports true to the callback before any navigation starts.
                        onAction();
                        // A statistic is recorded only when the server sent a statistic type.
                        if (!TextUtils.isEmpty(windowInfo.getStatisticType())) {
                            StatisticsManager.recordDefault(activity, windowInfo.getStatisticType(), windowInfo.getStatisticDesc());
                        }
                        // An empty URL sends the user back to the home page, and a non-empty one
                        // is opened by IntentUtils.
                        if (TextUtils.isEmpty(windowInfo.getUrl())) {
                            // 回退首页
                            com.lansator.sportsapp.biz.home.routing.PageRouter.getInstance()
                                    .openPage(11000, null);
                            // Starts HomeActivity after the router call, so the home screen is
                            // brought up in both steps.
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                        } else {
                            IntentUtils.openUrl(activity, windowInfo.getUrl());
                        }
                    }
                }).showDialog();
    }

    @Override
    public void onClose() {
        // Reports false to the callback, meaning the user closed the guide without acting.
        if (callback != null) {
            callback.onGuideClosed(false);
        }
    }

    @Override
    public void onAction() {
        // Reports true to the callback, meaning the user took the guide's action.
        if (callback != null) {
            callback.onGuideClosed(true);
        }

    }

    /**
     * continuePress is true only when the user pressed the action, through onAction; every close
     * or empty case passes false.
     */
    public interface GuideCallback {
        void onGuideClosed(boolean continuePress);
    }
}
