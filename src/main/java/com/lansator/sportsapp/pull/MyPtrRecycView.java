/*
 * Puts a RecyclerView, created in code, inside a pull-to-refresh frame from the in.srain.cube ptr
 * library. A pull can start only when that list cannot scroll further up. When a refresh begins,
 * the view first attaches its data observer to whatever adapter the list holds at that moment, and
 * then calls the RefreshListener. After that, a change, insert or removal reported by the adapter
 * ends the refresh, so callers that update their adapter do not need to end it themselves.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 带下拉刷新的 RecyclerView：列表到顶时可下拉，松手回调 RefreshListener；
 * 列表适配器的数据变化后自动结束刷新。
 */
public class MyPtrRecycView extends MyPtrFrameLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    private final RecyclerView recyclerView;
    private RefreshListener refreshListener;
    /**
     * The adapter the observer is currently registered on. It is compared by identity, so an
     * adapter swapped in later is noticed at the next refresh.
     */
    private RecyclerView.Adapter observedAdapter;
    /**
     * Each of the four overridden notifications ends a running refresh. finishRefresh ignores a
     * notification that arrives while no refresh is running.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            finishRefresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            finishRefresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            finishRefresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            finishRefresh();
        }
    };

    public MyPtrRecycView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPtrRecycView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The list is built here rather than inflated, so getmRecycler is how callers reach it to
        // set the adapter and layout manager.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the inner RecyclerView rather than the content argument, so a pull starts
                // only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Registering here rather than in the constructor picks up an adapter set after
                // construction. Doing it before the listener runs means data changes made by the
                // listener's work are observed.
                observeAdapter();
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public RecyclerView getmRecycler() {
        return recyclerView;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    private void observeAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Registering an observer that an adapter already holds makes the adapter throw
        // IllegalStateException, so repeat refreshes on the same adapter skip this block.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                // Detaches from the old adapter so its later changes no longer end refreshes here.
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
    }

    /**
     * Callers can end a refresh by hand when a load sends no adapter notification. The
     * isRefreshing guard turns extra calls into no-ops.
     */
    public void finishRefresh() {
        if (isRefreshing()) {
            refreshComplete();
        }
    }
}
