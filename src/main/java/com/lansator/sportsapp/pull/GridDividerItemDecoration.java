/*
 * Reserves a strip of size pixels on the right and bottom of every item through getItemOffsets.
 * onDraw then fills those strips with the paint colour, measured from each child's edges plus its
 * margins. Both methods use the same size, so the painted area matches the reserved gap.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每个格子的右边和下边留出 size 像素并涂上颜色
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    /**
     * @param size     线宽（像素）
     * @param colorRes 颜色资源
     */
    public GridDividerItemDecoration(Context context, int size, int colorRes) {
        this(size, ContextCompat.getColor(context, colorRes));
    }

    /**
     * Takes an already resolved colour int instead of a resource id; the public constructor
     * resolves the resource through ContextCompat and delegates here.
     */
    protected GridDividerItemDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, including the last row and column, so strips also
        // appear along the outer right and bottom edges.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // The bottom strip runs size pixels past the right edge to fill the corner where both
            // strips meet; with size 2 and right 100 it ends at 102.
            c.drawRect(left, bottom, right + size, bottom + size, paint);
            c.drawRect(right, top, right + size, bottom, paint);
        }
    }
}
