/*
 * Covers the AI recommendation pages: the list inside HomeTabActivity, the AIInfoActivity detail,
 * the league filter popup, and the free variant of HomeAIFragment. Each test registers keyed
 * answers on a LocalServer installed per test, builds the screen and settles. It then checks
 * request query parameters through Uri, and visible text through shown, which returns null when no
 * view displays the text. The league test calls load-more before the league pick, so a page of the
 * former league can arrive after the new filter is set.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bstapplib.R;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// AI match recommendations
@RunWith(RobolectricTestRunner.class)
public class HomeAIFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aiPageListsRecommendedMatchesAndOpensOne() throws Exception {
        server.answer("api/match/getAiList", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[{\"match_id\":\"9001\","
                + "\"league\":\"英超\",\"h_team\":\"曼联\",\"a_team\":\"切尔西\",\"status\":\"0\",\"price\":\"8\"}]}}");
        // The page is opened with "36" and "AI推介"; the list request it sends must carry type "20".
        HomeTabActivity page = Robolectric.buildActivity(HomeTabActivity.class,
                HomeTabActivity.newIntent(RuntimeEnvironment.getApplication(), "36", "AI推介")).setup().get();
        settle(server);
        assertEquals("20", Uri.parse(server.find("api/match/getAiList")).getQueryParameter("type"));

        View team = shown(page.getWindow().getDecorView(), "英超");
        assertNotNull(team);
        // The price "8" must be shown as 8V币 within the grandparent of the league text, so it
        // belongs to the same row.
        assertNotNull(shown((View) team.getParent().getParent(), "8V币"));
        while (!(team.getParent() instanceof RecyclerView)) {
            team = (View) team.getParent();
        }
        team.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(AIInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9001", detail.getStringExtra(AIInfoActivity.EXTRA_MATCH_ID));
    }

    @Test
    public void unboughtAiAnalysisOffersItsPurchase() throws Exception {
        server.answer("GetMatchById.mvc", "{\"code\":0,\"Data\":{\"MatchID\":9001,\"Hname\":\"曼联\",\"Aname\":\"切尔西\",\"jsInfo\":\"主队近况佳\"}}")
                .answer("Match/GetAnalysisMatchV83", "{\"code\":0,\"Data\":{\"hasData\":true,\"hasAI\":true,\"isBuy\":false,"
                        + "\"buyInfo\":{\"name\":\"AI单场\",\"price\":\"8V\",\"type\":\"5\"},\"data\":{\"oddsTable\":[],\"all\":{}}}}");
        // The detail is opened for match 9001 with "20" and false; its analysis request must carry
        // matchId 9001 and free "0".
        AIInfoActivity detail = Robolectric.buildActivity(AIInfoActivity.class,
                AIInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "9001", "20", false)).setup().get();
        settle(server);
        assertNotNull(shown(detail.getWindow().getDecorView(), "主队近况佳"));
        Uri analysis = Uri.parse(server.find("Match/GetAnalysisMatchV83"));
        assertEquals("9001", analysis.getQueryParameter("matchId"));
        assertEquals("0", analysis.getQueryParameter("free"));
        // The buy label joins name and price with two spaces: AI单场, two spaces, 8V.
        assertNotNull(shown(detail.getWindow().getDecorView(), "AI单场  8V"));
    }

    @Test
    public void aPageOfTheFormerLeagueArrivingAfterALeagueIsPickedIsNotShown() throws Exception {
        String row = "{\"match_id\":\"%s\",\"league\":\"%s\",\"h_team\":\"主队\",\"a_team\":\"客队\",\"status\":\"0\",\"price\":\"8\"}";
        // Each answer puts a different league name in its row, so the checks below can tell which
        // answer reached the list: 英超 for the first page, 意甲 for page two, and 西甲联赛 after picking
        // 西甲 (value "7").
        server.answer("leagueId=7", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[" + String.format(row, "3", "西甲联赛") + "]}}")
                .answer("pageIndex=2", "{\"code\":0,\"Data\":{\"hasNext\":true,\"list\":[" + String.format(row, "2", "意甲") + "]}}")
                .answer("api/match/getAiSelect", "{\"code\":0,\"Data\":{\"leagueList\":[{\"name\":\"西甲\",\"value\":\"7\"}],\"dateList\":[]}}")
                .answer("api/match/getAiList", "{\"code\":0,\"Data\":{\"hasNext\":true,\"list\":[" + String.format(row, "1", "英超") + "]}}");
        HomeTabActivity page = Robolectric.buildActivity(HomeTabActivity.class,
                HomeTabActivity.newIntent(RuntimeEnvironment.getApplication(), "36", "AI推介")).setup().get();
        settle(server);
        HomeAIListFragment list = fragment(page, HomeAIListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.list_rv);
        // Tapping the league filter fetches the options and opens a popup, which is read back as
        // the latest PopupWindow.
        list.getView().findViewById(R.id.league_fl).performClick();
        settle(server);
        PopupWindow leagues = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        // the end of the list asks for page 2; before its answer the user picks 西甲
        list.onLoadMore(rows, (LoadMoreFooterView) rows.findViewById(R.id.load_more_view));
        ((View) shown(leagues.getContentView(), "西甲").getParent()).performClick();
        settle(server);
        // Only the picked league's rows may remain: the first page (英超) and the late page two of
        // the former filter (意甲) must both be gone.
        assertNotNull(shown(rows, "西甲联赛"));
        assertNull(shown(rows, "意甲"));
        assertNull(shown(rows, "英超"));
    }

    @Test
    public void aFreeAiPageAsksForFreeMatches() throws Exception {
        HomeAIFragment free = new HomeAIFragment();
        Bundle args = new Bundle();
        // The free flag is set as a fragment argument before hosting; the list request must then
        // carry free "1".
        args.putBoolean(HomeAIFragment.FREE_ARG, true);
        free.setArguments(args);
        LocalServer.host(free);
        settle(server);
        assertEquals("1", Uri.parse(server.find("api/match/getAiList")).getQueryParameter("free"));
    }
}
