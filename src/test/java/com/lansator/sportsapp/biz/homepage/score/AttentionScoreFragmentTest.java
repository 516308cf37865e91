/*
 * Follows and unfollows a match from the score screens and checks the guest path. MATCH is a
 * one-match list whose isAttention flag is filled in by String.format; setUp exposes the score tab
 * and answers the live list with the match not followed. tapStar finds the row showing a team and
 * clicks its sore_rl view, the follow toggle. The follows list comes from a separate
 * GetMatchListV6Attention answer, which the test swaps before each toggle so the reload after it
 * sees the new state.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homepage.score.fragment.AttentionScoreFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.LiveScoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Follow matches and see followed scores
@RunWith(RobolectricTestRunner.class)
public class AttentionScoreFragmentTest {

    /**
     * Match 9001 is the same in the live and follow lists, so both toggles send linkIds 9001.
     */
    private static final String MATCH = "{\"Code\":1,\"IsHasNextPage\":false,\"Data\":[{\"fmatchrid\":9001,"
            + "\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"fleaguename\":\"英超\",\"fstateid\":1,\"isAttention\":%s}]}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"list\":[{\"id\":\"24\",\"title\":\"比分\"}]}}")
                .answer("GetMatchListV6Live.mvc", String.format(MATCH, "false"));
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.logout();
        server.uninstall();
    }

    private static void tapStar(View list, String team) {
        View row = shown(list, team);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // sore_rl is the clickable area in the row that toggles following.
        row.findViewById(R.id.sore_rl).performClick();
    }

    @Test
    public void followedMatchAppearsUnderFollowsAndCanBeUnfollowed() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        LiveScoreFragment live = fragment(home, LiveScoreFragment.class);
        // Both fragments come from the same home activity, so a change made in one can be seen in
        // the other.
        AttentionScoreFragment follows = fragment(home, AttentionScoreFragment.class);

        server.answer("AddMatchAttentions.mvc", "{\"Status\":1,\"Msg\":\"关注成功\"}")
                .answer("GetMatchListV6Attention.mvc", String.format(MATCH, "true"));
        tapStar(live.getView(), "曼联");
        settle(server);
        // The add request names the match in linkIds and the user in memberId, taken from the
        // login JSON; the server's Msg is shown as a toast.
        Uri add = Uri.parse(server.find("AddMatchAttentions.mvc"));
        assertEquals("9001", add.getQueryParameter("linkIds"));
        assertEquals("42", add.getQueryParameter("memberId"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follows list reloads after a successful add and now holds the match.
        assertNotNull(shown(follows.getView(), "曼联"));

        server.answer("DelMatchAttentions.mvc", "{\"Status\":1,\"Msg\":\"已取消\"}")
                .answer("GetMatchListV6Attention.mvc", "{\"Code\":1,\"Data\":[]}");
        tapStar(follows.getView(), "曼联");
        settle(server);
        assertEquals("9001", Uri.parse(server.find("DelMatchAttentions.mvc")).getQueryParameter("linkIds"));
        // After removal the emptied answer leaves only the empty-state text.
        assertNull(shown(follows.getView(), "曼联"));
        assertNotNull(shown(follows.getView(), "您还没关注赛事"));
    }

    @Test
    public void followingAsksAGuestToLogIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        tapStar(fragment(home, LiveScoreFragment.class).getView(), "曼联");
        settle(server);
        // A guest sends no add request; a dialog asks for login instead.
        assertNull(server.find("AddMatchAttentions.mvc"));
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
