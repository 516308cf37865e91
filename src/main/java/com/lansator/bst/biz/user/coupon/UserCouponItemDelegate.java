/*
 * Renders CouponListItem objects as coupon rows for the delegate adapter and passes row taps to a
 * single OnCouponClickListener. The adapter calls isForViewType to choose this delegate,
 * onCreateViewHolder2 to inflate and bind a CouponHolder, and onBindViewHolder2 to fill in the
 * texts. Binding also copies the current item and listener into the holder, so a tap reports
 * whichever item the row shows at that moment.
 */
package com.lansator.bst.biz.user.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 个人中心-我的优惠券
 *
 */
public class UserCouponItemDelegate extends ItemViewDelegate<CouponListItem, UserCouponItemDelegate.CouponHolder> {

    /**
     * Set before rows are bound. Each bind copies it into the holder, so rows bound earlier keep
     * the previous listener until they are bound again.
     */
    private OnCouponClickListener listener;

    @Override
    public CouponHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createCouponHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, CouponListItem couponListItem, RecyclerView.Adapter adapter, CouponHolder holder, int position) {
        bindCoupon(list, couponListItem, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CouponListItem;
    }

    public CouponHolder createCouponHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_user_coupon_list, parent, false);
        return new CouponHolder(root);
    }

    public void bindCoupon(List<?> list, CouponListItem couponListItem, RecyclerView.Adapter adapter, CouponHolder holder, int position) {
        holder.mAmountTv.setText(couponListItem.getAmount());
        holder.mTitleTv.setText(couponListItem.getTitle());
        holder.mConditionTv.setText(couponListItem.getCondition());
        holder.mRangeTv.setText(couponListItem.getRange());
        holder.mValidTv.setText(couponListItem.getValid());

        // Status "0" enables and selects the status view with the use-now label. Status "1" and
        // "2" disable it with the used or expired label. A disabled view does not deliver clicks,
        // so only unused coupons reach OnClick.
        switch (couponListItem.getStatus()) {
            case "0"://未使用
                holder.mStatusTv.setEnabled(true);
                holder.mStatusTv.setSelected(true);
                holder.mStatusTv.setText("立即使用");
                break;
            case "1"://使用
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setEnabled(false);
                holder.mStatusTv.setText("已使用");
                break;
            case "2"://失效
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setEnabled(false);
                holder.mStatusTv.setText("已失效");
                break;
        }

        // Stored on every bind because holders are recycled; the click handler reads these fields,
        // not the adapter position.
        holder.item = couponListItem;
        holder.listener = listener;
    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    public interface OnCouponClickListener {
        void onCouponClick(CouponListItem item);
    }

    /**
     * ButterKnife.bind fills the view fields in the constructor. item and listener stay null until
     * the first bind, and OnClick does nothing while either one is null.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_tv)
        TextView mAmountTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.range_tv)
        TextView mRangeTv;
        @BindView(R.id.condition_tv)
        TextView mConditionTv;
        @BindView(R.id.valid_tv)
        TextView mValidTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;

        CouponListItem item;
        OnCouponClickListener listener;

        public CouponHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.status_tv)
        public void OnClick(View view) {
            if (this.item != null && TextUtils.equals(this.item.getStatus(), "0")) {
                //TODO 可用
            }

            /**点击事件*/
            if (this.item != null && listener != null) {
                // Reports the bound item only when both an item and a listener have been set.
                listener.onCouponClick(this.item);
            }
        }
    }
}
