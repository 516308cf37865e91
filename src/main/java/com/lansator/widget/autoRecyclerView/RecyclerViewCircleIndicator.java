/*
 * A custom View that draws a row of circles, one per page, painting the selected page in a
 * different colour. It binds to either a SnapPageTracker or a LooperPageRecyclerView and registers
 * itself as their page listener. onPageSelected maps a snap position into range with a modulo and
 * redraws. Size comes from the radius and spacing attributes, and setItemCount and the setup
 * methods request a new layout when the page count is set.
 */
package com.lansator.widget.autoRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lansator.commonlib.R;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

/**
 * RecyclerView页码指示器
 * 配合{@link SnapPageTracker}或{@link com.lansator.widget.looperRecyclerView.LooperPageRecyclerView}使用
 */
public class RecyclerViewCircleIndicator extends View implements SnapPageTracker.OnPageSelectedListener {

    /**
     * Pixel sizes read from attributes, with defaults of 5dp for the radius and 12dp for the gap
     * between circles.
     */
    private int radius;
    private int spacing;
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int itemCount;
    /**
     * Index of the page drawn with selectedPaint, kept in 0 to itemCount - 1 by the modulo in
     * onPageSelected.
     */
    private int selectedPosition;
    private boolean reverseLayout;

    @Nullable
    private SnapPageTracker snapHelper;
    @Nullable
    private LooperPageRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    public RecyclerViewCircleIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        try {
            radius = ta.getDimensionPixelOffset(R.styleable.CircleIndicator_radius, dpToPx(5));
            int colorSelected = ta.getColor(R.styleable.CircleIndicator_selectedColor, 0xFF33B5E5);
            int colorNormal = ta.getColor(R.styleable.CircleIndicator_normalColor, 0xFF868686);
            spacing = ta.getDimensionPixelOffset(R.styleable.CircleIndicator_space, dpToPx(12));

            selectedPaint.setColor(colorSelected);
            normalPaint.setColor(colorNormal);
            selectedPaint.setAntiAlias(true);
            normalPaint.setAntiAlias(true);
        } finally {
            ta.recycle();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: radius 10, spacing 24 and 3 pages give 60 + 48 = 108px wide and 20px high;
        // resolveSize then fits this into the parent's measure spec.
        int width = radius * 2 * itemCount + spacing * (itemCount - 1);
        int height = radius * 2;


        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        int width = radius * 2 * itemCount + spacing * (itemCount - 1);
        int height = radius * 2;

        // Centres the row. Example: layout width 200 and row width 108 give startX 46; reversed,
        // startX becomes 154 and the circles are drawn leftwards from the right edge.
        int startX = (layoutWidth - width) / 2;
        int startY =(layoutHeight - height) / 2;
        startX = reverseLayout ? layoutWidth - startX : startX;
        startY = reverseLayout ? layoutHeight - startY : startY;

        // Because the loop also requires itemCount > 1, a single page draws nothing.
        for (int i = 0; i < itemCount && itemCount > 1; i++) {
            int offsetSpacing = i * spacing;
            // Centre offset of circle i: with radius 10 and spacing 24, circle 1 sits at 30 + 24 =
            // 54px from startX.
            int offsetX = radius * (i * 2 + 1) + offsetSpacing;
            canvas.drawCircle(reverseLayout ? startX - offsetX : startX + offsetX,
                    reverseLayout ? startY - radius : startY + radius, radius,
                    selectedPosition == i ? selectedPaint : normalPaint);
        }
    }

    /**
     * 设置总页数
     * @param count 页数
     */
    public void setItemCount(int count) {
        // An unchanged count returns early, so listeners are registered again and layout is
        // requested only when the count changes.
        if (itemCount == count) return;
        itemCount = count;
        if (snapHelper != null){
            // Removing before adding keeps the tracker's list from holding this view twice.
            snapHelper.removeListener(this);
            snapHelper.addListener(this);
        }
        if (recyclerView != null){
            recyclerView.removeScrollListener(this);
            recyclerView.addScrollListener(this);
        }
        if (layoutManager != null){
            reverseLayout = layoutManager.getReverseLayout();
        }
        requestLayout();
    }

    /**
     * 与LayoutManager、SnapPageTracker关联
     * @param count 页面数,当数据刷新或者View的大小在运行时改变的时候重新设置关联
     * @param linearLayout layoutManager
     * @param pageTracker 绑定的{@link SnapPageTracker}
     */
    public void setupWithLayoutManager(int count,
                                       @NonNull LinearLayoutManager linearLayout,
                                       @NonNull SnapPageTracker pageTracker){
        snapHelper = pageTracker;
        layoutManager = linearLayout;
        // The tracker and manager are stored even when count is not positive, but then no listener
        // is registered and nothing is redrawn.
        if (count > 0) {
            itemCount = count;
            reverseLayout = layoutManager.getReverseLayout();
            // Removing and then adding leaves exactly one entry for this view in the tracker's
            // list, however often setup is called.
            snapHelper.removeListener(this);
            snapHelper.addListener(this);
            requestLayout();
        }

    }

    /**
     * 与LayoutManager、LooperPageRecyclerView关联
     * @param count 页面数,当数据刷新或者View的大小在运行时改变的时候重新设置关联
     * @param recyclerView 绑定的{@link LooperPageRecyclerView}
     */
    public void setupWithRecyclerView(int count, @NonNull LooperPageRecyclerView recyclerView){
        this.recyclerView = recyclerView;
        // The cast needs the view's manager to be a LinearLayoutManager.
        layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        if (count > 0) {
            itemCount = count;
            reverseLayout = layoutManager.getReverseLayout();
            recyclerView.removeScrollListener(this);
            recyclerView.addScrollListener(this);
            requestLayout();

        }
    }

    private int dpToPx(float value) {
        // Converts dp to pixels for this screen's density and rounds to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics()));
    }

    @Override
    public void onPageSelected(RecyclerView.LayoutManager manager, int snapPosition) {
        // The modulo maps looping positions onto pages: with 4 pages, snap position 9 selects
        // circle 1.
        selectedPosition = itemCount > 0 ? snapPosition % itemCount : 0;
        invalidate();
    }
}
