/*
 * A single shared factory that turns a dp radius and a colour resource into a RoundColorDrawable;
 * it keeps no state, so one instance serves every caller.
 */
package com.lansator.sportsapp.widget.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 生成纯色圆角背景
 */
public class DrawableFactory {

    private static final DrawableFactory INSTANCE = new DrawableFactory();

    public static DrawableFactory getInstance() {
        return INSTANCE;
    }

    /** 圆角半径以 dp 计，颜色为颜色资源 */
    public Drawable create(Context context, int radiusDp, int colorRes) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5px.
        int radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
        return new RoundColorDrawable(radiusPx, ContextCompat.getColor(context, colorRes));
    }
}
