/*
 * Runs the cart and checkout screens under Robolectric against a LocalServer. setUp signs in
 * member 88 and answers the cart with two items: 51 (product 301, 2 × 299) and 52 (product 305, 1
 * × 59). checkOut answers the checkout info with a given address, ticks every item, checks the
 * 657.0 total, taps settle, and builds the checkout activity from the Intent the cart started. The
 * tests then check the order request and the payment dialog's outcome, the refusal when there is
 * no address, and that the cart total survives row recycling.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Cart, checkout and pay for goods (the cart's total, the order, Alipay answering cancelled here).
@RunWith(RobolectricTestRunner.class)
public class GoodsShopingCartActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 0);
        // 2 × 299 + 1 × 59 = 598 + 59 = 657, the total every full-cart assertion expects.
        server.answer("Mall/GetShoppingCart", "[{\"Id\":51,\"FPRODUCTID\":301,\"FPRODUCTNAME\":\"主场球衣\",\"FQUANTITY\":2,"
                + "\"FSALEPRICE\":299},{\"Id\":52,\"FPRODUCTID\":305,\"FPRODUCTNAME\":\"围巾\",\"FQUANTITY\":1,\"FSALEPRICE\":59}]");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void theCartIsCheckedOutAndACancelledAlipayPaymentLeavesTheOrderUnpaid() throws Exception {
        GoodsShopingCartCashActivity checkout = checkOut("{\"Id\":7,\"FNAME\":\"张三\",\"FMOBILE\":\"13800000000\","
                + "\"FADDRESS\":\"体育路1号\"}");
        assertEquals("657.0", ((TextView) checkout.findViewById(R.id.tv_sumprice)).getText().toString());
        assertEquals("收货人:张三", ((TextView) checkout.findViewById(R.id.tv_shr)).getText().toString());
        assertEquals("支付宝", ((TextView) checkout.findViewById(R.id.tv_payment)).getText().toString());
        String info = server.find("address/getcheckoutinfo");
        // Product ids are sent in cart order, comma-joined without spaces.
        assertTrue(info, info.contains("productIds=301,305"));

        EditText remark = (EditText) checkout.findViewById(R.id.et_remark);
        // new char[101] holds 101 NUL characters, each replaced by 好. That is one character over
        // the 100 the toast names.
        remark.setText(new String(new char[101]).replace('\0', '好'));
        checkout.findViewById(R.id.btn_settlement).performClick();
        assertEquals("备注不能超过100字", ShadowToast.getTextOfLatestToast());
        // The remark is cleared so the next settlement tap passes the length check.
        remark.setText("");

        // This answer must be registered before the tap that sends the order.
        server.answer("Order/AddOrders", "{\"Result\":\"1\",\"SumPrice\":657,\"ShippingPrice\":10,\"ShippingPayType\":2,"
                + "\"PayInfo\":\"partner=1&out_trade_no=M1\"}");
        checkout.findViewById(R.id.btn_settlement).performClick();
        server.settle();
        // The order is sent URL-encoded, so it is decoded before the JSON fields are matched.
        // Address id 7 comes from the checkout info, cart ids 51,52 from the cart, and payment
        // type 2 from Payments.
        String order = URLDecoder.decode(server.find("Order/AddOrders"), "UTF-8");
        assertTrue(order, order.contains("\"ADDRESSID\":7") && order.contains("\"CARTIDS\":\"51,52\"")
                && order.contains("\"FSHIPPINGPAYTYPE\":2"));

        // The payment dialog is the latest dialog shown after the order was accepted.
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btn_buy).performClick();
        server.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast, the checkout screen stays open rather than finishing.
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void noOrderWithoutADeliveryAddress() throws Exception {
        // "null" puts a JSON null in Address, so checkout has no delivery address.
        GoodsShopingCartCashActivity checkout = checkOut("null");
        checkout.findViewById(R.id.btn_settlement).performClick();
        server.settle();
        // No order request was recorded, so the tap was refused before anything was sent.
        assertNull(server.find("Order/AddOrders"));
        assertEquals(checkout.getString(R.string.goodsshoppingcartcash_tip1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowRecycledForAnotherItemKeepsTheUntickedItemOutOfTheTotal() throws Exception {
        GoodsShopingCartActivity cart = Robolectric.buildActivity(GoodsShopingCartActivity.class).setup().get();
        server.settle();
        ListView list = (ListView) cart.findViewById(R.id.mListView);
        View row = null;
        // Scans the visible children until one has the item checkbox. The adapter is wrapped in a
        // HeaderViewListAdapter, so a child without the checkbox is skipped.
        for (int i = 0; row == null; i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.cb_ischecked) != null) row = child;
        }
        ((CheckBox) row.findViewById(R.id.cb_ischecked)).setChecked(false);
        // Unticking the jersey (2 × 299) leaves only the scarf, 59.
        assertEquals("59.0", ((TextView) cart.findViewById(R.id.tv_sumprice)).getText().toString());

        // scrolling hands the unticked jersey's row to the scarf, which stays ticked
        ((BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getView(1, row, list);
        // After getView rebinds the unticked row to position 1, the total must still be 59.0.
        // Rebinding must not change which items count.
        assertEquals("59.0", ((TextView) cart.findViewById(R.id.tv_sumprice)).getText().toString());
    }

    /** selects every item in the cart and settles */
    private GoodsShopingCartCashActivity checkOut(String address) throws Exception {
        // Balance 0 and a single payment method, id 2, named 支付宝. The address JSON is spliced in
        // as given.
        server.answer("address/getcheckoutinfo", "{\"Balance\":0,\"Address\":" + address
                + ",\"Payments\":[{\"Id\":2,\"FPAYMENTNAME\":\"支付宝\"}]}");
        GoodsShopingCartActivity cart = Robolectric.buildActivity(GoodsShopingCartActivity.class).setup().get();
        server.settle();
        ((CheckBox) cart.findViewById(R.id.cb_all)).setChecked(true);
        // Ticking the all box must select both items before settling, giving the full 657.
        assertEquals("657.0", ((TextView) cart.findViewById(R.id.tv_sumprice)).getText().toString());
        cart.findViewById(R.id.btn_settlement).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsShopingCartCashActivity.class.getName(), next.getComponent().getClassName());
        GoodsShopingCartCashActivity checkout = Robolectric.buildActivity(GoodsShopingCartCashActivity.class, next).setup().get();
        server.settle();
        return checkout;
    }
}
