/*
 * Checks that a club member's report page keeps reloading its own member after another report page
 * is opened. open starts ClubUserinfoActivity with an id and a name. pull drags a fragment's
 * pull-to-refresh layout down 600 px with synthetic touches. lastIdOfType reads server.requests
 * for the id sent with the last GetUserFinancingTopDetail request of a given type. The test opens
 * clubs 7 and then 9, clears the recorded requests, and pulls both fragments of the first page. It
 * then waits in real time until a request of each type appears, and expects both to carry 7.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// Club member's weekly report (理财攻略 / 今日出击 tabs), opened from the club ranking.
@RunWith(RobolectricTestRunner.class)
public class ClubUserinfoActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private static ClubUserinfoActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubUserinfoActivity.class)
                .putExtra(ClubUserinfoActivity.EXTRA_ID, id).putExtra(ClubUserinfoActivity.EXTRA_NAME, name);
        // Builds the activity synchronously. Its first requests are settled by the caller.
        return Robolectric.buildActivity(ClubUserinfoActivity.class, intent).setup().get();
    }

    /** a finger pulls the list of {@code fragment} down and lets go */
    private static void pull(android.support.v4.app.Fragment fragment) {
        // Finger goes down at y=10. Ten moves of 60 px each bring it to y=610, and it lifts there,
        // a 600 px pull. Event times run from 0 to 120 ms.
        View ptr = fragment.getView().findViewById(R.id.mPtrFrameLayout);
        ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 10, 10 + 60 * i, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 10, 610, 0));
    }

    /** the type (1 攻略, 2 出击) -> id of the last report request */
    private String lastIdOfType(String type) {
        // Scans every recorded request in order and keeps the last match, so a later request of
        // the same type wins. The list is locked because requests may still be recorded while the
        // test polls.
        String id = null;
        synchronized (server.requests) {
            for (String r : server.requests) {
                Uri uri = Uri.parse(r);
                // The type is a query parameter: 1 for the 攻略 list and 2 for the 出击 list.
                if (r.contains("GetUserFinancingTopDetail") && type.equals(uri.getQueryParameter("type"))) {
                    id = uri.getQueryParameter("id");
                }
            }
        }
        return id;
    }

    @Test
    public void anEarlierClubPageReloadsItsOwnClub() throws Exception {
        ClubUserinfoActivity first = open("7", "老王");
        server.settle();
        // Opening a second club with id 9 is what could mislead the first page.
        open("9", "老李");
        server.settle();
        // Clearing the log leaves only the requests caused by the two pulls.
        server.requests.clear();

        RaidersFragment raiders = null;
        AttackFragment attack = null;
        // Both report fragments are looked up in the first activity, not the second.
        for (android.support.v4.app.Fragment f : first.getSupportFragmentManager().getFragments()) {
            if (f instanceof RaidersFragment) {
                raiders = (RaidersFragment) f;
            } else if (f instanceof AttackFragment) {
                attack = (AttackFragment) f;
            }
        }
        assertNotNull(raiders);
        assertNotNull(attack);
        pull(raiders);
        pull(attack);
        // the pulled headers keep scrolling on the paused clock: the requests are awaited without running it
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (lastIdOfType("1") == null || lastIdOfType("2") == null); ) {
            // Polls every 10 ms, for at most 10 s, until both types have appeared.
            Thread.sleep(10);
        }

        // Both reloads must use 7, the first page's id, and not 9 from the later page.
        assertEquals("7", lastIdOfType("1"));
        assertEquals("7", lastIdOfType("2"));
    }
}
