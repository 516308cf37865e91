/*
 * Checks the balance record screen. The screen loads the balance and the recharge log, and then
 * loads the purchase log when its tab is chosen. Each test signs in member 42 with member name
 * fan42. firstRow finds the visible fragment's list, lays it out and reads a text view from row 0.
 * The second test queues no answer before starting, so the first load fails and the retry view is
 * the only way to load again.
 */
package com.lansator.bst.biz.home.user.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// Balance, purchase and recharge records.
@RunWith(RobolectricTestRunner.class)
public class UserOverageRecordActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        server.login("{\"MemberId\":\"42\",\"MemberName\":\"fan42\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private static String firstRow(UserOverageRecordActivity page, int textId) {
        RecyclerView list = null;
        // The last visible fragment wins. If none is visible, list stays null and the measure call
        // throws.
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                list = (RecyclerView) f.getView().findViewById(R.id.list_rv);
            }
        }
        // A list only binds rows once it has been measured and laid out, so row 0 exists only
        // after these calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void balanceWithRechargesThenPurchases() throws Exception {
        server.answer("UserCenter/GetOverageRecord", "{\"code\":0,\"Data\":{\"overage\":\"120\",\"principal\":\"100\",\"coupons\":\"20\","
                + "\"log\":[{\"date\":\"2024-05-01\",\"payInfo\":\"支付宝充值100V\"}]}}")
                .answer("api/user/getUserBuyLog", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[{\"date\":\"05-02\","
                        + "\"product_name\":\"英超推介\",\"money\":\"-18V\"}]}}");
        UserOverageRecordActivity page = Robolectric.buildActivity(UserOverageRecordActivity.class).setup().get();
        server.settle();
        // Overage and coupons are shown with a V suffix, so 120 and 20 become 120V and 20V.
        assertEquals("120V", ((TextView) page.findViewById(R.id.overage_tv)).getText().toString());
        assertEquals("20V", ((TextView) page.findViewById(R.id.coupon_tv)).getText().toString());
        // Row 0 of the default tab is the first recharge log entry.
        assertEquals("支付宝充值100V", firstRow(page, R.id.info_tv));

        page.findViewById(R.id.buy_fl).performClick();
        server.settle();
        // The purchase log is requested by member name, fan42 from the login JSON.
        assertNotNull(server.find("getUserBuyLog?memberName=fan42"));
        assertEquals("英超推介", firstRow(page, R.id.name_tv));
    }

    @Test
    public void aFailedLoadOffersRetry() throws Exception {
        UserOverageRecordActivity page = Robolectric.buildActivity(UserOverageRecordActivity.class).setup().get();
        server.settle();
        View retry = page.findViewById(R.id.default_load_error_text);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The answer is queued only after the failure is shown, so only the retry click can pick
        // it up.
        server.answer("UserCenter/GetOverageRecord", "{\"code\":0,\"Data\":{\"overage\":\"5\",\"log\":[]}}");
        retry.performClick();
        server.settle();
        assertEquals("5V", ((TextView) page.findViewById(R.id.overage_tv)).getText().toString());
    }
}
