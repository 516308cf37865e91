/*
 * LinearLayout that inflates a given layout once per item and marks the current item's view as
 * selected, so its look comes from that layout's selected state. The layout comes from an
 * attribute or setIndicatorView. Selection arrives through snap position callbacks from either a
 * SnapPositionTracker or a LooperPageRecyclerView. The selected index is mirrored for a reversed
 * layout manager.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class RecyclerViewCustomIndicator extends LinearLayout implements SnapPositionTracker.OnSnapPositionListener {

    private int selectedIndex = 0;
    /**
     * Zero until set by the attribute or setIndicatorView; rebuildIndicators inflates it, so it
     * must name a real layout before a positive count arrives.
     */
    private int indicatorLayoutRes = 0;
    private int itemCount;
    private SnapPositionTracker pagerAdapter;
    private LooperPageRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private boolean reverse;

    public RecyclerViewCustomIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewCustomIndicator);
        try {
            this.indicatorLayoutRes = array.getResourceId(R.styleable.RecyclerViewCustomIndicator_customLayout, 0);
        } finally {
            array.recycle();
        }
    }

    /**
     * Discards every child and inflates fresh ones, applying the current selection. Inflating
     * without attaching lets the parent's layout params come from the inflated root.
     */
    private void rebuildIndicators() {
        removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            View originalDot = LayoutInflater.from(getContext()).inflate(indicatorLayoutRes, this, false);
            originalDot.setSelected(i == selectedIndex);
            addView(originalDot);
        }
    }

    /**
     * Takes effect only at the next rebuild, which happens when the count changes.
     */
    public void setIndicatorView(int indicatorLayoutRes) {
        this.indicatorLayoutRes = indicatorLayoutRes;
    }

    /**
     * Any change in count rebuilds the children, even when no source is attached.
     */
    public void setItemCount(int itemCount) {
        if (this.itemCount == itemCount) return;
        this.itemCount = itemCount;
        if (layoutManager != null) reverse = layoutManager.getReverseLayout();
        if (pagerAdapter != null) {
            pagerAdapter.removeListener(this);
            pagerAdapter.addListener(this);
        }
        if (recyclerView != null) {
            recyclerView.removeListener(this);
            recyclerView.addListener(this);
        }
        rebuildIndicators();
    }

    public void attachToAdapter(int itemCount, @NonNull LinearLayoutManager layoutManager, @NonNull SnapPositionTracker pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        this.layoutManager = layoutManager;
        if (itemCount <= 0) {
            return;
        }

        // Rebuilds only when the count changed, so existing children and their selected state
        // survive a re-attach.
        boolean countChanged = this.itemCount != itemCount;
        this.itemCount = itemCount;

        reverse = layoutManager.getReverseLayout();

        pagerAdapter.removeListener(this);
        pagerAdapter.addListener(this);

        if (countChanged) rebuildIndicators();
    }

    public void attachToRecyclerView(int itemCount, @NonNull LooperPageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (itemCount <= 0) {
            return;
        }

        // The same count check as attachToAdapter, so attaching again with an equal count keeps
        // the existing views.
        boolean countChanged = this.itemCount != itemCount;
        this.itemCount = itemCount;

        reverse = layoutManager.getReverseLayout();

        recyclerView.removeListener(this);
        recyclerView.addListener(this);

        if (countChanged) rebuildIndicators();
    }

    @Override
    public void onSnapPositionChanged(RecyclerView.LayoutManager manager, int position) {
        // Example: itemCount 5 and position 7 give index 2, and in reverse 5 - 1 - 2 = 2.
        this.selectedIndex = itemCount > 0 ? position % itemCount : 0;
        // The children are added in index order, so a reversed layout needs the mirrored index to
        // mark the matching view.
        if (reverse) this.selectedIndex = itemCount - 1 - this.selectedIndex;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == this.selectedIndex);
        }
    }
}
