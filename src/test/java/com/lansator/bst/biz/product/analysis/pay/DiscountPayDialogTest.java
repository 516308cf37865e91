/*
 * Shows DiscountPayDialog on the test host activity for tip "101" and checks when an order request
 * is made. The dialog first loads pay info; the first test lets that load fail and expects a later
 * pay tap to send no order. The second test signs in, lets the pay info load, and leaves the
 * activity right after the tap, so the order reply arrives while the host is stopped and must
 * still remove the loading dialog.
 */
package com.lansator.bst.biz.product.analysis.pay;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Pay for a discounted tip (the bottom pay dialog).
@RunWith(RobolectricTestRunner.class)
public class DiscountPayDialogTest {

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
    public void payTappedAfterThePayInfoFailedToLoadStartsNoOrder() throws Exception {
        LocalServer.Host host = Robolectric.buildActivity(LocalServer.Host.class).setup().get();
        // The two other arguments are left empty, so only the id "101" carries data.
        DiscountPayDialog dialog = DiscountPayDialog.newInstance("101", "", "");
        dialog.show(host.getSupportFragmentManager(), "pay");
        server.settle();
        // No reply is registered for the pay info path, so the load is made but does not succeed.
        assertNotNull(server.find("api/pay/getPayInfo"));

        dialog.getView().findViewById(R.id.pay_tv).performClick();
        server.settle();
        assertNull(server.find("OrderCreate"));
    }

    @Test
    public void anOrderReplyAfterTheUserLeftTheAppStillClosesTheLoading() throws Exception {
        // A member with a mobile number, which the order path is given before a pay tap.
        server.login("{\"MemberId\":\"42\",\"Mobile\":\"13800000000\"}");
        server.answer("api/pay/getPayInfo", "{\"code\":0,\"Data\":{\"price\":\"28\",\"pay\":\"28\"}}");
        ActivityController<LocalServer.Host> host = Robolectric.buildActivity(LocalServer.Host.class).setup();
        DiscountPayDialog dialog = DiscountPayDialog.newInstance("101", "", "");
        dialog.show(host.get().getSupportFragmentManager(), "pay");
        server.settle();

        dialog.getView().findViewById(R.id.pay_tv).performClick();
        // The host is paused and stopped before settle, so the order reply comes back after the
        // user has left.
        host.pause().stop();
        server.settle();
        assertNotNull(server.find("OrderCreate"));
        // The loading dialog is looked up by the tag it is added under, its class name, and must
        // be gone.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag(LoadingDialog2.class.getName()));
    }
}
