/*
 * Text view that shows a rank number, with an optional text colour resource and a left icon, all
 * set by setRank.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 排名：前几名左边带名次图标，排名数字用给定颜色
 */
public class BallRankImageView extends AppCompatTextView {

    public BallRankImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colorRes 数字颜色资源
     * @param rank     名次
     * @param iconRes  名次图标，0 为不显示
     */
    public void setRank(int colorRes, int rank, int iconRes) {
        setText(String.valueOf(rank));
        // A colorRes of 0 keeps the current colour.
        if (colorRes != 0) {
            setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        // Resource id 0 means no drawable, so an iconRes of 0 also clears a previous icon.
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }
}
