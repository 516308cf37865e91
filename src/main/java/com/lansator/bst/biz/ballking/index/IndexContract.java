/*
 * Declares both sides of the home screen: a Presenter that adds cancel and refresh to
 * ComponentCallback, and a View that registers that Presenter through ComponentRegistrar, receives
 * home data, advertisements and message results, and supplies a Context.
 */
package com.lansator.bst.biz.ballking.index;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import java.util.List;

/**
 * 球王首页界面Contract
 */
public interface IndexContract {
    interface Presenter extends ComponentCallback {
        /**
         * 取消请求
         */
        void cancel();

        /**
         * 刷新
         */
        void refresh();
    }

    interface View extends ComponentRegistrar<IndexContract.Presenter> {
        /**
         * 显示首页数据
         *
         * @param response
         */
        void showHomeData(ApiRequestResponse2<BallKingHome.DataBean> response);

        /**
         * 显示广告
         *
         * @param data
         */
        void showAdvertise(List<AdvertiseItem> data);

        /**
         * 系统消息检测
         *
         * @param response
         */
        void showMessage(ApiRequestResponse2<String> response);

        /**
         * 获取上下文
         *
         * @return
         */
        Context getContext();
    }
}
