/*
 * Adds a chip whose layout params were made for another container, measures the flow layout at
 * exactly 480 pixels wide with unspecified height, and lays it out. A chip width above zero shows
 * the layout measured and placed it instead of failing.
 */
package com.lansator.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

// Tag and filter chips flow left to right and wrap into lines.
@RunWith(RobolectricTestRunner.class)
public class RecyclerFlowLayoutTest {

    @Test
    public void aChipMadeForAnotherContainerIsLaidOutInsteadOfCrashing() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerFlowLayout flow = new RecyclerFlowLayout(context);
        TextView chip = new TextView(context);
        chip.setText("英超");
        flow.addView(chip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // EXACTLY 480 fixes the line width; an UNSPECIFIED height lets the layout take as many
        // lines as it needs.
        flow.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // A width above zero means the chip was both measured and placed.
        assertTrue(chip.getWidth() > 0);
    }
}
