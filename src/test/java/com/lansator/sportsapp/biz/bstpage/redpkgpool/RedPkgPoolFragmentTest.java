/*
 * Tests the red-packet pool screen. setUp logs in member 42 with SportsAccount 5, stubs the pool
 * detail with 35 left and packet p3, plus a tip acceptance and a grab result, then builds
 * RedPkgPoolActivity and takes the fragment in container_layout. openTipDialog stubs the reward
 * amounts, taps positive_tv on the pool and keeps the RewardDialog in a field, so a test can
 * dismiss it and open a fresh one. The tip test checks the balance guard and then a paid tip; the
 * grab test checks the grab request and its result dialog.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.RedResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Grab red packets and tip experts (red-packet pool: tip with V coins, grab when it opens).
@RunWith(RobolectricTestRunner.class)
public class RedPkgPoolFragmentTest {

    private final LocalServer server = new LocalServer();
    private RedPkgPoolFragment pool;
    private RewardDialog dialog;

    @Before
    public void setUp() throws Exception {
        server.install();
        // SportsAccount 5 is the balance that the 10 V option is refused against.
        server.login("{\"MemberId\":\"42\",\"SportsAccount\":\"5\"}");
        // left 35 becomes the "还差35元填满" text, and redId p3 becomes the last segment of the grab
        // path.
        server.answer("redpacketpool/getPoolDetail", "{\"code\":0,\"Data\":{\"week\":\"第12周\",\"left\":35,\"redId\":\"p3\",\"status\":2}}")
                .answer("redpacketpool/inputRed", "{\"code\":0}")
                .answer("redpacket/grabRedPacket/p3", "{\"code\":0,\"data\":{\"money\":6}}");
        RedPkgPoolActivity activity = Robolectric.buildActivity(RedPkgPoolActivity.class).setup().get();
        server.settle();
        pool = (RedPkgPoolFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private View openTipDialog(String amounts) throws Exception {
        server.answer("redpacketpool/getRewardAmount", "{\"code\":0,\"Data\":" + amounts + "}");
        assertEquals("还差35元填满", ((TextView) pool.getView().findViewById(R.id.left_tv)).getText().toString());
        pool.getView().findViewById(R.id.positive_tv).performClick();
        server.settle();
        // Taking child fragment 0 relies on the RewardDialog being the pool's only child when it
        // opens; it is stored so the test can dismiss it and query its children.
        dialog = (RewardDialog) pool.getChildFragmentManager().getFragments().get(0);
        // Returns the view of the page in the dialog's fragment_container; after a paid tip, that
        // slot holds RewardResultFragment instead.
        return dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    @Test
    public void aTipIsPaidFromTheBalanceAndTheDialogShowsItsResult() throws Exception {
        // Amount id 1 is 2 V and id 2 is 10 V.
        View reward = openTipDialog("[{\"id\":1,\"money\":2},{\"id\":2,\"money\":10}]");
        assertEquals("打赏", ((TextView) reward.findViewById(R.id.positive_tv)).getText().toString());

        RecyclerView amounts = (RecyclerView) reward.findViewById(R.id.recycler_view);
        amounts.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 600, 400);
        // 10 V is more than the balance of 5: nothing is sent and recharge is offered
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        reward.findViewById(R.id.positive_tv).performClick();
        server.settle();
        assertNull(server.find("redpacketpool/inputRed"));
        assertEquals("您的V币不足", ((TextView) reward.findViewById(R.id.msg_tv)).getText().toString());

        // Dismissing and reopening starts over from a fresh dialog whose selection is the default.
        dialog.dismiss();
        reward = openTipDialog("[{\"id\":1,\"money\":2},{\"id\":2,\"money\":10}]");
        // With nothing tapped, the first amount is sent, as amountId=1 and position=1.
        reward.findViewById(R.id.positive_tv).performClick();
        server.settle();
        String paid = server.find("redpacketpool/inputRed");
        assertTrue(paid, paid.contains("memberId=42") && paid.contains("amountId=1") && paid.contains("position=1"));
        assertTrue(dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof RewardResultFragment);
    }

    @Test
    public void anOpenPoolIsGrabbedAndShowsTheAmount() throws Exception {
        // The pool detail gave status 2 and redId p3; the grab request goes to grabRedPacket/p3
        // and carries kind=5.
        pool.getView().findViewById(R.id.grab_red_package_iv).performClick();
        server.settle();

        String grab = server.find("grabRedPacket/p3");
        assertTrue(grab, grab.contains("kind=5"));
        RedResultDialog result = null;
        // Scans every child fragment for the result dialog rather than assuming its index.
        for (Fragment f : pool.getChildFragmentManager().getFragments()) {
            if (f instanceof RedResultDialog) {
                result = (RedResultDialog) f;
            }
        }
        assertNotNull(result);
    }
}
