/*
 * Groups the listener interfaces that loaders use to hand back results. Each one reports an
 * integer code or status together with a model that may be null, so an implementation must check
 * the model before use and not rely on the code alone. PayResultListener also carries a message
 * string.
 */
package com.lansator.sportsapp.core;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapSingleOdds;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchRunOddsLog;

/**
 * 数据加载结果的回调接口
 */
public class ApiCallbacks {

    /** 比赛推送设置结果 */
    public interface CompareResultListener {
        void onResult(int code, @Nullable ABaseModel model);
    }

    public interface HandicapDataCallback {
        void onHandicapLoaded(int status, @Nullable Handicap result);
    }

    public interface HandicapOddsCallback {
        void onHandicapResult(int status, @Nullable ChangeHandicapSingleOdds model);
    }

    public interface LeagueDataCallback {
        void onLeaguesLoaded(int status, @Nullable OddsLeague result);
    }

    public interface LineUpCallback {
        void onLineUpResult(int status, @Nullable MatchLineUp model);
    }

    public interface OddsCompanyView {
        void onOddsLoaded(int responseCode, @Nullable OddsCompany oddsCompany);
    }

    public interface OddsRefreshCallback {
        void onRunOddsResult(int status, @Nullable MatchRunOddsLog model);
    }

    /** 数据精算购买结果 */
    public interface PayResultListener {
        /**
         * msg is passed separately from result, so it is still available when result is null.
         */
        void onBuyResult(int code, String msg, @Nullable DataActuaryBuyResult result);
    }
}
