/*
 * Declares a one-method callback that reports whether an expert-list load succeeded, with a
 * message and the ExpertListModle result.
 */
package com.lansator.bst.biz.product.attention.promotion;

import com.lansator.sportsapp.model.ExpertListModle;

/**
 * 专家列表加载结果：success 为 false 表示请求异常且没有数据
 */
public interface AttentionPromotionCallback {
    void onExpertListLoaded(boolean success, String message, ExpertListModle data);
}
