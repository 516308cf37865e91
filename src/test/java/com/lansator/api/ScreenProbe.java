/*
 * Helps tests wait for and read screens that are built in several rounds. settle repeats
 * LocalServer.settle with a one-second clock advance, so pages created by an answer, and the
 * requests they make, get their turn. fragment and shown then search the fragment tree and the
 * view tree depth first, and tap sends a press and a release to a list row.
 */
package com.lansator.api;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: waits for screens that load in steps (an answer creates pages that ask again) and
 * finds fragments and shown texts in them.
 */
public final class ScreenProbe {

    private ScreenProbe() {
    }

    /** answers requests and runs frames until the pages that the answers create have loaded too */
    public static void settle(LocalServer server) throws Exception {
        // Three rounds: each answers what is pending, then moves the clock one second so that
        // posted delays of up to that long run and may issue the next requests.
        for (int i = 0; i < 3; i++) {
            server.settle();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    /** the first fragment of {@code type} anywhere in the activity's fragment tree */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only fragments with a host are searched below, depth first, before the search moves
            // on to the next sibling.
            T found = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the visible view showing exactly {@code text} under {@code v}, or null */
    public static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** touches {@code v} where it shows in its row of a {@code list}, as a finger does */
    public static void tap(View v, Class<? extends ViewGroup> list) {
        // Starts at v's centre in its own coordinates and adds each view's offset up to, but not
        // including, the row, the child of list. For example, v 40 wide at left 10 in a layout at
        // left 20 gives x = 20 + 10 + 20 = 50 in the row. v must sit inside a list.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        View row = v;
        for (; !list.isInstance(row.getParent()); row = (View) row.getParent()) {
            x += row.getLeft();
            y += row.getTop();
        }
        // A down at time 0 and an up 50 ms later at the same point make a tap, not a long press;
        // idle then runs whatever the touch posted.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
