/*
 * Adapts LotteryStoreApi's ApiCallback results into the simpler success-flag callbacks of
 * LotteryStoreCallbacks. Each load method forwards to the matching api call, then decides success
 * from the response's exception state, result code and data. It skips the callback entirely when
 * the context is null. Each method applies its own success rule, so the flag means something
 * different per endpoint.
 */
package com.lansator.bst.api.lottery;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks.HomeBannerCallback;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks.LotteryHomeCallback;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks.NearStoreCallback;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks.StoreDetailCallback;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;

import java.util.List;

public class LotteryStoreRepository {

    /**
     * One api instance is reused across calls; it holds no state of its own.
     */
    private LotteryStoreApi lotteryStoreApi = new LotteryStoreApi();

    public void loadLotteryHome(final Context context, final LotteryHomeCallback callback){
        lotteryStoreApi.getLotteryHome(context, new ApiCallback<LotteryHome>() {
            @Override
            public void onResult(ApiRequestResponse2<LotteryHome> response) {
                // Success needs no exception and response code 0; code 0 with null data is still
                // turned into a failure by the next check.
                boolean isSuccess = !response.hasException() && response.getCode() == 0;
                if (response.getData() == null) {
                    isSuccess = false;
                }
                // The context check comes after the flag is computed, unlike in the store methods,
                // but the outcome is the same: nothing is delivered for a null context.
                if (!hasContext(context)) {
                    return;
                }
                callback.onResult(isSuccess, response.getData());
            }
        });
    }

    public void loadHomeBanners(final Context context, final HomeBannerCallback callback){
        lotteryStoreApi.getHomeBanners(context, new ApiCallback<List<HomeBanner>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeBanner>> response) {
                // Banners check no result code: any non-empty list without an exception counts as
                // success, and an empty list counts as failure even though it is still passed on.
                boolean isSuccess = !response.hasException() && response.getData() != null
                        && !response.getData().isEmpty();
                if (!hasContext(context)) {
                    return;
                }
                callback.onResult(isSuccess, response.getData());
            }
        });
    }
    public void loadStoreDetail(final Context context, String mdId, String lat, String lng, final StoreDetailCallback callback){
        // Arguments are reordered from (mdId, lat, lng) to the api's (lat, lng, mdId).
        lotteryStoreApi.getStoreDetail(context, lat, lng, mdId, new ApiCallback<StoreDetail>() {
            @Override
            public void onResult(ApiRequestResponse2<StoreDetail> response) {
                if (!hasContext(context)) {
                    return;
                }
                StoreDetail searchResult = response.getData();
                // The code checked here is the body's own getCode, not response.getCode as in
                // loadLotteryHome, and the body's inner data must also be present.
                boolean isSuccess = !response.hasException() && searchResult != null
                        && searchResult.getCode() == 0 && searchResult.getData() != null;
                callback.onResult(isSuccess, searchResult);
            }
        });
    }
    public void loadNearStores(final Context context, String lat, String lng,String lastId,String keyword,final NearStoreCallback callback){
        lotteryStoreApi.getNearStores(context,lat, lng, lastId,keyword,new ApiCallback<NearStoreList>() {
            @Override
            public void onResult(ApiRequestResponse2<NearStoreList> response) {
                if (!hasContext(context)) {
                    return;
                }
                NearStoreList searchResult = response.getData();
                boolean isSuccess = !response.hasException() && searchResult != null
                        && searchResult.getCode() == 0 && searchResult.getData() != null;
                callback.onResult(isSuccess, searchResult);
            }
        });
    }

    /**
     * Only null counts as missing; any non-null context is treated as usable.
     */
    private boolean hasContext(Context owner) {
        return owner != null;
    }
}
