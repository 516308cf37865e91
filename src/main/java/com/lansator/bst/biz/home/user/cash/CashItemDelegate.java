/*
 * Styles each UserCashModel row from a single usable flag fixed at construction. Colours,
 * background drawable, button text and icon all switch between an active set and a greyed-out set.
 * No field of the model is read while binding, so every row bound by one delegate looks the same.
 */
package com.lansator.bst.biz.home.user.cash;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.UserCashModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 类描述:现金卷列表代理
 */

public class CashItemDelegate extends ItemViewDelegate<UserCashModel, ViewHolder>{

    //是否可使用
    boolean usable = true;

    /**
     * The flag belongs to the delegate, not to the item, so showing both states takes two
     * adapters; UseCashFragment builds one delegate per tab.
     */
    public CashItemDelegate(boolean usable) {
        this.usable = usable;
    }

    @Override
    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_cash, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bind(List<?> datas, UserCashModel userCashModel, RecyclerView.Adapter adapter, ViewHolder cashHolder, int position) {
        cashHolder.setBackgroundColor(R.id.use_top_view,Color.parseColor(usable? "#F2EDDA" : "#E6E6E6"));
        cashHolder.setTextColor(R.id.price_tv,Color.parseColor(usable? "#CCAD67" : "#999999"));
        cashHolder.setTextColor(R.id.number,Color.parseColor(usable? "#CCAD67" : "#999999"));
        cashHolder.setTextColor(R.id.date_tv,Color.parseColor(usable? "#A5976F" : "#808080"));
        cashHolder.setBackgroundRes(R.id.use_share_tv,usable? R.drawable.shape_use_cash_tv : R.drawable.shape_use_cash_failure_tv);
        // In the unusable state the action view shows "已使用" on the failure background instead of
        // "分享".
        cashHolder.setText(R.id.use_share_tv,usable? "分享" : "已使用");
        cashHolder.setImageResource(R.id.img_view,usable?R.drawable.coupon_icon_bl01 : R.drawable.coupon_icon_bl02);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof UserCashModel;
    }
}
