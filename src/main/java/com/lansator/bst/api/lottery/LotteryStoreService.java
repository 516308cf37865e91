/*
 * Declares the Retrofit GET endpoints for lottery home, banners and lottery store lookups, each
 * returning an RxJava Observable.
 */
package com.lansator.bst.api.lottery;

import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LotteryStoreService {
    @GET("api/lottery/getLotteryIndex")
    Observable<LotteryHome> getLotteryIndex();
    /**
     * The map's entries become query parameters, with keys exactly as LotteryStoreApi writes them.
     */
    @GET("lottery/getMdDetail")
    Observable<StoreDetail> getStoreDetail(@QueryMap Map<String,Object> map);

    /**
     * type=1 is fixed in the path string, so every call sends the same type value.
     */
    @GET("Ad/GetAdvertise.mvc?type=1")
    Observable<List<HomeBanner>> getAdvertiseBanners();

    @GET("lottery/getByGpsMdList")
    Observable<NearStoreList> getNearStoreList(@QueryMap Map<String,Object> map);
}
