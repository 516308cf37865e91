/*
 * Issues the lottery home, banner, store detail and nearby store requests through ApiClient. Each
 * method creates a LotteryStoreService proxy and passes its Observable and the callback to
 * ApiClient.request. The class keeps no state; every method takes the Context it needs.
 */
package com.lansator.bst.api.lottery;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.List;
import java.util.Map;

public class LotteryStoreApi {

    public void getLotteryHome(Context context, ApiCallback<LotteryHome> callback){
        // Lottery home goes to vipBase with the sign config, while banners go to appBase with the
        // parameter config.
        ApiClient.request(context, ApiClient.createService(context,ApiUrls.vipBase,new ApiSignConfig(),LotteryStoreService.class).getLotteryIndex(),callback);
    }
    public void getHomeBanners(Context context, ApiCallback<List<HomeBanner>> callback){
        ApiClient.request(context, ApiClient.createService(context,ApiUrls.appBase,new ApiParamConfig(),LotteryStoreService.class).getAdvertiseBanners(),callback);
    }
    // 彩店详情
    public void getStoreDetail(Context context,String lat,String lng,String mdId, ApiCallback<StoreDetail> callback){
        // Store detail and the nearby list share apiPhpBase and send their arguments as a
        // query map.
        LotteryStoreService apiService = ApiClient.createService(context, ApiUrls.apiPhpBase, new ApiParamConfig(), LotteryStoreService.class);
        // The argument order differs from the map: the store id arrives last but is sent under the
        // key caidian_id, alongside lng and lat.
        Map<String,Object> map = new ParamMap<>();
        map.put("caidian_id", mdId);
        map.put("lng", lng);
        map.put("lat", lat);
        ApiClient.request(context, apiService.getStoreDetail(map), callback);
    }
    //附近彩店列表
    public void getNearStores(Context context, String lat, String lng, String lastId,String keyword, ApiCallback<NearStoreList> callback){
        LotteryStoreService apiService = ApiClient.createService(context, ApiUrls.apiPhpBase, new ApiParamConfig(), LotteryStoreService.class);
        Map<String,Object> map = new ParamMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        // lastId and keyword are sent as given, next to the coordinates, in one query map.
        map.put("lastId", lastId);
        map.put("keyword", keyword);
        ApiClient.request(context, apiService.getNearStoreList(map), callback);
    }
}
