/*
 * Drives the DK tab's online room list and its "more" list under Robolectric, with every network
 * answer supplied by a LocalServer keyed by request path. Each test registers answers, hosts the
 * fragment and settles pending work. It then reaches into the child DkOnlineFragment's
 * RecyclerView to count adapter rows, or clicks an item and reads the Intent of the next started
 * Activity. The server is installed before and uninstalled after each test, so answers from one
 * test do not reach the next.
 */
package com.lansator.bst.biz.dk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.bst.biz.dk.dkOnline.more.DkLiveMoreActivity;
import com.lansator.bst.biz.dk.dkOnline.more.DkLiveMoreFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.widget.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Browse DK live chat rooms (大咖聊 tab, online rooms).
@RunWith(RobolectricTestRunner.class)
public class DkTabFragmentTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server,
     * bracketed by setUp and tearDown.
     */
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
    public void roomsAreListedBySectionAndOpenTheLiveRoom() throws Exception {
        // Two rooms share one section, with the showType 2 room first, and an empty section
        // follows; the empty list checks that a section without rooms adds no rows.
        server.answer("online/getIndex", "[{\"name\":\"热门聊天室\",\"type\":\"3\",\"list\":["
                + "{\"id\":\"21\",\"title\":\"欧冠夜话\",\"showType\":\"2\",\"showStyle\":2},"
                + "{\"id\":\"22\",\"title\":\"英超直播\",\"showType\":\"1\",\"showStyle\":2}]},"
                + "{\"name\":\"空分区\",\"type\":\"4\",\"list\":[]}]");
        DkTabFragment tab = LocalServer.host(new DkTabFragment());
        server.settle();

        // The online page must be the first child fragment of the tab, or this cast fails.
        DkOnlineFragment online = (DkOnlineFragment) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) online.getView().findViewById(R.id.dkOnlineRv);
        // title, grid of the showType-2 room, room 22, its divider, section spacer, the load-more footer; the empty section is left out
        assertEquals(6, list.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Going by the row order above (0 title, 1 grid, 2 room 22), position 2 is room 22, and
        // its click must start the live room.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DKLiveActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail instead of passing; the string id "22" must
        // arrive as the long 22.
        assertEquals(22L, next.getLongExtra(DKLiveActivity.PARAMS_CHAT_ROOM_ID, 0));
    }

    @Test
    public void aGridRoomLastInItsSectionIsListed() throws Exception {
        // The same rooms come in reverse order, so the grid room is now last in its section and
        // its grid row must follow room 22's divider.
        server.answer("online/getIndex", "[{\"name\":\"热门聊天室\",\"type\":\"3\",\"list\":["
                + "{\"id\":\"22\",\"title\":\"英超直播\",\"showType\":\"1\",\"showStyle\":2},"
                + "{\"id\":\"21\",\"title\":\"欧冠夜话\",\"showType\":\"2\",\"showStyle\":2}]}]");
        DkTabFragment tab = LocalServer.host(new DkTabFragment());
        server.settle();

        DkOnlineFragment online = (DkOnlineFragment) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) online.getView().findViewById(R.id.dkOnlineRv);
        // title, room 22, its divider, grid of room 21, section spacer, the load-more footer
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheRetryCover() throws Exception {
        // No answer is registered yet, so the first load fails; find only checks that the request
        // was sent.
        DkTabFragment tab = LocalServer.host(new DkTabFragment());
        server.settle();
        assertNotNull(server.find("online/getIndex"));

        // This answer is set after the failure, so the retry click gets a live section with one
        // room, which gives the three rows counted below.
        server.answer("online/getIndex", "[{\"name\":\"正在直播\",\"live\":true,\"list\":[{\"id\":\"7\",\"title\":\"直播\",\"showStyle\":1}]}]");
        View cover = ((DkOnlineFragment) tab.getChildFragmentManager().getFragments().get(0)).getView();
        View retry = cover.findViewById(R.id.error_tv);
        retry.performClick();
        server.settle();
        RecyclerView list = (RecyclerView) cover.findViewById(R.id.dkOnlineRv);
        assertEquals(3, list.getAdapter().getItemCount());

        // the live section's "more" word can be tapped and opens the full list
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View more = list.findViewById(R.id.more_tv);
        // A zero width would mean the word is in the tree but has no area to tap, so the click
        // below would not stand for a real tap.
        assertTrue(more.getWidth() > 0);
        more.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DkLiveMoreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedPullToRefreshOfTheMoreListStopsTheSpinnerAndSaysWhy() throws Exception {
        // The first load gets a valid page with hasNext "0"; the answer is then swapped for HTML
        // so that the refresh fails to parse.
        server.answer("liveProgramList", "{\"hasNext\":\"0\",\"list\":[{\"id\":\"22\",\"title\":\"英超直播\"}]}");
        DkLiveMoreFragment more = LocalServer.host(DkLiveMoreFragment.newInstance("5"));
        server.settle();

        server.answer("liveProgramList", "<html>");
        RefreshLayout pull = (RefreshLayout) more.getView().findViewById(R.id.refresh_layout);
        // The spinner is switched on by hand, as a user pull would do, so the test can check that
        // the failure turns it off again.
        pull.setRefreshing(true);
        more.onRefresh();
        server.settle();
        // shown returns null when no view displays the given text, so null here means the
        // refreshing label has gone.
        assertNull(ScreenProbe.shown(pull, RuntimeEnvironment.getApplication().getString(R.string.refreshing)));
        assertEquals("数据解析出错", ShadowToast.getTextOfLatestToast());
    }
}
