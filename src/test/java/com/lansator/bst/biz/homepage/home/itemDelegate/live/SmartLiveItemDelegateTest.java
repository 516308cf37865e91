/*
 * Hosts a SmartLiveItemDelegate in a bare RecyclerView inside the test host activity and binds one
 * live room parsed from JSON, to check that the room's cover is laid out with a visible height
 * that still fits the display. The local server is installed for the test, and its queued work is
 * settled before the main looper is idled, so binding and layout have finished before the cover is
 * measured.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A smart live room in the home feed's live pager
@RunWith(RobolectricTestRunner.class)
public class SmartLiveItemDelegateTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void theCoverFitsOnTheScreen() throws Exception {
        LocalServer.Host host = Robolectric.buildActivity(LocalServer.Host.class).setup().get();
        RecyclerView rooms = new RecyclerView(host);
        rooms.setLayoutManager(new LinearLayoutManager(host));
        // The adapter's only delegate is the smart live one, so the single room is bound by it.
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new SmartLiveItemDelegate(host));
        rooms.setAdapter(adapter);
        host.setContentView(rooms);
        HomePageBean.ChatRoomsBean room = new Gson().fromJson("{\"id\":\"5\",\"matchtime\":\"20:00\",\"hteam\":\"曼联\",\"ateam\":\"切尔西\"}",
                HomePageBean.ChatRoomsBean.class);
        // The parsed JSON has no type field, so the room's type is set directly before the room is
        // bound.
        room.setType("2");
        adapter.replaceItems(Collections.singletonList(room));
        server.settle();
        // Drains the main looper so the adapter update and the layout pass finish before the
        // cover's height is read.
        shadowOf(Looper.getMainLooper()).idle();

        View cover = rooms.findViewById(R.id.coverIcon);
        // The failure message is the measured height; the check passes only for a height above
        // zero and below the display height in pixels.
        assertTrue(String.valueOf(cover.getHeight()), cover.getHeight() > 0
                && cover.getHeight() < host.getResources().getDisplayMetrics().heightPixels);
    }
}
