/*
 * Renders coupon entries in a delegate-based RecyclerView list. isForViewType claims
 * CouponListItem objects, onCreateViewHolder2 inflates item_coupon_list into a CouponHolder, and
 * onBindViewHolder casts and forwards to bindItem. bindItem fills the text views, tints the top
 * and bottom backgrounds and the dashed divider by the VIP flag, and then hands the delegate's
 * current listener and the model to the holder. A tap on get_tv then goes from the holder to
 * CouponItemListener.onGetClick with the item and its adapter position. Because the listener is
 * copied at bind time, setClickListener must run before rows are bound for them to see it.
 */
package com.lansator.bst.biz.homepage.newbie.item;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.widget.DashedView;

import java.util.List;

public class CouponListItemDelegate extends ItemViewDelegate {

    /**
     * Shared by every row; it may stay null, and then taps on get_tv do nothing.
     */
    private CouponItemListener listener;

    public void setClickListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return createHolder(layoutInflater, viewGroup, i);
    }

    @Override
    public void onBindViewHolder(List list, Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int i) {
        // The casts rely on isForViewType having matched this delegate; any other object type here
        // would throw ClassCastException.
        bindItem(list, (CouponListItem) o, adapter, (CouponHolder) viewHolder, i);
    }

    public CouponHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // it to the RecyclerView to add the view.
        View v = inflater.inflate(R.layout.item_coupon_list, parent,false);
        return new CouponHolder(v);
    }

    public void bindItem(List<?> items, CouponListItem model, RecyclerView.Adapter adapter, CouponHolder holder, int position) {
        holder.mAmountTv.setText(model.getAmount());
        holder.mTitleTv.setText(model.getTitle());
        holder.mConditionTv.setText(model.getCondition());
        holder.mRangeTv.setText(model.getRange());
        holder.mGetTv.setText(model.isGet() ? "" : "");

        //top背景色
        Drawable topDrawable = holder.mTopContentLl.getBackground();
        //bottom背景色
        Drawable bottomDrawable = holder.mBottomContentLl.getBackground();
        // Both branches set the same three targets, so a recycled holder never keeps the tint of
        // the row it showed before; SRC_ATOP keeps each background's shape and alpha and replaces
        // only its color.
        if (model.isVip()) {
            topDrawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_ATOP);
            bottomDrawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_ATOP);
            holder.mLineView.setSolidColor(Color.parseColor(""));
        } else {
            topDrawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_ATOP);
            bottomDrawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_ATOP);
            holder.mLineView.setSolidColor(Color.parseColor(""));
        }
        // Reassigned on every bind because holders are reused across positions, and the click
        // handler reads these values at tap time.
        holder.listener = listener;
        holder.item = model;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CouponListItem;
    }


    /**
     * The fields are package-visible so the view binding can assign them directly.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_content_ll)
        LinearLayout mTopContentLl;
        @BindView(R.id.amount_tv)
        TextView mAmountTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.condition_tv)
        TextView mConditionTv;
        @BindView(R.id.range_tv)
        TextView mRangeTv;
        @BindView(R.id.get_tv)
        TextView mGetTv;
        @BindView(R.id.line_view)
        DashedView mLineView;
        @BindView(R.id.bottom_content_ll)
        LinearLayout mBottomContentLl;


        CouponItemListener listener;
        CouponListItem item;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.get_tv)
        public void OnClick(View view) {
            // Ignores taps before the first bind or with no listener set; getAdapterPosition
            // returns NO_POSITION (-1) while the row is being removed, and that value is passed on
            // unchanged.
            if (listener != null && item != null) {
                listener.onGetClick(item, getAdapterPosition());
            }
        }
    }
}
