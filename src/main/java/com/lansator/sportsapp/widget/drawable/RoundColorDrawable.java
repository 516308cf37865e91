/*
 * A solid-colour rectangle with a corner radius in pixels, both set once in the constructor.
 */
package com.lansator.sportsapp.widget.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * 纯色圆角矩形背景
 */
public class RoundColorDrawable extends GradientDrawable {

    public RoundColorDrawable(int radiusPx, int color) {
        setShape(RECTANGLE);
        setCornerRadius(radiusPx);
        setColor(color);
    }
}
