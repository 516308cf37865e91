package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Pay and recharge (the H5 cashier: UnionPay and Alipay hand-offs, cancelled here, and the paid confirmation).
@RunWith(RobolectricTestRunner.class)
public class PayWebViewActivityTest {

    /**
     * The cashier URL already has a query string, so the screen must append its own parameters
     * with '&'. The first test checks that the loaded URL is this value followed by "&app=".
     */
    private static final String CASHIER = "https://pay.example/cashier.html?scene=vip";

    private final LocalServer server = new LocalServer();
    private PayWebViewActivity cashier;
    private ShadowWebView web;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Signing in has to come before the activity is built, because the URL loaded during setup
        // is expected to carry memberId=88.
        SignIn.member(server, "88", 0);
        Intent intent = PayWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "充值", CASHIER)
                .putExtra(PayWebViewActivity.PAY_SCENE_EXTRA, 1);
        // setup() takes the activity through create, start and resume, so the cashier page has
        // already been requested when the tests begin.
        cashier = Robolectric.buildActivity(PayWebViewActivity.class, intent).setup().get();
        web = shadowOf((WebView) cashier.findViewById(R.id.web_view));
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aUnionPayOrderFromThePageIsFetchedFromTheServerAndACancelLeavesItUnpaid() throws Exception {
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(CASHIER + "&app=")
                && web.getLastLoadedUrl().contains("memberId=88"));
        // The answer must be registered before the link fires, since handling JumpPay sends the
        // order lookup. Its PayInfo value is expected back as the "tn" extra of the UnionPay
        // intent.
        server.answer("order/getOrder", "{\"Result\":\"1\",\"PayInfo\":\"tn-2030-0601\"}");
        page("protocol://JumpPay&OrderId=A55");
        // settle lets the lookup complete and its callback run, which is what starts PayActivity.
        server.settle();

        assertTrue(server.find("order/getOrder").contains("orderId=A55"));
        ShadowActivity.IntentForResult unionPay = shadowOf(cashier).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), unionPay.intent.getComponent().getClassName());
        assertEquals("tn-2030-0601", unionPay.intent.getStringExtra("tn"));
        // Running the real PayActivity with no user input leaves its result code and intent as
        // they are, and the toast below shows the cashier reports that as a cancel.
        ActivityController<PayActivity> payment = Robolectric.buildActivity(PayActivity.class, unionPay.intent).setup();
        ShadowActivity paid = shadowOf(payment.get());
        shadowOf(cashier).receiveResult(unionPay.intent, paid.getResultCode(), paid.getResultIntent());

        assertEquals(" 你已取消了本次订单的支付! ", ShadowToast.getTextOfLatestToast());
        // Without "&pay=1" in the last loaded URL the page was never told the order is paid.
        assertFalse(web.getLastLoadedUrl().contains("&pay=1"));
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void anOrderTheServerCannotFindIsNotPaid() throws Exception {
        // Result "0" carries no PayInfo, so no UnionPay activity may be started;
        // getNextStartedActivityForResult returns null when nothing was.
        server.answer("order/getOrder", "{\"Result\":\"0\"}");
        page("protocol://JumpPay&OrderId=A56");
        server.settle();
        assertEquals("订单获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cashier).getNextStartedActivityForResult());
    }

    @Test
    public void aCancelledAlipayPaymentIsReportedAsFailed() throws Exception {
        // No server answer is registered here; the Alipay hand-off only has to end in a failure
        // toast while the cashier stays open.
        page("protocol://JumpAliPay&Data=partner%3D1%26out_trade_no%3DV9");
        server.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void aPaymentUnionPayConfirmsClosesTheCashierAsPaid() throws Exception {
        server.answer("order/getOrder", "{\"Result\":\"1\",\"PayInfo\":\"tn-2030-0602\"}");
        page("protocol://JumpPay&OrderId=A57");
        server.settle();
        ShadowActivity.IntentForResult unionPay = shadowOf(cashier).getNextStartedActivityForResult();
        // UnionPay's own answer for a completed payment
        shadowOf(cashier).receiveResult(unionPay.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        // Only this success result finishes the cashier; after the cancel in the first test it
        // stays open.
        assertEquals(" 支付成功! ", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
    }

    /**
     * Calls shouldOverrideUrlLoading directly with the screen's own WebView, which is how the
     * client sees a page navigation to a protocol link.
     */
    private void page(String url) {
        web.getWebViewClient().shouldOverrideUrlLoading((WebView) cashier.findViewById(R.id.web_view), url);
    }
}
