/*
 * Checks the gold-package purchase screen under Robolectric, with a LocalServer installed before
 * each test and uninstalled after it. The test waits for the package-list request, taps buy, and
 * then checks that no order request went out.
 */
package com.lansator.sportsapp.biz.usercenter;

import com.lansator.R;
import com.lansator.api.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Gold packages on sale (金币充值): the list of packages and the buy button.
@RunWith(RobolectricTestRunner.class)
public class PayCenterActivityTest {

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
    public void aBuyTapBeforeAnyPackageLoadedSendsNoOrder() throws Exception {
        PayCenterActivity page = Robolectric.buildActivity(PayCenterActivity.class).setup().get();
        server.settle();
        // Waiting for this request first ensures that the tap below happens after the page's
        // start-up call, not before it.
        assertNotNull(server.find("product/GetGoldBuyList"));

        page.findViewById(R.id.imgbtn_buy).performClick();
        // Settling again lets any order request sent by the tap be recorded before the check.
        server.settle();

        assertNull(server.find("Order/AddOrders"));
    }
}
