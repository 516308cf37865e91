/*
 * Draws the image set by setPlayer and paints the shirt number over it in bold white, centred.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 阵容里的球员：球衣图标上印球衣号码
 */
public class PlayerImageView extends AppCompatImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String shirtNo = "";

    public PlayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setPlayer(String shirtNo, int iconRes) {
        // null becomes an empty string, which onDraw skips.
        this.shirtNo = shirtNo == null ? "" : shirtNo;
        setImageResource(iconRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shirtNo.isEmpty()) {
            return;
        }
        // Text size follows the view: 40% of its height, so 40px in a 100px view.
        textPaint.setTextSize(getHeight() * 0.4f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent moves the baseline so the glyphs sit vertically
        // centred; the paint's CENTER alignment handles the horizontal centring.
        canvas.drawText(shirtNo, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
