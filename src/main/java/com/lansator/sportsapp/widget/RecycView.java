/*
 * A non-instantiable holder for RecyclerView helpers: a coloured divider with a builder, a grid
 * divider builder, a spacing decoration for linear, grid and staggered layouts, a
 * content-measuring linear layout manager, and a looping horizontal scroll row. Each decoration
 * works in two steps that RecyclerView calls in turn. getItemOffsets reserves space around each
 * item, and onDraw paints into that space using the children's current bounds. The marquee moves
 * itself with a Runnable that reposts itself while it is started and attached.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * RecyclerView 用的分割线、间距、布局管理器和横向滚动条
 */
public final class RecycView {
    /**
     * Default colour shared by DividerDecoration and the grid divider builder.
     */
    private static final int DEFAULT_DIVIDER_COLOR = 0xffe5e5e5;

    private RecycView() {
    }

    /**
     * 列表分割线：相邻两项之间留出 size 像素并涂上颜色，最后一项后面没有
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        /**
         * Divider thickness in pixels, used both for the reserved gap and for the painted strip.
         */
        private final int size;

        public DividerDecoration(Context context) {
            // The default is a 1px light grey divider.
            this(context, 1, DEFAULT_DIVIDER_COLOR);
        }

        public DividerDecoration(Context context, int size, int color) {
            this.size = size;
            paint.setColor(color);
        }

        private static boolean isHorizontal(RecyclerView parent) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly; grids
            // are always treated as vertical.
            return lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
                    && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
        }

        private static boolean isLast(View view, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(view);
            // With no adapter, every item counts as last, so no gaps are reserved or drawn.
            return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The gap goes on the right in a horizontal list and at the bottom otherwise, so it
            // always lies between an item and the next one.
            if (isLast(view, parent)) {
                outRect.set(0, 0, 0, 0);
            } else if (isHorizontal(parent)) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            boolean horizontal = isHorizontal(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                // The divider starts past the child's margin, where the offset from getItemOffsets
                // begins.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (horizontal) {
                    int left = child.getRight() + lp.rightMargin;
                    c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
                } else {
                    int top = child.getBottom() + lp.bottomMargin;
                    c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
                }
            }
        }

        /**
         * Several setter names write the same two fields; build passes size and colour to the
         * constructor.
         */
        public static class Builder {
            private final Context context;
            private int size = 1;
            private int color = DEFAULT_DIVIDER_COLOR;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder size(int size) {
                this.size = size;
                return this;
            }

            public Builder setSize(int size) {
                return size(size);
            }

            public Builder setHeight(int height) {
                return size(height);
            }

            public Builder setDividerWidth(int width) {
                return size(width);
            }

            public Builder color(int color) {
                this.color = color;
                return this;
            }

            public Builder setColor(int color) {
                return color(color);
            }

            public Builder setDividerColor(int color) {
                return color(color);
            }

            public DividerDecoration build() {
                return new DividerDecoration(context, size, color);
            }
        }
    }

    /**
     * 网格分割线（见 pull.GridDividerItemDecoration），颜色直接给色值
     */
    public static class GridDividerItemDecoration extends com.lansator.sportsapp.pull.GridDividerItemDecoration {

        /**
         * Package-private, so instances come from the Builder.
         */
        GridDividerItemDecoration(int size, int color) {
            super(size, color);
        }

        public static class Builder {
            private int size = 1;
            private int color = DEFAULT_DIVIDER_COLOR;

            /**
             * The context is not used.
             */
            public Builder(Context context) {
            }

            public Builder size(int size) {
                this.size = size;
                return this;
            }

            public Builder color(int color) {
                this.color = color;
                return this;
            }

            /**
             * Size and colour go straight to the inherited decoration.
             */
            public GridDividerItemDecoration build() {
                return new GridDividerItemDecoration(size, color);
            }
        }
    }

    /**
     * 项目间距。网格按列均分间距（includeEdge 时四周也留）；横向列表只在项目之间留；
     * color 不为 0 时把间距涂上颜色。
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;
        private final Paint paint;
        /**
         * Set only by the single-argument constructor; when set, it overrides every other mode.
         */
        private boolean aroundEach;

        /**
         * 每项四周各留 space 的一半
         */
        public SpaceItemDecoration(int space) {
            this(0, space, false, 0);
            // Set after delegating because the shared constructor does not take this flag.
            aroundEach = true;
        }

        /**
         * @param spanCount 列数，0 表示从 LayoutManager 取
         */
        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this(spanCount, spacing, includeEdge, 0);
        }

        public SpaceItemDecoration(int spacing, boolean includeEdge, int color) {
            this(0, spacing, includeEdge, color);
        }

        private SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge, int color) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
            // A colour of 0 means no paint, and onDraw then draws nothing.
            if (color != 0) {
                paint = new Paint();
                paint.setColor(color);
            } else {
                paint = null;
            }
        }

        /**
         * An explicit count wins; otherwise a grid or staggered manager supplies it, and any other
         * manager counts as one column.
         */
        private int spanCount(RecyclerView parent) {
            if (spanCount > 0) {
                return spanCount;
            }
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                return ((GridLayoutManager) lm).getSpanCount();
            }
            if (lm instanceof StaggeredGridLayoutManager) {
                return ((StaggeredGridLayoutManager) lm).getSpanCount();
            }
            return 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Views with no adapter position get no offsets.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (aroundEach) {
                // Half on every side gives the full value between neighbours: 10 gives 5 per side
                // and 10 between items, while an odd 7 gives 3 per side.
                int half = spacing / 2;
                outRect.set(half, half, half, half);
                return;
            }
            // In a horizontal linear list there is a gap before each item except the first; the
            // outer edges get spacing only with includeEdge.
            if (lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
                    && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.left = position == 0 ? (includeEdge ? spacing : 0) : spacing;
                outRect.right = includeEdge && parent.getAdapter() != null
                        && position == parent.getAdapter().getItemCount() - 1 ? spacing : 0;
                return;
            }
            // Column and row default to plain division: position 7 in 3 columns is column 1, row
            // 2.
            int count = spanCount(parent);
            int column = position % count;
            int row = position / count;
            if (lm instanceof GridLayoutManager) {
                // The span lookup accounts for items spanning several columns, which plain
                // division would place wrongly.
                GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm).getSpanSizeLookup();
                column = lookup.getSpanIndex(position, count);
                row = lookup.getSpanGroupIndex(position, count);
            } else if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                // A staggered item reports its own column, while its row still comes from position
                // / count, and that row decides the top spacing.
                column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
            if (includeEdge) {
                // Each column gets spacing*(count+1)/count in total, so all columns keep equal
                // width. Spacing 12 over 3 columns gives left/right of 12/4, 8/8 and 4/12.
                outRect.left = spacing - column * spacing / count;
                outRect.right = (column + 1) * spacing / count;
                outRect.top = row == 0 ? spacing : 0;
                // Bottom spacing on every item plus top spacing on the first row gives full
                // spacing at both outer edges and between rows.
                outRect.bottom = spacing;
            } else {
                // Without edges, each column takes spacing*(count-1)/count: spacing 12 over 3
                // columns gives 0/8, 4/4 and 8/0.
                outRect.left = column * spacing / count;
                outRect.right = spacing - (column + 1) * spacing / count;
                // Only rows after the first get top spacing; bottom is not set in this branch.
                outRect.top = row > 0 ? spacing : 0;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (paint == null) {
                return;
            }
            Rect bounds = new Rect();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Decorated bounds include margins and the offsets set above, so the strips fill
                // all of the space around the child.
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // The strips are drawn top, bottom, left, then right. The side strips span only
                // the child's height, so the corners are not painted twice.
                c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
                c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
                c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
                c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
            }
        }
    }

    /**
     * 按内容全部展开测量的 LinearLayoutManager（嵌在滚动布局里时用）
     */
    public static class FullyLinearLayoutManager extends LinearLayoutManager {

        public FullyLinearLayoutManager(Context context) {
            super(context);
            // Auto-measure lets the RecyclerView size itself from its laid-out children, so a
            // wrap_content list shows every item.
            setAutoMeasureEnabled(true);
        }
    }

    /**
     * 横向循环滚动的一排 View
     */
    public static class MarqueeView extends HorizontalScrollView {
        /**
         * 内容向左滚动
         */
        private static final int DIRECTION_LEFT = 2;
        /**
         * Delay between scroll steps in milliseconds; with speed 1, that is roughly 33px per
         * second.
         */
        private static final long FRAME_DELAY = 30;

        private final LinearLayout container;
        private int speed = 1;
        private int direction = DIRECTION_LEFT;
        private int viewMargin;
        private boolean scrolling;
        private final Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                if (!scrolling) {
                    return;
                }
                // Furthest scroll position; it is 0 when the row fits inside the view, so nothing
                // moves.
                int max = Math.max(0, container.getWidth() - getWidth());
                int x = getScrollX() + (direction == DIRECTION_LEFT ? speed : -speed);
                // Wraps instead of stopping. Example: container 1000px and view 400px give max
                // 600, and a step of 2 from 599 lands at 601, which resets to 0.
                if (x > max) {
                    x = 0;
                } else if (x < 0) {
                    x = max;
                }
                scrollTo(x, 0);
                // The task reposts itself after each step until scrolling is cleared.
                postDelayed(this, FRAME_DELAY);
            }
        };

        public MarqueeView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setHorizontalScrollBarEnabled(false);
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            // A WRAP_CONTENT width lets the row grow wider than the view, which gives it room to
            // scroll.
            addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        public void addItemView(View view) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margin goes only between items, never before the first.
            if (container.getChildCount() > 0) {
                lp.leftMargin = viewMargin;
            }
            container.addView(view, lp);
        }

        /**
         * 每 30 毫秒移动的像素
         */
        public void setScrollSpeed(int speed) {
            this.speed = speed;
        }

        /**
         * DIRECTION_LEFT 向左，其它值向右
         */
        public void setScrollDirection(int direction) {
            this.direction = direction;
        }

        /**
         * 项目间距（dp）
         */
        public void setViewMargin(int marginDp) {
            viewMargin = Math.round(marginDp * getResources().getDisplayMetrics().density);
            // Items from the second onward get the new margin. Their params are changed in place,
            // so a layout pass is requested.
            for (int i = 1; i < container.getChildCount(); i++) {
                ((LinearLayout.LayoutParams) container.getChildAt(i).getLayoutParams()).leftMargin = viewMargin;
            }
            container.requestLayout();
        }

        public void startScroll() {
            // Guards against posting the task twice, which would double the step rate.
            if (!scrolling) {
                scrolling = true;
                postDelayed(scrollTask, FRAME_DELAY);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stops the loop and drops the pending step; startScroll must be called again after
            // the view is reattached.
            scrolling = false;
            removeCallbacks(scrollTask);
            super.onDetachedFromWindow();
        }
    }
}
