/*
 * Binds one ProductListItem into a VIP card row: texts, prices, images, the recommendation badge
 * and the share button. Both clickable areas are tagged with the item and sent to the listener
 * given at construction, which RebateFragment supplies as itself.
 */
package com.lansator.bst.biz.product.newVip;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * VIP专区条目
 */

public class VipContentDelegate extends ItemViewDelegate<ProductListItem, ViewHolder> {

    /**
     * Shared by all rows; the tagged item tells the listener which product was tapped.
     */
    View.OnClickListener clickListener;

    public VipContentDelegate(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The holder wraps the inflated card layout. It is not attached to the parent at inflation,
     * because RecyclerView attaches it.
     */
    public ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_content, parent, false);
        ViewHolder holder = new ViewHolder(view.getContext(), view);
        return holder;
    }

    public void bindItem(List<?> items, ProductListItem data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // True when the new-count value is empty or exactly the string 0. In that case the badge
        // gets empty text, color #ffffff and is hidden; otherwise, for a count of 3, it shows the
        // count text in #f29c2d and is shown.
        boolean infoNotNull = TextUtils.isEmpty(data.getNewCount()) || "0".equals(data.getNewCount());//是否没有发单信息

        // The badge and share button states are set on every bind, not left over from a recycled
        // row. Values are joined as text: a win rate of 80 shows with a trailing percent sign, and
        // a rebate of 5 sits inside the rebate label.
        holder.setText(R.id.number_view_tv, data.getWinWeekTitle())//周连红提示：或者月红
                .setText(R.id.vip_league_tv, data.getProductTypename())//联赛名称
                .setText(R.id.vip_name, data.getProductName())//VIP名字

                .setText(R.id.vip_win_tv, "胜率 " + data.getWinWeek() + "%")//周连红;如果只有胜率的话就是月红
                .setText(R.id.vip_desc_tv, data.getProductDesc())//推荐描述


                .setText(R.id.save_price_tv, "返¥ " + data.getRebate() + "元") //节省价格
                .setText(R.id.new_price, data.getNewPrice() + "V")//最终价格


                .setText(R.id.vip_recommend_tv, infoNotNull? "" : "已发布" + data.getNewCount() + "推介")//推介次数
                .setTextColor(R.id.vip_recommend_tv, Color.parseColor(infoNotNull?"#ffffff":"#f29c2d"))//推介文字颜色
                .setShown(R.id.vip_recommend_tv, !infoNotNull)//推介是否可见


                .loadImage(R.id.vip_head, data.getExpert_icon())//达人头像
                .loadImage(R.id.bg_img, data.getBg())//背景

                .setTag(R.id.vip_content_view, data)//展开详情的数据传递
                .setTag(R.id.vip_share_tv,data)//分享按钮数据传递

                .setOnClickListener(R.id.vip_share_tv, clickListener)//分享监听
                .setVisible(R.id.vip_share_tv, !TextUtils.isEmpty(data.getShareUrl()))//分享是否可见

                .setOnClickListener(R.id.vip_content_view, clickListener);//展开详情的监听
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List<?> items, ProductListItem data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bindItem(items, data, adapter, holder, position);
    }

    /**
     * The adapter uses this to route ProductListItem objects here; other types, such as the amount
     * entry, need another delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }
}
