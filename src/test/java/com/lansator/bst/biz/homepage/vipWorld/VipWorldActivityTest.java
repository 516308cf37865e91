/*
 * Checks VipWorldActivity and VipWorldChoiceTjActivity against stubbed VIP replies. The first test
 * shows that the areas are ordered by the server's index field and not by their order in the JSON,
 * that a tip opens its analysis detail and an area's more label opens its list, and that paging
 * the ViewPager requests the next type. The second test checks that a first list page reporting
 * more pages still triggers the advert request. The list is measured and laid out by hand before
 * any view holder is read.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// VIP world / VIP areas.
@RunWith(RobolectricTestRunner.class)
public class VipWorldActivityTest {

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
    public void areasShowInTheServersOrderAndOpenTheirTipsAndLists() throws Exception {
        // In the JSON the tips area comes first with index 2 and the refund area second with index
        // 1, so the test can tell whether the server's index decides the order.
        server.answer("vip/getVipWorldV2", "{\"code\":0,\"Data\":{\"isVip\":false,"
                + "\"tjs\":{\"index\":\"2\",\"title\":\"VIP推介\",\"list\":[{\"id\":\"910\",\"title\":\"VIP 英超\",\"price\":\"28\"}]},"
                + "\"refund\":{\"index\":\"1\",\"title\":\"不中退款\",\"list\":[{\"id\":\"911\",\"title\":\"退款推介\"}]}}}");
        VipWorldActivity activity = Robolectric.buildActivity(VipWorldActivity.class).setup().get();
        server.settle();
        // Opening the screen requests type=1 for the first pager page.
        assertNotNull(server.find("getVipWorldV2?type=1"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_rv);
        // Four rows: each area contributes a header row plus its one tip, giving refund header 0,
        // refund tip 1, tips header 2 and tip 910 at 3.
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        assertEquals("不中退款", title(list, 0));
        assertEquals("VIP推介", title(list, 2));
        assertEquals("VIP 英超", title(list, 3));

        // Row 3 is tip 910, whose id is expected in the detail screen's id extra.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnalysisDetailActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("910", tip.getStringExtra(AnalysisDetailActivity.EXTRA_ID));

        // The more label sits on the tips header at row 2 and opens the tips list.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.more_tv).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipWorldChoiceTjActivity.class.getName(), more.getComponent().getClassName());

        ((ViewPager) activity.findViewById(R.id.content_vp)).setCurrentItem(1);
        server.settle();
        assertNotNull(server.find("getVipWorldV2?type=2"));
    }

    @Test
    public void aFirstPageWithMorePagesStillLoadsTheAdvert() throws Exception {
        server.answer("vip/getChoiceTjs", "{\"code\":0,\"Data\":{\"hasNext\":true,"
                + "\"list\":[{\"id\":\"910\",\"title\":\"VIP 英超\"}]}}");
        Robolectric.buildActivity(VipWorldChoiceTjActivity.class,
                VipWorldChoiceTjActivity.newIntent(RuntimeEnvironment.getApplication(), 1, "精选推介")).setup();
        server.settle();
        // hasNext is true and the first page is requested with pageIndex=1; the advert request
        // must still follow.
        assertNotNull(server.find("getChoiceTjs?pageIndex=1"));
        assertNotNull(server.find("Ad/GetAdvertise"));
    }

    /**
     * Needs the list to be laid out already; otherwise there is no view holder and the call
     * throws.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_tv)).getText().toString();
    }
}
