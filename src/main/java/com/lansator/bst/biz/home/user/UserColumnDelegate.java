/*
 * Renders one user column tile for UserColumn objects in the column grid, sharing the layout and
 * UserColumnHolder with the "more" tile. bindColumn loads the icon through ImageLoader, sets the
 * title and badge, and routes taps to the OnColumnClickListener with the tapped column.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 用户栏目
 */
public class UserColumnDelegate extends ItemViewDelegate {

    /**
     * May be null, in which case taps do nothing.
     */
    private OnColumnClickListener listener;

    public UserColumnDelegate(OnColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserColumn;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindColumn(items,(UserColumn) item,adapter,(UserColumnHolder) holder,position);
    }

    public UserColumnHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_column, parent, false);
        return new UserColumnHolder(view);
    }

    public void bindColumn(List<?> items, UserColumn item, RecyclerView.Adapter adapter, UserColumnHolder holder, int position) {
        ImageLoader.getInstance().load(item.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(item.getTitle());
        // The badge shows only when hasNew is true, but its text is set from getCount either way,
        // so a hidden badge still holds the latest count.
        holder.mNewTv.setVisibility(item.hasNew() ? View.VISIBLE : View.GONE);
        holder.mNewTv.setText(item.getCount());

        // The listener captures this bind's item and a rebind replaces it, so a recycled tile
        // reports the column it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColumnClick(item);
                }
            }
        });
    }

    public interface OnColumnClickListener {
        /**
         * 栏目点击
         *
         * @param item
         */
        void onColumnClick(UserColumn item);
    }
}
