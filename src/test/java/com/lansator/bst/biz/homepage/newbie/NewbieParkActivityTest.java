/*
 * Drives NewbieParkActivity with a stubbed head reply from the local server and checks that the
 * group title, the entry columns and the newbie package group show. Clicking a column opens its
 * product screen, and clicking the more label opens the group's list, carrying the group title
 * along. Because the RecyclerViews have no real window size, a test measures and lays them out by
 * hand before it looks up view holders.
 */
package com.lansator.bst.biz.homepage.newbie;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Newbie zone (新手乐园: entry columns and the newbie package group).
@RunWith(RobolectricTestRunner.class)
public class NewbieParkActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, installed
     * in setUp and removed in tearDown.
     */
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void columnsAndTheNewbieGroupLeadToTheirScreens() throws Exception {
        // Two columns and one group with a single package; the first column, 免费推介, is the one
        // clicked below.
        server.answer("group/getNewAreaHead", "{\"code\":0,\"Data\":{\"columns\":[{\"id\":\"1\",\"title\":\"免费推介\"},"
                + "{\"id\":\"9\",\"title\":\"新手教学\"}],\"group\":{\"title\":\"新手快赢\",\"list\":[{\"group_id\":\"31\",\"title\":\"7天\"}]}}}");
        NewbieParkActivity park = Robolectric.buildActivity(NewbieParkActivity.class).setup().get();
        server.settle();

        assertEquals("新手快赢", ((TextView) park.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView columns = (RecyclerView) park.findViewById(R.id.column_rv);
        // One adapter item for each of the two columns in the reply.
        assertEquals(2, columns.getAdapter().getItemCount());
        // Without an explicit measure and layout no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        columns.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        columns.layout(0, 0, 720, 1000);
        columns.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reads from the application shadow, so a start made through any context is recorded here.
        Intent free = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductFreeActivity.class.getName(), free.getComponent().getClassName());

        server.settle();
        park.findViewById(R.id.more_tv).performClick();
        Intent group = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuickWinActivity.class.getName(), group.getComponent().getClassName());
        // The group title from the reply is passed on as the title extra.
        assertEquals("新手快赢", group.getStringExtra("title"));
    }

    @Test
    public void theNewbieGroupShowsWhenThereAreNoColumns() throws Exception {
        // Columns and tickets are both empty, and only the group carries data.
        server.answer("group/getNewAreaHead", "{\"code\":0,\"Data\":{\"columns\":[],"
                + "\"group\":{\"title\":\"新手快赢\",\"list\":[{\"group_id\":\"31\",\"title\":\"7天\"}]},\"tickets\":[]}}");
        NewbieParkActivity park = Robolectric.buildActivity(NewbieParkActivity.class).setup().get();
        server.settle();

        assertEquals("新手快赢", ((TextView) park.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView group = (RecyclerView) park.findViewById(R.id.group_rv);
        // With no columns the group list must still be visible and hold items.
        assertEquals(View.VISIBLE, group.getVisibility());
        assertTrue(group.getAdapter().getItemCount() > 0);
    }
}
