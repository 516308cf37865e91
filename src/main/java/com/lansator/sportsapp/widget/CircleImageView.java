/*
 * Thin subclass of the hdodenhof CircleImageView that only forwards the three standard view
 * constructors, so layouts can use this package's class name.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，由 de.hdodenhof 的 CircleImageView 绘制（圆形裁剪和描边）
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
