/*
 * Robolectric test for the video list screen. It answers getMoreVideo with two videos and no next
 * page, opens DiscoveryVideoActivity, and checks the item count both after the first load and
 * after a pull-down refresh.
 */
package com.lansator.bst.biz.discovery.video;

import android.support.v7.widget.RecyclerView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

// Discover feed and videos (the video list).
@RunWith(RobolectricTestRunner.class)
public class DiscoveryVideoActivityTest {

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
    public void aRefreshShowsTheFirstPageOnce() throws Exception {
        server.answer("getMoreVideo", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"list\":["
                + "{\"id\":\"v1\",\"title\":\"进球集锦\"},{\"id\":\"v2\",\"title\":\"精彩扑救\"}]}}");
        DiscoveryVideoActivity screen = Robolectric.buildActivity(DiscoveryVideoActivity.class).setup().get();
        server.settle();
        // The list lives in the fragment placed in container_layout.
        DiscoveryVideoFragment videos = (DiscoveryVideoFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        RecyclerView list = (RecyclerView) videos.getView().findViewById(R.id.list_rv);
        // two videos and the load-more footer
        assertEquals(3, list.getAdapter().getItemCount());

        // The same two-video answer serves the refresh. A count of 3 again means the page replaced
        // the old rows; if it had been appended, the count would be 5.
        videos.onRefresh(); // the list is pulled down
        server.settle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
