/*
 * Drives the coupon screen against a canned two-coupon list. Opened with a price, it lists the
 * coupons and returns the tapped usable one as the activity result; opened plainly, it redeems a
 * typed code and then reloads the list. setUp answers the list request and signs in member 42
 * before any screen is built, so every test starts from the same two coupons.
 */
package com.lansator.bst.biz.user.coupon;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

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

// Coupons (choose one for a purchase, redeem a code).
@RunWith(RobolectricTestRunner.class)
public class UserCouponActivityTest {

    /**
     * Two coupons: c5 with status 0 and c6 with status 2. The tests expect the second row to show
     * the expired label and the first to be selectable.
     */
    private static final String COUPONS = "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[{\"id\":\"c5\",\"title\":\"满30减5\","
            + "\"status\":\"0\"},{\"id\":\"c6\",\"title\":\"满50减10\",\"status\":\"2\"}]}}";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install().answer("api/user/getMyCoupon", COUPONS);
        server.login("{\"MemberId\":\"42\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Returns the item view at a list position. The list is first measured and laid out at 720 by
     * 1600, because a RecyclerView binds no rows until layout and findViewHolderForAdapterPosition
     * would then return null.
     */
    private static View row(Activity page, int position) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aUsableCouponIsChosenForThePurchase() throws Exception {
        UserCouponActivity page = Robolectric.buildActivity(UserCouponActivity.class,
                UserCouponActivity.createIntent(RuntimeEnvironment.getApplication(), "30")).setup().get();
        server.settle();
        // The price passed to createIntent is sent as a query parameter of the coupon request.
        assertNotNull(server.find("price=30"));
        assertEquals("已失效", ((TextView) row(page, 1).findViewById(R.id.status_tv)).getText().toString());

        // Tapping the status of the usable row finishes the page with RESULT_OK and puts the
        // coupon id in the result extra.
        row(page, 0).findViewById(R.id.status_tv).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("c5", shadowOf(page).getResultIntent().getStringExtra(UserCouponActivity.EXTRA_COUPON_ID));
    }

    @Test
    public void aRedeemedCodeReloadsTheCoupons() throws Exception {
        UserCouponActivity page = Robolectric.buildActivity(UserCouponActivity.class).setup().get();
        server.settle();
        // With the code field empty, the click only shows a toast and sends no redeem request.
        page.findViewById(R.id.promo_tv).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        server.answer("exchangeCashCoupons", "{\"code\":0,\"Data\":{}}");
        // Clearing the recorded requests makes the later find for the coupon list prove a reload
        // after redeeming, rather than matching the first load.
        server.requests.clear();
        ((EditText) page.findViewById(R.id.promo_edt)).setText("WC2018");
        page.findViewById(R.id.promo_tv).performClick();
        server.settle();
        assertNotNull(server.find("exchangeCashCoupons?promoCode=WC2018"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.find("api/user/getMyCoupon"));
    }
}
