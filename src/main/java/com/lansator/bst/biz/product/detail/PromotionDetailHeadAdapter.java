/*
 * Fills the promotion detail header from a GroupDetailModel: description, an image loaded with
 * Glide, reminder state and follower count, two profit values, current and struck-through original
 * price, message-receive state and buy label. Three clickable areas share the one click listener
 * given to the constructor. Each of those areas carries the model as its tag, so the listener has
 * to tell them apart by view and read the model from the tag. The context from the constructor is
 * used both for Glide and for string resources.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des:优惠详情头部
 **/

public class PromotionDetailHeadAdapter extends ItemViewDelegate<GroupDetailModel, PromotionDetailHeadAdapter.ViewDataHolder> {

    /**
     * Shared by pay_promotion_detail_view, set_msg_ll and receiveTjGroup_tv.
     */
    View.OnClickListener clickListener;
    /**
     * Glide.with(context) ties the image load to this context's lifecycle.
     */
    Context context;

    public PromotionDetailHeadAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public ViewDataHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_promotion_detail_head, parent, false);
        return new ViewDataHolder(view);
    }

    @Override
    public void bindData(List<?> items, GroupDetailModel model, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.desc_tv.setText(model.getDesc());
        Glide.with(context).load(model.getImg()).crossFade().into(holder.head_image);
        // Both branches set add_tv, remind_tv and detail_number_tv, so a recycled holder never
        // keeps the other state. For example, is_remind false with remind_count 12 shows "发布提醒",
        // the add marker and "12关注"; is_remind true hides the marker and the count and shows
        // "取消提醒".
        if (model.isIs_remind()) {
            holder.add_tv.setVisibility(View.GONE);
            holder.remind_tv.setText("取消提醒");
            holder.detail_number_tv.setVisibility(View.GONE);
        } else {
            holder.remind_tv.setText("发布提醒");
            holder.add_tv.setVisibility(View.VISIBLE);
            holder.detail_number_tv.setVisibility(View.VISIBLE);
            holder.detail_number_tv.setText(model.getRemind_count() + "关注");
        }
        // The tag goes on before the listener so that the click handler can read the model from
        // the clicked view.
        holder.pay_promotion_detail_view.setTag(model);
        holder.pay_promotion_detail_view.setOnClickListener(clickListener);
        holder.last_profit_tv.setText(model.getLast_profit() + "分");
        holder.this_profit.setText(model.getThis_profit() + "分");
        // Prices are prefixed with "￥"; a current price of 9 and an original price of 19 show as
        // "￥9" and a struck-through "￥19".
        holder.li_bnt_notice.setText("￥" + model.getCur_price());
        holder.li_bnt_notice_second.setText("￥" + model.getOri_price());
        // setFlags replaces every paint flag, so only strike-through and anti-aliasing remain on
        // this view.
        holder.li_bnt_notice_second.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // is_receive picks one of two string resources and hides the divider line and icon when
        // true, or shows them when false.
        holder.receive_msg_tv.setText(model.isIs_receive() ? context.getResources().getString(R.string.bst_set_msg_no) : context.getResources().getString(R.string.bst_set_msg));
        holder.set_img_line.setVisibility(model.isIs_receive() ? View.GONE : View.VISIBLE);
        holder.imag_set_msg.setVisibility(model.isIs_receive() ? View.GONE : View.VISIBLE);
        holder.receiveTjGroup_tv.setTag(model);
        holder.set_msg_ll.setTag(model);
        holder.set_msg_ll.setOnClickListener(clickListener);
        holder.receiveTjGroup_tv.setOnClickListener(clickListener);
        holder.is_buy_view.setText(model.isIs_buy() ? "已购买" : "立刻购买");
        // The selected state follows is_remind and is_receive, matching the labels set above.
        holder.receiveTjGroup_tv.setSelected(model.isIs_remind());
        holder.set_msg_ll.setSelected(model.isIs_receive());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof GroupDetailModel;
    }


    /**
     * ButterKnife fills these fields from the item view when the holder is created. Note that the
     * this_profit field is bound to the this_profit_tv id.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_image)
        ImageView head_image;

        @BindView(R.id.desc_tv)
        TextView desc_tv;

        @BindView(R.id.add_tv)
        TextView add_tv;

        @BindView(R.id.detail_number_tv)
        TextView detail_number_tv;

        @BindView(R.id.last_profit_tv)
        TextView last_profit_tv;

        @BindView(R.id.this_profit_tv)
        TextView this_profit;

        @BindView(R.id.receiveTjGroup_tv)
        LinearLayout receiveTjGroup_tv;

        @BindView(R.id.remind_tv)
        TextView remind_tv;

        @BindView(R.id.set_msg_ll)
        LinearLayout set_msg_ll;

        @BindView(R.id.pay_promotion_detail_view)
        LinearLayout pay_promotion_detail_view;

        @BindView(R.id.li_bnt_notice)
        TextView li_bnt_notice;

        @BindView(R.id.li_bnt_notice_second)
        TextView li_bnt_notice_second;

        @BindView(R.id.is_buy)
        TextView is_buy_view;

        @BindView(R.id.receive_msg_tv)
        TextView receive_msg_tv;

        @BindView(R.id.set_img_line)
        ImageView set_img_line;

        @BindView(R.id.imag_set_msg)
        ImageView imag_set_msg;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
