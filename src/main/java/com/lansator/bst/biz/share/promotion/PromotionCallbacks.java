/*
 * Groups the listener interfaces through which SharePromotionApi hands back promotion results;
 * each receives a success flag, an error message and the typed response body.
 */
package com.lansator.bst.biz.share.promotion;

import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.model.ABaseModel;

public interface PromotionCallbacks {
    interface InviteInfoCallback {
        void onResult(boolean success, String errMsg, InviteInfoModel data);
    }

    interface ShareTjCallback {
        void onResult(boolean success, String errMsg, ShareTjModel data);
    }

    interface ShareActionCallback {
        void onResult(boolean success, String errMsg, ABaseModel data);
    }

    interface CodeVerifyCallback {
        void onResult(boolean success, String errMsg, CodeVerifyModel data);
    }

    interface ShareBindCallback {
        /**
         * Takes the same three arguments as the others, but implementers must override
         * onRemindResult, which SharePromotionApi.pushShare calls.
         */
        void onRemindResult(boolean success, String errMsg, ABaseModel data);
    }
}
