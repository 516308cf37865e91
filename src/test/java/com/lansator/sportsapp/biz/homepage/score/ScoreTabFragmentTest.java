/*
 * Tests the live score list, its league filter, reattaching the score tabs and the follow tab's
 * menu. setUp exposes the score tab and answers the live list with one league 36 match, and
 * openLiveScores builds the home screen and settles so that list is shown. The filter tests build
 * NewLeagueFilterActivity on its own through newIntent and read its league RecyclerViews; one
 * checks that confirming a choice sends the live list request again with the chosen league.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.fragment.LiveScoreFragment;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Live scores with filters
@RunWith(RobolectricTestRunner.class)
public class ScoreTabFragmentTest {

    /**
     * The one live match belongs to league 36; the filter test later picks league 34 instead.
     */
    private static final String LIVE = "{\"Code\":1,\"IsHasNextPage\":false,\"Data\":[{\"fmatchrid\":9001,"
            + "\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"fleaguename\":\"英超\",\"fleaguerid\":36,\"fstateid\":1}]}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"list\":[{\"id\":\"24\",\"title\":\"比分\"}]}}")
                .answer("GetMatchListV6Live.mvc", LIVE);
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private LiveScoreFragment openLiveScores() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        return fragment(home, LiveScoreFragment.class);
    }

    @Test
    public void liveTabListsMatchesAndOpensTheMatchDetail() throws Exception {
        LiveScoreFragment live = openLiveScores();
        View home = shown(live.getView(), "曼联");
        assertNotNull(home);
        assertNotNull(shown(live.getView(), "切尔西"));

        View row = home;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // score_layout inside the row opens the match page.
        row.findViewById(R.id.score_layout).performClick();
        Intent detail = shadowOf(live.getActivity()).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Only checks that 9001 appears somewhere in the extras, under whatever key.
        assertTrue(detail.getExtras().toString().contains("9001"));
    }

    @Test
    public void chosenLeaguesFilterTheLiveList() throws Exception {
        openLiveScores();
        // Two leagues under all and none hot or tagged, so the list holds two rows in answer
        // order.
        server.answer("GetLeagueListV8.mvc", "{\"code\":0,\"Data\":{\"hot\":[],\"tag\":[],\"all\":["
                + "{\"id\":36,\"name\":\"英超\",\"typeId\":\"1\"},{\"id\":34,\"name\":\"西甲\",\"typeId\":\"1\"}]}}");
        NewLeagueFilterActivity filter = Robolectric.buildActivity(NewLeagueFilterActivity.class,
                NewLeagueFilterActivity.newIntent(RuntimeEnvironment.getApplication(), 0, "1")).setup().get();
        settle(server);
        RecyclerView leagues = filter.findViewById(R.id.RecyclerView);
        assertEquals(2, leagues.getChildCount());
        // Clicking the second row picks league 34.
        leagues.getChildAt(1).performClick();

        // Clearing the recorded requests makes find see only what is sent after confirming.
        server.requests.clear();
        Toolbar bar = filter.findViewById(R.id.league_tool_bar);
        bar.findViewById(R.id.new_league_complete_tv).performClick();
        settle(server);
        assertTrue(filter.isFinishing());
        // Confirming closes the filter and reloads the live list with leagueId 34.
        assertEquals("34", Uri.parse(server.find("GetMatchListV6Live.mvc")).getQueryParameter("leagueId"));
    }

    @Test
    public void theScoreTabsShownAgainAfterBeingLeftStillWork() throws Exception {
        LiveScoreFragment live = openLiveScores();
        ScoreTabFragment scores = fragment(live.getActivity(), ScoreTabFragment.class);
        // Detaching and then attaching tears down and rebuilds the fragment's view, which must
        // come back non-null.
        scores.getFragmentManager().beginTransaction().detach(scores).commitNow();
        scores.getFragmentManager().beginTransaction().attach(scores).commitNow();
        settle(server);
        assertNotNull(scores.getView());
    }

    @Test
    public void theAttentionTabsScoreSettingsItemOpensTheScoreSettings() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        LiveScoreFragment live = openLiveScores();
        ScoreTabFragment scores = fragment(live.getActivity(), ScoreTabFragment.class);
        // Page 3 is the follow tab, which needs a login and fills the popup menu.
        scores.viewpage.setCurrentItem(3);
        settle(server);
        ListView menu = scores.popupView.findViewById(R.id.pop_listview);
        assertEquals("比分设置", menu.getAdapter().getItem(2));
        // Position 2 is the score settings entry; clicking it starts HintActivity.
        menu.performItemClick(null, 2, 2);
        Intent next = shadowOf(live.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HintActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refreshingTheLeagueFilterListsEachLeagueOnce() throws Exception {
        // League 36 is listed under both hot and all.
        server.answer("GetLeagueListV8.mvc", "{\"code\":0,\"Data\":{\"hot\":[{\"id\":36,\"name\":\"英超\",\"typeId\":\"1\"}],"
                + "\"tag\":[],\"all\":[{\"id\":36,\"name\":\"英超\",\"typeId\":\"1\"},{\"id\":34,\"name\":\"西甲\",\"typeId\":\"1\"}]}}");
        NewLeagueFilterActivity filter = Robolectric.buildActivity(NewLeagueFilterActivity.class,
                NewLeagueFilterActivity.newIntent(RuntimeEnvironment.getApplication(), 0, "1")).setup().get();
        settle(server);
        // updata_list loads the same answer again; the lists must keep their sizes rather than
        // grow by it.
        filter.findViewById(R.id.updata_list).performClick();
        settle(server);
        RecyclerView leagues = filter.findViewById(R.id.RecyclerView);
        RecyclerView hot = filter.findViewById(R.id.hot_recycler_view);
        assertEquals(2, leagues.getAdapter().getItemCount());
        // After the reload all still has 2 entries and hot 1, so no league was added twice.
        assertEquals(1, hot.getAdapter().getItemCount());
    }
}
