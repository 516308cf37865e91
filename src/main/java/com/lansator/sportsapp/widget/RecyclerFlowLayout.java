/*
 * Lays children out left to right and starts a new row when the next child, margins included,
 * would pass the available width. onMeasure runs the same wrapping to report the widest row and
 * the sum of row heights. onLayout wraps again, storing each row's views, height and a left offset
 * taken from the horizontal gravity. It then positions every child using the layout's vertical
 * gravity and the child's own layout_gravity. A FlowAdapter can supply the children, reusing
 * existing ones by position on each setAdapter call, and item clicks are reported with that
 * position.
 */
package com.lansator.sportsapp.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:
 * 可复用子View的FlowLayout
 * <p>
 * 卡片/标签流式布局
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class RecyclerFlowLayout extends ViewGroup {
    /**
     * Rows built in onLayout. rowHeights and rowLeftOffsets hold the matching entries at the same
     * index.
     */
    private final List<List<View>> rows = new ArrayList<List<View>>();
    private final List<Integer> rowHeights = new ArrayList<Integer>();
    private final List<Integer> rowLeftOffsets = new ArrayList<Integer>();
    private int gravity = Gravity.TOP | (isRtlSupported() ? Gravity.START : Gravity.LEFT);
    private FlowAdapter adapter;
    /**
     * Number of views created through FlowAdapter.createView when an adapter is set; zero creates
     * none.
     */
    private int minChildCount;

    public RecyclerFlowLayout(Context context) {
        this(context, null);
    }

    public RecyclerFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyle, 0);
        try {
            final int gravity = array.getInt(R.styleable.FlowLayout_android_gravity, -1);
            // Only a positive attribute value is applied; the -1 default and 0 keep the initial
            // top-start gravity.
            if (gravity > 0) {
                setGravity(gravity);
            }
        } finally {
            array.recycle();
        }
    }

    private static boolean isRtlSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width allowed per row. Each child is still measured against the full spec, with
        // no width counted as used.
        int targetWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int measuredWidth = 0;
        int measuredHeight = 0;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measuredHeight = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();

        int childrenWidth = 0;
        int childrenHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The last index closes the open row even when that child is GONE, so the row's width
            // and height still reach the totals.
            boolean newLine = i == childCount - 1;
            if (child.getVisibility() == View.GONE) {
                if (newLine) {
                    measuredWidth = Math.max(measuredWidth, childrenWidth);
                    measuredHeight += childrenHeight;
                    continue;
                }
            } else {
                // 测量子项
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                // 子项LayoutParams
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // 子项宽度+边距
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // 累计宽度
                int newWidth = childrenWidth + childWidth;
                // 需要换行的话则累计父容器高度,累加子项高度,重置子项宽度(满宽度不换行)
                if (newWidth > targetWidth) {
                    // Example with target 200 and children 80x30, 80x40, 80x20. The first two
                    // share a row 160 wide and 40 tall, and the third opens a new row. The totals
                    // become width 160 and height 60, plus padding.
                    measuredWidth = Math.max(measuredWidth, childrenWidth);
                    measuredHeight += childrenHeight;
                    childrenWidth = childWidth;
                    childrenHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                } else {
                    childrenWidth = newWidth;
                    childrenHeight = Math.max(childrenHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
                if (newLine) {
                    measuredWidth = Math.max(measuredWidth, childrenWidth);
                    measuredHeight += childrenHeight;
                }
            }
        }

        // Padding
        measuredWidth += getPaddingLeft() + getPaddingRight();

        // resolveSize limits each total to an AT_MOST spec and takes the spec size outright for
        // EXACTLY.
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean b, int l, int t, int r, int b1) {
        rows.clear();
        rowHeights.clear();
        rowLeftOffsets.clear();

        final int width = getWidth();
        final int height = getHeight();

        // 已排好各行的累计高度,从顶部填充开始
        int childrenHeight = getPaddingTop();

        // The running width starts with both paddings and is compared with the full view width.
        // This is equivalent to comparing the content with the space between the paddings.
        int childrenWidth = getPaddingLeft() + getPaddingRight();
        // 行View集合
        List<View> row = new ArrayList<View>();

        // START and END share these bits with LEFT and RIGHT, so they map to 0 and 1 regardless of
        // layout direction.
        final int effectiveGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // 左0 中0.5 右1
        final float hGravity;
        switch (effectiveGravity) {
            case Gravity.LEFT:
                hGravity = 0.0f;
                break;
            case Gravity.RIGHT:
                hGravity = 1.0f;
                break;
            case Gravity.CENTER_HORIZONTAL:
                hGravity = 0.5f;
                break;
            default:
                hGravity = 0.0f;
                break;
        }
        // 当前行高度
        int lineHeight = 0;
        //======================================================> Step1:按宽度把子项分行,记录每行高度和左偏移
        int childCount = getChildCount();//Flow流式布局填充的子项个数

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 子项不可见
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // 子项LayoutParams
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // 子项宽度= 测量宽度 + 边距
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子项高度= 测量高度 + 边距
            int childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // A child that does not fit closes the current row. If the first child alone is wider
            // than the view, an empty row of height 0 is recorded before it.
            if (childrenWidth + childWidth > width) {
                rowHeights.add(lineHeight);
                rows.add(row);
                // The left offset is the row's free space times hGravity, plus left padding. Width
                // 300, paddings of 10, content 200 and center gravity give (300 - 220) * 0.5 + 10
                // = 50.
                rowLeftOffsets.add((int) ((width - childrenWidth) * hGravity) + getPaddingLeft());

                // 重置参数
                childrenHeight += lineHeight;
                row = new ArrayList<View>();
                lineHeight = 0;
                childrenWidth = getPaddingLeft() + getPaddingRight();
            }
            childrenWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            row.add(child);
        }//for i :遍历结束

        //添加最后一行的视图集合和高度
        rowHeights.add(lineHeight);
        rows.add(row);
        rowLeftOffsets.add((int) ((width - childrenWidth) * hGravity) + getPaddingLeft());
        //总高度
        childrenHeight += lineHeight;

        final int effectiveGravity1 = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        // This offset is added to every child's top. For BOTTOM it is the view height minus the
        // top padding and all row heights; for CENTER_VERTICAL it is half that; otherwise it is 0.
        final float vGravity = effectiveGravity1 == Gravity.BOTTOM ? height - childrenHeight : effectiveGravity1 == Gravity.CENTER_VERTICAL ? (height - childrenHeight) / 2 : 0;

        //======================================================> Step2:逐行布置子项
        int rowNum = rows.size();//行数
        int rowTop = getPaddingTop();

        for (int i = 0; i < rowNum; i++) {
            int rowHeight = rowHeights.get(i);//本行高度
            List<View> views = rows.get(i);//本行的视图集合
            int leftOffset = rowLeftOffsets.get(i);//本行的偏移
            int viewNum = views.size();//本行的子View个数

            for (int j = 0; j < viewNum; j++) {
                View view = views.get(j);
                if (view.getVisibility() == View.GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                // 高度为match_parent时按行高重新测量
                if (lp.height == -1) {
                    int lWidth = view.getMeasuredWidth();
                    int widthMode = MeasureSpec.EXACTLY;
                    if (lp.width == -1) {
                        lWidth = view.getMeasuredWidth();
                        widthMode = MeasureSpec.EXACTLY;
                    } else if (lp.width >= 0) {
                        lWidth = lp.width;
                        widthMode = MeasureSpec.EXACTLY;
                    } else {
                        lWidth = view.getMeasuredWidth();
                        widthMode = MeasureSpec.AT_MOST;
                    }
                    view.measure(MeasureSpec.makeMeasureSpec(lWidth, widthMode), MeasureSpec.makeMeasureSpec(rowHeight - (lp.topMargin) - lp.bottomMargin, MeasureSpec.EXACTLY));
                }

                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();

                // Gravity.isVertical is false for the -1 default, which then falls back to TOP.
                // Only values exactly equal to CENTER_VERTICAL, CENTER or BOTTOM move the child; a
                // 20 px child centered in a 40 px row moves down 10 px.
                int localVGravity = Gravity.isVertical(lp.gravity) ? lp.gravity : Gravity.TOP;
                int verticalOffset = 0;
                switch (localVGravity) {
                    case Gravity.CENTER_VERTICAL:
                    case Gravity.CENTER:
                        verticalOffset = (rowHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                        break;
                    case Gravity.BOTTOM:
                        verticalOffset = rowHeight - childHeight - lp.topMargin - lp.bottomMargin;
                        break;
                    default:
                        break;
                }

                //l,t,r,b 左(left) 上(top) 右(right) 下(bottom)
                view.layout(lp.leftMargin + leftOffset, lp.topMargin + rowTop + verticalOffset + (int) vGravity,//left,top
                        childWidth + leftOffset + lp.leftMargin,//right
                        childHeight + rowTop + lp.topMargin + verticalOffset + (int) vGravity);//bottom

                //累加本行的左偏移
                leftOffset += childWidth + (lp.leftMargin + lp.rightMargin);
            }//for j
            rowTop += rowHeight;
        }
    }

    /**
     * Foreign params are converted by copying only width and height; margins and gravity keep
     * their defaults.
     */
    protected LayoutParams wrapLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Returns a set of layout parameters with a width and a height of
     * {@link android.view.ViewGroup.LayoutParams#MATCH_PARENT}.
     */
    protected LayoutParams createDefaultLayoutParams() {
        // Children added without params get match_parent both ways. Their width fills the layout,
        // so each sits on its own row, and onLayout stretches their height to that row.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attr) {
        return new LayoutParams(getContext(), attr);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return wrapLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure and onLayout cast every child's params to this class, so other types are
        // rejected here.
        return p instanceof LayoutParams;
    }

    /**
     * Returns the gravity used to place the rows and their children within this flow layout.
     *
     * @return the current gravity
     */
    public int getGravity() {
        return this.gravity;
    }

    /**
     * Sets the gravity used to place the rows and their children within this flow layout.
     * A missing horizontal part defaults to start, a missing vertical part to top.
     *
     * @param gravity the desired gravity
     */
    @TargetApi(14)
    public void setGravity(int gravity) {
        // The comparison runs before missing parts are filled in, so an equal value skips the
        // relayout.
        if (this.gravity == gravity) {
            return;
        }
        // With no horizontal part, START is added, or LEFT where relative gravity is unsupported.
        // With no vertical part, TOP is added.
        int effectiveGravity = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        if (effectiveGravity == 0) {
            gravity |= (isRtlSupported() ? Gravity.START : Gravity.LEFT);
        }

        effectiveGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (effectiveGravity == 0) {
            gravity |= Gravity.TOP;    // Gravity.TOP = 0x30
        }

        this.gravity = gravity;
        requestLayout();
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter adapter) {
        // A null adapter is ignored, and the previous adapter and children stay.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        ensureMinChildCount();
        int oldChildCount = getChildCount();
        final int adapterCount = adapter.getCount();

        // hide old views first
        for (int i = adapterCount; i < oldChildCount; i++) {
            // Children beyond the adapter count are hidden, not removed, so a later, larger
            // adapter can reuse them.
            getChildAt(i).setVisibility(GONE);
        }

        // setup old or reused views
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = null;
            // Existing children are made visible and passed to getView as the view to reuse for
            // the same position.
            if (i < oldChildCount) {
                view = getChildAt(i);
                view.setVisibility(VISIBLE);
            }
            View itemView = adapter.getView(i, view, this);
            final int position = i;
            // A new listener capturing this position is set on every returned view each time. It
            // reads itemClickListener at click time, so the listener can be set after the adapter.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(RecyclerFlowLayout.this, adapter, position);
                    }
                }
            });
            // A view that already has a parent, such as a reused child, is not added again.
            if (itemView.getParent() == null) {
                addView(itemView);
            }
        }
    }

    public int getMinChildCount() {
        return minChildCount;
    }

    public void setMinChildCount(int minChildCount) {
        this.minChildCount = minChildCount;
    }

    private void ensureMinChildCount() {
        // When there are fewer children than the minimum, getMinChildCount new views are added on
        // top of the existing ones. This runs before the reuse loop, so getView receives them.
        if (getChildCount() < getMinChildCount()) {
            FlowAdapter adapter1 = getAdapter();
            if (adapter1 != null) {
                int addCount = getMinChildCount();
                for (int i = 0; i < addCount; i++) {
                    View view = adapter1.createView(this);
                    addView(view);
                }
            }
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Margin params plus a per-row gravity read from android:layout_gravity. The value -1 means
     * unset and keeps the child at the top of its row.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * 子项在所在行内的layout_gravity
         */
        public int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            try {
                gravity = array.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1);
            } finally {
                array.recycle();
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }


    /**
     * A ListAdapter that can also create a bare item view, used to pre-fill children up to the
     * minimum count.
     */
    public interface FlowAdapter extends ListAdapter {
        View createView(ViewGroup parent);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerFlowLayout flowLayout, ListAdapter adapter, int position);
    }

}//class RecyclerFlowLayout
