/*
 * Arranges child views left to right in rows, starting a new row when the next child's width plus
 * margins would pass the available width, and can create, reuse and bind those children from an
 * adapter. onMeasure runs the wrapping pass to size the group from the widest row and the summed
 * row heights. onLayout repeats the pass, recording each row's views, height and start x in three
 * parallel lists, then places children using the group gravity for row alignment and each child's
 * own gravity inside its row. setAdapter binds items to existing children by index, hides
 * leftovers and routes clicks to the item listener.
 */
package com.lansator.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lansator.commonlib.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class RecyclerFlowLayout extends ViewGroup {

	/**
	 * newView takes no position, so fillMinChildren can create blank children before any item is
	 * bound to them.
	 */
	public interface FlowAdapter extends ListAdapter {
		View newView(ViewGroup parent);
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		/**
		 * -1 means no gravity was given; onLayout then matches no vertical case and places the
		 * child at the top of its row.
		 */
		public int gravity = -1;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray a = c.obtainStyledAttributes(attrs,
					R.styleable.FlowLayout_Layout);
			try {
				gravity = a
						.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity,
								-1);
			} finally {
				a.recycle();
			}
		}

		/**
		 * Converted params copy only width and height, so margins are zero and gravity stays -1.
		 */
		public LayoutParams(ViewGroup.LayoutParams lp) {
			super(lp);
		}
	}

	/**
	 * Parallel lists: index i of each describes row i; onLayout clears and rebuilds all three on
	 * every pass.
	 */
	private final List<List<View>> lines = new ArrayList<List<View>>();
	private final List<Integer> lineHeights = new ArrayList<Integer>();
	private final List<Integer> lineStarts = new ArrayList<Integer>();

	private int gravity = Gravity.TOP
			| (isRtlGravitySupported() ? Gravity.START : Gravity.LEFT);

	private FlowAdapter adapter;

	/**
	 * When the child count is below this value, setAdapter first appends blank views from
	 * FlowAdapter.newView.
	 */
	private int minChildCount;

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return newDefaultLayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return newLayoutParams(attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(
			ViewGroup.LayoutParams layoutParams) {
		return toFlowLayoutParams(layoutParams);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Every child is forced to this LayoutParams type, which makes the casts in onMeasure and
		// onLayout hold.
		return p instanceof LayoutParams;
	}

	public RecyclerFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FlowLayout, defStyle, 0);
		try {
			int gravity = a.getInt(R.styleable.FlowLayout_android_gravity, -1);
			// A missing attribute reads as -1 and keeps the default top-start gravity; a value of
			// 0 is skipped too.
			if (gravity > 0) {
				setGravity(gravity);
			}
		} finally {
			a.recycle();
		}
	}

	public RecyclerFlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecyclerFlowLayout(Context context) {
		this(context, null);
	}

	private static boolean isRtlGravitySupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width available to children, with horizontal padding removed.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
				- getPaddingRight();
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int childCount = getChildCount();

		int maxWidth = 0;
		int totalHeight = getPaddingTop() + getPaddingBottom();

		int lineWidth = 0;
		int lineHeight = 0;

		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			boolean isLast = (i == childCount - 1);
			if (child.getVisibility() != GONE) {
				// Zero used width: each child is measured against the full width, not the space
				// left in its row.
				measureChildWithMargins(child, widthMeasureSpec, 0,
						heightMeasureSpec, 0);
				LayoutParams flParams = (LayoutParams) child.getLayoutParams();
				int childWidth = child.getMeasuredWidth()
						+ flParams.leftMargin + flParams.rightMargin;
				// Example: widthSize 300, row already 200 wide, next child 120 with margins; 320 >
				// 300, so the row closes with maxWidth 200 and the new row starts at 120.
				if (lineWidth + childWidth > widthSize) { // Need to wrap
					maxWidth = Math.max(maxWidth, lineWidth);
					totalHeight += lineHeight;
					lineWidth = childWidth;
					lineHeight = child.getMeasuredHeight() + flParams.topMargin
							+ flParams.bottomMargin;
				} else {
					lineWidth += childWidth;
					lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
							+ flParams.topMargin + flParams.bottomMargin);
				}

				// The last row is only added when the last child is reached; the GONE branch below
				// does the same, so a trailing hidden child still closes the row. With no children
				// the height is padding only.
				if (isLast) {
					maxWidth = Math.max(maxWidth, lineWidth);
					totalHeight += lineHeight;
				}
			} else if (isLast) {
				maxWidth = Math.max(maxWidth, lineWidth);
				totalHeight += lineHeight;
			}
		}
		int extraWidth = getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(maxWidth + extraWidth, widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		lines.clear();
		lineHeights.clear();
		lineStarts.clear();

		int width = getWidth();
		int height = getHeight();

		int linesContentHeight = getPaddingTop();

		// Starts with both paddings so the test against the full getWidth() leaves room for them.
		int lineWidth = getPaddingLeft() + getPaddingRight();
		int lineHeight = 0;

		List<View> currentLine = new ArrayList<View>();

		int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		float horizontalAlignment = 0;
		// Turns horizontal gravity into the fraction of leftover row space placed before the row;
		// other values leave 0.
		switch (horizontalGravity) {
		case Gravity.LEFT:
		case Gravity.START:
			horizontalAlignment = 0;
			break;
		case Gravity.CENTER:
		case Gravity.CENTER_HORIZONTAL:
			horizontalAlignment = 0.5f;
			break;
		case Gravity.RIGHT:
		case Gravity.END:
			horizontalAlignment = 1f;
			break;
		}

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				int childWidth = child.getMeasuredWidth() + lp.leftMargin
						+ lp.rightMargin;
				int childHeight = child.getMeasuredHeight() + lp.bottomMargin
						+ lp.topMargin;
				// The next line is to long to fit the line -> 行数换行 wrap
				if (lineWidth + childWidth > width) {
					// Add the line properties
					lineHeights.add(lineHeight);
					lines.add(currentLine);
					// Example: width 400, paddings 10 and 10, children 280, so lineWidth 300;
					// centered gives (100 * 0.5) + 10 = 60. A first child wider than the group
					// first closes an empty, zero-height row.
					lineStarts.add((int) ((width - lineWidth) * horizontalAlignment)
							+ getPaddingLeft());

					// Add the size of this line to the total
					linesContentHeight += lineHeight;
					// Start a new line
					currentLine = new ArrayList<View>();
					lineWidth = getPaddingLeft() + getPaddingRight();
					lineHeight = 0;
				}
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);

				currentLine.add(child);
			}
		}

		// Closes the final row after the loop, so there is at least one row even with no visible
		// children.
		lineHeights.add(lineHeight);
		lines.add(currentLine);
		lineStarts.add((int) ((width - lineWidth) * horizontalAlignment)
				+ getPaddingLeft());
		linesContentHeight += lineHeight;

		// Space left below the rows; centered or bottom gravity shifts every row down by half or
		// all of it.
		int extraHeight = height - linesContentHeight;

		// This is the position offset from the top (or bottom) of the whole
		// view that we are placing the current line of children at
		int linesOffset = 0;

		int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
		switch (verticalGravity) {
		case Gravity.TOP:
			linesOffset = 0;
			break;
		case Gravity.CENTER:
		case Gravity.CENTER_VERTICAL:
			linesOffset = extraHeight / 2;
			break;
		case Gravity.BOTTOM:
			linesOffset = extraHeight;
			break;
		}

		// Top of the current line; advances by each line's height
		int top = getPaddingTop();

		int lineCount = lines.size();
		for (int i = 0; i < lineCount; i++) {
			lineHeight = lineHeights.get(i);

			currentLine = lines.get(i);
			int currentLineCount = currentLine.size();

			int left = lineStarts.get(i);

			for (int j = 0; j < currentLineCount; j++) {
				View child = currentLine.get(j);
				if (child.getVisibility() != GONE) {
					LayoutParams lp = (LayoutParams) child.getLayoutParams();

					// MATCH_PARENT height children are measured again to exactly the row height
					// minus vertical margins; width becomes exact for fixed or MATCH_PARENT widths
					// and AT_MOST the measured width otherwise.
					if (lp.height == LayoutParams.MATCH_PARENT) {
						child.measure(MeasureSpec.makeMeasureSpec(
								lp.width == LayoutParams.MATCH_PARENT ? child.getMeasuredWidth()
										: lp.width >= 0 ? lp.width : child.getMeasuredWidth(),
								lp.width == LayoutParams.MATCH_PARENT || lp.width >= 0
										? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
								MeasureSpec.makeMeasureSpec(lineHeight
										- lp.topMargin - lp.bottomMargin,
										MeasureSpec.EXACTLY));
					}

					int childWidth = child.getMeasuredWidth();
					int childHeight = child.getMeasuredHeight();
					int layoutDiff = 0;
					if (Gravity.isVertical(lp.gravity)) {
						// The switch compares the whole gravity value, so only plain BOTTOM,
						// CENTER_VERTICAL or CENTER move the child. Example: row 60, child 40, no
						// margins gives 20 for bottom and 10 for center.
						switch (lp.gravity) {
						case Gravity.BOTTOM:
							layoutDiff = lineHeight - childHeight
									- lp.topMargin - lp.bottomMargin;
							break;
						case Gravity.CENTER_VERTICAL:
						case Gravity.CENTER:
							layoutDiff = (lineHeight - childHeight
									- lp.topMargin - lp.bottomMargin) / 2;
							break;
						}
					}

					child.layout(left + lp.leftMargin, top + layoutDiff + lp.topMargin
							+ linesOffset, left + childWidth + lp.leftMargin,
							top + childHeight + layoutDiff + lp.topMargin + linesOffset);

					left += childWidth + lp.leftMargin + lp.rightMargin;
				}
			}
			top += lineHeight;
		}
	}

	protected LayoutParams toFlowLayoutParams(
			ViewGroup.LayoutParams layoutParams) {
		return new LayoutParams(layoutParams);
	}

	public LayoutParams newLayoutParams(AttributeSet attributeSet) {
		return new LayoutParams(getContext(), attributeSet);
	}

	protected LayoutParams newDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	public int getGravity() {
		return gravity;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void setGravity(int gravity) {
		// Missing horizontal or vertical bits are filled with start/left and top; a layout is
		// requested only when the value changes.
		if (this.gravity != gravity) {
			if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
				gravity |= isRtlGravitySupported() ? Gravity.START : Gravity.LEFT;
			}

			if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
				gravity |= Gravity.TOP;
			}

			this.gravity = gravity;
			requestLayout();
		}
	}

	public FlowAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(FlowAdapter adapter) {
		// A null adapter is ignored, leaving the previous adapter and children in place.
		if (adapter == null) {
			return;
		}
		this.adapter = adapter;

		// 填充最小个数
		fillMinChildren();

		int currentCount = getChildCount();
		int newItemCount = adapter.getCount();

		// Hide any views we won't be using
		for (int i = newItemCount; i < currentCount; i++) {
			getChildAt(i).setVisibility(GONE);
		}

		// Item i receives child i as its convert view, made visible first; the view the adapter
		// returns is added only if it has no parent yet.
		for (int i = 0; i < adapter.getCount(); i++) {
			View currentView = null;
			if (i < currentCount) {
				currentView = getChildAt(i);
				currentView.setVisibility(VISIBLE);
			}
			currentView = adapter.getView(i, currentView, this);
			final int position = i;
            // The position is captured per item, while the listener field is read at click time,
            // so it may be set after binding.
            currentView.setOnClickListener(new OnClickListener()
            {
				@Override
				public void onClick(View v)
				{
					if(onItemClickListener != null)
						onItemClickListener.onItemClick(RecyclerFlowLayout.this, adapter, position);
				}
			});
			if (currentView.getParent() == null) {
				addView(currentView);
			}
		}
	}

	public int getMinChildCount() {
		return minChildCount;
	}

	public void setMinChildCount(int minChildCount) {
		this.minChildCount = minChildCount;
	}

	private void fillMinChildren()
	{
		// Appends getMinChildCount() blank views from the adapter; setAdapter's loop then binds
		// items onto them by index.
		if (getChildCount() < getMinChildCount()) {
			// 达不到最小个数, 填充
			FlowAdapter adapter = getAdapter();
			if(adapter != null) {
				int minChildCount = getMinChildCount();
				for (int i = 0; i < minChildCount; i++) {
					View view = adapter.newView(this);
					addView(view);
				}
			}
		}
	}

	public interface OnItemClickListener
	{
		void onItemClick(RecyclerFlowLayout parent, ListAdapter adapter, int position);
    }

	private OnItemClickListener onItemClickListener;
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		onItemClickListener = listener;
	}
}
