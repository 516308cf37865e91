// Stand-in for FlexibleDivider com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration: the shared part of the horizontal and vertical dividers.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the divider's size after every item (after the last one only with
 * showLastDivider) and fills it with the divider colour, inset by the margins.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
        showLastDivider = builder.showLastDivider;
    }

    /** The gap after a view, set in outRect. */
    protected abstract void setOffset(Rect outRect);

    /** The divider's bounds after a child. */
    protected abstract void getBounds(RecyclerView parent, View child, Rect bounds);

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION
                && (showLastDivider || adapter == null || position < adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) {
            setOffset(outRect);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child), parent)) {
                getBounds(parent, child, bounds);
                c.drawRect(bounds, paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Without color(...), the library draws the theme's list divider drawable; this stub
         * always paints one colour, this one by default.
         */
        private int color = 0xFFDDDDDD;
        private int size = 2;
        private int marginStart;
        private int marginEnd;
        private boolean showLastDivider;

        protected Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        /** Divider thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        /** Same inset at both ends of the divider. */
        public T margin(int margin) {
            return margin(margin, margin);
        }

        /** Insets at the start (left or top) and end (right or bottom) of the divider. */
        public T margin(int start, int end) {
            marginStart = start;
            marginEnd = end;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
