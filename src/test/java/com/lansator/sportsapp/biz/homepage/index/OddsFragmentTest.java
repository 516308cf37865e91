/*
 * Tests the odds pages reached from HomeActivity, whose tab reply lists one tab, 指数. The cases
 * cover several behaviours. Odds text is coloured by whether a company's price rose or fell, and a
 * match row opens MorningContrastActivity. A refresh clears a colour that no longer applies. A
 * sort chosen after more pages were loaded starts again at page 1. An empty reply shows the 暂无更多数据
 * entry, and a league filter list with no titles is not shown as a load error.
 */
package com.lansator.sportsapp.biz.homepage.index;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningContrastActivity;
import com.lansator.sportsapp.core.ApiUrls;

import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homepage.index.filter.FilterLeagueActivity;
import com.lansator.sportsapp.biz.homepage.index.fragment.OddsChildFragment;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// Odds / index data (指数, 赔率大全)
@RunWith(RobolectricTestRunner.class)
public class OddsFragmentTest {

    /**
     * Assigned in setUp because install returns the server, which lets the answer call chain onto
     * it.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        // Every test needs the home tab list. A single tab with id 25 is enough to reach the odds
        // fragment.
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"list\":[{\"id\":\"25\",\"title\":\"指数\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Builds the home screen and settles so the tab and odds requests are answered, then finds the
     * odds fragment inside it.
     */
    private OddsChildFragment openOdds() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        return fragment(home, OddsChildFragment.class);
    }

    /**
     * Climbs from a text view through its parents to the view whose parent is the RecyclerView,
     * which is the list row. It must be given a view that sits inside such a row.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void liveOddsListCompaniesColouredByTheirMoveAndOpenTheComparison() throws Exception {
        // hasc 1 and aasc -1 mark the home price as rising and the away price as falling, so 0.95
        // and 0.90 must take different colours. The middle value 0.5 has no flag.
        server.answer("Odds/FindMatchOddsLive.mvc", "{\"code\":0,\"hasNext\":false,\"Data\":[{\"fmatchrid\":\"9001\","
                + "\"fleaguename\":\"英超\",\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"fstyle\":\"#3366FF\","
                + "\"oddslist\":[{\"name\":\"澳门\",\"hp\":\"0.95\",\"cp\":\"0.5\",\"ap\":\"0.90\",\"hasc\":\"1\",\"aasc\":\"-1\"}]}]}");
        OddsChildFragment odds = openOdds();
        assertNotNull(shown(odds.getView(), "曼联"));
        View company = rowOf(shown(odds.getView(), "澳门"));
        int up = ((TextView) shown(company, "0.95")).getCurrentTextColor();
        int down = ((TextView) shown(company, "0.90")).getCurrentTextColor();
        assertNotEquals(up, down);

        // Clicking the match row, found through its home team name, must start the comparison
        // screen.
        rowOf(shown(odds.getView(), "曼联")).performClick();
        Intent next = shadowOf(odds.getActivity()).getNextStartedActivity();
        assertEquals(MorningContrastActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefreshedCompanyThatStoppedMovingLosesTheOldMoveColour() throws Exception {
        // %s fills in the home-price move flag. The first load uses 1 (rising), and the refresh
        // uses 0.
        String odds = "{\"code\":0,\"hasNext\":false,\"Data\":[{\"fmatchrid\":\"9001\",\"fleaguename\":\"英超\","
                + "\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"oddslist\":[{\"name\":\"澳门\","
                + "\"hp\":\"0.95\",\"cp\":\"0.5\",\"ap\":\"0.90\",\"hasc\":\"%s\"}]}]}";
        server.answer("Odds/FindMatchOddsLive.mvc", String.format(odds, "1"));
        OddsChildFragment page = openOdds();
        server.answer("Odds/FindMatchOddsLive.mvc", String.format(odds, "0"));
        // Calls the fragment's refresh directly instead of making a pull gesture.
        page.onRefresh();
        settle(server);
        View company = rowOf(shown(page.getView(), "澳门"));
        // Once the flag is 0, the home price must share the colour of 0.5, which never had a flag.
        // This shows the earlier rising colour was cleared.
        assertEquals(((TextView) shown(company, "0.5")).getCurrentTextColor(),
                ((TextView) shown(company, "0.95")).getCurrentTextColor());
    }

    @Test
    public void aSortChosenAfterMorePagesLoadsTheFirstPageOfItsResults() throws Exception {
        // Both replies set hasNext true so that loading more stays possible. %s fills in the match
        // id and the home team.
        String odds = "{\"code\":0,\"hasNext\":true,\"Data\":[{\"fmatchrid\":\"%s\",\"fleaguename\":\"英超\","
                + "\"fteamhname\":\"%s\",\"fteamaname\":\"切尔西\",\"oddslist\":[]}]}";
        server.answer("Odds/FindMatchOddsLive.mvc", String.format(odds, "9001", "曼联"));
        OddsChildFragment odds1 = openOdds();
        // Loads one more page before the sort is chosen, so the page counter has moved past 1.
        odds1.onLoadMore();
        settle(server);

        server.answer("Odds/FindMatchOddsLive.mvc", String.format(odds, "9002", "阿森纳"));
        // Chooses a sort through the parent OddsFragment's filter action.
        fragment((HomeActivity) odds1.getActivity(), OddsFragment.class).onFilterAction(4);
        settle(server);
        // Walks every recorded request and keeps the last odds request, which is the one the sort
        // sent.
        String last = null;
        for (String r : server.requests) {
            last = r.contains("Odds/FindMatchOddsLive.mvc") ? r : last;
        }
        // The sort must start again at pageIndex 1 rather than continue from the page count
        // already loaded.
        assertEquals("1", Uri.parse(last).getQueryParameter("pageIndex"));
        assertNotNull(shown(odds1.getView(), "阿森纳"));
        // Sorted results replace the list, so 曼联 from the earlier pages is gone.
        assertNull(shown(odds1.getView(), "曼联"));
    }

    @Test
    public void emptyOddsOfferARetry() throws Exception {
        // A code 1 reply with no Data leaves nothing to list.
        server.answer("Odds/FindMatchOddsLive.mvc", "{\"code\":1}");
        OddsChildFragment odds = openOdds();
        View retry = shown(odds.getView(), "暂无更多数据");
        assertNotNull(retry);
    }

    @Test
    public void aLeagueListWithoutTitlesIsNotShownAsALoadError() throws Exception {
        // The title array is empty, but one league is present.
        server.answer("match/GetLeagueListLive.mvc", "{\"code\":0,\"Data\":{\"title\":[],"
                + "\"league\":[{\"id\":36,\"name\":\"英超\",\"typeId\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterLeagueActivity.class)
                .putExtra(FilterLeagueActivity.oddsUrlPrefixKey, ApiUrls.appBase + "match/GetLeagueListLive.mvc");
        FilterLeagueActivity filter = Robolectric.buildActivity(FilterLeagueActivity.class, intent).setup().get();
        settle(server);
        // The reload prompt must stay hidden because the reply did carry leagues.
        assertNull(shown(filter.getWindow().getDecorView(), "点击重新加载"));
    }
}
