/*
 * Connects a circle indicator to a horizontal LooperPageRecyclerView with three items. It then
 * drops the count to 0, reports page 4 selected and draws on a 100 by 20 bitmap. There is no
 * assertion: the test passes as long as the page change and the draw throw nothing.
 */
package com.lansator.widget.autoRecyclerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;

import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Paged strips (banners, face panel) show their page with a row of dots.
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewCircleIndicatorTest {

    @Test
    public void aPageTurnAfterTheListWasEmptiedDoesNotCrashTheStrip() {
        Context context = RuntimeEnvironment.getApplication();
        LooperPageRecyclerView pager = new LooperPageRecyclerView(context, null);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecyclerViewCircleIndicator indicator = new RecyclerViewCircleIndicator(context);
        indicator.setupWithRecyclerView(3, pager);

        // the list is emptied while the indicator still follows the pager, then the pager settles
        indicator.setItemCount(0);
        // Page 4 lies past both the three items the indicator was set up with and the zero it now
        // has.
        indicator.onPageSelected(pager.getLayoutManager(), 4);
        // Drawing into a real bitmap runs the indicator's draw code with the emptied count.
        indicator.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)));
    }
}
