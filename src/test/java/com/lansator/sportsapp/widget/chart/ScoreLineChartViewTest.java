/*
 * Measures and lays out a ScoreLineChartView with no data at 600 pixels wide, then draws it on a
 * Canvas that only records text. It checks that the label drawn highest is the top value of the
 * default scale.
 */
package com.lansator.sportsapp.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

// The odds trend chart of a match's lottery page, as it shows before the odds arrive
@RunWith(RobolectricTestRunner.class)
public class ScoreLineChartViewTest {

    @Test
    public void theDefaultScaleHasItsHighestValueOnTop() {
        ScoreLineChartView chart = new ScoreLineChartView(RuntimeEnvironment.getApplication());
        // Height is UNSPECIFIED so the view chooses its own; layout then uses the measured size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        final String[] top = new String[1];
        // Starting at Float.MAX_VALUE lets the first label always become the candidate; a smaller
        // y is higher on screen.
        final float[] topY = {Float.MAX_VALUE};
        // Only drawText is overridden, so every other draw call falls through to the plain Canvas.
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (y < topY[0]) {
                    topY[0] = y;
                    top[0] = text;
                }
            }
        });
        // Compared as the literal text drawn, suffix included.
        assertEquals("3.5f", top[0]);
    }
}
