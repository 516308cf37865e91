/*
 * Tests the expert tips page. The server's tab list becomes TabLayout tabs and ViewPager pages,
 * and the football page embeds an expert list that loads tips. Clicking a tip starts
 * BstProductDetailActivity with the tip's product id. A failed tab load shows a retry that loads
 * the tabs again. A tab with no matching page is dropped without moving the default tab.
 */
package com.lansator.bst.biz.product;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment2;
import com.lansator.bst.biz.product.football.ProductFootballFragment;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Browse expert tips (tab 1 名家推荐: the server's tabs, the football tip list, a tip opens its detail).
@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    /**
     * Football, id 6, is the default tab, and basketball, id 7, is the second tab.
     */
    private static final String TABS = "{\"code\":0,\"Data\":[{\"id\":6,\"name\":\"足球\",\"isDefault\":true},"
            + "{\"id\":7,\"name\":\"篮球\"}]}";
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
    public void serverTabsBecomePagesAndATipOpensItsDetail() throws Exception {
        server.answer("getExpertTabIndex", TABS).answer("getProductListV9", "{\"code\":0,\"Data\":{\"list\":["
                + "{\"product_id\":\"101\",\"product_name\":\"张三\",\"product_desc\":\"英超\",\"win_info\":\"近10中8\"},"
                + "{\"product_id\":\"102\",\"product_name\":\"李四\"}]}}");
        ProductFragment product = LocalServer.host(new ProductFragment());
        server.settle();

        TabLayout tabs = (TabLayout) product.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("篮球", tabs.getTabAt(1).getText());
        ViewPager pager = (ViewPager) product.getView().findViewById(R.id.view_pager);
        // instantiateItem returns the fragment for page 0, which lets the test reach it directly.
        Fragment football = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(football instanceof ProductFootballFragment);
        // The football page's list request must carry sports=1.
        assertTrue(server.find("getProductListV9").contains("sports=1"));

        // The expert list is the football fragment's first child fragment.
        ExpertListFragment2 all = (ExpertListFragment2) football.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is laid out so that position 0 has a bound row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BstProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id 101 comes from product_id in the first list item.
        assertEquals("101", next.getStringExtra(BstProductDetailActivity.EXTRA_PRODUCT_ID));
    }

    @Test
    public void failedTabLoadShowsRetryThatLoadsTheTabsAgain() throws Exception {
        // No tab reply is registered, so the tab load fails and the retry text shows.
        ProductFragment product = LocalServer.host(new ProductFragment());
        server.settle();
        View retry = product.getView().findViewById(R.id.product_multiple_view).findViewById(R.id.default_load_error_text);
        assertEquals(View.VISIBLE, retry.getVisibility());

        server.answer("getExpertTabIndex", TABS);
        retry.performClick();
        server.settle();
        assertEquals(2, ((TabLayout) product.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void aTabWithoutAPageDoesNotShiftTheDefaultTab() throws Exception {
        // The tab with id 5 has no page and is dropped, leaving two tabs. 足球 is at index 1 in the
        // server list but becomes page 0, and it must still be the selected page.
        server.answer("getExpertTabIndex", "{\"code\":0,\"Data\":[{\"id\":5,\"name\":\"其他\"},"
                + "{\"id\":6,\"name\":\"足球\",\"isDefault\":true},{\"id\":7,\"name\":\"篮球\"}]}");
        ProductFragment product = LocalServer.host(new ProductFragment());
        server.settle();

        TabLayout tabs = (TabLayout) product.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        ViewPager pager = (ViewPager) product.getView().findViewById(R.id.view_pager);
        assertEquals("足球", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
