/*
 * Declares the result contracts for free-area requests. Each nested interface has one onResult
 * method that receives a success flag, a message and a typed payload. FreeAreaLoader wraps every
 * network response in an anonymous ApiCallback and turns it into one of these calls, so screens
 * depend only on these interfaces. ActionResultCallback also carries an int, which the loader
 * fills with the czid it was asked to load.
 */
package com.lansator.bst.biz.product.freeball;

import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface FreeAreaCallbacks {
    interface FreeAreaNewsCallback{
        /**
         * The message is forwarded from the response whatever the outcome, and the model comes
         * from FreeAreaLoader with no null check, so callers should test isSuccess before using
         * either.
         */
        void onResult(boolean isSuccess, String msg, FreeAreaNewsModel model);
    }

    interface FreeBallUserHomeCallback{
        void onResult(boolean isSuccess, String msg, FreeBallUserHomeModel model);
    }

    interface FindFreeAnalysisCallback{
        void onResult(boolean isSuccess, String msg, FindFreeAnalysisMatchListModel model);
    }

    interface RdqjlistCallback {
        void onResult(boolean isSuccess, String msg, RdqjlistModel model);
    }

    interface ABaseCallback {
        void onResult(boolean isSuccess, String msg, ABaseModel model);
    }

    interface FreeListCallback {
        void onResult(boolean isSuccess, String msg, FreeListModel model);
    }

    interface AdvertiseCallback {
        /**
         * Unlike the other callbacks, the payload is a raw list of advertisement items rather than
         * a wrapper model; FreeAreaAdDelegate renders such a list.
         */
        void onResult(boolean isSuccess, String msg, List<AdvertiseItem> model);
    }

    interface FreeInfoCallback {
        void onResult(boolean isSuccess, String msg, FreeInfoModel model);
    }

    interface ShareBackCallback {
        void onResult(boolean isSuccess, String msg, ShareBackModel model);
    }

    interface NewFreeCallback {
        void onResult(boolean isSuccess, String msg, NewFreeModel model);
    }

    interface FreeTjListCallback {
        void onResult(boolean isSuccess, String msg, FreeTjListModel model);
    }

    interface FreeProductListCallback {
        void onResult(boolean isSuccess, String msg, FreeProductListModel model);
    }

    interface ActionResultCallback {
        /**
         * order_id echoes the czid given to FreeAreaLoader.loadActionResult, so a listener that
         * issued several requests can match each result to its request.
         */
        void onResult(boolean isSuccess, String msg, ABaseModel model,int order_id);
    }

}
