/*
 * Hosts the league data fragment in Robolectric, with the server answering by path. The first test
 * has one league and expects the page to open with the points table row for 曼城, along with the
 * text 金币. The second test has two leagues. It opens the schedule for the first, switches to the
 * second league tab and opens the schedule again, then expects only the second league's fixtures.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.design.widget.TabLayout;

import com.lansator.R;
import com.lansator.api.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// League data page (数据): league tabs, the type strip and the points table
@RunWith(RobolectricTestRunner.class)
public class DataIndexFMTest {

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
    public void theDataPageOpensWithTheFirstLeaguesPointsTable() throws Exception {
        // The league list reports success with Status, while the points table uses code. Each
        // reply carries the field its endpoint uses.
        server.answer("match/GetLeagueForJF.mvc", "{\"Status\":1,\"Data\":[{\"id\":36,\"name\":\"英超\"}]}")
                .answer("match/GetJiFenBang.mvc", "{\"code\":1,\"Data\":[{\"rank\":1,\"teamName\":\"曼城\","
                        + "\"matchCount\":10,\"winCount\":8,\"drawCount\":1,\"lostCount\":1,\"goal\":25,\"fumble\":6,\"score\":25}]}");
        // host attaches the fragment so that its view exists and its requests go out.
        DataIndexFM page = LocalServer.host(new DataIndexFM());
        settle(server);

        assertNotNull(shown(page.getView(), "金币"));
        assertNotNull(shown(page.getView(), "曼城"));
    }

    @Test
    public void theNextLeaguesFixturesShowNoneOfTheLeagueBefore() throws Exception {
        // The fixture replies are keyed by the leagueId query, so league 36 and league 37 each get
        // their own fixtures.
        server.answer("match/GetLeagueForJF.mvc", "{\"Status\":1,\"Data\":[{\"id\":36,\"name\":\"英超\"},{\"id\":37,\"name\":\"西甲\"}]}")
                .answer("GetMatchListForLeague.mvc?leagueId=36", "{\"Code\":1,\"Data\":[{\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\"}]}")
                .answer("GetMatchListForLeague.mvc?leagueId=37", "{\"Code\":1,\"Data\":[{\"fteamhname\":\"巴萨\",\"fteamaname\":\"皇马\"}]}");
        DataIndexFM page = LocalServer.host(new DataIndexFM());
        settle(server);
        // Opens the schedule view for the first league, 英超.
        page.getView().findViewById(R.id.ll_schedule).performClick();
        settle(server);
        ((TabLayout) page.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        settle(server);
        // Opens the schedule again, now for league 37.
        page.getView().findViewById(R.id.ll_schedule).performClick();
        settle(server);

        assertNotNull(shown(page.getView(), "巴萨"));
        // 曼联 belongs to league 36, so its fixture must be gone rather than kept beside the new
        // one.
        assertNull(shown(page.getView(), "曼联"));
    }
}
