/*
 * Groups the result callbacks that LotteryStoreRepository delivers, each reporting a success flag
 * together with the response body, which may be null.
 */
package com.lansator.bst.api.lottery;

import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;

import java.util.List;

/**
 * One nested interface per repository method; none shares a common supertype.
 */
public interface LotteryStoreCallbacks {
    interface NearStoreCallback{
        void onResult(boolean success,NearStoreList bean);
    }
    interface StoreDetailCallback{
        void onResult(boolean success,StoreDetail bean);
    }
    interface HomeBannerCallback{
        void onResult(boolean success,List<HomeBanner> banners);
    }
    interface LotteryHomeCallback{
        void onResult(boolean success,LotteryHome data);
    }
}
