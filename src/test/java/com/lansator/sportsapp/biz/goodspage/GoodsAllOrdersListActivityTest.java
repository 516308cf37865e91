/*
 * Exercises the order list, order detail and checkout screens with member 88 signed in and
 * order/getOrder answered with ORDER in every test. The list opens the detail with the order id as
 * the "OrderId" long extra; the detail loads the order by that id, then either cancels it through
 * CancelMallOrder or hands it to GoodsShopingCartCashActivity for payment. Assertions read sent
 * URLs through server.find, the started Intent, the latest toast and whether the activity is
 * finishing.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Orders: list, detail, pay or cancel.
@RunWith(RobolectricTestRunner.class)
public class GoodsAllOrdersListActivityTest {

    /**
     * Full order 8801 with CanPay and CanCancel set, a PayTotal of 657, a payment type, an address
     * and one item of quantity 2 at 299.
     */
    private static final String ORDER = "{\"Id\":8801,\"No\":\"M20300601\",\"StatusName\":\"待付款\",\"CanPay\":true,"
            + "\"CanCancel\":true,\"PayTotal\":657,\"Date\":\"/Date(1906545600000)/\",\"PayType\":{\"Id\":2,\"FPAYMENTNAME\":\"支付宝\"},"
            + "\"Address\":{\"Id\":7,\"FNAME\":\"张三\",\"FMOBILE\":\"13800000000\",\"FSHIPPINGREGION\":\"广州\",\"FADDRESS\":\"体育路1号\"},"
            + "\"OrderItems\":[{\"Id\":1,\"FPRODUCTID\":301,\"FPRODUCTNAME\":\"主场球衣\",\"FQUANTITY\":2,\"FSALEPRICE\":299}]}";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 0);
        // Registered in setUp so every test that opens the detail gets this order.
        server.answer("order/getOrder", ORDER);
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void anOrderFromTheListShowsItsDetailAndCanBeCancelled() throws Exception {
        // The list answer has HasNext false and a single order whose PayType is a plain name,
        // unlike the object in ORDER.
        server.answer("Order/FindOrders", "{\"HasNext\":false,\"Orders\":[{\"Id\":8801,\"No\":\"M20300601\","
                + "\"StatusName\":\"待付款\",\"PayType\":\"支付宝\",\"PayTotal\":657,\"Date\":\"/Date(1906545600000)/\",\"OrderItems\":[{\"Id\":1,\"FPRODUCTNAME\":\"主场球衣\",\"FQUANTITY\":2}]}]}")
                .answer("Order/CancelMallOrder", "{\"Status\":\"1\"}");
        GoodsAllOrdersListActivity list = Robolectric.buildActivity(GoodsAllOrdersListActivity.class).setup().get();
        server.settle();
        // The signed-in member's id is sent as memberid.
        assertTrue(server.find("Order/FindOrders").contains("memberid=88"));
        ListView rows = (ListView) list.findViewById(R.id.allOrdersList);
        // Position 1 is the one that opens order 8801, the only order in the list.
        rows.performItemClick(null, 1, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(8801L, open.getLongExtra("OrderId", 0));

        GoodsOrdersDetailActivity detail = Robolectric.buildActivity(GoodsOrdersDetailActivity.class, open).setup().get();
        server.settle();
        assertTrue(server.find("order/getOrder").contains("orderid=8801"));
        assertEquals("待付款", text(detail, R.id.tv_orderState));
        assertEquals("\uffe5657", text(detail, R.id.tv_orederAmount));
        // FSHIPPINGREGION followed directly by FADDRESS, with no separator.
        assertEquals("广州体育路1号", text(detail, R.id.tv_receiverAddr));
        detail.findViewById(R.id.bt_ordermescancel).performClick();
        server.settle();

        // The cancel status comes back as the string "1".
        assertTrue(server.find("Order/CancelMallOrder").contains("orderid=8801"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void payingAnOpenOrderGoesToCheckoutWithItsItems() throws Exception {
        // Checkout info with zero balance and one payment method, matching the order's PayType id
        // 2.
        server.answer("address/getcheckoutinfo", "{\"Balance\":0,\"Payments\":[{\"Id\":2,\"FPAYMENTNAME\":\"支付宝\"}]}");
        GoodsOrdersDetailActivity detail = Robolectric.buildActivity(GoodsOrdersDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrdersDetailActivity.class).putExtra("OrderId", 8801L))
                .setup().get();
        server.settle();
        // No settle is needed here; the tap starts checkout at once.
        detail.findViewById(R.id.bt_ordermespay).performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsShopingCartCashActivity.class.getName(), pay.getComponent().getClassName());

        GoodsShopingCartCashActivity checkout = Robolectric.buildActivity(GoodsShopingCartCashActivity.class, pay).setup().get();
        server.settle();
        // The sum is FQUANTITY 2 times FSALEPRICE 299, giving 598.0, not the order's PayTotal of
        // 657.
        assertEquals("598.0", text(checkout, R.id.tv_sumprice));
        // A receiver label prefixed to the FNAME of the order's Address.
        assertEquals("收货人:张三", text(checkout, R.id.tv_shr)); // the order's own address
        // an order's address is fixed: tapping it opens no address book
        checkout.findViewById(R.id.rl_address).performClick();
        // getNextStartedActivity returns null because no Intent was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRefusedCancelKeepsTheOrderOpen() throws Exception {
        // Status "0" with a Msg: the toast appends the message after "Msg=" and the detail stays
        // open.
        server.answer("Order/CancelMallOrder", "{\"Status\":\"0\",\"Msg\":\"已发货\"}");
        GoodsOrdersDetailActivity detail = Robolectric.buildActivity(GoodsOrdersDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrdersDetailActivity.class).putExtra("OrderId", 8801L))
                .setup().get();
        server.settle();
        detail.findViewById(R.id.bt_ordermescancel).performClick();
        server.settle();
        assertEquals("订单取消失败 Msg=已发货", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    /**
     * Reads a TextView's text by id from any activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
