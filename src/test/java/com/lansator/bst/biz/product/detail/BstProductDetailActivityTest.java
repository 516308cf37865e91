/*
 * Opens BstProductDetailActivity for tip 101 against stubbed detail replies and walks the buy
 * flow: a guest is sent to sign in without any server request, a member short of balance is
 * offered recharge and the tip stays locked, and a purchase the server confirms reloads the detail
 * and shows the paid content. The last test opens the screen several times to check when the
 * member share banner shows, before and after the clock moves on a day. row lays the list out on a
 * tall fixed size before reading a row, and tipsContent reads the text of any open tips dialog.
 */
package com.lansator.bst.biz.product.detail;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Open a tip and buy it (paid part shown only after the server confirms the purchase).
@RunWith(RobolectricTestRunner.class)
public class BstProductDetailActivityTest {

    /**
     * The expert shared by every detail reply.
     */
    private static final String PRODUCT = "{\"product_id\":\"101\",\"product_name\":\"张三\",\"product_desc\":\"英超专家\",\"product_type\":\"1\"}";
    /**
     * One message priced 18 with MessageId 555 and Status 0, so the tip starts unbought and its
     * content 主胜 must stay hidden.
     */
    private static final String UNBOUGHT = "{\"code\":0,\"Data\":{\"product\":" + PRODUCT + ",\"messages\":["
            + "{\"ProductId\":\"101\",\"MessageId\":555,\"Price\":\"18\",\"Status\":0,\"TjInfo\":\"曼联vs切尔西\",\"Content\":\"主胜\",\"Result\":\"0\"}]}}";
    /**
     * The same reply with Status switched from 0 to 1; the text holds one Status field, so exactly
     * one value changes.
     */
    private static final String BOUGHT = UNBOUGHT.replace("\"Status\":0", "\"Status\":1");
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Default detail reply; single tests replace it before or after opening the screen.
        server.answer("getProductDetail", UNBOUGHT);
    }

    @After
    public void tearDown() throws Exception {
        // SignIn.out is called in tearDown, since two tests sign a member in against this server
        // through SignIn.member.
        SignIn.out();
        server.uninstall();
    }

    /**
     * Each call builds a new activity for id 101 and settles, so every call issues its own detail
     * request.
     */
    private BstProductDetailActivity open() throws Exception {
        BstProductDetailActivity detail = Robolectric.buildActivity(BstProductDetailActivity.class,
                BstProductDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 101)).setup().get();
        server.settle();
        return detail;
    }

    /**
     * The 6000 pixel height leaves room for every row to be laid out; a position without a row
     * gives null.
     */
    private static View row(BstProductDetailActivity detail, int position) {
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.product_detail_ry);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns the content text of the first CommonTipsDialog among the activity's fragments, or
     * null when none is open.
     */
    private static String tipsContent(BstProductDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonTipsDialog) {
                return ((TextView) f.getView().findViewById(R.id.show_tips_content_tv)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void buyingAsGuestAsksToSignInAndAsksTheServerNothing() throws Exception {
        BstProductDetailActivity detail = open();
        View buyRow = row(detail, 1);
        // The price 18 from the message is shown with a V suffix.
        assertEquals("18V", ((TextView) buyRow.findViewById(R.id.price_tv)).getText().toString());
        // A locked tip has no content view in its row.
        assertNull(buyRow.findViewById(R.id.tv_content));

        buyRow.findViewById(R.id.buy_tv).performClick();
        server.settle();
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        // A guest's tap only opens the sign-in dialog, and no purchase confirmation is requested.
        assertNull(server.find("viewConfirm"));
    }

    @Test
    public void tooLittleBalanceOffersRechargeAndKeepsTheTipLocked() throws Exception {
        // Signs in member 42 so the buy tap goes to the server instead of the sign-in dialog.
        SignIn.member(server, "42", 0);
        server.answer("viewConfirm", "{\"code\":0,\"Data\":{\"ViewTjResultState\":2,\"ViewTjResultMessage\":\"余额不足\"}}");
        BstProductDetailActivity detail = open();
        row(detail, 1).findViewById(R.id.buy_tv).performClick();
        server.settle();

        String confirm = server.find("viewConfirm");
        // The confirm request carries the product id and the message id 555 as webServiceId; the
        // failure message is the whole request.
        assertTrue(confirm, confirm.contains("productId=101") && confirm.contains("webServiceId=555"));
        // The dialog shows the app's own recharge text, not the server's message 余额不足, for result
        // state 2.
        assertEquals("您当前V币不足，请充值后接收", tipsContent(detail));
        assertNull(row(detail, 1).findViewById(R.id.tv_content));
    }

    @Test
    public void aServerConfirmedPurchaseShowsThePaidTip() throws Exception {
        SignIn.member(server, "42", 0);
        server.answer("viewConfirm", "{\"code\":0,\"Data\":{\"ViewTjResultState\":0,\"IsConfirm\":true,\"ViewTjResultMessage\":\"购买成功\"}}");
        BstProductDetailActivity detail = open();
        // Swapped after the first load, so only the reload that follows the confirmed purchase
        // returns the bought tip.
        server.answer("getProductDetail", BOUGHT);
        row(detail, 1).findViewById(R.id.buy_tv).performClick();
        server.settle();

        TextView content = (TextView) row(detail, 1).findViewById(R.id.tv_content);
        assertNotNull(content);
        assertTrue(content.getText().toString().contains("主胜"));
        // A confirmed purchase also sets RESULT_OK as the activity's result.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void theMemberShareBannerComesBackOnALaterDay() throws Exception {
        // Adds is_rebate and a rebate of "2" to the reply, which brings the share banner into the
        // first row.
        server.answer("getProductDetail", UNBOUGHT.replace("\"messages\"", "\"is_rebate\":true,\"messages\"")
                .replace("\"Status\":0", "\"Status\":0,\"rebate\":\"2\""));
        open();
        // The screen is opened twice before this check, and the banner still shows on the second
        // open; on the third open that same day it is gone.
        assertEquals(View.VISIBLE, row(open(), 0).findViewById(R.id.share_member_view).getVisibility());
        assertEquals(View.GONE, row(open(), 0).findViewById(R.id.share_member_view).getVisibility());

        // Moves the clock forward one day, after which a new open is expected to show the banner
        // again.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        open();
        assertEquals(View.VISIBLE, row(open(), 0).findViewById(R.id.share_member_view).getVisibility());
    }
}
