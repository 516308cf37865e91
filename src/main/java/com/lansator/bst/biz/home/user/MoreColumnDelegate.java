/*
 * Renders the trailing "more" tile of the user column grid for MoreColumnItem objects, reusing the
 * column layout and UserColumnHolder. bindMore ignores the item's contents and always sets the
 * same icon and the title "更多", then forwards taps to the OnMoreClickListener given to the
 * constructor.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 更多栏目
 */
public class MoreColumnDelegate extends ItemViewDelegate {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnMoreClickListener listener;

    public MoreColumnDelegate(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MoreColumnItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindMore(items,(MoreColumnItem) item,adapter,(UserColumnHolder) holder,position);
    }

    public UserColumnHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_column, parent, false);
        return new UserColumnHolder(view);
    }

    public void bindMore(List<?> items, MoreColumnItem item, RecyclerView.Adapter adapter, UserColumnHolder holder, int position) {
        holder.mIconIv.setImageResource(R.drawable.icon_me_column_more);
        holder.mTitleTv.setText("更多");

        // A new listener is attached on each bind, replacing the one a recycled holder carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

    /**
     * Implemented by the screen that owns the grid; UserColumnListDelegate passes it through to
     * this delegate.
     */
    public interface OnMoreClickListener {
        /**
         * 点击
         */
        void onMoreClick();
    }
}
