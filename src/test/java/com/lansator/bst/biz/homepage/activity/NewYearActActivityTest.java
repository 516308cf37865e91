/*
 * Checks the seasonal campaign screen, which is built from getNewYear2019 into three sections:
 * top, red packet and pay package. setUp queues the campaign answer. Each test calls open, which
 * starts NewYearActActivity, settles and lays out the section list into the sections field, so row
 * can return bound rows. A member grabs the red packet and opens the payment dialog, while a
 * guest's click sends no red packet request.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// Seasonal campaign (新春活动: the campaign sections, grabbing the red packet, buying a pay package).
@RunWith(RobolectricTestRunner.class)
public class NewYearActActivityTest {

    /**
     * Image fields that every section carries, pasted into all three section objects.
     */
    private static final String BG = "\"bg\":\"http://img.example/ny.png\",\"width\":\"750\",\"height\":\"300\","
            + "\"bt1\":\"http://img.example/bt.png\"";

    private final LocalServer server = new LocalServer();
    /**
     * Set by open and read by row, so open must run before any call to row.
     */
    private RecyclerView sections;

    @Before
    public void setUp() throws Exception {
        server.install();
        // The pay section's money, 68, is what the payment dialog later shows.
        server.answer("api/activity/getNewYear2019", "{\"code\":0,\"Data\":{\"top\":{" + BG + "},"
                + "\"red\":{" + BG + "},\"pay\":{" + BG + ",\"pay_type\":\"9\",\"num\":\"88\",\"money\":\"68\"}}}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aMemberGrabsTheRedPacketAndOpensThePackagePayment() throws Exception {
        SignIn.member(server, "88", 0);
        server.answer("api/activity/receiveRedpack2019", "{\"code\":0,\"Data\":{\"msg\":\"恭喜获得8V币红包\"}}");
        NewYearActActivity act = open();
        assertEquals(3, sections.getAdapter().getItemCount());
        // Row 1 is the red packet section. Its bt1 button asks for the packet, and the server's
        // msg becomes the toast.
        row(1).findViewById(R.id.bt1).performClick();
        server.settle();
        assertEquals("恭喜获得8V币红包", ShadowToast.getTextOfLatestToast());

        // Row 2 is the pay package section, and its button opens the payment dialog.
        row(2).findViewById(R.id.bt1).performClick();
        server.settle();
        Fragment campaign = act.getSupportFragmentManager().getFragments().get(0);
        // The payment dialog is added to the campaign fragment's child manager under the tag pay.
        DialogFragment pay = (DialogFragment) campaign.getChildFragmentManager().findFragmentByTag("pay");
        assertEquals("立即支付 68 元", ((TextView) pay.getView().findViewById(R.id.pay_tv)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToSignInBeforeTheRedPacket() throws Exception {
        open();
        row(1).findViewById(R.id.bt1).performClick();
        server.settle();
        // No member is signed in here, so the click never sends receiveRedpack2019.
        assertNull(server.find("receiveRedpack2019"));
    }

    private NewYearActActivity open() throws Exception {
        NewYearActActivity act = Robolectric.buildActivity(NewYearActActivity.class).setup().get();
        server.settle();
        sections = (RecyclerView) act.findViewById(R.id.list_rv);
        // A height of 4000 lets all three sections be laid out and bound at once.
        sections.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 720, 4000);
        return act;
    }

    private View row(int position) {
        return sections.findViewHolderForAdapterPosition(position).itemView;
    }
}
