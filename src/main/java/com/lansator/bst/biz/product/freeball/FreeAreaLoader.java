/*
 * Bridges the FreeAreaApi and CommonApi network calls to the FreeAreaCallbacks interfaces. Each
 * public method starts one request and supplies an anonymous ApiCallback whose onResult turns the
 * ApiRequestResponse2 into a success flag, the error message and the data. The class holds no
 * state, so one instance can serve any number of calls. The methods differ only in how they judge
 * success: most need just the absence of an exception, while others also need non-null data or a
 * response code of zero.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.d.FreeAreaApi;
import com.lansator.bst.api.upload.CommonApi;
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

public class FreeAreaLoader {

    /**
     * Success here means only that the response carries no exception; the data is forwarded as is,
     * without a null check.
     */
    public void loadFreeAreaNews(final Context context,
                                 final FreeAreaCallbacks.FreeAreaNewsCallback callback){

        FreeAreaApi.loadFreeAreaNews(context, new ApiCallback<FreeAreaNewsModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FreeAreaNewsModel> response) {
                callback.onResult(!response.hasException(),response.getErrorMessage(),response.getData());
            }
        });


    }



    /**
     * The request goes through FreeAreaApi.loadExpertNews, and ucid, pid and fl are forwarded
     * unchanged.
     */
    public void loadUserHome(Context context, String ucid, String pid, String fl, final FreeAreaCallbacks.FreeBallUserHomeCallback callback){

        FreeAreaApi.loadExpertNews(context, ucid, pid, fl, new ApiCallback<FreeBallUserHomeModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FreeBallUserHomeModel> response) {
                callback.onResult(!response.hasException(),response.getErrorMessage(),response.getData());
            }
        });

    }

    public void loadAnalysisMatchList(final Context context,
                                      int uid,
                                      final FreeAreaCallbacks.FindFreeAnalysisCallback callback){

        FreeAreaApi.loadAnalysisMatchList(context, uid, new ApiCallback<FindFreeAnalysisMatchListModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FindFreeAnalysisMatchListModel> response) {
                boolean isSuccess = !response.hasException();
                // Two-step check: an exception fails the call, and so does a response with no
                // data, so a FindFreeAnalysisCallback that sees true can use the model without a
                // null test.
                isSuccess = isSuccess && (response.getData()!=null);
                callback.onResult(isSuccess,response.getErrorMessage(),response.getData());
            }
        });
    }


    public void loadRdqjList(final Context context,
                             final FreeAreaCallbacks.RdqjlistCallback callback){

        FreeAreaApi.loadRdqjList(context, new ApiCallback<RdqjlistModel>() {
            @Override
            public void onResult(ApiRequestResponse2<RdqjlistModel> response) {
                callback.onResult(!response.hasException(),response.getErrorMessage(),response.getData());
            }
        });

    }

    public void loadBaseModel(Context context, String czid, final FreeAreaCallbacks.ABaseCallback callback) {
        // Uses FreeAreaApi.loadMatchTj, and the payload type is the plain ABaseModel, so only its
        // base fields reach the callback.
        FreeAreaApi.loadMatchTj(context, czid, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }


    public void loadFreeList(Context context, final FreeAreaCallbacks.FreeListCallback callback) {
        FreeAreaApi.loadFreeList(context, new ApiCallback<FreeListModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FreeListModel> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadAdvertise(Context context, String typeCode, final FreeAreaCallbacks.AdvertiseCallback callback) {

        // typeCode is forwarded unchanged, and the second argument is passed as null.
        CommonApi.getAdvertise(context, null, typeCode, new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });

    }

    public void loadFreeInfo(Context context, final FreeAreaCallbacks.FreeInfoCallback callback) {
        FreeAreaApi.loadFreeInfo(context, new ApiCallback<FreeInfoModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FreeInfoModel> response) {
                boolean isSuccess = !response.hasException();
                // A response code other than 0 also counts as failure, even without an exception.
                // The message and data are still forwarded so the caller can show them. Example:
                // no exception and code 1 give isSuccess false.
                isSuccess = isSuccess && (response.getCode() == 0);
                callback.onResult(isSuccess, response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadShareBack(Context context, int uid, final FreeAreaCallbacks.ShareBackCallback callback) {
        FreeAreaApi.shareBack(context, uid, new ApiCallback<ShareBackModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ShareBackModel> response) {
                boolean isSuccess = !response.hasException();
                // Same rule as loadFreeInfo: success needs both no exception and code 0.
                isSuccess = isSuccess && (response.getCode() == 0);
                callback.onResult(isSuccess, response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadNewFree(Context context, int current_page, final FreeAreaCallbacks.NewFreeCallback callback) {
        // current_page is forwarded to the request, so the callback receives only that page of
        // results.
        FreeAreaApi.loadNewFree(context, current_page, "", new ApiCallback<NewFreeModel>() {
            @Override
            public void onResult(ApiRequestResponse2<NewFreeModel> response) {
                boolean isSuccess = !response.hasException();
                isSuccess = isSuccess && (response.getCode() == 0);
                callback.onResult(isSuccess, response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadFreeTjList(Context context, final FreeAreaCallbacks.FreeTjListCallback callback) {
        FreeAreaApi.loadFreeTjList(context, new ApiCallback<FreeTjListModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FreeTjListModel> response) {
                boolean isSuccess = !response.hasException();
                // Same rule as loadFreeInfo: success needs both no exception and code 0.
                isSuccess = isSuccess && (response.getCode() == 0);
                callback.onResult(isSuccess, response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadFreeProductList(Context context, final FreeAreaCallbacks.FreeProductListCallback callback) {
        FreeAreaApi.loadFreeProductList(context, new ApiCallback<FreeProductListModel>() {
            @Override
            public void onResult(ApiRequestResponse2<FreeProductListModel> response) {
                // Only the exception is checked here, so a nonzero code still reports success,
                // unlike loadFreeTjList.
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadActionResult(Context context, final int czid, final FreeAreaCallbacks.ActionResultCallback callback) {
        // czid is final so the inner callback can capture it and return it as order_id, tying each
        // result to the request that produced it.
        FreeAreaApi.loadFreeTj(context, czid, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                callback.onResult(!response.hasException(), response.getErrorMessage(), response.getData(),czid);
            }
        });
    }

}
