/*
 * Contract between the inviter list screen and its presenter: the presenter loads pages of
 * inviters, and the view shows each page or an error, keyed by the page number the request used.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.share.ShareInviterInfo;

public interface ShareInviterContract {

    interface View extends ComponentRegistrar<Presenter> {

        void showInviters(int page, ShareInviterInfo data);

        void showError(int page);

        Context getContext();
    }

    interface Presenter extends ComponentCallback {
        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 取消网络请求
         */
        void cancel();
    }
}
