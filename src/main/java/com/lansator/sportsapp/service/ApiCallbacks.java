package com.lansator.sportsapp.service;

import android.support.annotation.Nullable;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.BaseModel;

/**
 * 数据加载结果的回调接口
 */
public class ApiCallbacks {

    public interface ChatMsgCallback {
        void onChatMsgCountLoaded(int code, @Nullable ChatMsgCount data);
    }

    public interface FinancialInfoCallback {
        void onMsgSettingResult(int checkStatus, boolean receive, ABaseModel model);
    }

    public interface LiveListView {
        void onLiveListLoaded(int code, @Nullable LiveChatRoomAuto data);
    }

    public interface OddsCallback {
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

    public interface ResultCallback {
        void onTraditionalResult(String type, String zh, ApiRequestResponse2<BaseModel> result);
    }

    public interface SideBarCallback {
        void onSideBarLoaded(int code, @Nullable SideBar data);
    }
}
