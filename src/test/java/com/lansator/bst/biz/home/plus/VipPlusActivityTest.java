/*
 * Exercises the VIP Plus screens. VipPlusActivity builds its list from the plus/getIndex answer,
 * and a plan row starts VipPlusBuyActivity. The buy screen loads prices and pay methods, opens a
 * SelectSinglePayDialog and creates an order. Every test signs in member 42 before building a
 * screen and signs out afterwards. The payment ends unpaid here, so the buy flow ends with a
 * failure toast and a cancelled result. The other tests cover an index without privileges and the
 * AI picks pager.
 */
package com.lansator.bst.biz.home.plus;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.home.plus.buy.VipPlusBuyActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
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

// Buy VIP Plus membership (the pay stand-in answers unpaid: no membership results).
@RunWith(RobolectricTestRunner.class)
public class VipPlusActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "42", 0);
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aNonMemberChoosesAPlanAndAnUnpaidPaymentGrantsNothing() throws Exception {
        server.answer("plus/getIndex", "{\"code\":0,\"Data\":{\"user\":{\"isPlus\":\"0\",\"desc\":\"开通PLUS\"},"
                + "\"privileges\":[{\"id\":\"1\",\"title\":\"折扣\"}]}}");
        VipPlusActivity plus = Robolectric.buildActivity(VipPlusActivity.class).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) plus.findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // Row 0 holds the apply button, and clicking it starts the buy screen, which is captured
        // from the application's queue of started activities.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_ll).performClick();
        Intent buyIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The captured intent is passed to buildActivity below, so the buy screen receives
        // whatever the list put into it.
        assertEquals(VipPlusBuyActivity.class.getName(), buyIntent.getComponent().getClassName());

        // These answers are queued before the buy screen starts. Its first price, 30, shows as 30元
        // and is later sent as money.
        server.answer("plus/getApply", "{\"code\":0,\"Data\":{\"prices\":[{\"id\":\"5\",\"day\":\"30\",\"price\":\"30\"},"
                + "{\"id\":\"6\",\"day\":\"90\",\"price\":\"80\"}]}}");
        server.answer("Index/GetPayMethod", "{\"code\":0,\"Data\":[{\"id\":\"23\",\"name\":\"支付宝\",\"isDefault\":true}]}");
        server.answer("Index/OrderCreate", "{\"code\":0,\"Data\":\"alipay-order\"}");
        VipPlusBuyActivity buy = Robolectric.buildActivity(VipPlusBuyActivity.class, buyIntent).setup().get();
        shadowOf(buy).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        server.settle();
        assertEquals("30元", ((TextView) buy.findViewById(R.id.price_tv)).getText().toString());

        buy.findViewById(R.id.go_btn).performClick();
        server.settle();
        Fragment host = buy.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The pay dialog sits in the child manager of the fragment inside container_layout, under
        // tag pay5, which matches the id 5 of the first plan.
        SelectSinglePayDialog pay = (SelectSinglePayDialog) host.getChildFragmentManager().findFragmentByTag("pay5");
        assertNotNull(pay);
        RecyclerView ways = (RecyclerView) pay.getView().findViewById(R.id.pay_way_rv);
        // The pay-way list is laid out so its rows are bound before pay is tapped.
        ways.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 720, 1000);
        pay.getView().findViewById(R.id.pay_tv).performClick();
        server.settle();

        String order = server.find("Index/OrderCreate");
        // The order carries the default pay method id 23, the plan price 30 and payType 9.
        assertTrue(order, order.contains("payMethod=23") && order.contains("money=30") && order.contains("payType=9"));
        // An unpaid result shows 支付失败 and leaves the buy screen's result as RESULT_CANCELED.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(buy).getResultCode());
    }

    @Test
    public void anIndexWithoutPrivilegesStillShowsTheOffer() throws Exception {
        // This index has no privileges array, and row 0 must still get its apply button.
        server.answer("plus/getIndex", "{\"code\":0,\"Data\":{\"user\":{\"isPlus\":\"0\",\"desc\":\"开通PLUS\"}}}");
        VipPlusActivity plus = Robolectric.buildActivity(VipPlusActivity.class).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) plus.findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertNotNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_ll));
    }

    @Test
    public void theAIPicksShowAnOddLastMatchAndOpenItsAnalysis() throws Exception {
        // Builds three picks, m1 to m3, with a comma before each one after the first.
        StringBuilder picks = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            picks.append(i > 1 ? "," : "").append("{\"match_id\":\"m").append(i).append("\",\"h_team\":\"主队")
                    .append(i).append("\",\"a_team\":\"客队").append(i).append("\",\"status\":\"0\",\"price\":\"0\",\"type\":\"1\"}");
        }
        server.answer("plus/getIndex", "{\"code\":0,\"Data\":{\"user\":{\"isPlus\":\"0\",\"desc\":\"开通PLUS\"},"
                + "\"privileges\":[{\"id\":\"1\",\"title\":\"折扣\"}],\"ai\":{\"icon\":\"\",\"list\":[" + picks + "]}}}");
        VipPlusActivity plus = Robolectric.buildActivity(VipPlusActivity.class).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) plus.findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // Row 2 of the main list holds the pager of AI picks.
        RecyclerView pages = (RecyclerView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view);

        // scrollToPosition only records the target, and the measure and layout that follow bind
        // page 1. With two picks to a page, three picks make two pages, and page 1 holds only the
        // third pick.
        pages.scrollToPosition(1);
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 600);
        View lastPage = pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("主队3", ((TextView) lastPage.findViewById(R.id.rl1).findViewById(R.id.host_name_tv)).getText().toString());
        // The empty second slot is INVISIBLE, so it keeps its space on the last page.
        assertEquals(View.INVISIBLE, lastPage.findViewById(R.id.rl2).getVisibility());

        // Clicking the filled slot opens AIInfoActivity with that pick's match id, m3.
        lastPage.findViewById(R.id.rl1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m3", open.getStringExtra(AIInfoActivity.EXTRA_MATCH_ID));
    }
}
