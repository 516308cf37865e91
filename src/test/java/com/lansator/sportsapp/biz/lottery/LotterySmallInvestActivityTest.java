/*
 * Loads the small-invest product list from a canned answer and checks its rows: a follow-title row
 * comes first, followed by one row per product. Tapping a product must start
 * BstProductDetailActivity with that product's id. A failed first load must show a retry text, and
 * tapping it reloads. LIST serves both tests, and the server is installed and removed around each
 * one.
 */
package com.lansator.sportsapp.biz.lottery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Virtual football betting (虚拟足彩: the small-invest product list and opening a product).
@RunWith(RobolectricTestRunner.class)
public class LotterySmallInvestActivityTest {

    /**
     * One product plus a followTitle. The adapter renders the title as its own row at position 0,
     * so one product yields an item count of 2.
     */
    private static final String LIST = "{\"Status\":1,\"Data\":{\"followTitle\":\"跟投专区\",\"proList\":["
            + "{\"productId\":\"5101\",\"productName\":\"虚拟足球单关\",\"summary\":\"每日三场\",\"publisher\":\"小炮\",\"winInfo\":\"近10中7\"}]}}";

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
    public void productsAreListedAndOpenTheirDetail() throws Exception {
        // Registered before the activity is built, because setup() runs onCreate, which issues the
        // list request.
        server.answer("Lottery/GetSmallInvestList", LIST);
        LotterySmallInvestActivity activity = Robolectric.buildActivity(LotterySmallInvestActivity.class).setup().get();
        server.settle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        layOut(list);
        // 1 title row + 1 product row = 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("跟投专区", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.follow_tv)).getText().toString());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("虚拟足球单关", ((TextView) row.findViewById(R.id.product_name_tv)).getText().toString());
        row.performClick();

        // The click's intent is read back from the application shadow rather than from the
        // activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BstProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5101", next.getStringExtra(BstProductDetailActivity.EXTRA_PRODUCT_ID));
    }

    @Test
    public void anUnreachableServerOffersARetryThatReloads() throws Exception {
        // No answer is registered, so the first load fails and the error view shows its retry
        // text.
        LotterySmallInvestActivity activity = Robolectric.buildActivity(LotterySmallInvestActivity.class).setup().get();
        server.settle();
        TextView retry = (TextView) activity.findViewById(R.id.error_tv);
        assertEquals("点击重新加载", retry.getText().toString());

        // The answer exists only from here on, so a count of 2 after the tap proves the retry
        // issued a fresh request.
        server.answer("Lottery/GetSmallInvestList", LIST);
        retry.performClick();
        server.settle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Forces an exact 720x2000 measure and layout so the RecyclerView has created its view holders
     * before they are looked up.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }
}
