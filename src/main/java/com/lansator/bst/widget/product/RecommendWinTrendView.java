/*
 * Shows a recent-results trend as a row of up to maxItem small images, built once from XML
 * attributes. setWinTrend maps each string in order onto a point. Without a resource map the
 * point's selected state is toggled; with one, the point's image is swapped. Points past the data
 * are GONE, and a null or empty list hides the whole view.
 */
package com.lansator.bst.widget.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

import java.util.List;
import java.util.Map;

public class RecommendWinTrendView extends LinearLayout {
    private static final int DEFAULT_MAX_ITEM = 7;
    private int maxItem = DEFAULT_MAX_ITEM;
    private int drawableRes = 0;
    private int pointSize = 10;
    private Map<String,Integer> resMap;
    private ImageView[] points;

    public RecommendWinTrendView(Context context) {
        this(context,null);
    }

    public RecommendWinTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendWinTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecommendWinTrendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RecommendWinTrendView);
        if (ta != null) {
            maxItem = ta.getInteger(R.styleable.RecommendWinTrendView_maxItem, DEFAULT_MAX_ITEM);
            drawableRes = ta.getResourceId(R.styleable.RecommendWinTrendView_drawable, 0);
            // A missing pointSize attribute falls back to 0 here, not to the field's initial 10,
            // so points get a size only when the layout sets it.
            pointSize = ta.getDimensionPixelSize(R.styleable.RecommendWinTrendView_pointSize, 0);
            ta.recycle();
        }

        points = new ImageView[maxItem];
        for (int j = 0; j < maxItem; j++) {
            points[j] = new ImageView(getContext());
            LayoutParams param = new LayoutParams(pointSize, pointSize);
            param.rightMargin = AbViewUtil.dip2px(getContext(), 2);
            // Without a map, a point's look depends only on how this drawable renders its selected
            // state.
            points[j].setImageResource(drawableRes);
            addView(points[j], param);
        }
    }


    public void setWinTrend(List<String> data){
        // Null or empty data hides the whole row and leaves the points untouched.
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        for (int j = 0; j < points.length; j++) {
            // Example: maxItem 7 and data "1", "0", "1" show points 0 to 2, select 0 and 2, and
            // hide 3 to 6; entries past the seventh are ignored.
            if (j < data.size()) {
                if (resMap == null || resMap.isEmpty()) {
                    // Only the exact string "1" selects; any other value, null included,
                    // deselects.
                    points[j].setSelected(TextUtils.equals("1", data.get(j)));
                } else {
                    // The Integer is unboxed, so every value in data must be a key in resMap.
                    int resId = resMap.get(data.get(j));
                    points[j].setImageResource(resId);
                }
                points[j].setVisibility(VISIBLE);
            } else {
                points[j].setVisibility(GONE);
            }
        }
    }

    /**
     * Takes effect on the next setWinTrend; points already shown keep their state.
     */
    public void setMapRes(Map<String,Integer> resMap){
        this.resMap = resMap;
    }
}
