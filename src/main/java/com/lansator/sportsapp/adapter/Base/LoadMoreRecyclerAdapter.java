/*
 * Abstract single-layout RecyclerView adapter that can show a single loading, error or empty row
 * instead of content, and can append a load-more row. The flags showLoading and showError and a
 * non-zero emptyLayoutId select the state. getItemCount and getItemViewType read these flags, and
 * getItemCount clears all of them once data is non-empty, so a state row lasts only while the list
 * is empty. showContent, showError and showLoading clear the data list, set the flags and notify.
 * The load-more row sits at position data.size() when hasLoadMore is set.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 抽象出通用的RecycleViewAdapter,添加加载更多和错误处理视图
 */
public abstract class LoadMoreRecyclerAdapter<T> extends RecyclerView.Adapter {

    //适配器是否需要加载更多
    protected boolean hasLoadMore;
    //适配器是否允许加载更多
    boolean loadMoreEnabled = true;
    //适配器是否显示等待,无数据状态
    boolean showLoading;
    //适配器是否显示错误状态
    boolean showError;
    //空数据布局id，可外部设置
    int emptyLayoutId;
    /**
     * Used only for the normal and load-more rows, since the state rows get no click listeners.
     */
    private ItemClickListener itemClickListener;

    /**
     * 0 selects the built-in layout.
     */
    int loadingLayoutId;
    int errorLayoutId;

    /**
     * Read by bindViewHolder to choose the load-more row's progress visibility and text.
     */
    protected boolean noMoreData;

    /**
     * Called when a loading, error or empty row is bound, so callers can fill in those views.
     */
    private ViewBindCallback viewBindCallback;
    //    条目布局资源id
    protected int layoutId;
    protected Context context;
    protected List<T> data;

    /**
     * Sentinel types sit at the int extremes so they do not clash with getItemType values.
     */
    public static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    public static final int TYPE_LOADING = Integer.MAX_VALUE;
    public static final int TYPE_ERROR = Integer.MAX_VALUE - 1;
    public static final int TYPE_EMPTY = Integer.MAX_VALUE - 2;

    private View.OnClickListener retryClickListener;

    public LoadMoreRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setViewBindCallback(ViewBindCallback viewBindCallback) {
        this.viewBindCallback = viewBindCallback;
    }

    /**
     * 设置没有数据时显示的界面视图
     */
    public void showEmptyView(int id) {
        // showContent then clears the data, so with a non-zero id the list shows one empty row.
        emptyLayoutId = id;
        showContent();
    }

    /**
     * 设置错误时显示的界面视图，为0时使用默认错误视图
     */
    public void showErrorView(int id) {
        // showError zeroes emptyLayoutId and clears data, so the next count is 1 error row.
        errorLayoutId = id;
        showError();
    }

    /**
     * 设置等待时显示的界面视图，为0时使用默认等待视图
     */
    public void showLoadingView(int id) {
        loadingLayoutId = id;
        showLoading();
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 设置失败重试按钮监听
     */
    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    public void showContent() {
        if (data != null) {
            // The adapter keeps the list passed to its constructor, so this empties the caller's
            // list as well.
            data.clear();
        }
        showError = false;
        showLoading = false;
        notifyDataSetChanged();
    }

    public void showError() {
        if (data != null) {

            data.clear();
        }
        showError = true;
        showLoading = false;
        // Clearing the empty id keeps the empty row from outliving the error state once data
        // arrives.
        emptyLayoutId = 0;
        notifyDataSetChanged();
    }

    public void showLoading() {
        if (data != null) {
            data.clear();
        }
        showLoading = true;
        showError = false;
        emptyLayoutId = 0;
        notifyDataSetChanged();
    }

    /**
     * Default type 0 for normal rows; createItemViewHolder inflates layoutId for every
     * non-sentinel type.
     */
    public int getItemType(int position) {
        return 0;
    }

    public abstract void convert(ViewHolder holder, T t);

    /**
     * 创建默认ViewHolder
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Sentinel types are checked first; any other type gets the normal layout and click
        // listeners.
        if (viewType == TYPE_LOAD_MORE) {
            ViewHolder holder = ViewHolder.create(context, null, parent, R.layout.item_view_load_more, -1);
            bindClickListeners(parent, holder, viewType);
            return holder;
        } else if (viewType == TYPE_LOADING) {
            return createLoadingViewHolder(parent);
        } else if (viewType == TYPE_ERROR) {
            return createErrorViewHolder(parent);
        } else if (viewType == TYPE_EMPTY) {
            return createEmptyViewHolder(parent);
        }
        final ViewHolder holder = ViewHolder.create(context, null, parent, layoutId, -1);
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    protected ViewHolder createEmptyViewHolder(ViewGroup parent) {

        // Only reached for TYPE_EMPTY, which getItemViewType returns only when emptyLayoutId is
        // non-zero.
        return ViewHolder.create(context, null, parent, emptyLayoutId, -1);
    }

    /**
     * 创建等待界面ViewHolder
     */
    protected ViewHolder createLoadingViewHolder(ViewGroup parent) {
        if (loadingLayoutId != 0) {
            return ViewHolder.create(context, null, parent, loadingLayoutId, -1);
        }
        return ViewHolder.create(context, null, parent, R.layout.item_view_loading, -1);
    }

    /**
     * 创建错误界面ViewHolder
     */
    protected ViewHolder createErrorViewHolder(ViewGroup parent) {
        if (errorLayoutId != 0) {
            final ViewHolder holder = ViewHolder.create(context, null, parent, errorLayoutId, -1);
            // With a custom error layout the whole row triggers a retry; the default layout wires
            // only its error_view child.
            holder.getConvertView().setOnClickListener(retryClickListener);
            return holder;
        }
        final ViewHolder holder = ViewHolder.create(context, null, parent, R.layout.item_view_error, -1);
        holder.getView(R.id.error_view).setOnClickListener(retryClickListener);
        return holder;
    }

    /**
     * 绑定默认布局ViewHolder的数据
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);
        // The branch is chosen by the holder's layout id, not its view type, so a custom state
        // layout that equals layoutId would be bound as a state row.
        if (R.layout.item_view_load_more == holder.getLayoutId()) {
            if (noMoreData) {
                holder.setVisible(R.id.progress_view, true)
                        .setText(R.id.tv_content, "加载中...");
            } else {
                holder.setVisible(R.id.progress_view, false)
                        .setText(R.id.tv_content, "没有更多数据...");
            }
        } else if (R.layout.item_view_loading == holder.getLayoutId() || loadingLayoutId == holder.getLayoutId()) {
            if (viewBindCallback != null) {
                viewBindCallback.onBindView(holder);
            }
        } else if (R.layout.item_view_error == holder.getLayoutId() || errorLayoutId == holder.getLayoutId()) {
            if (viewBindCallback != null) {
                viewBindCallback.onBindView(holder);
            }
        } else if (emptyLayoutId == holder.getLayoutId()) {
            if (viewBindCallback != null) {
                viewBindCallback.onBindView(holder);
            }
        } else {
            // Normal rows index data directly with the adapter position.
            convert(holder, data.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // e.g. 10 items with hasLoadMore and no state set: the count is 11, and position 10
        // returns TYPE_LOAD_MORE.
        if (position == data.size() && hasLoadMore && !showLoading && !showError && emptyLayoutId == 0) {
            return TYPE_LOAD_MORE;
        }
        // With empty data the precedence is loading, then error, then empty.
        if (data.size() == 0 && showLoading) {
            return TYPE_LOADING;
        }
        if (data.size() == 0 && showError) {
            return TYPE_ERROR;
        }
        if (data.size() == 0 && emptyLayoutId != 0) {
            return TYPE_EMPTY;
        }
        return getItemType(position);
    }


    @Override
    public int getItemCount() {
        // Each active state shows exactly one row while the data is empty.
        if (data.size() == 0 && showLoading) {
            return 1;
        }
        if (data.size() == 0 && showError) {
            return 1;
        }
        if (data.size() == 0 && emptyLayoutId != 0) {
            return 1;
        }
        // Reached whenever data is non-empty, so filling the list ends any loading, error or empty
        // state as a side effect of counting.
        showError = false;
        showLoading = false;
        emptyLayoutId = 0;
        return data.size() + (hasLoadMore ? 1 : 0);
    }


    /**
     * 设置列表是否有加载更多的布局
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        // Notifies only on an actual change, which adds or removes the trailing row.
        if (this.hasLoadMore != hasLoadMore) {
            this.hasLoadMore = hasLoadMore;
            notifyDataSetChanged();
        }
    }

    /**
     * 返回是否有加载更多布局
     *
     * @return true or false
     */
    public boolean getHasLoadMore() {
        return hasLoadMore;
    }

    /**
     * 返回是否允许加载更多
     *
     * @return true or false
     */
    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 设置是否允许加载更多
     *
     * @param loadMoreEnabled true允许加载更多，false不允许加载更多
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }
    //====================================================
    // ===============设置item点击监听
    //====================================================

    protected int getViewHolderPosition(RecyclerView.ViewHolder holder) {
        // Returns -1 for a holder without a current adapter position.
        return holder.getAdapterPosition();
    }

    /**
     * 为ViewHolder绑定事件
     */
    protected void bindClickListeners(final ViewGroup parent, final ViewHolder holder, final int viewType) {
        if (!isClickEnabled(viewType)) {
            return;
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = getViewHolderPosition(holder);
                    // Skips the load-more row, which sits at index data.size().
                    if (position != data.size()) {
                        itemClickListener.onItemClick(parent, v, data.get(position), position);
                    }
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = getViewHolderPosition(holder);
                    // Same guard as the click listener, so a long press on the load-more row
                    // returns false.
                    if (position != data.size()) {
                        return itemClickListener.onItemLongClick(parent, v, data.get(position), position);
                    }
                }
                return false;
            }
        });
    }

    public boolean getNoMoreData() {
        return noMoreData;
    }

    /**
     * 设置下次没有数据了
     * @param noMoreData true是没有数据了，false相反
     */
    public void setNoMoreData(boolean noMoreData) {
        // loadMoreEnabled is set to the same value as noMoreData.
        this.noMoreData = noMoreData;
        this.loadMoreEnabled = noMoreData;
        // true also turns hasLoadMore off, with no notify here, so the footer goes on the next
        // refresh; false leaves hasLoadMore as it was.
        if(noMoreData) {
            this.hasLoadMore = !noMoreData;
        }
    }

    /**
     * 点击事件是否可用 可重写定义
     */
    protected boolean isClickEnabled(int viewType) {
        // Returning false skips both the click and the long-click listeners for that view type.
        return true;
    }
    //===============设置item点击监听==========================

    /**
     * 等待、错误、空数据视图的绑定回调
     */
    public interface ViewBindCallback {
        /**
         * Receives loading, error and empty holders from bindViewHolder.
         */
        void onBindView(ViewHolder holder);
    }
}
