/*
 * Shows a horizontal row of small round badges, one per entry of a trend list, rebuilt from
 * scratch on each setData call. Each entry maps to a win, loss or other label and colour. Each
 * badge is a white 10sp label on an oval background 16 dp square, with a 2 dp gap on its right.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 近期战绩走势：每场一个小圆标，赢（1）红色、输（0）绿色、走或其它蓝色
 */
public class WinLostView extends LinearLayout {

    public WinLostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(List<String> trend) {
        // Old badges are always cleared first, so a null list leaves the row empty.
        removeAllViews();
        if (trend == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Badge side in pixels, e.g. 48 px at density 3.
        int size = (int) (16 * density);
        for (String result : trend) {
            String text;
            int color;
            // Accepts "1" or one of three text markers as a win.
            if ("1".equals(result) || "赢".equals(result) || "中".equals(result) || "红".equals(result)) {
                text = "赢";
                color = 0xFFE53935;
            } else if ("0".equals(result) || "输".equals(result) || "负".equals(result) || "黑".equals(result)) {
                text = "输";
                color = 0xFF43A047;
            } else {
                text = "走";
                color = 0xFF1E88E5;
            }
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(color);
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setTextColor(Color.WHITE);
            item.setTextSize(10);
            item.setGravity(Gravity.CENTER);
            item.setBackground(background);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = (int) (2 * density);
            addView(item, params);
        }
    }
}
