/*
 * Shows the header for a non-member: isForViewType claims a VipPlusIndexInfo only when its user
 * entity exists and is not plus, so it and the buy delegate split such items between them.
 * bindHeader colors the entity's description, fills the privilege grid through a nested adapter
 * per holder, shows the price, and hands the delegate's current listener to the holder, which
 * forwards description and apply taps. Unlike the buy header it shows no avatar, name or validity.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Des：Vip会员信息项，主要用于普通用户header
 */
public class VipPlusHeaderNoItemDelegate extends ItemViewDelegate<VipPlusIndexInfo, VipPlusHeaderNoItemDelegate.HeaderHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHeaderHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, VipPlusIndexInfo data, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        bindHeader(items, data, adapter, holder, position);
    }

    /**
     * Holders pick up a new listener only at their next bind.
     */
    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    private HeaderActionListener listener;

    public HeaderHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_plus_header_no, parent, false);
        return new HeaderHolder(itemView);
    }

    public void bindHeader(List<?> items, VipPlusIndexInfo data, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {

        VipPlusIndexInfo.UserEntity user_entity = data.getUser();
        // Without a user entity the description is cleared so a recycled row shows no stale text;
        // the colorized span uses the product_vip_main color.
        if (user_entity != null) {
            int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.product_vip_main);
            holder.mDescTv.setText(SpanUtil.colorize(user_entity.getDesc(), color));
        } else {
            holder.mDescTv.setText("");
        }

        holder.setPrivileges(data.getPrivileges());

        holder.mPriceTv.setText(data.getPriceSp());

        // Copied on every bind, so the holder calls the listener current at that bind.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof VipPlusIndexInfo) {
            VipPlusIndexInfo plusIndexInfo = (VipPlusIndexInfo) item;
            if (plusIndexInfo.getUser() != null
                    && !plusIndexInfo.getUser().isPlus()) {
                return true;
            }
        }
        return false;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.privileges_rv)
        RecyclerView mPrivilegesRv;
        @BindView(R.id.apply_tv)
        TextView mApplyTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.apply_ll)
        LinearLayout mApplyLl;

        /**
         * Last list given to privilegeAdapter; compared against new data to avoid rebuilding.
         */
        private List<VipPlusIndexInfo.PrivilegesEntity> privileges;
        private DiffDelegateAdapter privilegeAdapter;
        /**
         * Null until the first bind; onClick ignores taps while it is null.
         */
        private HeaderActionListener listener;

        public HeaderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            privilegeAdapter = new DiffDelegateAdapter(false, null);
            privilegeAdapter.delegatesManager.addDelegate(new VipPlusHeaderPrivilegeItemDelegate());
        }

        private void setPrivileges(List<VipPlusIndexInfo.PrivilegesEntity> privileges) {
            // Work happens only when ListUtil.isSame says the list changed; the layout manager and
            // adapter are then reattached.
            if (!ListUtil.isSame(this.privileges, privileges)) {
                this.privileges = privileges;

                // Columns: 1 to 3 items get that many, an empty list gets 1, four or more get 2;
                // for example 5 items lay out as 2 columns over 3 rows.
                int span = this.privileges.size() < 4 ? Math.max(1, this.privileges.size()) : 2;
                mPrivilegesRv.setLayoutManager(new GridLayoutManager(
                        itemView.getContext(), span));

                mPrivilegesRv.setAdapter(privilegeAdapter);
                privilegeAdapter.replaceItems(this.privileges);
            }
        }

        /**
         * Both ids are routed here; any other id falls through with no callback.
         */
        @OnClick({R.id.apply_ll, R.id.desc_tv})
        public void onClick(View view) {
            if (listener == null) return;
            int id = view.getId();
            if (id == R.id.apply_ll) {
                listener.onApplyClick();
            } else if (id == R.id.desc_tv) {
                listener.onDescClick();
            }
        }
    }

}
