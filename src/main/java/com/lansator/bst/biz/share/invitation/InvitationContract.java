/*
 * Pairs the invitation screen's view with its presenter. The view renders invite info, prize
 * results and progress dialogs, and the presenter loads prizes, submits claims and is detached on
 * teardown.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.share.ShareInviteInfo;

import java.util.Map;

public interface InvitationContract {

    interface InvitationView extends ComponentRegistrar<InvitationPresenter> {

        void showInviteInfo(ShareInviteInfo inviteInfo);

        // 重置加载状态
        void resetLoadingState();

        void showPrizeResult(boolean success, String result);

        void showProgressDialog();

        void hideProgressDialog();

        Context getContext();
    }


    interface InvitationPresenter extends ComponentCallback {

        /**
         * formData holds recipient fields for physical prizes and is empty otherwise, as
         * InvitationFragment.onPrizeClick fills it.
         */
        void submitPrize(Map<String, String> formData, ShareInviteInfo.PrizesEntity myPrize);

        void requestPrizes();

        void detach();
    }

}
