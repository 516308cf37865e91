/*
 * Drives the column detail screen for one column id. Both execute and refresh fetch the column
 * detail; on success the presenter keeps the detail and chains a request for recommendations keyed
 * by the column's expert. Like, comment and reward requests each show a loading indicator first,
 * then hide it and pass a success flag and a message to the view when the API answers. detach
 * calls disposeAll on the shared API object.
 */
package com.lansator.bst.biz.homepage.column.detail;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class ColumnDetailPresenter implements ColumnDetailContract.Presenter {
    private ColumnDetailContract.View view;
    private ColumnDetailApi api;
    /**
     * Sent with every request and fixed for the presenter's lifetime.
     */
    private String columnId;//专栏id

    public ColumnDetailPresenter(ColumnDetailContract.View view, String columnId) {
        this.view = view;
        this.columnId = columnId;
        // Built from the view's context, so the view must already return a usable context when the
        // presenter is constructed.
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void execute() {
        loadDetail();
    }

    /**
     * Null until the first successful detail load, and loadRecommend needs it for the expert id.
     */
    private ColumnDetailInfo detailInfo;

    @Override
    public void loadRecommend() {
        // Before any detail has loaded this does nothing, so an early call produces no request and
        // no callback. Once a result arrives, error or not, it is handed straight to the view.
        if (detailInfo != null)
            api.getExpertRelationTjs(detailInfo.getExpertid(), columnId, new ApiCallback<List<TjListItem>>() {
                @Override
                public void onResult(ApiRequestResponse2<List<TjListItem>> result) {
                    view.showRecommend(result);
                }
            });
    }

    @Override
    public void refresh() {
        loadDetail();
    }

    @Override
    public void toggleLike() {
        view.showLoading();
        api.praiseNews(columnId, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> result) {
                view.hideLoading();
                // On failure the view gets the error message, and on success it gets the server's
                // data string as the message.
                if (result.hasException()) {
                    view.onLikeResult(false, result.getErrorMessage());
                } else {
                    view.onLikeResult(true, result.getData());
                }
            }
        });
    }

    @Override
    public void submitComment(String content, String parentId) {
        view.showLoading();
        api.addNewsComment(columnId, content, parentId, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> result) {
                view.hideLoading();
                if (result.hasException()) {
                    view.onCommentResult(false, result.getErrorMessage());
                } else {
                    view.onCommentResult(true, result.getData());
                }
            }
        });
    }

    @Override
    public void reward(String productId) {
        view.showLoading();
        api.rewardNews(columnId, productId, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> result) {
                view.hideLoading();
                if (result.hasException()) {
                    view.onRewardResult(false, result.getErrorMessage());
                } else {
                    // A successful reward reports a fixed message instead of the server's data,
                    // which differs from like and comment.
                    view.onRewardResult(true, "赞赏成功");
                }
            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    private void loadDetail() {
        api.getColumnDetail(columnId, new ApiCallback<ColumnDetailInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnDetailInfo> result) {
                // A failed load shows the error state and leaves detailInfo as it was, so a detail
                // from an earlier successful load can still drive loadRecommend.
                if (result.hasException()) {
                    view.showLoadError();
                    return;
                }
                view.showDetail(result.getData());
                // Stored before loadRecommend runs, so that call sees the new expert id.
                detailInfo = result.getData();
                loadRecommend();
            }
        });
    }

    private void loadProducts(String rewardId) {
        api.getRewardProducts(columnId, rewardId, new ApiCallback<ColumnDetailProductInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnDetailProductInfo> result) {
                // Products are shown only on success, and a failure leaves the view untouched.
                if (!result.hasException()) {
                    view.showProducts(result.getData());
                }
            }
        });
    }

}
