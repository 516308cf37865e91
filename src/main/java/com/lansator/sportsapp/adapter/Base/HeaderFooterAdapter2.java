/*
 * Wraps another adapter and places header views before its items and footer views after them.
 * Positions 0 to headerCount-1 are headers, then come the wrapped items shifted by headerCount,
 * then the footers. Each header and footer gets its own view type, keyed from the 100000 and
 * 200000 bases. onCreateViewHolder and the span lookup identify them by looking those types up in
 * the two sparse arrays. In click mode 1, header clicks are reported to the callback. When
 * attached to a grid, header and footer rows span the full width.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.core.Callback;

/**
 * 支持头部和尾部的包装RecycleViewAdapter
 */

public class HeaderFooterAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types are 100000 plus insertion index; wrapped view types must not fall in these
     * ranges or they would be mistaken for headers or footers.
     */
    private static final int BASE_HEADER_VIEW_TYPE = 100000;
    private static final int BASE_FOOTER_VIEW_TYPE = 200000;
    private RecyclerView.Adapter wrappedAdapter;
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    /**
     * Only header clicks reach this callback, and only when clickMode is 1.
     */
    Callback clickListener;

    //0,自己处理点击事件,1,使用监听器处理逻辑
    int clickMode;

    public HeaderFooterAdapter2(RecyclerView.Adapter adapter) {
        wrappedAdapter = adapter;
    }

    public HeaderFooterAdapter2 setClickListener(Callback clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public HeaderFooterAdapter2 setClickMode(int clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // A viewType found in headerViews is a header key, so the prebuilt view is wrapped instead
        // of asking the wrapped adapter.
        if (headerViews.get(viewType) != null) {
            final ViewHolder holder = ViewHolder.create(parent.getContext() , headerViews.get(viewType));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && clickMode == 1) {
                        // The fixed value 666 is passed to the callback as the event argument.
                        clickListener.onCallback(666);
                    }
                }
            });
            return holder;
        } else if (footerViews.get(viewType) != null) {
            // Footer holders get no click handler.
            return ViewHolder.create(parent.getContext() , footerViews.get(viewType));
        }
        return wrappedAdapter.onCreateViewHolder(parent , viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // The keys are inserted in increasing order and the sparse array keeps them sorted, so
            // keyAt(position) is the header added at that index, e.g. position 1 gives 100001.
            return headerViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // e.g. 2 headers and 5 items: position 7 maps to footer index 0, giving type 200000.
            return footerViews.keyAt(position - getHeaderCount() - getWrappedItemCount());
        }
        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        // Header and footer views are fixed views supplied by the caller, so there is nothing to
        // bind.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // Wrapped items are bound at their own index, the adapter position minus the header count.
        wrappedAdapter.onBindViewHolder(holder , position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getWrappedItemCount();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The callback gives header and footer types the full span count; other rows use the
        // grid's previous lookup if there was one, otherwise span 1.
        SpanSizeHelper.apply(wrappedAdapter , recyclerView , new SpanSizeHelper.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager , GridLayoutManager.SpanSizeLookup oldLookup , int position) {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Forwarded for every holder, headers and footers included, before the full-span check.
        wrappedAdapter.onViewAttachedToWindow(holder);
        // Layout position is used here rather than adapter position.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            SpanSizeHelper.setFullSpan(holder);
        }
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        // Anything past the wrapped items counts as a footer; callers pass positions below
        // getItemCount.
        return position >= getHeaderCount() + getWrappedItemCount();
    }

    public void addHeaderView(View view) {
        // The key is the current size plus the base, so the first header is 100000 and the second
        // 100001.
        headerViews.put(headerViews.size() + BASE_HEADER_VIEW_TYPE, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() + BASE_FOOTER_VIEW_TYPE , view);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }
}
