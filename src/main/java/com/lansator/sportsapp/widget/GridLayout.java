/*
 * Lays out children in a fixed number of equal-width columns, where each child's height comes from
 * its content. A child sits directly below the child one row above it, so columns can end at
 * different heights. onMeasure works out each child's rectangle into this class's LayoutParams,
 * and onLayout only applies those rectangles. setAdapter fills the children from a ListAdapter,
 * reusing existing children as convert views, hiding any extra children with GONE and adding views
 * it has not seen.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lansator.bstapplib.R;

/**
 * <p>
 * 不适合数量较多的九宫格
 */
public class GridLayout extends ViewGroup {
    private GridAdapter adapter;
    private int columns;
    /**
     * Lower bound on the number of children, used by fillMinChildren when an adapter is set.
     */
    private int minChildCount;

    public GridLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.GridLayout);
            // Two columns are used when the numColumns attribute is absent.
            columns = ta.getInt(R.styleable.GridLayout_numColumns, 2);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 300 with 3 columns gives each child exactly 100 px. Any remainder
        // from the integer division is left empty on the right.
        int itemWidth = width / columns;
        int wholeHeight = 0;
        int childCount = getChildCount();
        // Counts only children that are not GONE, so hidden children leave no gap in the grid.
        int index = -1;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            index++;
            // Width is forced to the column width while height is left free, so each child takes
            // its natural height.
            view.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int measuredWidth = view.getMeasuredWidth();
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            int measuredHeight = view.getMeasuredHeight();
            // Example with 3 columns: visible index 4 lands in column 1 at left 100. Its top is
            // the bottom of the child three positions earlier.
            int column = index % columns;
            layoutParams.left = column * measuredWidth;
            layoutParams.top = getRowBottom(index);
            layoutParams.right = layoutParams.left + measuredWidth;
            layoutParams.bottom = layoutParams.top + measuredHeight;

            // Columns end at different heights, so the height is the lowest bottom of any child.
            wholeHeight = Math.max(wholeHeight, layoutParams.bottom);
        }

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(wholeHeight, heightMeasureSpec));
    }

    /**
     * Reads the top already stored for the child one row earlier. This works only because
     * onMeasure assigns tops in increasing index order within the same pass. The first row gets 0.
     */
    private int getRowBottom(int index) {
        int lastIndex = index - columns;
        if (lastIndex >= 0) {
            View view = getChildAt(lastIndex);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            return layoutParams.top + view.getMeasuredHeight();
        }
        return 0;
    }

    /**
     * Places each child at the rectangle stored during onMeasure. No positions are computed here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View view = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            view.layout(layoutParams.left, layoutParams.top, layoutParams.right, layoutParams.bottom);
        }
    }

    public int getMinChildCount() {
        return minChildCount;
    }

    public void setMinChildCount(int minChildCount) {
        this.minChildCount = minChildCount;
    }

    /**
     * These overrides give children this class's LayoutParams, which onMeasure and onLayout cast
     * to in order to read the stored rectangle.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Adds createView so fillMinChildren can build empty children before any item is bound.
     */
    public interface GridAdapter extends ListAdapter {
        View createView(ViewGroup parent);
    }

    public void setAdapter(GridAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;

        // Runs before the child count is read, so children it adds are reused as convert views
        // below.
        fillMinChildren();

        //隐藏多余的子视图
        int childCount = getChildCount();
        int itemCount = adapter.getCount();
        // Children beyond the item count are hidden rather than removed, so a later, larger
        // adapter can reuse them.
        for (int i = itemCount; i < childCount; i++) {
            View view = getChildAt(i);
            view.setVisibility(GONE);
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            View convertView = null;
            if (i < childCount) {
                convertView = getChildAt(i);
                convertView.setVisibility(VISIBLE);
            }
            final int position = i;
            // The adapter may return the given convert view or a new one. Only a view without a
            // parent is added below.
            convertView = adapter.getView(i, convertView, this);
            // position is captured per item, and the listener field is read at click time, so a
            // listener set after setAdapter still receives clicks.
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(GridLayout.this, adapter, position);
                }

            });
            if (convertView.getParent() == null) {
                addView(convertView);
            }
        }
    }

    public GridAdapter getAdapter() {
        return adapter;
    }

    /**
     * When there are fewer children than minChildCount, it appends minChildCount new views from
     * createView. It does nothing without an adapter.
     */
    private void fillMinChildren() {
        int childCount = getChildCount();
        int minCount = getMinChildCount();
        if (childCount < minCount) {
            GridAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }
            minCount = getMinChildCount();
            for (int i = 0; i < minCount; i++) {
                addView(adapter.createView(this));
            }
        }
    }

    public interface OnGridItemClickListener {
        void onItemClick(GridLayout parent, ListAdapter adapter, int position);
    }

    private OnGridItemClickListener itemClickListener;

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Besides margins, each child carries the pixel rectangle worked out for it in onMeasure.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
