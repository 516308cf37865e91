/*
 * Turns InviteHelper's ApiCallback responses into the PromotionCallbacks listeners for the
 * invite-info, share-statistics, share-action, code-verification and push-share requests. Each
 * method starts one request. Its response handler then calls the given listener with three values:
 * success as the inverse of hasException, the response's error message, and its data as received.
 * The class has no fields, so nothing is cached or shared between calls.
 */
package com.lansator.bst.biz.share.promotion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.share.InviteHelper;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.model.ABaseModel;

public class SharePromotionApi {
    public void getInviteInfo(Context context, final PromotionCallbacks.InviteInfoCallback callback) {
        InviteHelper.getInviteInfo(context, new ApiCallback<InviteInfoModel>() {
            @Override
            public void onResult(ApiRequestResponse2<InviteInfoModel> response) {
                // success comes only from hasException, not from the data, so a caller that reads
                // data must check it itself; callback is invoked without a null check, so it must
                // be supplied.
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void getShareTj(Context context, final PromotionCallbacks.ShareTjCallback callback) {
        InviteHelper.getShareTj(context, new ApiCallback<ShareTjModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ShareTjModel> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void shareTj(Context context, String productId, int opType, final PromotionCallbacks.ShareActionCallback callback) {
        InviteHelper.shareTj(context, productId, opType, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void codeVerify(Context context, String code, final PromotionCallbacks.CodeVerifyCallback callback) {
        InviteHelper.codeVerify(context, code, new ApiCallback<CodeVerifyModel>() {
            @Override
            public void onResult(ApiRequestResponse2<CodeVerifyModel> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void pushShare(Context context, String memberId, String productId, final PromotionCallbacks.ShareBindCallback callback) {
        InviteHelper.pushShare(context, productId, memberId, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                // This is the one request here whose listener method is onRemindResult rather than
                // onResult.
                callback.onRemindResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }
}
