/*
 * Checks that the change action on ProductInexpensiveFragment waits until the group detail has
 * loaded. A tap before any detail is answered must show no toast; after the detail is answered and
 * the page refreshed, the same tap must ask for two products to be chosen.
 */
package com.lansator.bst.biz.product.inexpensive;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// 低价套餐 tab: choosing two products for the group.
@RunWith(RobolectricTestRunner.class)
public class ProductInexpensiveFragmentTest {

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
    public void changeTappedBeforeTheGroupIsLoadedWaitsForIt() throws Exception {
        // LocalServer.host attaches the fragment so that getView returns its inflated layout.
        ProductInexpensiveFragment page = LocalServer.host(new ProductInexpensiveFragment());
        page.getView().findViewById(R.id.change_tv).performClick();
        server.settle();
        // With no group loaded the tap must be ignored, so no toast has been shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        server.answer("api/group/getInexpensiveGroupDetail", "{\"code\":0,\"Data\":{\"id\":\"15\"}}");
        page.onRefresh(); // pulled down to reload
        server.settle();
        page.getView().findViewById(R.id.change_tv).performClick();
        // The loaded group has an id but no products chosen, so the tap now reports that two must
        // be picked; no settle is needed because the toast is shown at once.
        assertEquals("请选择两个产品", ShadowToast.getTextOfLatestToast());
    }
}
