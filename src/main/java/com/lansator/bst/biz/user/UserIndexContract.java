/*
 * Declares the view–presenter pair for the user home page: the view renders column, sign-in state,
 * sign result and mobile-bind tip responses and supplies a Context, while the presenter loads that
 * data, reloads it on refresh, cancels requests and performs sign-in.
 */
package com.lansator.bst.biz.user;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;

public interface UserIndexContract {
    interface UserIndexView extends ComponentRegistrar<UserIndexPresenter> {
        void showUserColumns(ApiRequestResponse2<HomeUserColumn> result);

        void showSignState(boolean signed, String imgUrl);

        void showSignResult(ApiRequestResponse2<SignTaskResultInfo> result);

        void showMobileBindTip(ApiRequestResponse2<MobileBindTipInfo> result);

        /**
         * The presenter builds its API clients and toasts from this Context.
         */
        Context getContext();
    }

    interface UserIndexPresenter extends ComponentCallback {
        void refresh();
        void cancelRequests();
        void sign();
    }
}
