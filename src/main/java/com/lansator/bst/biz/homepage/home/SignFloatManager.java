/*
 * Shows home-page dialogs for a logged-in user: limited-time welfare items, renewal and coupon
 * tips, and activity pops. `showFloats` starts two HomeApi requests, and their callbacks add
 * dialog fragments through the given FragmentManager. The constructor registers on EventBus, so
 * each LoginEvent runs `showFloats` again. `destroy` removes that registration, and it runs on
 * ON_DESTROY when the context is a LifecycleOwner. Welfare loading is skipped for a user already
 * served, while activity pops reload on each call and replace the previous dialog.
 */
package com.lansator.bst.biz.homepage.home;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.biz.homepage.home.welfare.CouponDialog;
import com.lansator.bst.biz.homepage.home.welfare.HomeActivityPopDialog;
import com.lansator.bst.biz.homepage.home.welfare.RenewTipsDialog;
import com.lansator.bst.biz.homepage.home.welfare.UserLimitWelfareDialog;
import com.lansator.bst.biz.product.analysis.pay.DrawFloatView;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bst.model.home.user.welfare.UserWelfareRecommendItem;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页内使用的浮动图标管理器
 */
public class SignFloatManager implements LifecycleObserver, DrawFloatView.OnIconClickListener {
    private FragmentManager fragmentManager;
    private Context context;
    private HomeApi homeApi;
    /**
     * The user whose welfare dialogs were last shown; it is set only after a successful response.
     */
    private String lastUserId = "";

    public SignFloatManager(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        homeApi = new HomeApi(context);
        EventBus.getDefault().register(this);
        // When the context is not a LifecycleOwner, nothing calls `destroy` automatically, so the
        // caller must call it to leave EventBus.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(SignFloatManager.this);
        }
    }

    /**
     * Does nothing while logged out; both requests run on their own and may finish in either
     * order.
     */
    public void showFloats() {
        if (LoginChecker.isLoggedIn()) {
            // 加载用户的限时福利
            loadWelfare();
            // 首页弹框
            loadPopInfo();

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onIconClick() {

    }

    /**
     * Delivered on the main thread so fragment transactions can run directly from `showFloats`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        showFloats();
    }

    /**
     * The activity pop currently shown, kept so a later response can dismiss it before adding a
     * new one.
     */
    private HomeActivityPopDialog popDialog;

    // 加载用户的限时福利
    private void loadWelfare() {
        final String userId = AppState.getCurrentUserId();
        // Stops repeat welfare dialogs for the same user across repeated login events or
        // `showFloats` calls.
        if (TextUtils.equals(lastUserId, userId)) return;

        homeApi.getWelfareItems(new ApiCallback<UserWelfareItemList>() {
            @Override
            public void onResult(ApiRequestResponse2<UserWelfareItemList> response) {
                if (!response.hasException()) {
                    UserWelfareItemList data = response.getData();
                    List<UserWelfareItem> list = data.getList();
                    List<UserWelfareRecommendItem> recommend = data.getRecommend();

                    // The welfare dialog is added if either list has entries; a response where
                    // both are empty adds none.
                    if (!list.isEmpty() || !recommend.isEmpty()) {
                        String name = UserLimitWelfareDialog.class.getName() + "dialog";
                        // commitAllowingStateLoss avoids an IllegalStateException when the
                        // response arrives after the host saved its state, at the cost of losing
                        // the transaction if that state is restored.
                        fragmentManager.beginTransaction().add(UserLimitWelfareDialog.newInstance(data), name).commitAllowingStateLoss();
                    }

                    // The renew and coupon tips are checked separately, so one response can add up
                    // to three dialogs at once.
                    if (!TextUtils.isEmpty(data.getRenew())) {
                        RenewTipsDialog dialog = RenewTipsDialog.newInstance(data.getRenew(), data.getRenewUrl());
                        String name = UserLimitWelfareDialog.class.getName() + userId;
                        fragmentManager.beginTransaction().add(dialog, name).commitAllowingStateLoss();
                    }
                    if (!TextUtils.isEmpty(data.getCoupon())) {
                        CouponDialog dialog = CouponDialog.newInstance(data.getCoupon());
                        String name = UserLimitWelfareDialog.class.getName() + userId;
                        fragmentManager.beginTransaction().add(dialog, name).commitAllowingStateLoss();
                    }

                    // Reached only on success, so a failed request leaves lastUserId unchanged and
                    // the next call retries.
                    lastUserId = userId;
                }
            }
        });
    }

    private void loadPopInfo(){
        homeApi.getActivityPops(new ApiCallback<List<HomeActivityPopInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeActivityPopInfo>> response) {
                if (!response.hasException()) {
                    List<HomeActivityPopInfo> data = response.getData();
                    // Any successful response removes the previous pop, even when the new list is
                    // empty.
                    if (popDialog != null&&popDialog.isAdded()){
                        popDialog.dismissAllowingStateLoss();
                    }
                    // A new HomeActivityPopDialog is made only for a non-empty list, and it is
                    // added under the tag "pop".
                    if (!data.isEmpty()) {

                       popDialog = HomeActivityPopDialog.newInstance(data);
                        fragmentManager.beginTransaction().add(popDialog, "pop").commitAllowingStateLoss();
                    }

                }
            }
        });
    }

}
