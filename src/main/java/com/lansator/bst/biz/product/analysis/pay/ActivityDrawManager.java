/*
 * Shows a floating prize icon for one activity and opens a draw dialog when it is tapped. The
 * constructor sizes the float view and registers this manager as its click listener. start()
 * fetches the icon for activityId. release() detaches the view and disposes pending requests when
 * the host is torn down. A tap must pass the login check before any dialog is shown.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.PrizeIconInfo;
import com.lansator.sportsapp.core.LoginChecker;

/**
 * 活动开奖
 */
public class ActivityDrawManager implements DrawFloatView.OnIconClickListener {
    public static final String TYPE_ACTIVITY = "1";
    public static final String TYPE_GIFT = "2";
    private DrawFloatView floatView;
    private Context context;
    private String activityId;
    private FragmentManager fragmentManager;
    private ActivityDrawDialog drawDialog;
    private PayServerApi serverApi;

    public ActivityDrawManager(Context context, String activityId, FragmentManager fragmentManager) {
        this.context = context;
        this.activityId = activityId;
        this.fragmentManager = fragmentManager;
        floatView = new DrawFloatView(this.context);
        floatView.setOnIconClickListener(this);
        // dip2px turns 68dp into pixels for the current screen, so the icon keeps the same
        // physical size on every density.
        floatView.setSize(AbViewUtil.dip2px(context, 68));
        serverApi = new PayServerApi(this.context);
    }

    public void start() {
        loadFloatIcon();
    }

    private void loadFloatIcon() {
        serverApi.fetchPrizeIcon(activityId, new ApiCallback<PrizeIconInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<PrizeIconInfo> response) {
                // A failed request leaves the float view as it was, with no icon and no error
                // shown.
                if(response.hasException()) return;

                PrizeIconInfo iconInfo = response.getData();
                if (!TextUtils.isEmpty(iconInfo.getIcon())) {
                    floatView.showIcon(iconInfo.getIcon());
                }
            }
        });
    }

    @Override
    public void onIconClick() {
        // If the context is not an Activity, the tap does nothing, because the login check and the
        // dialog both need one.
        if (context instanceof Activity) {
            if(!LoginChecker.ensureLoggedIn((Activity) context)) return;

            // A dialog still attached from an earlier tap is dismissed first, so repeated taps
            // never stack two draw dialogs.
            if (drawDialog != null && drawDialog.isAdded()) {
                drawDialog.dismissAllowingStateLoss();
            }
            drawDialog = new ActivityDrawDialog();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (drawDialog.isAdded()) {
                ft.show(drawDialog);
            } else {
                ft.add(drawDialog, drawDialog.getClass().getName());
            }
            // A plain commit throws IllegalStateException once the host's state is saved; this
            // variant still commits, but the dialog may then not be restored.
            ft.commitAllowingStateLoss();
        }
    }

    public void release() {
        floatView.onDetach();
        serverApi.disposeAll();
    }
}
