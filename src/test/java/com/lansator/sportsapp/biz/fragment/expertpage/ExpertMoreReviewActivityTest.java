/*
 * Checks that pulling to refresh the expert's list of earlier lives stops refreshing even when
 * GetMediaList answers Status 0. The test drives a real drag through MyPtrRecycView's touch
 * handling. It then steps the main looper by hand until the request has been recorded and the
 * frame has stopped refreshing, or until five wall-clock seconds pass.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.pull.MyPtrRecycView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// 精彩发布: an expert's earlier lives (the expert page's "more" opens it)
@RunWith(RobolectricTestRunner.class)
public class ExpertMoreReviewActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aPullThatBringsNoReviewsStopsRefreshing() throws Exception {
        // Signs member 42 in before the page opens.
        SignIn.member(server, "42", 0);
        server.answer("Live/GetMediaList", "{\"Status\":0}");
        ExpertMoreReviewActivity page = Robolectric.buildActivity(ExpertMoreReviewActivity.class).setup().get();
        MyPtrRecycView ptr = page.findViewById(R.id.MyPtrRecycView);
        // The drag goes down at y=10, then makes ten moves of 60 pixels each to y=610, then lifts
        // at 610. That is a 600-pixel pull, with event times from 0 to 100 ms and the lift at 120.
        ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 10, 10 + 60 * i, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 10, 610, 0));

        // the header's scroll re-posts itself until its time has passed: the clock moves on between tasks
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Five seconds of real time cap the loop, and Thread.sleep(1) paces each round.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(1)) {
            // Under Robolectric's paused looper, SystemClock.sleep moves the simulated clock on by
            // 10 ms, so delayed tasks come due.
            SystemClock.sleep(10);
            // Runs at most one task per round, and only once it is due. A next time of 0 means
            // nothing is queued.
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next != 0 && next <= SystemClock.uptimeMillis()) {
                looper.runOneTask();
            }
            // Stops early once the request exists and the frame reports it is no longer
            // refreshing.
            if (server.find("Live/GetMediaList") != null && !ptr.isRefreshing()) {
                break;
            }
        }
        assertNotNull(server.find("Live/GetMediaList"));
        assertFalse(ptr.isRefreshing());
    }
}
