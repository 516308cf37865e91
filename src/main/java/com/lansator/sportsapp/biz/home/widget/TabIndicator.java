/*
 * A horizontal row of tabs filled by a pluggable adapter, keeping a single selected position and
 * notifying registered listeners when it changes. setAdapter builds one holder per position, keeps
 * it in a sparse array keyed by position, and wires each tab's click to select that position.
 * Selecting a position asks the adapter to rebind the selection state of every holder, then tells
 * the listeners if requested. An optional fixed-width spacer can be placed in the middle of the
 * row to make room for a center element.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Context;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabIndicator extends LinearLayout {

    /**
     * Starts at -1 so that selecting position 0 for the first time is not skipped as a repeat.
     */
    private int currentPosition = -1;
    private TabAdapter adapter;
    /**
     * One shared params object with width 0 and weight 1 makes all tabs split the row width
     * equally.
     */
    private LayoutParams tabParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    private Space spacer;
    private SparseArray<TabHolder> tabViews = new SparseArray<>();
    private List<OnTabSelectedListener> listeners = new ArrayList<>();

    public TabIndicator(Context context) {
        super(context);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 选中tab并通知监听
     */
    public void setCurrentPosition(int position) {
        selectPosition(position, true);
    }

    /**
     * 选中tab，不通知监听
     */
    public void setCurrentTab(int position) {
        selectPosition(position, false);
    }

    public void selectPosition(int position, boolean notifyListeners) {
        // Selecting the already-selected position does nothing, and listeners are not called
        // again.
        if (currentPosition == position) {
            return;
        }
        // The position is stored before the count check, so with an empty adapter it is still
        // recorded even though no tab is rebound.
        currentPosition = position;
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            TabHolder tabHolder = tabViews.get(i);
            if (tabHolder != null) {
                adapter.bindTabSelection(tabHolder, currentPosition, i);
            }
        }

        if (notifyListeners && listeners != null && !listeners.isEmpty()) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabSelected(currentPosition);
            }
        }

    }

    public void setAdapter(TabAdapter adapter) {
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        // Clearing the holder cache forces createTab for every position, so tabs from a previous
        // adapter are never reused.
        tabViews.clear();
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i);
        }
    }

    public TabAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setSpacerWidth(int width) {
        if (spacer == null) {
            spacer = new Space(getContext());
            spacer.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            // The spacer goes at child index count / 2; with 5 tabs that is index 2, leaving two
            // tabs on the left and three on the right.
            addView(spacer, adapter.getCount() / 2);
        } else {
            // A spacer that is already in the row keeps its current width; the new width is
            // applied only when it is added back.
            if (indexOfChild(spacer) == -1) {
                spacer.getLayoutParams().width = width;
                addView(spacer, adapter.getCount() / 2);
            }
        }
    }

    public void removeSpacer() {
        if (spacer != null) {
            removeView(spacer);
        }
    }

    private void addTab(final int index) {
        TabHolder holder = tabViews.get(index);
        if (holder == null) {
            holder = adapter.createTab(this, index);
            tabViews.put(index, holder);
        }

        // Holders already in the cache are reused here and only re-added and rebound.
        holder.view.setLayoutParams(tabParams);
        addView(holder.view);
        adapter.bindTab(holder, index);

        holder.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab taps go through setCurrentPosition, so listeners are notified for user
                // selections.
                setCurrentPosition(index);
            }
        });
    }

    public void hideTab(int position) {
        // The position is a child index, which counts the spacer when it is in the row.
        if (getChildCount() > position) {
            getChildAt(position).setVisibility(View.GONE);
        }
    }

    public void showTab(int position) {
        if (getChildCount() > position) {
            getChildAt(position).setVisibility(View.VISIBLE);
        }
    }

    public void refreshTabs() {
        // Walks the cached holders in key order and rebinds each one, passing the loop index as
        // the position.
        for (int i = 0; i < tabViews.size(); i++) {
            int key = tabViews.keyAt(i);
            TabHolder tabHolder = tabViews.get(key);
            adapter.bindTab(tabHolder, i);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public interface TabAdapter<T extends TabHolder> {

        int getCount();

        T createTab(ViewGroup parent, int position);

        void bindTab(T holder, int position);

        void bindTabSelection(T holder, int currentPosition, int targetPosition);

    }

    public static class TabHolder {
        View view;

        public TabHolder(View view) {
            this.view = view;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
