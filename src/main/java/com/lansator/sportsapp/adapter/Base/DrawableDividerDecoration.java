/*
 * Loads a drawable resource by id and draws it as a line under every visible child, spanning the
 * parent's padded width. getItemOffsets reserves a bottom gap equal to the drawable's intrinsic
 * height for each item, and onDrawOver paints the line into that gap on top of the items.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分隔线
 */

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DrawableDividerDecoration(Context context, int lineId) {
        // Resources.getDrawable throws Resources.NotFoundException if lineId does not name a
        // drawable.
        divider = context.getResources().getDrawable(lineId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // e.g. a child bottom of 200 with a 4 px margin and a 2 px drawable gives bounds top
            // 204, bottom 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Every item, including the last, gets the same bottom gap.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
