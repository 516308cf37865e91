/*
 * Stacks circular avatars in a frame so they overlap and are spread evenly across its width: the
 * first sits at the left edge and the last ends flush with the right edge. setHead rebuilds the
 * children and sets each left margin from the cached width. onMeasure and onLayout keep that width
 * current, and onLayout spreads the avatars again once the real width is known.
 */
package com.lansator.bst.widget.groupBuy;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.util.ScreenUtils;

import java.util.List;

public class GroupBuyHeadContainer extends FrameLayout {
    /**
     * Converted to pixels in initDimens, as is the 1 dp border.
     */
    private static final int DEFAULT_ICON_SIZE_DP = 38;
    private int iconSize = 0;
    private int borderWidth = 1;
    /**
     * Stays 0 until the first measure, which is the case setHead falls back from.
     */
    private int width;

    public GroupBuyHeadContainer(@NonNull Context context) {
        this(context, null);
    }

    public GroupBuyHeadContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupBuyHeadContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }

    private void initDimens() {
        iconSize = ScreenUtils.dpToPx(getContext(), DEFAULT_ICON_SIZE_DP);
        borderWidth = ScreenUtils.dpToPx(getContext(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // setHead may have placed the avatars before the width was known: they are spread again
        // over this width, as setHead does.
        for (int i = 1; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).leftMargin = (getWidth() - iconSize) / (getChildCount() - 1) * i;
        }
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
    }

    public void setHead(List<? extends HeadItem> list) {
        removeAllViews();
        // If layout has not run yet this is still 0, and the margins set below are replaced in
        // onLayout.
        if (width == 0) {
            width = getWidth();
        }

        Logger.info("tag", "width: " + width);
        int offset = 0;
        // With one avatar there is nothing to spread, so it stays at 0 and the division by zero is
        // avoided; an empty list leaves the container empty.
        if (list.size() > 1) {
            offset = (width - iconSize) / (list.size() - 1);
        }

        for (int i = 0; i < list.size(); i++) {
            HeadItem ltBean = list.get(i);
            final String head = ltBean.getHead();
            final CircleImageView headView = new CircleImageView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
            params.leftMargin = offset * i;
            headView.setLayoutParams(params);
            headView.setBorderColor(Color.WHITE);
            headView.setBorderWidth(borderWidth);
            addView(headView);
            // post queues the load on the view's message queue, so it runs after the view has been
            // added.
            headView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadCircle(head, headView);
                }
            });
        }
    }
}
