/*
 * Checks the match tab's calendar-driven list. It covers which query the tab sends for today and
 * for a past day, which filter view is selected, that a row tap opens MatchInfoActivity, and that
 * scrolling past a full page asks for page two. setUp saves the static AppConfig.isLoading and
 * tearDown restores it, so a value changed during a test does not leak into later tests. The
 * calendar and match-list answers are shared by both tests. The first test reaches the tab through
 * the feed's style-switch module; the second hosts the fragment alone.
 */
package com.lansator.bst.biz.home.match;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivity1;
import com.lansator.sportsapp.core.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Match tab: calendar, hot matches
@RunWith(RobolectricTestRunner.class)
public class MatchTabFragmentTest {

    private LocalServer server;
    private boolean homeStyle;

    @Before
    public void setUp() throws Exception {
        homeStyle = AppConfig.isLoading;
        server = new LocalServer().install();
        // The calendar has three days with only the middle one flagged today; the list answer
        // holds a single row of 曼联 against 切尔西.
        server.answer("api/index/getMatchCalendar", "{\"code\":0,\"Data\":{\"filter\":[],\"calendar\":["
                        + "{\"day\":\"31\",\"week\":\"周五\",\"date\":\"2024-05-31\"},"
                        + "{\"day\":\"01\",\"week\":\"今天\",\"date\":\"2024-06-01\",\"today\":true},"
                        + "{\"day\":\"02\",\"week\":\"周日\",\"date\":\"2024-06-02\"}]}}")
                .answer("match/GetMatchListV8.mvc", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[{\"fmatchrid\":\"9001\","
                        + "\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"fleaguename\":\"英超\",\"fstateid\":\"0\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
        AppConfig.isLoading = homeStyle;
    }

    @Test
    public void todaysHotMatchesShowAndAPastDayShowsFinishedOnes() throws Exception {
        // the feed's module 首页风格切换 (type 15) opens the home of the match style: its first bottom tab is 赛事
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"idx\":\"0\",\"list\":[{\"id\":\"20\",\"title\":\"推荐\"}]}}")
                .answer("api/index/getIndexV9", "[{\"typeId\":9,\"list\":[{\"title\":\"首页风格切换\",\"type\":15}]}]");
        // The home feed is built first; settle lets the tab and feed answers arrive before the
        // module text is looked up.
        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        ((View) shown(feed.getWindow().getDecorView(), "首页风格切换").getParent()).performClick();
        Intent style = shadowOf(feed).getNextStartedActivity();
        assertEquals(HomeActivity1.class.getName(), style.getComponent().getClassName());
        HomeActivity1 home = Robolectric.buildActivity(HomeActivity1.class, style).setup().get();
        settle(server);
        MatchTabFragment matches = fragment(home, MatchTabFragment.class);

        // The first list request is for the day flagged today, with type "1" while the hot filter
        // is selected.
        Uri first = Uri.parse(server.find("match/GetMatchListV8.mvc"));
        assertEquals("1", first.getQueryParameter("type"));
        assertEquals("2024-06-01", first.getQueryParameter("startDate"));
        View team = shown(matches.getView(), "曼联");
        assertNotNull(team);
        assertTrue(matches.getView().findViewById(R.id.hot_tv).isSelected());

        // Clearing the request log makes the next find return the request sent by the calendar
        // click, not the first one.
        server.requests.clear();
        RecyclerView calendar = matches.getView().findViewById(R.id.calendar_rv);
        // Position 0 is the day before today, so the request switches to type "4" and the finished
        // filter becomes selected.
        calendar.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(server);
        Uri past = Uri.parse(server.find("match/GetMatchListV8.mvc"));
        assertEquals("4", past.getQueryParameter("type"));
        assertEquals("2024-05-31", past.getQueryParameter("startDate"));
        assertTrue(matches.getView().findViewById(R.id.finish_tv).isSelected());

        View row = shown(matches.getView(), "曼联");
        // This climbs from the team text to the RecyclerView's direct child, the item view that
        // the row click is tested on.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndOfAFirstPageWithMoreLoadsPageTwo() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty rows with ids 9001 to 9020 and hasNext true form a first page that says more
        // pages exist.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"fmatchrid\":\"").append(9001 + i)
                    .append("\",\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"fleaguename\":\"英超\",\"fstateid\":\"0\"}");
        }
        server.answer("match/GetMatchListV8.mvc", "{\"code\":0,\"Data\":{\"hasNext\":true,\"list\":[" + rows + "]}}");
        MatchTabFragment tab = LocalServer.host(new MatchTabFragment());
        settle(server);
        RecyclerView list = tab.getView().findViewById(R.id.match_rv);
        // A scroll far past the end reaches the last row, which must trigger the request with
        // pageIndex=2.
        list.smoothScrollBy(0, 100000);
        settle(server);
        assertNotNull(server.find("pageIndex=2"));
    }
}
