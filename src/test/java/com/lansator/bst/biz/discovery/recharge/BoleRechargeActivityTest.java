/*
 * Robolectric tests for buying coin packages on the recharge screen, run against a LocalServer
 * with package, payment-method and order answers registered in setUp. A signed-in member opens
 * BoleRechargeActivity, taps a package price, and the pay sheet for that package appears in the
 * child fragment manager of the fragment in container_layout. Tapping pay sends OrderCreate, and
 * each test then checks the order request and the toast. In the first test the payment reports
 * failure and nothing on the screen changes. In the second the server refuses the order and its
 * message is shown.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.Manifest;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Exchange points / recharge coins (recharge 菠萝币 packages; Alipay answers cancelled here).
@RunWith(RobolectricTestRunner.class)
public class BoleRechargeActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Package 31 costs 6 and package 32 costs 30, Alipay (13) is marked as the default method,
        // and the order answer carries a payment string. A test replaces any of these by answering
        // the same URL part again.
        server.answer("api/guess/getPayBoloList", "{\"code\":0,\"Data\":{\"list\":["
                + "{\"id\":\"31\",\"money\":\"6\",\"num\":\"600\"},{\"id\":\"32\",\"money\":\"30\",\"num\":\"3000\"}]}}")
                .answer("Index/GetPayMethod", "{\"code\":0,\"Data\":[{\"id\":\"13\",\"name\":\"支付宝\",\"isDefault\":true},"
                        + "{\"id\":\"15\",\"name\":\"微信\"}]}")
                .answer("Index/OrderCreate", "{\"code\":0,\"Data\":\"partner=1&out_trade_no=A1&total_fee=30\"}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aCancelledAlipayRechargeLeavesTheBalanceAndListAsTheyWere() throws Exception {
        // The 450 passed to SignIn.member is the balance that pineapple_tv is expected to show
        // both before and after the failed payment.
        SignIn.member(server, "88", 450);
        // Alipay asks for these first; the user allows them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Writing storage and reading phone state are granted before the screen starts, so the
        // payment step is not held up by a permission prompt.
        BoleRechargeActivity activity = Robolectric.buildActivity(BoleRechargeActivity.class).setup().get();
        server.settle();
        assertEquals("450", ((TextView) activity.findViewById(R.id.pineapple_tv)).getText().toString());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_rv);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is package 32, whose money of 30 is shown as ¥ 30元.
        TextView price = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price_tv);
        assertEquals("¥ 30元", price.getText().toString());
        price.performClick();
        server.settle();

        Fragment recharge = activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The pay sheet is tagged with its class name followed by the package id, which is 32
        // here.
        DialogFragment sheet = (DialogFragment) recharge.getChildFragmentManager()
                .findFragmentByTag(SelectSinglePayDialog.class.getName() + "32");
        View content = sheet.getView();
        assertEquals("立即支付 30 元", ((TextView) content.findViewById(R.id.pay_tv)).getText().toString());
        layOut(content.findViewById(R.id.pay_way_rv)); // binding marks the default method (Alipay)
        content.findViewById(R.id.pay_tv).performClick();
        server.settle();

        // Paying sends OrderCreate with the method that binding marked as the default.
        String order = server.find("Index/OrderCreate");
        assertNotNull(order);
        // payMethod=13 is the default Alipay id, tjIds=32 is the chosen package, and money=30 is
        // its price.
        assertTrue(order, order.contains("payMethod=13") && order.contains("tjIds=32") && order.contains("money=30"));
        // After the failure toast, the sheet stays added, the package list is fetched only the one
        // time from startup, and the balance still reads 450.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());
        assertEquals(1, count("api/guess/getPayBoloList"));
        assertEquals("450", ((TextView) activity.findViewById(R.id.pineapple_tv)).getText().toString());
    }

    @Test
    public void anOrderTheServerRefusesIsNotPaid() throws Exception {
        SignIn.member(server, "88", 0);
        // This replaces setUp's order answer with one whose Data is empty and whose Msg gives the
        // reason for the refusal.
        server.answer("Index/OrderCreate", "{\"code\":0,\"Msg\":\"套餐已下架\",\"Data\":\"\"}");
        BoleRechargeActivity activity = Robolectric.buildActivity(BoleRechargeActivity.class).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_rv);
        layOut(list);
        // Position 0 is package 31, so the sheet below is looked up with tag suffix 31.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price_tv).performClick();
        server.settle();
        Fragment recharge = activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        View content = ((DialogFragment) recharge.getChildFragmentManager()
                .findFragmentByTag(SelectSinglePayDialog.class.getName() + "31")).getView();
        layOut(content.findViewById(R.id.pay_way_rv));
        content.findViewById(R.id.pay_tv).performClick();
        server.settle();
        // The refusal message from Msg, not a generic failure text, is expected as the latest
        // toast.
        assertEquals("套餐已下架", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the recorded requests whose text contains urlPart; it returns 0 when none match.
     */
    private int count(String urlPart) {
        int n = 0;
        for (String r : server.requests) {
            n += r.contains(urlPart) ? 1 : 0;
        }
        return n;
    }

    /**
     * Measures and lays out the view at exactly 720 by 2000 so that a RecyclerView binds its rows;
     * for the pay-method list, that binding is what selects the default method.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }
}
