/*
 * Defines the two halves of the column detail screen: a view that renders the detail, the
 * recommended items and the promoted products, and reports the outcome of like, comment and reward
 * requests; and a presenter that issues those requests. The presenter's replies come back only
 * through the view's callbacks.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public interface ColumnDetailContract {
    interface View extends ComponentRegistrar<Presenter> {
        void showRecommend(ApiRequestResponse2<List<TjListItem>> result);//推荐

        void showDetail(ColumnDetailInfo data);//主体

        void showProducts(ColumnDetailProductInfo data);//推广商品

        /**
         * The boolean tells success from failure, and msg carries the text to show for either
         * outcome.
         */
        void onLikeResult(boolean isSuccessful, String msg);

        void onCommentResult(boolean isSuccessful, String msg);

        void onRewardResult(boolean isSuccessful, String msg);

        void showLoadError();

        void showLoading();

        void hideLoading();

        Context getContext();
    }

    interface Presenter extends ComponentCallback {
        void loadRecommend();// 获取推荐列表

        void refresh();// 获取专栏详情

        void toggleLike();//赞/取消赞专栏

        void submitComment(String content, String parentId);//提交评论

        void reward(String productId);//专栏打赏

        void detach();
    }
}
