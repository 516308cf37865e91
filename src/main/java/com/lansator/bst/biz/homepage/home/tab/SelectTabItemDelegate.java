/*
 * Binds a HomeTabItem into an edit-grid cell showing its icon, title and an operate icon. Clicks
 * go to a TabItemListener with the item and the position it was bound at. The deletable flag,
 * fixed at construction, picks the delete or add icon and is applied once per holder in
 * createHolder. isForViewType accepts any HomeTabItem.
 */
package com.lansator.bst.biz.homepage.home.tab;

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
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class SelectTabItemDelegate extends ItemViewDelegate {
    /**
     * Receives the tapped item and its bind-time adapter position.
     */
    public interface TabItemListener {
        void onItemClick(HomeTabItem item, int position);
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon) ImageView mIconIv;
        @BindView(R.id.tv_title) TextView mTitleTv;
        @BindView(R.id.iv_operate) ImageView mOperateIv;

        ColumnHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setOperateMode(boolean deletable) {
            // true shows the delete icon and false the add icon.
            mOperateIv.setImageResource(deletable ? R.drawable.icon_user_column_delete : R.drawable.icon_user_column_add);
        }
    }

    /**
     * Fixed for the delegate's life, so every holder it creates shares the same operate icon.
     */
    private boolean deletable;
    private TabItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bind(items, (HomeTabItem) item, adapter, (ColumnHolder) holder, position);
    }

    public SelectTabItemDelegate(TabItemListener listener, boolean deletable) {
        this.listener = listener;
        this.deletable = deletable;
    }

    public ColumnHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_column_edit, parent, false);
        ColumnHolder holder = new ColumnHolder(view);
        // The icon is set at creation and not at bind, because the mode does not vary between
        // items.
        holder.setOperateMode(deletable);

        return holder;
    }

    /**
     * The click handler reads this field when clicked, so a new listener also applies to rows
     * already bound.
     */
    public void setListener(TabItemListener listener) {
        this.listener = listener;
    }

    public void bind(List<?> items, final HomeTabItem tabItem, RecyclerView.Adapter adapter, ColumnHolder holder, final int position) {
        ImageLoader.getInstance().display(tabItem.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(tabItem.getTitle());

        // position is captured at bind time and can be out of date after items move and the row
        // has not rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click does nothing.
                if (listener != null) {
                    listener.onItemClick(tabItem, position);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeTabItem;
    }
}
