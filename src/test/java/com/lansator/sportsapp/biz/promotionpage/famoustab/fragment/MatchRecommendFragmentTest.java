/*
 * Hosts MatchRecommendFragment with match lists built by matches. The test opens the league popup
 * behind the 更多 view and checks that a reload with different leagues offers the new league and
 * filters by it. moreLeagues clicks, settles and reads the most recent popup, so each call
 * reflects the list loaded last. The first popup is dismissed before the reload.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// The hot-tips page's match tab: recommended matches, filtered by league.
@RunWith(RobolectricTestRunner.class)
public class MatchRecommendFragmentTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Builds a GetMatchTjList reply with one match per league name, numbered from 1 in both
     * matchId and home-team name. Repeating a league gives it several matches. For example,
     * matches("法甲", "法甲") yields matchIds 1 and 2, both under 法甲.
     */
    private static String matches(String... leagues) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < leagues.length; i++) {
            data.append(i == 0 ? "" : ",").append("{\"matchId\":\"").append(i + 1).append("\",\"leagueName\":\"")
                    .append(leagues[i]).append("\",\"teamHomeName\":\"主").append(i + 1).append("\",\"teamAwayName\":\"客\"}");
        }
        return "{\"code\":0,\"Data\":[" + data + "]}";
    }

    /** the league list that the 更多 tap shows */
    private static View moreLeagues(MatchRecommendFragment tab, LocalServer server) throws Exception {
        tab.mMatchMoreTv.performClick();
        server.settle();
        // getLatestPopupWindow returns the popup shown most recently, so this reads the list
        // opened by the click above.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aReloadWithOtherLeaguesOffersTheNewLeaguesUnderMore() throws Exception {
        server.answer("Webservice/GetMatchTjList", matches("英超", "西甲", "德甲", "意甲"));
        MatchRecommendFragment tab = LocalServer.host(new MatchRecommendFragment());
        tab.setUserVisibleHint(true);
        ScreenProbe.settle(server);
        assertNotNull(ScreenProbe.shown(moreLeagues(tab, server), "意甲"));
        // The first popup is closed before the list is reloaded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // the page is pulled to refresh and the matches now come from other leagues
        server.answer("Webservice/GetMatchTjList", matches("英超", "西甲", "德甲", "法甲", "法甲"));
        // loadContent is called directly to reload the tab, now with the second reply.
        tab.loadContent();
        ScreenProbe.settle(server);
        // 法甲 appears only in the second reply, so finding it shows the league list was rebuilt
        // from the reload.
        View choice = ScreenProbe.shown(moreLeagues(tab, server), "法甲");
        assertNotNull(choice);
        // Picks 法甲 in the popup's list.
        ScreenProbe.tap(choice, RecyclerView.class);
        server.settle();
        // the header row and the two matches of 法甲
        assertEquals(3, tab.mRecyclerView.getAdapter().getItemCount());
    }
}
