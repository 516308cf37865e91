/*
 * A white rounded rectangle with a coloured border, whose corner radius is twice the stroke width;
 * for example, a 2px stroke gives 4px corners.
 */
package com.lansator.sportsapp.widget.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 选中公司的标签背景：白底，描边为该公司折线的颜色
 */
public class CompanyColorDrawable extends GradientDrawable {

    public CompanyColorDrawable(int strokeWidth, int color) {
        setShape(RECTANGLE);
        setColor(Color.WHITE);
        setStroke(strokeWidth, color);
        setCornerRadius(strokeWidth * 2);
    }
}
