/*
 * Opens the head-to-head screen for match "9001" with canned header answers. It checks the header
 * fields, that switching the odds tab swaps the displayed odds, and that a vote sends vote=1 and
 * refreshes the participation count. It also checks that the second pager tab hosts
 * DRProductFragment, and that a callback of type "999" loads the match's tips into raceDetails.
 * HEADER is a format string whose single %s is allVote, so successive answers differ only in that
 * count.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.match.DRProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// Head-to-head and match-based tips (赛事详情: odds, votes, the match's tips).
@RunWith(RobolectricTestRunner.class)
public class TeamAgainstActivityTest {

    /**
     * %s is filled with "100" before the vote and "101" after it, which tells the refreshed header
     * apart from the first one.
     */
    private static final String HEADER = "{\"code\":0,\"Data\":{\"matchId\":9001,\"LeagueName\":\"英超\",\"matchStartTime\":\"/Date(1700000000000)/\","
            + "\"hTeamName\":\"曼联\",\"aTeamName\":\"切尔西\",\"firstHOdds_an\":\"0.95\",\"firstHOdds_ou\":\"1.90\","
            + "\"hTeamSupport\":\"62.7\",\"aTeamSupport\":\"37.3\",\"allVote\":\"%s\"}}";
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void theMatchHeaderSwitchesOddsAndAVoteRefreshesIt() throws Exception {
        server.answer("match/GetMatchTjInfo.mvc", String.format(HEADER, "100"));
        // newIntent receives the league name, the match id as a string, and 0.
        TeamAgainstActivity activity = Robolectric.buildActivity(TeamAgainstActivity.class, TeamAgainstActivity
                .newIntent(RuntimeEnvironment.getApplication(), "英超", "9001", 0)).setup().get();
        server.settle();
        assertTrue(server.find("GetMatchTjInfo.mvc").contains("matchId=9001"));
        assertEquals("曼联", ((TextView) activity.findViewById(R.id.left_name)).getText().toString());
        // Tab 0 shows firstHOdds_an ("0.95"); selecting tab 1 switches the same view to
        // firstHOdds_ou ("1.90").
        assertEquals("0.95", ((TextView) activity.findViewById(R.id.tv_topone)).getText().toString());
        ((TabLayout) activity.findViewById(R.id.team_tab)).getTabAt(1).select();
        assertEquals("1.90", ((TextView) activity.findViewById(R.id.tv_topone)).getText().toString());

        server.answer("match/AddVote.mvc", "{\"code\":0}");
        // Registered before the tap so the header reload triggered by the vote returns the count
        // 101.
        server.answer("match/GetMatchTjInfo.mvc", String.format(HEADER, "101"));
        activity.findViewById(R.id.img_praise).performClick();
        server.settle();
        assertTrue(server.find("AddVote.mvc").contains("vote=1"));
        // The count is rendered with the suffix "参与".
        assertEquals("101参与", ((TextView) activity.findViewById(R.id.tv_allvote)).getText().toString());
    }

    @Test
    public void theSecondTabShowsTheTipsForTheMatch() throws Exception {
        // No header answer is registered here; the test relies only on the pager switch placing
        // DRProductFragment into R.id.FrameLayout.
        TeamAgainstActivity activity = Robolectric.buildActivity(TeamAgainstActivity.class, TeamAgainstActivity
                .newIntent(RuntimeEnvironment.getApplication(), "英超", "9001", 0)).setup().get();
        server.settle();
        ((PagerTitleStrip) activity.findViewById(R.id.pager_title)).setCurrentTab(1);
        // A second settle lets requests made by the newly shown tab finish before the fragment is
        // looked up.
        server.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FrameLayout) instanceof DRProductFragment);
    }

    @Test
    public void theTipsListOfTheMatchLoadsWithoutAListOfItsOwn() throws Exception {
        TeamAgainstActivity activity = Robolectric.buildActivity(TeamAgainstActivity.class, TeamAgainstActivity
                .newIntent(RuntimeEnvironment.getApplication(), "英超", "9001", 0)).setup().get();
        server.settle();
        // Registered only after the first settle, so it answers the request that onCallback
        // triggers; two empty objects become two entries.
        server.answer("Webservice/GetTjProductListForMatch", "{\"code\":0,\"Data\":[{},{}]}");
        ArrayMap<String, Object> event = new ArrayMap<>();
        event.put("type", "999");
        // onCallback is called directly with an ArrayMap whose "type" is "999", instead of going
        // through a view.
        activity.onCallback(event);
        server.settle();

        assertTrue(server.find("GetTjProductListForMatch").contains("matchId=9001"));
        assertEquals(2, activity.raceDetails.size());
    }
}
