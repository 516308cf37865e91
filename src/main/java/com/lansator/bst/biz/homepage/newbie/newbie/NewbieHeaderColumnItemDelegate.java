/*
 * Shows the header columns of the newbie area as list rows and turns a tap on a row into
 * navigation. The delegate claims NewbieParkHeader.ColumnsBean items, inflates
 * item_newbie_park_column into a ColumnHolder and binds its icon, title and description. The
 * holder listens on its whole row and, on click, picks a destination by the column's id. The
 * column is stored on the holder during each bind, so a click acts on the model most recently
 * bound to that row.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;

import java.util.List;

public class NewbieHeaderColumnItemDelegate extends ItemViewDelegate{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return createHolder(layoutInflater, viewGroup, i);
    }

    @Override
    public void onBindViewHolder(List list, Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int i) {
        // The casts rely on isForViewType having matched a ColumnsBean; another type here would
        // throw ClassCastException.
        bindItem(list, (NewbieParkHeader.ColumnsBean) o, adapter, (ColumnHolder) viewHolder, i);
    }

    public ColumnHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View v = inflater.inflate(R.layout.item_newbie_park_column, parent,false);
        return new ColumnHolder(v);
    }

    public void bindItem(List<?> items, NewbieParkHeader.ColumnsBean model, RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        ImageLoader.displayImage(model.getIcon(), holder.iconIv);
        holder.titleTv.setText(model.getTitle());
        holder.descTv.setText(model.getDesc());
        // Replaces the previous column on a recycled holder; onClick reads this field.
        holder.column = model;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkHeader.ColumnsBean;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        /**
         * Matched against the column id with a string switch; an id other than these two makes the
         * tap do nothing.
         */
        static final String TYPE_FREE_PRODUCT = "1";
        static final String TYPE_HOME_TAB = "2";
        NewbieParkHeader.ColumnsBean column;

        public ColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not any single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind finds no column and is ignored.
            if (column == null) {
                return;
            }
            Context context = v.getContext();
            // Example: an id of "1" opens ProductFreeActivity, "2" opens HomeTabActivity, and "3"
            // falls to default and nothing happens.
            switch (column.getId()) {
                case TYPE_FREE_PRODUCT:
                    // 免费产品页
                    context.startActivity(new Intent(context, ProductFreeActivity.class));
                    break;
                case TYPE_HOME_TAB:
                    // Passes the fixed argument "36" and a second argument chosen by
                    // AppState.isSensitiveData().
                    context.startActivity(HomeTabActivity.newIntent(context,"36", AppState.isSensitiveData()?"":""));
                    break;
                default:
                    break;
            }
        }
    }
}
