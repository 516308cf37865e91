/*
 * Exercises the search screen for 牛人 experts against a local fake server. search() builds the
 * screen, types a name, taps the search icon, settles the request and returns the first real row
 * of the list. setUp registers a one-result answer, which a test may replace before searching.
 * tearDown signs out because some tests sign in. Tapping a row must start the profile screen only
 * for a signed-in member, and an empty second page must leave the first page's rows in place.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 牛人 pages and articles (search for a 牛人 and open his page).
@RunWith(RobolectricTestRunner.class)
public class SearchCattleManActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Registered before any screen is built, so every search() call gets this single result
        // unless a test re-answers first.
        server.answer("Niu/FindNiuPlayerAndExpertListV5", "{\"Status\":1,\"Data\":[{\"MemberId\":\"77\",\"Name\":\"老炮\","
                + "\"Speciality\":\"英超\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aFoundCattleManOpensHisPage() throws Exception {
        SignIn.member(server, "88", 0);
        View row = search();
        // The Key parameter carries the typed text as percent-encoded UTF-8, which proves the
        // field's text, not a default, was sent.
        assertTrue(server.find("FindNiuPlayerAndExpertListV5").contains("Key=%E8%80%81%E7%82%AE"));
        assertEquals("老炮", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.li_root).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CattleManProductInfoActivity.class.getName(), next.getComponent().getClassName());
        // The found member is 77 and the signed-in one is 88, so owner must be false. The default
        // of true in getBooleanExtra makes a missing extra fail the check.
        assertEquals("77", next.getStringExtra("MemberId"));
        assertFalse(next.getBooleanExtra("owner", true));
    }

    @Test
    public void aGuestMustSignInToOpenAPage() throws Exception {
        // Nobody is signed in here, so the click must start nothing.
        search().findViewById(R.id.li_root).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyNextPageKeepsTheResultsShown() throws Exception {
        // HasNext true lets the list offer a next page. It must be answered before search(), which
        // sends the first request.
        server.answer("Niu/FindNiuPlayerAndExpertListV5", "{\"Status\":1,\"HasNext\":true,\"Data\":[{\"MemberId\":\"77\","
                + "\"Name\":\"老炮\",\"Speciality\":\"英超\"}]}");
        AbPullListView list = (AbPullListView) ((Activity) search().getContext()).findViewById(R.id.ab_listview);
        // The count is whatever the adapter reports, header row included; only its staying the
        // same matters below.
        int rows = list.getAdapter().getCount();
        // The second page comes back empty with HasNext false, the case that must not wipe the
        // list.
        server.answer("Niu/FindNiuPlayerAndExpertListV5", "{\"Status\":1,\"HasNext\":false,\"Data\":[]}");
        list.getFooterView().performClick(); // load the next page
        server.settle();
        // A request containing pageIndex=2 shows the footer click asked for the second page.
        assertTrue(server.find("pageIndex=2") != null);
        // the first page's 牛人 stays listed
        assertEquals(rows, list.getAdapter().getCount());
        // Row 1 is the first data row, because row 0 is the pull header.
        assertEquals("老炮", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText().toString());
    }

    private View search() throws Exception {
        // Built with no extras; the screen shows results only after the search icon is clicked.
        SearchCattleManActivity screen = Robolectric.buildActivity(SearchCattleManActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ev_search)).setText("老炮");
        screen.findViewById(R.id.iv_referralsquareSearch).performClick();
        server.settle();
        ListView list = (ListView) screen.findViewById(R.id.ab_listview);
        // the pull header is row 0
        return list.getAdapter().getView(1, null, list);
    }
}
