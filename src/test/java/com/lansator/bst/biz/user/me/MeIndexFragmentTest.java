/*
 * Robolectric tests for MeIndexFragment, hosted through LocalServer.host. A signed-in user sees
 * the name, V-coin and coupon values from the getMyV9 reply and can open the balance records and a
 * column. A signed-out user sees 0 and gets a dialog instead of a new screen. The gift entry opens
 * its list even before any reply is handled. Every test uses the getMyV9 answer registered in
 * setUp.
 */
package com.lansator.bst.biz.user.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.biz.user.gift.UserGiftTimesActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// Me page (account summary, columns, entries to records).
@RunWith(RobolectricTestRunner.class)
public class MeIndexFragmentTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        // install returns the server, so answer can be chained onto it. The reply gives vb 88,
        // coupon 3 and a single column with id 2, and the first test reads these back.
        server.install().answer("api/user/getMyV9", "{\"code\":0,\"Data\":{\"member\":{\"vb\":\"88\",\"vbName\":\"V币\","
                + "\"coupon\":\"3\",\"couponName\":\"优惠券\"},\"column\":[{\"id\":\"2\",\"title\":\"大咖活动\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void theSignedInUserSeesBalanceAndColumnsThatOpen() throws Exception {
        // Login comes before the fragment is hosted, so the fragment is created with member 42
        // already signed in.
        server.login("{\"MemberId\":\"42\",\"NickName\":\"球迷甲\"}");
        MeIndexFragment me = LocalServer.host(new MeIndexFragment());
        server.settle();
        View page = me.getView();
        assertEquals("球迷甲", ((TextView) page.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("88", ((TextView) page.findViewById(R.id.v_coin_tv)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.coupon_tv)).getText().toString());

        // While signed in, tapping the balance row starts UserOverageRecordActivity, which is read
        // from the application's queue of started activities.
        page.findViewById(R.id.v_coin_ll).performClick();
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserOverageRecordActivity.class.getName(), records.getComponent().getClassName());

        RecyclerView columns = (RecyclerView) page.findViewById(R.id.column_rv);
        // A RecyclerView creates no child views until it is measured and laid out. At 720 by 600
        // px both cells fit, so the view holder at position 0 is not null.
        columns.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        columns.layout(0, 0, 720, 600);
        // the server's column and the "more" cell
        assertEquals(2, columns.getAdapter().getItemCount());
        // The server's column sits at position 0, and tapping it opens NewDKTabActivity.
        columns.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NewDKTabActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutTheBalanceAsksForLogin() throws Exception {
        MeIndexFragment me = LocalServer.host(new MeIndexFragment());
        server.settle();
        // Without a login the balance shows "0", and tapping it starts no activity and only brings
        // up a dialog.
        assertEquals("0", ((TextView) me.getView().findViewById(R.id.v_coin_tv)).getText().toString());
        me.getView().findViewById(R.id.v_coin_ll).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theGiftEntryTappedBeforeTheColumnsArriveOpensTheGiftList() throws Exception {
        MeIndexFragment me = LocalServer.host(new MeIndexFragment());
        // The tap comes before settle, so no reply has been handled yet, and the gift entry must
        // still start UserGiftTimesActivity.
        me.getView().findViewById(R.id.gift_ll).performClick();
        assertEquals(UserGiftTimesActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The pending load is settled after the assertion and before tearDown uninstalls the
        // server.
        server.settle();
    }
}
