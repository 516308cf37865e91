/*
 * Robolectric tests for the discover tab's video section, run against a LocalServer that is
 * installed before each test and removed after it. One test answers the live-room and video-group
 * requests, hosts the fragment, and taps a room and a group title to check which screen opens and
 * with which extras. It then starts the group page with the captured intent and checks that the
 * group id is requested. The other test answers only an empty live list and checks that the error
 * text is shown.
 */
package com.lansator.bst.biz.discovery.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.discovery.index.more.DiscoveryShowMoreActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Discover feed and videos (video tab: live rooms, video groups, a group's page).
@RunWith(RobolectricTestRunner.class)
public class DiscoveryIndexFragmentTest {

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
     * Measures and lays out the list at 720 by 6000 so that every row of the feed is bound and can
     * be found by position. It returns the same list so the call can wrap a findViewById.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        return list;
    }

    @Test
    public void liveRoomsAndVideoGroupsAreListedAndOpen() throws Exception {
        server.answer("getChatRoomList", "{\"code\":0,\"Data\":{\"name\":\"正在直播\",\"list\":[{\"id\":\"5\",\"title\":\"英超夜话\","
                + "\"showType\":\"1\",\"show_style\":\"1\"}]}}")
                .answer("getHaoBaoShow", "{\"code\":0,\"Data\":{\"lastId\":\"n9\",\"hasNext\":false,\"list\":[{\"id\":\"c1\","
                        + "\"name\":\"精彩视频\",\"news\":[{\"id\":\"77\",\"title\":\"进球集锦\"}]}]}}");
        DiscoveryIndexFragment tab = LocalServer.host(new DiscoveryIndexFragment());
        server.settle();

        RecyclerView list = laidOut((RecyclerView) tab.getView().findViewById(R.id.list_rv));
        // live title, live room, video group title, its video, the load-more footer
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 1 is the live room, because the live section title takes position 0.
        View room = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("英超夜话", ((TextView) room.findViewById(R.id.TitleView)).getText().toString());
        room.performClick();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The room id arrives as the string "5" but must reach DKLiveActivity as the long 5.
        assertEquals(5L, live.getLongExtra(DKLiveActivity.PARAMS_CHAT_ROOM_ID, 0));

        // Position 2 is the video group's title row, and tapping it opens that group's own page.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiscoveryShowMoreActivity.class.getName(), more.getComponent().getClassName());
        // Starting the group page with the captured intent must produce a request whose text names
        // the group id c1.
        Robolectric.buildActivity(DiscoveryShowMoreActivity.class, more).setup();
        server.settle();
        assertNotNull(server.find("c1"));
    }

    @Test
    public void withNoLiveRoomsAFailedFeedFillsTheScreenWithRetry() throws Exception {
        // No answer is registered for getHaoBaoShow, so with an empty live list there is nothing
        // to show and the full-screen retry text is expected to be visible.
        server.answer("getChatRoomList", "{\"code\":0,\"Data\":{\"list\":[]}}");
        DiscoveryIndexFragment tab = LocalServer.host(new DiscoveryIndexFragment());
        server.settle();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.default_load_error_text).getVisibility());
    }
}
