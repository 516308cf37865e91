/*
 * Walks the app's start path by sending touch events through the window, checking every clickable
 * control on each screen. setUp loads canned replies into a LocalServer and grants permissions.
 * The test builds the splash activity, and next builds whatever activity each screen started,
 * while settle moves the main looper on and redraws the window held in screen. tap fails at once
 * when a finger at a control's centre would not reach it. check instead collects every problem in
 * faults, so one final assertion reports them all.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the guide, the home screen, each
 * bottom tab and each top tab, a news row, the drawer and the sign-in it leads to. On every screen each
 * control that shows has a size, lies on the screen (or in something that scrolls) and is what a finger
 * there reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalkTest {

    /**
     * Installed in setUp and uninstalled in tearDown, so the replies bracket each test.
     */
    private final LocalServer server = new LocalServer();
    /**
     * One line per problem found by check; tap adds them to its failure message, and the test's
     * last assertion compares them with the empty string.
     */
    private final List<String> faults = new ArrayList<>();
    /** the window shown */
    private View screen;

    @Before
    public void setUp() throws Exception {
        // Each pair maps a request path piece to a reply file under stubs/server/example, read as
        // UTF-8.
        String[][] replies = {{"Product/isshowdata", "api.sportsportal.example/Product/isshowdata"},
                {"index/getTabs", "vip.sportsportal.example/api/index/getTabs"},
                {"index/getIndexV9", "vip.sportsportal.example/api/index/getIndexV9"},
                {"Ad/GetAdvertise", "app.sportsportal.example/Ad/GetAdvertise.mvc"}};
        for (String[] reply : replies) {
            server.answer(reply[0], new String(Files.readAllBytes(Paths.get("stubs/server/example", reply[1])),
                    StandardCharsets.UTF_8));
        }
        server.install();
        // the user answers yes to the system's permission dialogs
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void everyControlOnTheWayInCanBeTouched() throws Exception {
        // The splash screen must start the guide by itself within next's settle time.
        Activity guide = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(UserHelpActivity.class, guide.getClass());
        View pager = guide.findViewById(R.id.vp_userhelp);
        // Three left swipes move the guide's pager three pages on.
        for (int page = 0; page < 3; page++) {
            swipeLeft(pager);
        }
        View root = guide.getWindow().getDecorView();
        // The guide is left by a touch at the centre, 7/8 of the window height down; for a
        // 720x1480 window that is (360, 1295). It uses touch directly, so no reach check is made.
        touch(root, root.getWidth() / 2f, root.getHeight() * 7 / 8f);

        Activity home = next(guide);
        assertEquals(HomeActivity.class, home.getClass());
        root = home.getWindow().getDecorView();
        check("home", root);
        // Only shown bottom tabs are tapped; tap settles before each check.
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.bottom_tab_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab.isShown()) {
                tap(tab);
                check("tab " + i, root);
            }
        }
        // Goes back to the first bottom tab, whose top tabs are walked next.
        tap(tabs.getChildAt(0));
        // The tab layout's first child holds the tab views, so those are its children.
        ViewGroup topTabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0);
        // Top tabs are walked last to first, so the walk ends on top tab 0 before the news row is
        // looked for.
        for (int i = topTabs.getChildCount() - 1; i >= 0; i--) {
            tap(topTabs.getChildAt(i));
            check("top tab " + i, root);
        }
        View row = ScreenProbe.shown(root, "示例资讯一：周末联赛前瞻");
        // Climbs from the text's view to its nearest clickable ancestor, which is what a tap on
        // the row reaches.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
        // The news screen is only checked, not walked further.
        check("news", next(home).getWindow().getDecorView());
        // next pointed screen at the news window; setting it back to home's window makes settle
        // redraw home while the drawer slides open.
        screen = root;
        tap(home.findViewById(R.id.header_fl));
        View drawer = home.findViewById(R.id.menu_fragment_container);
        // Only the drawer's subtree is checked, after tap has let its slide settle.
        check("drawer", drawer);
        tap(drawer.findViewById(R.id.head_icon_fl));
        Activity login = next(home);
        assertEquals(LoginActivity.class, login.getClass());
        check("login", login.getWindow().getDecorView());
        // Comparing with the empty string makes a failure print every fault found on the whole
        // walk.
        assertEquals("", String.join("\n", faults));
    }

    /** starts the activity that {@code from} started, as the system would, once its work has settled */
    private Activity next(Activity from) throws Exception {
        // The first settle lets the touch that left from finish starting its activity.
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // The started intent needs a component; its class is built and set up as the system would.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // screen switches before the second settle so the new window is the one drawn.
        screen = next.getWindow().getDecorView();
        settle();
        return next;
    }

    /**
     * lets the answers come in and the screen draw its frames, which move on what scrolls or slides (the
     * drawer), for two seconds: a tab's chat or timer thread never ends, so waiting for every thread would not
     */
    private void settle() throws InterruptedException {
        // 20 rounds of 100 ms looper time make the two seconds; each round's 20 ms real sleep
        // gives other threads time to deliver replies.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Skipped while screen is unset or not laid out, since a zero-size bitmap cannot be
            // made.
            if (screen != null && screen.getWidth() > 0) {
                // Drawing into a throwaway bitmap runs the draw pass, which moves scrolling and
                // sliding views on.
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private void swipeLeft(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The swipe runs along the view's vertical middle.
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        // Down at 90% of the width, eight moves of 10% each, up at 10%; for a 720 px pager that is
        // 648 px to 72 px over 90 ms. Events go to the root so normal dispatch and interception
        // apply.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 8; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    at[0] + v.getWidth() * (0.9f - step * 0.1f), y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, at[0] + v.getWidth() * 0.1f, y, 0));
        // A second of looper time lets the page finish moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** a finger on the middle of {@code v}, through the window, as a user touches it */
    private void tap(View v) throws Exception {
        assertNotNull(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // hit at the same centre gives the view a finger would reach; the tap counts if that is v
        // or something inside v.
        View reached = hit(v.getRootView(), x, y);
        if (reached != v && !contains(v, reached)) {
            // The message also carries the faults found so far, since the test stops here.
            fail(name(v) + " is not reached by a touch: " + (reached == null ? "nothing" : name(reached)) + " is\n"
                    + String.join("\n", faults));
        }
        touch(v.getRootView(), x, y);
        // Settling lets the click's work run, including any activity it starts.
        settle();
    }

    private static void touch(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart, a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // idle runs what the up event posted, such as the click, which a view posts instead of
        // running inside the event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * notes each shown control that is 0 px, off the screen, or that a finger on it does not reach; under
     * an overlay that the code shows (sign-in, loading, error) the controls are only to have a size
     */
    private void check(String screen, View v) {
        check(screen, v, false);
    }

    private void check(String screen, View v, boolean overlaid) {
        // isShown is false for a hidden view or one under a hidden ancestor, so the whole subtree
        // is skipped.
        if (!v.isShown()) {
            return;
        }
        // Controls here are views with a click listener, text fields and checkable buttons.
        if (v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton) {
            View root = v.getRootView();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String where = screen + ": " + name(v) + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight();
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(where + " is 0 px");
            } else if (!scrolls(v)) {
                // Bounds are the window's: e.g. a 100x50 control at 680,10 ends at 780, past a 720
                // px window, and is off the screen.
                if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) {
                    faults.add(where + " is off the screen");
                } else if (!overlaid) {
                    // A centre hit by the control, by something inside it or by a container
                    // holding it counts, since a clickable row takes its children's touches.
                    View reached = hit(root, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
                    if (reached != v && !contains(v, reached) && !contains(reached, v)) {
                        faults.add(where + " is covered by " + (reached == null ? "nothing" : name(reached)));
                    }
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // under starts from the parent's state, so an overlay covers a whole subtree.
                boolean under = overlaid;
                // in a frame, a later child at least as large lies over this one
                for (int j = i + 1; j < group.getChildCount() && group instanceof FrameLayout; j++) {
                    View above = group.getChildAt(j);
                    // Once a sibling counts, |= keeps it true; hidden siblings never count.
                    under |= above.isShown() && above.getWidth() >= child.getWidth() && above.getHeight() >= child.getHeight();
                }
                check(screen, child, under);
            }
        }
    }

    /** the view that takes a touch at window point (x, y): the topmost clickable one, deepest first */
    private static View hit(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open: a point on the right or bottom edge is outside the view.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            // Children go last to first, since later children draw above earlier ones.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View reached = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // Only clickable or long-clickable views are returned; null lets the parent's loop try
        // earlier siblings and then the parent itself.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** whether {@code v} lies in a list, a pager or a scroll view, where it is reached by scrolling */
    private static boolean scrolls(View v) {
        // The walk ends at the root, whose parent is not a View.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof NestedScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View group, View v) {
        // Strict ancestry: contains(v, v) is false, and a null v is never contained.
        for (ViewParent p = v == null ? null : v.getParent(); p != null; p = p.getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the class name plus the resource entry name, e.g. TextView#title; ids missing from the
     * resources give the decimal number.
     */
    private static String name(View v) {
        String name = v.getClass().getSimpleName();
        try {
            return v.getId() == View.NO_ID ? name : name + "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException notAResource) {
            return name + "#" + v.getId();
        }
    }
}
