/*
 * Binds one welfare offer per cell, showing an icon, a description and an action button whose
 * label depends on the offer type. Each bind stores the offer and the current click listener in
 * the holder. A tap on the button passes the holder's adapter position, the offer and the holder
 * itself to that listener, which may then change the button.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class UserWelfareItemDelegate extends ItemViewDelegate<UserWelfareItem, UserWelfareItemDelegate.WelfareHolder> {
    /**
     * Copied into each holder at bind time, so a holder bound before setClickListener keeps the
     * old listener until it is rebound.
     */
    private OnWelfareClickListener mClickListener;

    public interface OnWelfareClickListener {
        void onWelfareClick(int type, UserWelfareItem info, WelfareHolder holder);
    }

    @Override
    public WelfareHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_user_welfare_list, parent, false);
        return new WelfareHolder(itemView);
    }

    public void setClickListener(OnWelfareClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void bindHolder(List<?> items, UserWelfareItem data, RecyclerView.Adapter adapter, WelfareHolder holder, int position) {
        ImageLoader.load(data.getIcon(), holder.mIconIv);
        holder.mDescTv.setText(data.getDesc());
        // Re-enabled on every bind because a recycled holder may carry a button that a listener
        // disabled earlier.
        holder.mGetTv.setEnabled(true);
        if (TextUtils.equals(data.getType(), "2")) {
            holder.mGetTv.setText("充值");
        } else {
            holder.mGetTv.setText("领取");
        }
        holder.item = data;

        holder.listener = mClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserWelfareItem;
    }

    static class WelfareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.get_tv)
        TextView mGetTv;
        private UserWelfareItem item;
        private OnWelfareClickListener listener;

        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mGetTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind, while item or listener is still null, are ignored.
            if (null != item && listener != null) {
                // getAdapterPosition gives NO_POSITION (-1) while an adapter update is pending.
                listener.onWelfareClick(getAdapterPosition(), item, this);
            }
        }
    }
}
