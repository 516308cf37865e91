/*
 * Helps a wrapping adapter that adds header and footer rows lay them out correctly. apply forwards
 * the attach callback to the inner adapter and, under a GridLayoutManager, installs a
 * SpanSizeLookup that hands every position to a callback, which also receives the previous lookup
 * so it can delegate inner positions to it. setFullSpan marks one holder as full width under a
 * StaggeredGridLayoutManager. apply reads the current layout manager, so it must be called after
 * one is set, or no lookup is replaced.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 包装适配器（头/尾）用的跨列工具：在网格里让回调决定每个位置占几列，在瀑布流里让头/尾占满整行
 */
public final class SpanSizeHelper {

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    private SpanSizeHelper() {
    }

    /**
     * 让被包装的适配器也知道已挂到 recyclerView；若是网格布局，则换上由 callback 决定跨列数的 SpanSizeLookup
     * （原来的 lookup 作为 oldLookup 传给 callback）
     */
    public static void apply(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, final SpanSizeCallback callback) {
        // Without this forward, the inner adapter would not see the attach callback that only the
        // wrapper receives.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before replacement, so the callback can fall back to the original span
            // sizes for inner-adapter positions.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /** 瀑布流布局中让该项占满整行 */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        // Only StaggeredGridLayoutManager.LayoutParams are changed; under any other layout manager
        // this does nothing.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
