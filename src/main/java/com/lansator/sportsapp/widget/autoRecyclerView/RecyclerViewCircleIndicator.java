/*
 * Custom view that draws one dot per item in a row, with the selected dot in a different color.
 * The selection arrives through snap position callbacks from either a SnapPositionTracker or a
 * LooperPageRecyclerView, whichever was attached. Radius, spacing and both colors come from
 * attributes, with dp defaults. A reversed layout manager makes the dots lay out from the right
 * edge, so dot 0 follows the first item.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class RecyclerViewCircleIndicator extends View implements SnapPositionTracker.OnSnapPositionListener {

    /**
     * Dot radius in pixels, 5 dp by default.
     */
    private int radius;
    private int space;
    /**
     * Index into the dots; it is not mirrored for reverse, because onDraw mirrors the positions
     * instead.
     */
    private int selectedIndex;
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The tracker given to attachToAdapter; setItemCount re-registers on it.
     */
    private SnapPositionTracker pagerAdapter;
    /**
     * Zero until an attach or setItemCount supplies it; it drives both measuring and drawing.
     */
    private int itemCount;
    private boolean reverse;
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

    @TargetApi(21)
    public RecyclerViewCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The attribute array is recycled in finally, so it is returned even if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        try {
            radius = array.getDimensionPixelOffset(R.styleable.CircleIndicator_radius, dpToPx(5));
            int selectedColor = array.getColor(R.styleable.CircleIndicator_selectedColor, 0xFF33B5E5);
            int normalColor = array.getColor(R.styleable.CircleIndicator_normalColor, 0xFF868686);
            space = array.getDimensionPixelOffset(R.styleable.CircleIndicator_space, dpToPx(12));
            selectedPaint.setColor(selectedColor);
            normalPaint.setColor(normalColor);
            selectedPaint.setAntiAlias(true);
            normalPaint.setAntiAlias(true);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: radius 10, space 24 and 4 items need 20 * 4 + 24 * 3 = 152 px of width and 20
        // px of height before the spec is applied.
        int dotHeight = radius * 2;
        int dotWidth = dotHeight * itemCount + space * (itemCount - 1);
        int measuredWidth = resolveSize(dotWidth, widthMeasureSpec);
        int measureHeight = resolveSize(dotHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int diameter = radius * 2;

        int dotWidth = diameter * itemCount + space * (itemCount - 1);
        // Example: a width of 200 and a row width of 152 give a left offset of 24. In reverse this
        // becomes 176, and dots are drawn leftward from there.
        int leftOffset = (w - dotWidth) / 2;
        int topOffset = (h - diameter) / 2;
        if (reverse) leftOffset = w - leftOffset;
        if (reverse) topOffset = h - topOffset;

        for (int i = 0; i < itemCount; i++) {
            // With a single item no dot is drawn at all.
            if (itemCount <= 1) continue; //only indicate when item count > 1

            Paint dotPaint = this.selectedIndex == i ? selectedPaint : normalPaint;
            // Distance from the row's edge to the center of dot i. With radius 10 and space 24,
            // dot 1 sits 30 + 24 = 54 px in.
            int rc = radius * (2 * i + 1) + space * i;
            int cx = reverse ? leftOffset - rc : leftOffset + rc;
            // Example: height 20 and diameter 20 give a top offset of 0, so cy is 10. In reverse
            // the offset becomes 20 and cy is 20 - 10 = 10, the same line.
            int cy = reverse ? topOffset - radius : topOffset + radius;
            canvas.drawCircle(cx, cy, radius, dotPaint);
        }
    }

    /**
     * Updates the dot count and re-registers this indicator on the attached tracker or recycler view.
     */
    public void setItemCount(int itemCount) {
        // An unchanged count returns early, skipping the listener refresh and the reverse update.
        // Removing before adding keeps the registration single.
        if (this.itemCount == itemCount) return;
        this.itemCount = itemCount;
        if (pagerAdapter != null) {
            pagerAdapter.removeListener(this);
            pagerAdapter.addListener(this);
        }
        if (recyclerView != null) {
            recyclerView.removeListener(this);
            recyclerView.addListener(this);
        }
        if (layoutManager != null) {
            this.reverse = layoutManager.getReverseLayout();
        }
        requestLayout();
    }

    /**
     * The tracker and manager are stored even when the count is not positive, but the listener is
     * then not registered until a later setItemCount.
     */
    public void attachToAdapter(int itemCount, @NonNull LinearLayoutManager layoutManager, @NonNull SnapPositionTracker pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        this.layoutManager = layoutManager;
        if (itemCount <= 0) {
            return;
        }

        this.itemCount = itemCount;

        reverse = layoutManager.getReverseLayout();

        pagerAdapter.removeListener(this);
        pagerAdapter.addListener(this);

        requestLayout();
    }

    /**
     * The cast requires a LinearLayoutManager; any other manager type throws ClassCastException
     * here.
     */
    public void attachToRecyclerView(int itemCount, @NonNull LooperPageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (itemCount <= 0) {
            return;
        }

        this.itemCount = itemCount;

        reverse = layoutManager.getReverseLayout();

        recyclerView.removeListener(this);
        recyclerView.addListener(this);

        requestLayout();
    }

    private int dpToPx(float dp) {
        // Converts with the display density and rounds to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
    }


    @Override
    public void onSnapPositionChanged(RecyclerView.LayoutManager manager, int position) {
        // This folds a looping adapter position into a dot index, e.g. position 7 with 4 items
        // selects dot 3. A count of 0 gives index 0 instead of dividing by zero.
        this.selectedIndex = itemCount > 0 ? position % itemCount : 0;
        invalidate();
    }
}
