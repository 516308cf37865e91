/*
 * Renders one column entry as an icon and title cell and decides where a tap goes. A non-empty URL
 * on the column is opened directly. Otherwise the column id picks a target screen: the coupon
 * screen (only after a login check), the free product screen or the reward screen. The holder
 * keeps the column it was last bound to, and its click handler reads that column.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class ColumnItemDelegate extends ItemViewDelegate<ProductFreeInfo.ColumnEntity, ColumnItemDelegate.ColumnViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims single ColumnEntity objects; the nested grid adapter in ColumnListDelegate holds
        // only these.
        return item instanceof ProductFreeInfo.ColumnEntity;
    }

    @Override
    public ColumnViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_newbie_hot_column_child, parent, false);
        return new ColumnViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, ProductFreeInfo.ColumnEntity column,
                         RecyclerView.Adapter adapter, ColumnViewHolder holder, int position) {
        ImageLoader.load(column.getIcon(), holder.iconView);
        holder.titleView.setText(column.getTitle());
        // Holders are recycled, so each bind must overwrite the stored column; otherwise a tap
        // would act on whatever column the holder showed before.
        holder.column = column;
    }

    static class ColumnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProductFreeInfo.ColumnEntity column;
        ImageView iconView;
        TextView titleView;

        public ColumnViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that has not been bound yet has no column, so a tap on it does nothing.
            if (column == null) {
                return;
            }

            Context context = view.getContext();
            // A URL takes precedence over the id, so a column with both set never reaches the
            // switch.
            if (!TextUtils.isEmpty(column.getUrl())) {
                IntentUtils.openUrl(context, column.getUrl());
            } else {
                // Id "2", and any id not listed, falls through without opening anything.
                switch (column.getId()) {
                    case "1":
                        //优惠券，需要先登录
                        if (LoginChecker.ensureLoggedIn((Activity) context)) {
                            // The context is cast to Activity for the login check, so the item
                            // view must sit in an Activity context. The coupon screen opens only
                            // when ensureLoggedIn returns true.
                            context.startActivity(new Intent(context, UserCouponActivity.class));
                        }
                        break;
                    case "2":
                        break;
                    case "3":
                        context.startActivity(new Intent(context, ProductFreeActivity.class));
                        break;
                    case "4":
                        context.startActivity(new Intent(context, UserRewardActivity.class));
                        break;
                }
            }
        }
    }
}
