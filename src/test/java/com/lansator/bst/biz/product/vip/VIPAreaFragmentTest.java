/*
 * Checks that VIPAreaFragment keeps its current tab when a tab is tapped after its area request
 * failed. The request is never answered, so the load fails; tapping the lottery tab must leave the
 * Asian-handicap tab selected.
 */
package com.lansator.bst.biz.product.vip;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

// The VIP area's product tabs (亚盘 / 竞彩).
@RunWith(RobolectricTestRunner.class)
public class VIPAreaFragmentTest {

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
    public void aTabTapAfterAFailedLoadKeepsThePage() throws Exception {
        // the area request is not answered: the load fails and the page stays as it was
        VIPAreaFragment area = LocalServer.host(new VIPAreaFragment());
        // Settling lets the unanswered request fail before the tap.
        server.settle();

        area.getView().findViewById(R.id.product_lottery_tv).performClick();
        server.settle();
        // The Asian-handicap tab staying selected shows the tap did not switch tabs on a page with
        // no data.
        assertTrue(area.getView().findViewById(R.id.product_asia_tv).isSelected());
    }
}
