/*
 * Holds a replaceable data list and routes every view-holder creation and bind through chains of
 * overridable hooks. Each hook defaults to the next one, so a subclass overrides whichever single
 * hook it prefers. Each bind builds a click listener tied to that holder and passes it down the
 * chain. Data setters either swap in a fresh copy and call notifyDataSetChanged, or append and
 * notify only the inserted range.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：保存数据列表，绑定时把一个点击监听交给子类，
 * 子类挂到要响应点击的 View 上，点击时回调 ItemClickListener（带上 ViewHolder）。
 * <p>
 * 子类覆写 onCreateViewHolder（或 inflateViewHolder / createItemViewHolder / onCreateItemViewHolder）创建 ViewHolder，
 * 并覆写下面任一个绑定方法；它们依次默认调用下一个：
 * bindViewHolder → bindItem → bindHolder → bindChildViewHolder → bindRecommendVH →
 * onBindViewHolder(holder, position, listener) → bindItemViewHolder → onBindItemViewHolder。
 * 带 payloads 的局部刷新走 bindViewHolder(…, payloads) → bindItemPayloads → bindRecommendVHPayloads，
 * 默认当作整项刷新。
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * 条目（或条目里挂了监听的子 View）被点击。实现下面任一个同义方法即可，依次默认转给下一个。
     */
    public interface ItemClickListener<VH extends RecyclerView.ViewHolder, T> {
        /**
         * Each default forwards to the next method and the chain ends in an empty onAmountClick,
         * so implementing any one of them receives every click. The adapter itself only ever calls
         * onItemClick.
         */
        default void onItemClick(View view, VH holder, BaseRecyclerAdapter<VH, T> adapter) {
            onItemChildClick(view, holder, adapter);
        }

        default void onItemChildClick(View view, VH holder, BaseRecyclerAdapter<VH, T> adapter) {
            onChildClick(view, holder, adapter);
        }

        default void onChildClick(View view, VH holder, BaseRecyclerAdapter<VH, T> adapter) {
            onItemViewClick(view, holder, adapter);
        }

        default void onItemViewClick(View view, VH holder, BaseRecyclerAdapter<VH, T> adapter) {
            onAmountClick(view, holder, adapter);
        }

        default void onAmountClick(View view, VH holder, BaseRecyclerAdapter<VH, T> adapter) {
        }
    }

    /**
     * Declares nothing of its own; any implementation is also an ItemClickListener and is accepted
     * by all the setters.
     */
    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder, T> extends ItemClickListener<VH, T> {
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    protected List<T> dataList = new ArrayList<>();
    /**
     * Read at click time, so replacing or clearing it affects holders that are already bound. The
     * item view, however, only receives an OnClickListener during a bind where this field was
     * non-null.
     */
    private ItemClickListener<VH, T> itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    // ------ 点击 ------

    public void setItemClickListener(ItemClickListener<VH, T> listener) {
        this.itemClickListener = listener;
    }

    public void setListener(ItemClickListener<VH, T> listener) {
        setItemClickListener(listener);
    }

    public void setOnItemClickListener(ItemClickListener<VH, T> listener) {
        setItemClickListener(listener);
    }

    /**
     * A new listener is created per bind and captures that holder, so the callback receives the
     * exact holder that was clicked.
     */
    private View.OnClickListener clickListenerFor(final VH holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder, BaseRecyclerAdapter.this);
                }
            }
        };
    }

    // ------ 数据 ------

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public List<T> getItems() {
        return dataList;
    }

    public List<T> getList() {
        return dataList;
    }

    /**
     * 越界时返回 null
     */
    public T getItem(int position) {
        // With 3 items, getItem(3) and getItem(-1) both return null instead of throwing.
        return dataList != null && position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 换成新数据并刷新
     */
    public void setData(List<? extends T> list) {
        setData(list, null);
    }

    /**
     * 换成新数据，执行 beforeNotify（此时新数据已就位）后刷新
     */
    public void setData(List<? extends T> list, Runnable beforeNotify) {
        // A new list is always allocated and the caller's elements are copied in, so later changes
        // to the caller's list do not reach the adapter. A null list yields empty data.
        dataList = new ArrayList<>();
        if (list != null) {
            dataList.addAll(list);
        }
        // Runs after the new data is in place but before the notify, so it can already read
        // getItem and getItemCount for the new contents.
        if (beforeNotify != null) {
            beforeNotify.run();
        }
        notifyDataSetChanged();
    }

    public void setDataList(List<? extends T> list, Runnable beforeNotify) {
        setData(list, beforeNotify);
    }

    public void setItems(List<? extends T> list) {
        setData(list);
    }

    public void setList(List<? extends T> list) {
        setData(list);
    }

    public void setDataList(List<? extends T> list) {
        setData(list);
    }

    /**
     * 换成新数据并刷新，有数据时返回 true
     */
    public boolean updateItems(List<? extends T> list) {
        setData(list);
        // setData always leaves a non-null list, so a null or empty input returns false here.
        return !dataList.isEmpty();
    }

    /**
     * 追加到末尾
     */
    public void addAll(List<? extends T> list) {
        // Null or empty input changes nothing and notifies nothing. The start index is the old
        // size: with 10 items and 5 appended, the call is notifyItemRangeInserted(10, 5).
        if (list != null && !list.isEmpty()) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            int start = dataList.size();
            dataList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * 分页数据：第 1 页替换，以后的页追加
     */
    public void setPageData(int page, List<? extends T> list) {
        // Page 0 and negative pages are treated like page 1 and replace the data; every later page
        // appends.
        if (page <= 1) {
            setData(list);
        } else {
            addAll(list);
        }
    }

    public void addData(int page, List<? extends T> list) {
        setPageData(page, list);
    }

    public void addItems(int page, List<? extends T> list) {
        setPageData(page, list);
    }

    public void setItems(int page, List<? extends T> list) {
        setPageData(page, list);
    }

    public void setItemsOfType(int page, List<? extends T> list) {
        setPageData(page, list);
    }

    public void clear() {
        // Replaces the list rather than emptying it, so a list previously returned by getDataList
        // keeps its elements.
        dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    // ------ 创建 ------

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VH inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    protected VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Reached only when none of the create hooks above it is overridden.
        throw new IllegalStateException(getClass().getName() + " must create its ViewHolder");
    }

    // ------ 绑定 ------

    @Override
    public void onBindViewHolder(VH holder, int position) {
        View.OnClickListener listener = clickListenerFor(holder);
        // 设了条目点击监听时，整个条目可点；子类可把同一监听再挂到子 View 上
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(listener);
        }
        // The listener is passed down even when no item click listener is set; clicking a view it
        // is attached to then does nothing, because onClick checks the field.
        bindViewHolder(holder, position, listener);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // This does not attach the item-view listener itself. The default payload chain ends in
        // onBindViewHolder(holder, position), which does, so a subclass that overrides a payload
        // hook bypasses that step unless it attaches the listener itself.
        bindViewHolder(holder, position, clickListenerFor(holder), payloads);
    }

    public void bindViewHolder(VH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        bindItemPayloads(holder, position, listener, payloads);
    }

    public void bindItemPayloads(VH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        bindRecommendVHPayloads(holder, position, listener, payloads);
    }

    public void bindRecommendVHPayloads(VH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        // Payloads are dropped at this point and a full rebind runs, including the item click
        // setup.
        onBindViewHolder(holder, position);
    }

    public void bindViewHolder(VH holder, int position, View.OnClickListener listener) {
        bindItem(holder, position, listener);
    }

    public void bindItem(VH holder, int position, View.OnClickListener listener) {
        bindHolder(holder, position, listener);
    }

    public void bindHolder(VH holder, int position, View.OnClickListener listener) {
        bindChildViewHolder(holder, position, listener);
    }

    public void bindChildViewHolder(VH holder, int position, View.OnClickListener listener) {
        bindRecommendVH(holder, position, listener);
    }

    public void bindRecommendVH(VH holder, int position, View.OnClickListener listener) {
        onBindViewHolder(holder, position, listener);
    }

    public void onBindViewHolder(VH holder, int position, View.OnClickListener listener) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(VH holder, int position) {
        // isItem is always true on this path.
        onBindItemViewHolder(holder, position, true);
    }

    public void onBindItemViewHolder(VH holder, int position, boolean isItem) {
    }
}
