/*
 * Loads the user page's columns, today's sign-in state and a mobile-binding tip, and forwards each
 * response to the view when it arrives. execute and refresh start all three loads; sign sends a
 * sign-in request unless a prior load found the user already signed, then on success reloads the
 * sign state and posts an event on the default EventBus.
 */
package com.lansator.bst.biz.user;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.CheckTodaySignInfo;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class UserIndexPresenterImpl implements UserIndexContract.UserIndexPresenter {
    private UserIndexContract.UserIndexView view;
    private UserColumnApi columnApi;
    private HomeApi homeApi;
    /**
     * Set only by a successful sign-state load; stays unchanged when the user is not logged in or
     * the load fails.
     */
    private boolean signed = false;

    public UserIndexPresenterImpl(UserIndexContract.UserIndexView view) {
        this.view = view;
        columnApi = new UserColumnApi(view.getContext());
        homeApi = new HomeApi(view.getContext());
    }

    @Override
    public void execute() {
        // The three requests are independent, so their responses may reach the view in any order.
        loadColumns();

        loadSignState();
        loadMobileBindTip();
    }

    private void loadColumns() {
        columnApi.getMyV9(new ApiCallback<HomeUserColumn>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeUserColumn> result) {
                view.showUserColumns(result);
            }
        });
    }

    //获取今日签到状态（仅登录用户）
    private void loadSignState() {
        if (!LoginChecker.isLoggedIn()){
            return;
        }

        homeApi.getTodaySignInfo(new ApiCallback<CheckTodaySignInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<CheckTodaySignInfo> result) {
                // On success the view gets true and the image URL, while the actual sign flag goes
                // only to signed; on an error the view gets false and an empty URL, and signed
                // keeps its old value.
                if (!result.hasException()) {
                    CheckTodaySignInfo signInfo = result.getData();
                    String imgUrl = signInfo.getImg();
                    signed = signInfo.isSign();
                    view.showSignState(true, imgUrl);
                }else {
                    view.showSignState(false, "");
                }
            }
        });
    }

    @Override
    public void refresh() {
        execute();
    }

    @Override
    public void cancelRequests() {
        // Only requests issued through columnApi are disposed here.
        columnApi.disposeAll();
    }

    @Override
    public void sign() {
        if (signed) {
            ToastUtil.getInstance(view.getContext()).show("今天已经签到过了");
            return;
        }

        homeApi.getSignTaskResult(new ApiCallback<SignTaskResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<SignTaskResultInfo> result) {
                view.showSignResult(result);
                // A failed sign leaves signed unchanged; a success reloads the state so later taps
                // see signed as true and get the toast instead.
                if (!result.hasException()) {
                    loadSignState();
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }
        });
    }

    private void loadMobileBindTip() {
        columnApi.getMobileBindTip(new ApiCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MobileBindTipInfo> result) {
                view.showMobileBindTip(result);
            }
        });
    }
}
