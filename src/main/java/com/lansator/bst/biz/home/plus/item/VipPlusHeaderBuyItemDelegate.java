/*
 * Shows the header for a VIP member: isForViewType claims a VipPlusIndexInfo only when its user
 * entity exists and is plus, createHeaderHolder inflates the buy layout, and bindHeader fills
 * avatar and nickname from the stored user, description and validity from the entity, then the
 * privilege grid and the price. Each holder owns a nested adapter that draws privilege items
 * through VipPlusHeaderPrivilegeItemDelegate. Taps on the description or apply area reach
 * whichever HeaderActionListener the delegate held at the holder's last bind.
 */
package com.lansator.bst.biz.home.plus.item;

import android.content.Context;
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
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Des：Vip会员信息项，主要用于购买header
 */
public class VipPlusHeaderBuyItemDelegate extends ItemViewDelegate<VipPlusIndexInfo, VipPlusHeaderBuyItemDelegate.HeaderHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHeaderHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, VipPlusIndexInfo data, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        bindHeader(items, data, adapter, holder, position);
    }

    /**
     * Takes effect on a holder only when it is next bound, because bindHeader copies the listener
     * into each holder.
     */
    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    private HeaderActionListener listener;

    public HeaderHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_plus_header_buy, parent, false);
        return new HeaderHolder(itemView);
    }

    public void bindHeader(List<?> items, VipPlusIndexInfo data, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {

        Context context = holder.itemView.getContext();

        // Avatar and nickname come from UserManager's user, not from data.
        User user = UserManager.getInstance().getUser(context);

        ImageLoader.displayAvatar(user.getIcon(), holder.mIconIv);

        holder.mNameTv.setText(user.getNickName());

        VipPlusIndexInfo.UserEntity user_entity = data.getUser();
        // The else branch blanks both texts so a recycled holder does not keep a previous item's
        // description or validity.
        if (user_entity != null) {
            int color = ContextCompat.getColor(context, R.color.product_vip_main);
            holder.mDescTv.setText(SpanUtil.colorize(user_entity.getDesc(), color));
            holder.mValidTv.setText(user_entity.getValid());
        } else {
            holder.mDescTv.setText("");
            holder.mValidTv.setText("");
        }

        holder.setPrivileges(data.getPrivileges());

        holder.mPriceTv.setText(data.getPriceSp());

        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Items with a null user are claimed by neither this delegate nor the non-member one,
        // which requires a user that is not plus.
        if (item instanceof VipPlusIndexInfo) {
            VipPlusIndexInfo plusIndexInfo = (VipPlusIndexInfo) item;
            if (plusIndexInfo.getUser() != null
                    && plusIndexInfo.getUser().isPlus()) {
                return true;
            }
        }
        return false;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.valid_tv)
        TextView mValidTv;
        @BindView(R.id.privileges_rv)
        RecyclerView mPrivilegesRv;
        @BindView(R.id.apply_tv)
        TextView mApplyTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.apply_ll)
        LinearLayout mApplyLl;
        @BindView(R.id.icon_iv)
        CircleImageView mIconIv;

        /**
         * The list last handed to the nested adapter, compared on each bind to skip redundant
         * rebuilds.
         */
        private List<VipPlusIndexInfo.PrivilegesEntity> privileges;
        private DiffDelegateAdapter privilegeAdapter;
        HeaderActionListener listener;

        public HeaderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // One nested adapter per holder, created once and reused across binds; it renders
            // privileges with VipPlusHeaderPrivilegeItemDelegate.
            privilegeAdapter = new DiffDelegateAdapter(false, null);
            privilegeAdapter.delegatesManager.addDelegate(new VipPlusHeaderPrivilegeItemDelegate());
        }

        private void setPrivileges(List<VipPlusIndexInfo.PrivilegesEntity> privileges) {
            // Rebuilds only when ListUtil.isSame reports a different list, so rebinding the same
            // data leaves the grid untouched.
            if (!ListUtil.isSame(this.privileges, privileges)) {
                this.privileges = privileges;

                // Fewer than four items get one column each, with at least one; four or more use
                // two columns. For example 0 gives 1, 3 gives 3, 4 gives 2, and 6 gives 2 laid out
                // over three rows.
                int span = this.privileges.size() < 4 ? Math.max(1, this.privileges.size()) : 2;
                mPrivilegesRv.setLayoutManager(new GridLayoutManager(
                        itemView.getContext(), span));

                mPrivilegesRv.setAdapter(privilegeAdapter);
                privilegeAdapter.replaceItems(this.privileges);
            }
        }

        @OnClick({R.id.apply_ll, R.id.desc_tv})
        public void onClick(View view) {
            // Does nothing until a bind has supplied a listener; otherwise routes by the tapped
            // view's id.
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
