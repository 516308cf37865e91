package com.lansator.sportsapp.biz.homepage.data;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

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
import static org.robolectric.Shadows.shadowOf;

// Job 25: Football data: leagues, tables, teams, players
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
        server.answer("MatchStatistic/StatisticTable.mvc", "{\"code\":0,\"hasNext\":false,\"Data\":[{\"rank\":1,\"teamId\":25,"
                + "\"teamName\":\"曼城\",\"matchCount\":38,\"winCount\":28,\"goal\":96,\"fumble\":34,\"score\":91}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        HomePageDataFragment data = fragment(home, HomePageDataFragment.class);

        TabLayout tabs = data.getView().findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("英超", tabs.getTabAt(0).getText().toString());
        Uri table = Uri.parse(server.find("MatchStatistic/StatisticTable.mvc"));
        assertEquals("3", table.getQueryParameter("type"));
        assertEquals("36", table.getQueryParameter("leagueId"));

        View team = shown(data.getView(), "曼城");
        assertNotNull(team);
        View row = team;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("96/34", ((TextView) row.findViewById(R.id.GoalsTotal)).getText().toString());
        // the table reports a tap from the row's touch events
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ballTeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("25", next.getStringExtra("team_id"));
    }
}
