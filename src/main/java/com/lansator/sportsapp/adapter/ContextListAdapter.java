/*
 * Redirects the base purchase flow so that a successful purchase opens product details through the
 * subclass's openProductInfo. activity is the same context that was given to the base.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.BstProductInfoItem;

/**
 * 可直接购买推介的列表适配器基类：purchase(...) 发起购买，成功后由子类的 openProductInfo 打开推介详情
 */
public abstract class ContextListAdapter extends ContextAdapter {

    /** 打开详情页用的上下文（即构造时传入的 context） */
    protected Context activity;

    public ContextListAdapter(Context context) {
        super(context);
        this.activity = context;
    }

    /** 购买推介：needConfirm 为 "1" 时先由服务端确认 */
    public void purchase(String needConfirm, int productId, long messageId, String sourceTag) {
        requestPurchase(needConfirm, productId, messageId, sourceTag);
    }

    @Override
    public void onItemClick(BstProductInfoItem item) {
        // The base callback passes null here, so after a purchase openProductInfo receives null.
        openProductInfo(item);
    }

    /** 购买成功后打开推介详情 */
    public abstract void openProductInfo(BstProductInfoItem info);
}
