/*
 * Keeps a list of items for a RecyclerView and adds an optional header view at position 0. When
 * load-more is enabled it also adds a trailing footer row with a progress bar and text that follow
 * the loading flag. getItemViewType marks those two rows with the MAX_VALUE and MIN_VALUE types,
 * and onCreateViewHolder builds their holders. All other positions go to onCreateItemViewHolder
 * and onBindItemViewHolder. The list-editing methods change dataList without notifying, except
 * removeAt, while the flag setters refresh everything when a flag really changes.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.section.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements SectionAdapter<RecyclerView.ViewHolder> {

    /**
     * Subclass view types from getViewType must avoid both values, or those rows are built as
     * header or footer.
     */
    public static final int TYPE_HEADER = Integer.MAX_VALUE;// 头部标识
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;// 尾部（加载中标识）

    private View headerView;// 头View（为null时表示没有头部）
    /**
     * Starts as an empty list, so counting and getItem work before setData is called.
     */
    private List<T> dataList = new ArrayList<>();
    private boolean loadMoreEnabled;
    private boolean loading;
    
    protected Context context;
    protected LayoutInflater inflater;
    protected ImageLoader imageLoader=ImageLoader.getInstance();
    protected DisplayImageOptions defaultOptions=com.lansator.bst.image.ImageLoader.getInstance().headOptions;//默认头像
    protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener displayOptions = com.lansator.bst.image.ImageLoader.getInstance().loadingListener;

    protected DisplayImageOptions headOptions; // 人物头像
    protected DisplayImageOptions imageOptions; // 帖子里的图片
    protected DisplayImageOptions circleOptions; // 圆形头像
    protected DisplayImageOptions avatarOptions; // 用户头像

    public LoadMoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        avatarOptions= com.lansator.bst.image.ImageLoader.getInstance().getDefaultOptions();
        // imageOptions and circleOptions cache in memory and on disk and show a placeholder
        // drawable while loading, for an empty URI and on failure. headOptions uses login_head for
        // all three cases.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.trans_bg)
                .showImageOnFail(R.drawable.trans_bg).showImageOnLoading(R.drawable.imgdefault).build();
        circleOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.circular)
                .showImageOnFail(R.drawable.circular).showImageOnLoading(R.drawable.circular).build();
        headOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.login_head).showImageOnFail(R.drawable.login_head).showImageOnLoading(R.drawable.login_head).build();
    }

    /**
     * 设置头view
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {// 使用headerViewHolder
            return new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {// 使用loadMoreViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        } else {// 普通情况
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data rows receive the raw adapter position, header included, so subclasses should use
        // getItem(position), which removes the header offset.
        if (getItemViewType(position) == TYPE_HEADER) {// headerViewHolder绑定数据
            return;
        }

        // The footer's text and progress bar are set from the loading flag at bind time, which is
        // why setLoading calls notifyDataSetChanged to rebind it.
        if (holder instanceof LoadMoreViewHolder) {// loadMoreViewHolder绑定数据
            if (loading) {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadMoreViewHolder.textView.setText("加载中...");
            } else {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                loadMoreViewHolder.textView.setText("没有更多数据...");
            }
        } else {// 内容区域绑定数据
            onBindItemViewHolder((VH) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader()) {
            return TYPE_HEADER;
        } else if (position == dataList.size() + (hasHeader() ? 1 : 0) && loadMoreEnabled) {
            return TYPE_FOOTER;
        } else {
            return getViewType(position);
        }
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * Null is ignored. Otherwise the given list replaces dataList by reference, so later edits by
     * the caller show up here, and no change is announced.
     */
    public void setData(List<T> data) {
        if (data == null) return;
        this.dataList = data;
    }

    public void addItem(T data) {
        // No change notification is sent; the caller must notify the RecyclerView after adding.
        if (dataList.size() == 0) {
            dataList.add(data);
        } else {
            dataList.add(dataList.size(), data);
        }
    }

    public void addItems(List<T> data) {
        if (dataList.size() == 0) {
            dataList.addAll(data);
        } else {
            dataList.addAll(dataList.size(), data);
        }
    }

    /**
     * Null is ignored; the new items go before the existing ones and shift their positions.
     */
    public void prependItem(T data) {
        if (data == null) return;
        dataList.add(0, data);
    }

    public void prependItems(List<T> data) {
        if (data == null) return;
        dataList.addAll(0, data);
    }

    /**
     * The element is removed by equality (the first match in the list), then the removal and the
     * shift of later rows are announced. With five items and no header, removeAt(1) leaves four
     * items and marks positions 1 to 3 as changed.
     */
    public void removeAt(int position) {
        removeItem(getItem(position));
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getData().size() - position);
    }

    public void removeItem(T data) {
        dataList.remove(data);
    }

    public void clearItems() {
        dataList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size() + (hasHeader() ? 1 : 0) + (loadMoreEnabled ? 1 : 0);
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    /** 获取对应位置的实体数据 **/
    public T getItem(int position) {
        // The header offset is subtracted. An index past the last item, such as the footer
        // position, gives null instead of throwing.
        int i = position - (hasHeader() ? 1 : 0);
        if (i > dataList.size() - 1) return null;
        return dataList.get(i);
    }

    /**
     * @return 是否开启加载中功能
     */
    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 设置开启或关闭加载中功能并刷新 （默认false）
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Only a real change triggers notifyDataSetChanged, because the footer row appears or
        // disappears with this flag.
        if (this.loadMoreEnabled != loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
            notifyDataSetChanged();
        }
    }

    /**
     * @return 是否正在加载中 （默认false）
     */
    public boolean getLoading() {
        return loading;
    }

    /**
     * 设置加载中状态并刷新
     */
    public void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    /**
     * 同时设置加载中状态和开启或关闭加载中功能并刷新
     */
    public void setLoadingAndLoadMore(boolean loading, boolean loadMoreEnabled) {
        // Both flags are written together, and the list is refreshed once when either differs.
        if (this.loading != loading || this.loadMoreEnabled != loadMoreEnabled) {
            this.loading = loading;
            this.loadMoreEnabled = loadMoreEnabled;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getSectionId(int position) {

        // Header and footer positions, and every position while the list is empty, get section id
        // -1. The raw adapter position is passed to getDataItemId.
        if (headerView != null && position == 0) {
            return -1;
        } else if (loadMoreEnabled && position >= getItemCount() - 1) {
            return -1;
        } else {
            if(getData().size() >0){
                return getDataItemId(position);
            } else{
                return -1;
            }

        }
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * 根据不同type返回不同布局类型
     *
     * @return 范围在 Integer.MIN_VALUE ~ Integer.MAX_VALUE-1
     */
    public int getViewType(int position) {
        return 0;
    }

    /** 获取item数据ID **/
    protected long getDataItemId(int position) {
        return 0;
    }

    @Override
    public void bindSectionHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public RecyclerView.ViewHolder createSectionHolder(ViewGroup parent) {
        return null;
    }

    /**
     * The inflated item_view_load_more layout must contain progress_view and tv_content.
     */
    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView textView;

        public LoadMoreViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_view);
            textView = (TextView) view.findViewById(R.id.tv_content);
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
