/*
 * Draws the theme's list divider drawable in the gaps between RecyclerView children, in one of two
 * orientations. The constructor reads the drawable from the theme and validates the orientation.
 * getItemOffsets reserves the gap and onDraw paints into it, and both branch on the same
 * orientation field. For HORIZONTAL_LIST each child gets a strip below it that spans the padded
 * width. For VERTICAL_LIST each child gets a column to its right that spans the padded height.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL_LIST = 0;
    public static final int HORIZONTAL_LIST = 1;
    private Drawable divider;
    private int orientation;
    /**
     * One attribute only, so the resulting TypedArray holds the divider at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    public DividerItemDecoration(Context context , int orientation) {
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
        // Routing through setOrientation makes the constructor throw on a bad value instead of
        // storing it.
        setOrientation(orientation);
    }
    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted; any other int throws.
        if (orientation != VERTICAL_LIST && orientation != HORIZONTAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
    @Override
    public void onDraw(Canvas c , RecyclerView parent) {
        // onDraw paints beneath the item views, so the divider shows only where getItemOffsets
        // left space.
        if (orientation == HORIZONTAL_LIST) {
            drawVerticalDividers(c , parent);
        } else {
            drawHorizontalDividers(c , parent);
        }
    }
    @Override
    public void getItemOffsets(Rect outRect , int itemPosition , RecyclerView parent) {
        // HORIZONTAL_LIST reserves space below each item equal to the drawable's intrinsic height;
        // the other orientation reserves space to the right equal to its intrinsic width.
        if (orientation == HORIZONTAL_LIST) {
            outRect.set(0 , 0 , 0 , divider.getIntrinsicHeight());
        } else {
            outRect.set(0 , 0 , divider.getIntrinsicWidth() , 0);
        }
    }
    public void drawVerticalDividers(Canvas c , RecyclerView parent) {
        // Horizontal extent stays inside the parent's padding, e.g. width 1080 with 16 px padding
        // on each side gives 16..1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0 ; i < childCount ; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView v = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts below the child's bottom margin so the strip fills the reserved gap rather
            // than overlapping the item.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left , top , right , bottom);
            divider.draw(c);
        }
    }
    public void drawHorizontalDividers(Canvas c , RecyclerView parent) {
        // Vertical extent stays inside the parent's top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0 ; i < childCount ; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The column starts just past the child's right margin.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left , top , right , bottom);
            divider.draw(c);
        }
    }
}
