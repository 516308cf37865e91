/*
 * A LinearLayout that inflates one child per page from a layout resource and marks the current
 * page with setSelected. It binds to a SnapPageTracker or a LooperPageRecyclerView in the same way
 * as the circle indicator. A change in page count rebuilds the children. onPageSelected maps the
 * position into range with a modulo, mirrors it when the layout manager is reversed, and then
 * updates each child's selected state.
 */
package com.lansator.widget.autoRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lansator.commonlib.R;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

/**
 * 使用自定义的布局作为页码指示器
 */
public class RecyclerViewCustomIndicator extends LinearLayout implements SnapPageTracker.OnPageSelectedListener {

    @Nullable
    private SnapPageTracker snapHelper;
    @Nullable
    private LooperPageRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private boolean reverseLayout;
    private int itemCount;
    private int selectedPosition = 0;
    /**
     * The layout inflated for each page; it is 0 unless the customLayout attribute or
     * setIndicatorView provides one, and rebuildIndicators uses it as it is.
     */
    private int indicatorLayoutId = 0;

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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewCustomIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewCustomIndicator);
        try {
            indicatorLayoutId = ta.getResourceId(R.styleable.RecyclerViewCustomIndicator_customLayout, 0);
        } finally {
            ta.recycle();
        }
    }

    private void rebuildIndicators() {
        // Drops every child and inflates itemCount new ones, restoring selection from
        // selectedPosition.
        removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            View childView = LayoutInflater.from(getContext()).inflate(indicatorLayoutId, this, false);
            childView.setSelected(i == selectedPosition);
            addView(childView);
        }

    }

    /**
     * 设置指示器的布局
     * @param layoutId 布局Id，包含一个setSelected状态的子布局
     */
    public void setIndicatorView(@LayoutRes int layoutId) {
        // Only stores the id; existing children keep the old layout until the next rebuild, which
        // happens only when the count changes.
        indicatorLayoutId = layoutId;

    }

    /**
     * 设置页数
     * @param count 页面数
     */
    public void setItemCount(int count) {
        // An unchanged count skips both re-registration and the rebuild.
        if (itemCount == count) return;
        itemCount = count;
        if (layoutManager != null) reverseLayout = layoutManager.getReverseLayout();
        if (snapHelper != null) {
            snapHelper.removeListener(this);
            snapHelper.addListener(this);
        }
        if (recyclerView != null) {
            recyclerView.removeScrollListener(this);
            recyclerView.addScrollListener(this);
        }
        rebuildIndicators();

    }

    /**
     * 与LayoutManager、SnapPageTracker关联
     * @param count 页面数,当数据刷新或者View的大小在运行时改变的时候重新设置关联
     * @param linearLayout layoutManager
     * @param pageTracker 绑定的{@link SnapPageTracker}
     */
    public void setupWithLayoutManager(int count,
                                       @NonNull LinearLayoutManager linearLayout,
                                       @NonNull SnapPageTracker pageTracker) {
        snapHelper = pageTracker;
        layoutManager = linearLayout;
        if (count > 0) {
            // Calling setup again with the same count keeps the existing children and their
            // selection instead of inflating them again.
            boolean countChanged = itemCount != count;
            itemCount = count;
            reverseLayout = layoutManager.getReverseLayout();
            snapHelper.removeListener(this);
            snapHelper.addListener(this);
            if (countChanged) rebuildIndicators();
        }
    }

    /**
     * 与LayoutManager、LooperPageRecyclerView关联
     * @param count 页面数,当数据刷新或者View的大小在运行时改变的时候重新设置关联
     * @param recyclerView 绑定的{@link LooperPageRecyclerView}
     */
    public void setupWithRecyclerView(int count, @NonNull LooperPageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (count > 0) {
            boolean countChanged = itemCount != count;
            itemCount = count;
            reverseLayout = layoutManager.getReverseLayout();
            recyclerView.removeScrollListener(this);
            recyclerView.addScrollListener(this);
            if (countChanged) rebuildIndicators();
        }
    }


    @Override
    public void onPageSelected(RecyclerView.LayoutManager manager, int snapPosition) {
        // Example: with 5 pages, snap position 8 gives 3, and a reversed layout turns it into 5 -
        // 1 - 3 = 1.
        selectedPosition = itemCount > 0 ? snapPosition % itemCount : 0;
        if (reverseLayout) {
            selectedPosition = itemCount - 1 - selectedPosition;
        }
        // Loops over the children actually present, so an index outside their range leaves every
        // child unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selectedPosition);
        }
    }
}
