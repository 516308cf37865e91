/*
 * Adds a gap after each item through getItemOffsets and paints that gap in onDraw, behind the
 * items. Both ask hasDivider, so when hideLast is set the last item's gap and its painting are
 * left out together. The line spans the list's padded width or height, less the two insets.
 */
package com.lansator.bst.common.selectMedia.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space of the given size after each item of a list (below it in a vertical list, to its right in a
 * horizontal one), drawn in the given colour unless that is 0. The line may be inset from the
 * list's start and end, and may be left out after the last item.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int startInset;
    private final int endInset;
    private final int size;
    private final boolean hideLast;
    private final Paint paint = new Paint();

    /**
     * @param orientation RecyclerView.VERTICAL (1) or HORIZONTAL (0)
     * @param size        in pixels
     */
    public DividerDecoration(int orientation, int size, int color) {
        // Note the argument order: this constructor takes size before color, while the
        // six-argument one takes color before size.
        this(orientation, 0, 0, color, size, false);
    }

    public DividerDecoration(int orientation, int size, int color, boolean hideLast) {
        this(orientation, 0, 0, color, size, hideLast);
    }

    public DividerDecoration(int orientation, int startInset, int endInset, int color, int size, boolean hideLast) {
        this.orientation = orientation;
        this.startInset = startInset;
        this.endInset = endInset;
        this.size = size;
        this.hideLast = hideLast;
        paint.setColor(color);
    }

    /**
     * With hideLast, the item at the adapter's last position gets no divider; with no adapter,
     * every item keeps one.
     */
    private boolean hasDivider(View child, RecyclerView parent) {
        if (!hideLast) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour of 0 is fully transparent, so drawing is skipped, but getItemOffsets still
        // reserves the gap.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Follows the child's translation so the line moves with items during animations.
                // Example: bottom 300, margin 0 and translationY 12.4 give top 312, and with size
                // 2 the rect runs from 312 to 314.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Example: width 1080, no padding and insets of 32 and 32 draw from x 32 to 1048.
                c.drawRect(parent.getPaddingLeft() + startInset, top,
                        parent.getWidth() - parent.getPaddingRight() - endInset, top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + startInset,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - endInset, paint);
            }
        }
    }
}
