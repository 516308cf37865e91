/*
 * Builds a fixed row of identical star images once, at construction, with the count taken from the
 * maxCount attribute. setStar then shows the first n stars. The rest become GONE, so the row
 * shrinks, or INVISIBLE when isAutoFit is set, so the row keeps its full width.
 */
package com.lansator.bst.widget.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

public class RecommendStarView extends LinearLayout{
    /**
     * Fixed after construction, because initStars sizes the array from it only once.
     */
    private int maxCount;
    private ImageView[] stars;
    private boolean isAutoFit = false;

    public RecommendStarView(Context context) {
        this(context, null);
    }

    public RecommendStarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecommendStarView);
        if (ta != null) {
            maxCount = ta.getInt(R.styleable.RecommendStarView_maxCount, 5);
            isAutoFit = ta.getBoolean(R.styleable.RecommendStarView_isAutoFit,false);
            ta.recycle();
        }
        initStars();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecommendStarView);
        if (ta != null) {
            maxCount = ta.getInt(R.styleable.RecommendStarView_maxCount, 5);
            isAutoFit = ta.getBoolean(R.styleable.RecommendStarView_isAutoFit,false);
            ta.recycle();
        }
        initStars();
    }

    /**
     * Each star wraps its drawable and has a 2 dp right margin, the last star included.
     */
    private void initStars() {
        stars = new ImageView[maxCount];
        for (int i = 0; i < maxCount; i++) {
            stars[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = AbViewUtil.dip2px(getContext(), 2);
            stars[i].setImageResource(R.drawable.icon_star5);
            addView(stars[i], params);
        }
    }

    /**
     * Example: maxCount 5 and setStar(3) show stars 0 to 2 and hide 3 and 4. A count of at least 5
     * shows all, and 0 or less hides all.
     */
    public void setStar(int starCount){
        for (int j = 0; j < stars.length; j++) {
            if (j < starCount) {
                stars[j].setVisibility(VISIBLE);
            } else {
                stars[j].setVisibility(isAutoFit ? INVISIBLE : GONE);
            }
        }
    }
}
