package com.lansator.bst.biz.product.attention.product;

import com.lansator.sportsapp.model.MatchScoresModel;

/**
 * Receives the outcome of one attention-match request from AttentionProductApi.
 */
public interface AttentionProductCallback {

    /**
     * 关注赛事数据回调
     *
     * @param result 请求是否成功
     * @param message 提示信息
     * @param data 列表数据
     */
    void onProductsLoaded(boolean result,String message, MatchScoresModel data);
}
