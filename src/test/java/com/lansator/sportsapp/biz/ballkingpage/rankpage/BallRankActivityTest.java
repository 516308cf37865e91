/*
 * Covers the week ranking screen and another player's page under Robolectric with a stub server.
 * setUp only installs the server; each test stubs its own endpoints and decides whether to sign
 * in, and tearDown always signs out. Ranking rows are RecyclerView children, so a test measures
 * and lays out the list by hand to get view holders it can tap. The page tests share the PLAYER
 * profile and check the requests sent for following, for a filter tab, and for the guest and
 * empty-profile cases.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Ball-king rankings and user pages (week ranking, a player's page, following a player).
@RunWith(RobolectricTestRunner.class)
public class BallRankActivityTest {

    /**
     * Profile of member 77. Name and Integral are what the page header shows as user_center_name
     * and user_center_money_number; the other fields are not asserted.
     */
    private static final String PLAYER = "{\"Status\":1,\"Data\":{\"MemberId\":\"77\",\"Name\":\"老炮\",\"Integral\":3200,"
            + "\"MonthRankStr\":\"第5名\",\"IsRead\":false,\"Win10Log\":\"W,L,W\"}}";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        // Signing out runs even after guest tests, where it has nothing to undo.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void theWeekRankingListsPlayersAndOpensTheirPage() throws Exception {
        // myRank fills the info line at the top, and the rank array fills the list in order. The
        // rows carry no rank number of their own.
        server.answer("niu/GetRankWeek", "{\"Data\":{\"myRank\":{\"name\":\"我\",\"rank\":\"3\",\"winRate\":\"62.5\"},"
                + "\"rank\":[{\"memberId\":\"77\",\"name\":\"老炮\",\"winRate\":\"80\",\"winOnly\":6},"
                + "{\"memberId\":\"78\",\"name\":\"小将\",\"winRate\":\"70\",\"winOnly\":4}]}}");
        BallRankActivity rank = Robolectric.buildActivity(BallRankActivity.class).setup().get();
        server.settle();

        // The rendered text contains non-breaking spaces; they are replaced with plain ones so the
        // expected string, built from winRate 62.5 and rank "3", can be written with ordinary
        // spaces.
        assertEquals("胜率:  62.5%  排名: 3", ((TextView) rank.findViewById(R.id.week_month_info_tv)).getText().toString()
                .replace('\u00a0', ' '));
        RecyclerView list = (RecyclerView) rank.findViewById(R.id.mRecyclerView);
        // A measure and layout pass at exactly 720x2000 lets the RecyclerView create holders for
        // both rows; without it, findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小将", ((TextView) second.findViewById(R.id.rank_income_name_tv)).getText().toString());
        // The number shown is the 1-based position, so the second row reads "2".
        assertEquals("2", ((TextView) second.findViewById(R.id.rank_income_no_tv)).getText().toString());
        // Tapping row 0 should open the page of its memberId, 77.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.week_view_layout).performClick();

        // getNextStartedActivity pops the intent the tap recorded on the application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherUserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra(OtherUserCenterActivity.MEMBER_ID_KEY));
    }

    @Test
    public void aSignedInFanFollowsThePlayerShownOnHisPage() throws Exception {
        // Member 88 is signed in, so the follow request must carry memberid=88, in the lowercase
        // spelling asserted below.
        SignIn.member(server, "88", 0);
        // answer returns the server, so the three stubs chain.
        server.answer("Niu/GetTargetNiuPlayer", PLAYER)
                .answer("Webservice/GetWebserviceList", "{\"Status\":1,\"Data\":{\"WebserviceList\":[]}}")
                .answer("Niu/AddBook", "{\"Status\":1}");
        OtherUserCenterActivity page = Robolectric.buildActivity(OtherUserCenterActivity.class,
                OtherUserCenterActivity.createIntent("77", RuntimeEnvironment.getApplication())).setup().get();
        server.settle();
        // The profile is requested for the id given to createIntent, sent as targetMid.
        assertTrue(server.find("Niu/GetTargetNiuPlayer").contains("targetMid=77"));
        assertEquals("老炮", ((TextView) page.findViewById(R.id.user_center_name)).getText().toString());
        assertEquals("3200", ((TextView) page.findViewById(R.id.user_center_money_number)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.action_tv)).getText().toString());

        // After AddBook succeeds, the label flips from "关注" to "取消关注".
        page.findViewById(R.id.action_rl).performClick();
        server.settle();
        String follow = server.find("Niu/AddBook");
        assertTrue(follow, follow.contains("bookMid=77") && follow.contains("memberid=88"));
        assertEquals("取消关注", ((TextView) page.findViewById(R.id.action_tv)).getText().toString());
    }

    @Test
    public void aGuestCannotFollow() throws Exception {
        // No one is signed in, so the follow tap below must send no AddBook and leave the label as
        // it was.
        server.answer("Niu/GetTargetNiuPlayer", PLAYER);
        OtherUserCenterActivity page = Robolectric.buildActivity(OtherUserCenterActivity.class,
                OtherUserCenterActivity.createIntent("77", RuntimeEnvironment.getApplication())).setup().get();
        server.settle();
        page.findViewById(R.id.action_rl).performClick();
        server.settle();
        assertNull(server.find("Niu/AddBook"));
        assertEquals("关注", ((TextView) page.findViewById(R.id.action_tv)).getText().toString());
    }

    @Test
    public void theThirdFilterTabAsksForItsOwnList() throws Exception {
        server.answer("Niu/GetTargetNiuPlayer", PLAYER)
                .answer("Webservice/GetWebserviceList", "{\"Status\":1,\"Data\":{\"WebserviceList\":[]}}");
        OtherUserCenterActivity page = Robolectric.buildActivity(OtherUserCenterActivity.class,
                OtherUserCenterActivity.createIntent("77", RuntimeEnvironment.getApplication())).setup().get();
        server.settle();
        // Clearing the recorded requests drops the list request made while the page opened, so the
        // find below can only match the one the tab tap triggers.
        server.requests.clear();

        // This tab asks for its own list with type=2, starting from the first page, pageIndex=1.
        page.findViewById(R.id.ball_tv).performClick();
        server.settle();
        String list = server.find("Webservice/GetWebserviceList");
        assertTrue(list, list.contains("type=2") && list.contains("pageIndex=1"));
    }

    @Test
    public void aFollowTapOnAPageWhoseProfileCameBackEmptySendsNothing() throws Exception {
        SignIn.member(server, "88", 0);
        // Status 1 with no Data leaves the page without a profile. Even though member 88 is signed
        // in, the follow tap then sends neither AddBook nor DelBook.
        server.answer("Niu/GetTargetNiuPlayer", "{\"Status\":1}");
        OtherUserCenterActivity page = Robolectric.buildActivity(OtherUserCenterActivity.class,
                OtherUserCenterActivity.createIntent("77", RuntimeEnvironment.getApplication())).setup().get();
        server.settle();

        page.findViewById(R.id.action_rl).performClick();
        server.settle();
        assertNull(server.find("Niu/AddBook"));
        assertNull(server.find("Niu/DelBook"));
    }
}
