/*
 * Groups the callback interfaces through which loaders hand results back to pages, one interface
 * per result type. Every method takes the status code first, followed by a result that may be
 * null. A page implements the interface it needs and passes it to the loader. PayResultListener
 * adds no methods of its own and takes its only callback from the core package interface it
 * extends, so the two must stay in step.
 */
package com.lansator.sportsapp.api;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.BigOddsChangeDetail;
import com.lansator.sportsapp.model.dataActuary.BigOddsDetail;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.model.redpkgpool.BallRank;
import com.lansator.sportsapp.model.score.FiveFuture;
import com.lansator.sportsapp.model.score.InjuryInfo;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;
import com.lansator.sportsapp.model.score.RecentRecord;

import java.util.List;

/**
 * 数据加载结果的回调（BallKingDataLoader、PayHelper 等交回页面）。code 为 200 成功、400 接口返回失败、
 * 404 请求失败，失败时结果可能为 null。
 */
public class ApiCallbacks {

    /** 首页列表条目 */
    public interface AdvertiseListCallback {
        /**
         * items is a mixed List<Object>, so the receiver must check each element's type before
         * casting it.
         */
        void onHomeDataLoaded(int code, @Nullable List<Object> items);
    }

    /** 旧版首页数据 */
    public interface HomePageCallback {
        void onDataLoaded(int code, @Nullable HomePageData data);
    }

    /** 通用的单个结果 */
    public interface DataCallback<T> {
        /**
         * The generic form suits loaders whose result needs no dedicated interface. The
         * implementer fixes T.
         */
        void onDataLoaded(int code, @Nullable T data);
    }

    /** 大赔率变化详情 */
    public interface Callback {
        /**
         * The interface name is generic, but its only method carries the big odds change detail.
         * OnOddsLoadListener below carries the full big odds detail instead.
         */
        void onDetailLoaded(int code, @Nullable BigOddsChangeDetail detail);
    }

    public interface OnOddsLoadListener {
        void onOddsLoaded(int code, @Nullable BigOddsDetail detail);
    }

    public interface CompareResultListener {
        void onCompareResult(int code, @Nullable ChangeHandicapCompare compare);
    }

    public interface OddsDataCallback {
        void onOddsLoaded(int code, @Nullable ChangeHandicapOdds odds);
    }

    public interface PushToggleListener {
        /**
         * The result is only the base ABaseModel, with no typed payload, so the receiver gets just
         * what that base class holds.
         */
        void onPushToggle(int code, @Nullable ABaseModel result);
    }

    /** 购买数据精算（回调见 core.ApiCallbacks.PayResultListener.onBuyResult） */
    public interface PayResultListener extends com.lansator.sportsapp.core.ApiCallbacks.PayResultListener {
    }

    public interface FinancialInfoCallback {
        void onFinancialLoaded(int code, @Nullable GoldFinancial result);
    }

    public interface ProductCallback {
        void onProductLoaded(int code, @Nullable ProductGroupModel result);
    }

    /** 关注、接收提醒等设置 */
    public interface PaymentCallback {
        /**
         * success is passed separately from code, so the receiver should check both before
         * treating the setting as applied.
         */
        void onOtherResult(int code, boolean success, @Nullable ABaseModel result);
    }

    public interface FutureCallback {
        /**
         * isHome tells the receiver which of two requests the result belongs to, so one
         * implementation can serve both the true and the false case.
         */
        void onFutureLoaded(int code, @Nullable FiveFuture future, boolean isHome);
    }

    public interface HisCallback {
        void onHisLoaded(int code, @Nullable MatchAnalysisHis his);
    }

    public interface InjuredCallback {
        void onInjuredLoaded(int code, @Nullable InjuryInfo info);
    }

    public interface RankCallback {
        void onRankLoaded(int code, @Nullable MatchJiFenInfo rank);
    }

    public interface RecentCallback {
        /**
         * Like the other score callbacks, record is nullable and should only be used after
         * checking code.
         */
        void onRecentLoaded(int code, @Nullable RecentRecord record);
    }

    public interface LiveChatRoomCallback {
        void onLiveChatRoomLoaded(int code, @Nullable LiveChatRoom data);
    }

    public interface RedPacketCallback {
        /**
         * result is the grab outcome for a red packet. It may be null, so code must be checked
         * first.
         */
        void onResult(int code, @Nullable DkGrabRedResult result);
    }

    public interface OnBallRankListener {
        void onBallRankResult(int code, @Nullable BallRank rank);
    }

    public interface OnStewardListener {
        void onStewardResult(int code, @Nullable RecommendSteward steward);
    }

    public interface OnSettingListener {
        /**
         * Has the same shape as PushToggleListener, returning only the base model for a settings
         * request.
         */
        void onSettingResult(int code, @Nullable ABaseModel result);
    }
}
