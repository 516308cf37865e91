/*
 * Checks that tapping the price on ProductGoldenTopActivity does nothing until the golden-top
 * detail, and so its price, has loaded. A signed-in member opens the page with no detail answered,
 * taps the price and sees no tips dialog; after the detail is answered and the page refreshed, the
 * same tap opens a CommonTipsDialog tagged "tips" in the detail fragment's child manager.
 */
package com.lansator.bst.biz.product.golden;

import com.lansator.api.LocalServer;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// 金顶服务: ordering the golden-top service from its page.
@RunWith(RobolectricTestRunner.class)
public class ProductGoldenTopActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        // Signing out before uninstalling keeps this test's member from staying signed in for the
        // next test.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void thePriceTappedBeforeItIsKnownWaitsForTheLoadedPrice() throws Exception {
        SignIn.member(server, "42", 0);
        ProductGoldenTopActivity golden = Robolectric.buildActivity(ProductGoldenTopActivity.class).setup().get();
        // The detail fragment is looked up in the container so its child fragment manager can be
        // searched for the dialog.
        ProductGoldenDetailFragment page = (ProductGoldenDetailFragment) golden.getSupportFragmentManager().findFragmentById(R.id.container_layout);

        golden.findViewById(R.id.price_tv).performClick();
        server.settle();
        // No detail reply exists yet, so the tap must not open the confirm dialog.
        assertNull(page.getChildFragmentManager().findFragmentByTag("tips"));

        // The price is answered only now, so the first tap above was made while it was still
        // unknown.
        server.answer("api/group/getGoldGroupDetail", "{\"code\":0,\"Data\":{\"id\":\"9\",\"price\":\"30\",\"cur_price\":\"30V\"}}");
        page.onRefresh(); // pulled down to reload
        server.settle();
        golden.findViewById(R.id.price_tv).performClick();
        server.settle();
        assertTrue(page.getChildFragmentManager().findFragmentByTag("tips") instanceof CommonTipsDialog);
    }
}
