/*
 * Nests the callback interfaces that loaders call with their results. Most pass an int status or
 * code together with a model that may be null. The interfaces that declare nothing only extend the
 * matching account or core interface, so one implementation fits both types.
 */
package com.lansator.sportsapp.service;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.model.product.ProductGroupModel;

/**
 * 数据加载结果的回调接口；与账户、精算购买共用的几个沿用 account / core 中的定义
 */
public class ApiCallbacks {

    public interface ChatMsgCallback extends com.lansator.sportsapp.account.ApiCallbacks.ChatMsgCallback {
    }

    public interface FinancialInfoCallback {
        /**
         * Receives a status, a boolean and a model; unlike the loaded-data callbacks, the model is
         * not marked Nullable.
         */
        void onMsgSettingResult(int checkStatus, boolean receive, ABaseModel model);
    }

    public interface LiveListView {
        void onLiveListLoaded(int code, @Nullable LiveChatRoomAuto data);
    }

    public interface OddsCallback {
        /**
         * OddsDataLoader calls this with 200, 400 or 404, and the model is null on 404.
         */
        void onOddsTimeLoaded(int requestStatus, @Nullable OddsTime model);
    }

    public interface OpenDataListener {
        void onOpenDataLoaded(int code, @Nullable DataActuaryOpen openData);
    }

    public interface PayResultListener extends com.lansator.sportsapp.core.ApiCallbacks.PayResultListener {
    }

    public interface ProductCallback {
        void onProductResult(int checkStatus, ProductGroupModel model);
    }

    public interface ResultCallback extends com.lansator.sportsapp.account.ApiCallbacks.ResultCallback {
    }

    public interface SideBarCallback extends com.lansator.sportsapp.account.ApiCallbacks.SideBarCallback {
    }
}
