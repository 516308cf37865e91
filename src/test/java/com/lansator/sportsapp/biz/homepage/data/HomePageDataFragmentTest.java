/*
 * Exercises the football data tab through the home screen and the player page against canned
 * server answers. setUp makes getTabs return only the data tab and gives a statistics menu of two
 * leagues: the first has table type 3 and no schedule dates, the second a schedule type and one
 * date. The tests climb view trees from a visible text to its RecyclerView row or SpringView, then
 * click, touch or drag it, settling the server after every step that fires requests.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.data.player.PlayerBaseFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.pull.SpringView;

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
import static org.robolectric.Shadows.shadowOf;

// Football data: leagues, tables, teams, players
@RunWith(RobolectricTestRunner.class)
public class HomePageDataFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"list\":[{\"id\":\"26\",\"title\":\"数据\"}]}}")
                .answer("MatchStatistic/GetStatisticMenu.mvc", "{\"code\":0,\"Data\":{\"leagueList\":["
                        + "{\"id\":36,\"name\":\"英超\",\"scheduleDate\":[],\"typeList\":[{\"id\":3,\"name\":\"积分\"}]},"
                        + "{\"id\":31,\"name\":\"西甲\",\"scheduleDate\":[\"2024-06-01\"],\"typeList\":[{\"id\":1,\"name\":\"赛程\"}]}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void leagueTabsShowTheTableAndATeamOpensItsPage() throws Exception {
        // One table row: goal 96 and fumble 34 must appear joined as 96/34, and teamId 25 is what
        // a tap has to pass on.
        server.answer("MatchStatistic/StatisticTable.mvc", "{\"code\":0,\"hasNext\":false,\"Data\":[{\"rank\":1,\"teamId\":25,"
                + "\"teamName\":\"曼城\",\"matchCount\":38,\"winCount\":28,\"goal\":96,\"fumble\":34,\"score\":91}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        HomePageDataFragment data = fragment(home, HomePageDataFragment.class);

        TabLayout tabs = data.getView().findViewById(R.id.tablayout);
        // Two leagues in the menu give two tabs, in menu order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("英超", tabs.getTabAt(0).getText().toString());
        Uri table = Uri.parse(server.find("MatchStatistic/StatisticTable.mvc"));
        // The first tab's first type asks for the table with type 3 and leagueId 36, both taken
        // from the menu.
        assertEquals("3", table.getQueryParameter("type"));
        assertEquals("36", table.getQueryParameter("leagueId"));

        View team = shown(data.getView(), "曼城");
        assertNotNull(team);
        View row = team;
        // Climbs from the team name to the item view that is a direct child of the RecyclerView,
        // so the row's own views and touch handling can be reached.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("96/34", ((TextView) row.findViewById(R.id.GoalsTotal)).getText().toString());
        // the table reports a tap from the row's touch events
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // DOWN then UP at the same point, 50 ms apart, makes a tap rather than a drag.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ballTeamDetailActivity.class.getName(), next.getComponent().getClassName());
        // The team page receives teamId 25 as the string extra team_id.
        assertEquals("25", next.getStringExtra("team_id"));
    }

    @Test
    public void anotherPlayerShowsOnlyHisOwnTransfers() throws Exception {
        // Two players of team 25 share one position; each has its own transfer answer keyed by
        // playerid, player 7 with two transfers and player 9 with one.
        server.answer("MatchStatistic/GetTeamPlayer.mvc", "{\"code\":0,\"Data\":[{\"postion\":\"前锋\",\"playList\":["
                + "{\"playerId\":7,\"playerName\":\"福登\",\"playerNum\":7},{\"playerId\":9,\"playerName\":\"哈兰德\",\"playerNum\":9}]}]}")
                .answer("GetPlayerInfo.mvc?teamid=25&playerid=7", "{\"code\":0,\"Data\":{\"transferList\":["
                        + "{\"transferTime\":\"2017-07\",\"teamName\":\"曼城\"},{\"transferTime\":\"2016-07\",\"teamName\":\"曼城青年队\"}]}}")
                .answer("GetPlayerInfo.mvc?teamid=25&playerid=9", "{\"code\":0,\"Data\":{\"transferList\":["
                        + "{\"transferTime\":\"2022-07\",\"teamName\":\"多特蒙德\"}]}}");
        // Opening for team 25 and player 7 shows player 7's transfers first.
        PlayerInfoActivity page = Robolectric.buildActivity(PlayerInfoActivity.class,
                PlayerInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "25", "7")).setup().get();
        settle(server);
        LinearLayout transfers = fragment(page, PlayerBaseFragment.class).getView().findViewById(R.id.transferLayout);
        assertNotNull(shown(transfers, "曼城青年队"));

        ((ViewPager) page.findViewById(R.id.player_info_header_pager)).setCurrentItem(1);
        settle(server);
        // one row and its divider for the one transfer of the player shown now
        assertEquals(2, transfers.getChildCount());
        assertNotNull(shown(transfers, "多特蒙德"));
    }

    @Test
    public void pullingUpTheScheduleAddsTheNextPageBelowTheFirst() throws Exception {
        // Match template whose id, home team and away team are filled in by String.format; the
        // state and start date are the same on both pages.
        String match = "{\"fmatchrid\":%d,\"fteamhname\":\"%s\",\"fteamaname\":\"%s\",\"fstatename\":\"未\","
                + "\"fstartdate\":\"/Date(1717243200000)/\"}";
        // Pages 1 and 2 of league 31 on its only schedule date each hold one match, so the second
        // page can be told apart by its teams.
        server.answer("GetMatchListForLeague.mvc?leagueId=31&date=2024-06-01&pageIndex=1",
                "{\"Code\":1,\"Data\":[" + String.format(match, 1, "皇马", "巴萨") + "]}")
                .answer("GetMatchListForLeague.mvc?leagueId=31&date=2024-06-01&pageIndex=2",
                        "{\"Code\":1,\"Data\":[" + String.format(match, 2, "马竞", "塞维利亚") + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        HomePageDataFragment data = fragment(home, HomePageDataFragment.class);
        ((TabLayout) data.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        settle(server);
        View first = shown(data.getView(), "皇马");
        assertNotNull(first);
        View spring = first;
        // The SpringView ancestor is the view that handles pull gestures, so the touch events are
        // sent to it.
        while (!(spring instanceof SpringView)) {
            spring = (View) spring.getParent();
        }

        // a finger pulls the short list up past its footer and lets go
        float y = spring.getHeight() / 2f;
        // Starting at the vertical centre keeps the upward moves inside the view for longer.
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 40 pixels, 10 ms apart, drag the finger 400 pixels up in all.
            spring.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 10, y - 40 * i, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 10, y - 400, 0));
        settle(server);

        // Releasing past the footer asks for page 2, and its match is added while page 1's match
        // stays shown.
        assertNotNull(server.find("pageIndex=2"));
        assertNotNull(shown(data.getView(), "马竞"));
        assertNotNull(shown(data.getView(), "皇马"));
    }
}
