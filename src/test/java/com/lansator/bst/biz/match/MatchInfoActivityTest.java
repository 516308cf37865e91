/*
 * Checks the match detail screen end to end against a LocalServer that answers requests by path.
 * Every test opens the same match, 9001, through open(), which drives the activity through setup
 * and then settles the server so queued requests get their canned replies. The first test signs
 * in, loads the match header, switches to the odds tab and follows the match. The second test gets
 * no match reply, so the load fails, and then retries from the error view.
 */
package com.lansator.bst.biz.match;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.matchodds.MatchOddsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// Open match detail (events, analysis, odds, line-ups, tips)
@RunWith(RobolectricTestRunner.class)
public class MatchInfoActivityTest {

    /**
     * A new server is made in setUp for each test and removed again in tearDown.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The tab list is answered here because every test opens the detail screen. It has two
        // tabs: 赛况 is the default and 指数 is the second.
        server = new LocalServer().install();
        server.answer("api/index/getMatchTabs", "{\"code\":0,\"Data\":{\"tab1\":[{\"id\":\"4\",\"name\":\"赛况\",\"isDefault\":true},"
                + "{\"id\":\"3\",\"name\":\"指数\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        // The static logout runs before uninstall, so the login done by the first test is cleared
        // before the next test starts.
        LocalServer.logout();
        server.uninstall();
    }

    private MatchInfoActivity open() throws Exception {
        // The intent carries match id 9001 and an empty second argument. Later request checks,
        // such as ids=9001, depend on that id.
        MatchInfoActivity detail = Robolectric.buildActivity(MatchInfoActivity.class,
                MatchInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "9001", "")).setup().get();
        settle(server);
        return detail;
    }

    @Test
    public void detailShowsTheMatchAndSwitchesTabsAndFollows() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        server.answer("GetMatchById.mvc", "{\"code\":0,\"Data\":{\"MatchID\":9001,\"Hname\":\"曼联\",\"Aname\":\"切尔西\","
                + "\"LeagueName\":\"英超\",\"ShowScore\":true,\"HScore\":\"2\",\"AScore\":\"1\",\"hLike\":\"30\",\"aLike\":\"10\"}}")
                .answer("attention/Attention.mvc", "{\"code\":0,\"Data\":{}}");
        MatchInfoActivity detail = open();
        assertNotNull(shown(detail.findViewById(R.id.tool_bar), "曼联 VS 切尔西"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.host_score_tv)).getText().toString());
        assertEquals("30", ((TextView) detail.findViewById(R.id.host_like_tv)).getText().toString());

        RecyclerView tabs = detail.findViewById(R.id.tab_top_rv);
        View odds = shown(tabs, "指数");
        // The text is found inside a tab row, so the loop climbs to the RecyclerView's direct
        // child and clicks that row view rather than the inner TextView.
        while (odds.getParent() != tabs) {
            odds = (View) odds.getParent();
        }
        odds.performClick();
        settle(server);
        // The shown page lives in MatchInfoFragment's child fragment manager under
        // container_layout, not in the activity's manager.
        Fragment page = fragment(detail, MatchInfoFragment.class).getChildFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue(page instanceof MatchOddsFragment);

        detail.findViewById(R.id.attention_iv).performClick();
        settle(server);
        // The follow request must carry the match id from the intent.
        assertTrue(server.find("attention/Attention.mvc").contains("ids=9001"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.attention_iv).isSelected());
    }

    @Test
    public void unreachableMatchOffersARetry() throws Exception {
        // No GetMatchById reply is registered, so the first load fails and the error view is
        // shown.
        MatchInfoActivity detail = open();
        View content = detail.findViewById(R.id.match_info_layout);
        // The error view is taken as the third child, index 2, of the parent that holds the
        // content layout.
        View error = ((android.view.ViewGroup) content.getParent()).getChildAt(2);
        assertEquals(View.VISIBLE, error.getVisibility());

        // The reply is registered only after the failure, so the data must come from the retry
        // click.
        server.answer("GetMatchById.mvc", "{\"code\":0,\"Data\":{\"MatchID\":9001,\"Hname\":\"曼联\",\"Aname\":\"切尔西\"}}");
        error.performClick();
        settle(server);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("曼联", ((TextView) detail.findViewById(R.id.host_name_tv)).getText().toString());
    }
}
