/*
 * Groups the listener interfaces that loaders use to return home and ball-king data. Each one
 * passes a result code with data that may be null, so implementations check both before use.
 */
package com.lansator.sportsapp.data;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;

import java.util.List;

/**
 * 首页、球王页数据加载结果的回调接口
 */
public class ApiCallbacks {

    public interface BannerCallback {
        void onBannerLoaded(int code, @Nullable List<AdvertiseItem> items);
    }

    public interface DataCallback2 {
        void onResult(int code, @Nullable MatchOdds data);
    }

    public interface HomeCallback {
        void onHomeLoaded(int code, @Nullable BallKingHome home);
    }

    /** 首页列表：items 为已拼好的各类条目 */
    public interface HomeDataCallback {
        void onHomeDataLoaded(int status, @Nullable List<Object> items);
    }
}
