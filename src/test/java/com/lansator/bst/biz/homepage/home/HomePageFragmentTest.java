/*
 * Runs the home feed screen against a local server that answers requests by path, then checks what
 * the feed shows and which screen a tap opens. Each test registers its replies, builds
 * HomeActivity through openFeed or directly, and calls settle so the queued replies reach the
 * screen before asserting. The tabs reply from setUp applies to every test unless a test registers
 * a new one. The coupon test also replaces RxJava's io scheduler with a TestScheduler, so it can
 * release the claim reply only after the activity has been paused and stopped.
 */
package com.lansator.bst.biz.homepage.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.home.list.HomeListFragment;
import com.lansator.bst.biz.homescore.HomeScoreActivity;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Home recommend feed (modules, banners, hot tips, popups)
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /**
     * Installed fresh before each test and uninstalled after it, so replies registered in one test
     * do not reach the next.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        // Two tabs, with the first one selected (idx 0); the match-tab test taps the second of
        // these.
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"idx\":\"0\",\"list\":[{\"id\":\"20\",\"title\":\"推荐\"},{\"id\":\"24\",\"title\":\"比分\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Builds HomeActivity through its full setup, lets the queued tab and feed replies arrive,
     * then returns the HomePageFragment hosted inside it.
     */
    private HomePageFragment openFeed() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        return fragment(home, HomePageFragment.class);
    }

    @Test
    @Config(qualifiers = "h720dp") // room for both news rows
    public void feedShowsServerModulesAndNewsAndAModuleOpensItsScreen() throws Exception {
        // One modules block (typeId 9) with two entries, followed by a news block (typeId 7)
        // holding two stories of type 1 and type 2, each carrying its own type label.
        server.answer("api/index/getIndexV9", "[{\"typeId\":9,\"list\":[{\"title\":\"即时比分\",\"type\":3},{\"title\":\"足球资料\",\"type\":2}]},"
                + "{\"typeId\":7,\"name\":\"热门资讯\",\"list\":[{\"id\":\"n1\",\"title\":\"德比战前瞻\",\"displayModel\":1,\"type\":1,\"typeName\":\"资讯\"},"
                + "{\"id\":\"n2\",\"title\":\"主力伤愈\",\"displayModel\":1,\"type\":2,\"typeName\":\"快讯\"}]}]");
        HomePageFragment feed = openFeed();
        View root = feed.getView();
        assertNotNull(shown(root, "足球资料"));
        assertNotNull(shown(root, "热门资讯"));
        assertNotNull(shown(root, "德比战前瞻"));
        for (String label : new String[]{"资讯", "快讯"}) { // orange (type 1) and red type labels read on their box
            TextView type = (TextView) shown(root, label);
            Bitmap box = ((BitmapDrawable) type.getBackground()).getBitmap();
            // Samples the centre pixel of the label's bitmap background and requires a contrast
            // ratio of at least 2 against the text colour; the label name is the failure message.
            assertTrue(label, ColorUtils.calculateContrast(type.getCurrentTextColor(), box.getPixel(box.getWidth() / 2, box.getHeight() / 2)) >= 2);
        }

        ((View) shown(root, "即时比分").getParent()).performClick();
        // Clicking the module's parent row, rather than its title text, is what starts the next
        // screen.
        Intent next = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(HomeScoreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableFeedOffersARetryThatLoadsIt() throws Exception {
        // No reply is registered for the feed path here, so the first load fails and the retry
        // label is expected.
        HomePageFragment feed = openFeed();
        View retry = shown(feed.getView(), "点击重新加载");
        assertNotNull(retry);

        // The reply is registered only after the failure, so the feed path succeeds only on the
        // retry.
        server.answer("api/index/getIndexV9", "[{\"typeId\":7,\"name\":\"热门资讯\",\"list\":[]}]");
        retry.performClick();
        settle(server);
        // After a successful reload the retry label must be gone and the news block heading shown.
        assertNull(shown(feed.getView(), "点击重新加载"));
        assertNotNull(shown(feed.getView(), "热门资讯"));
    }

    @Test
    public void matchTabAfterAHiddenFirstTabShowsTheMatchesItLoads() throws Exception {
        // The feed holds only an empty typeId 20 block, so the first tab has nothing to show; the
        // hot-match reply supplies the team names the match tab is expected to list.
        server.answer("api/index/getIndexV9", "[{\"typeId\":20,\"list\":[{\"showZx\":false,\"newTjList\":[],\"newZxList\":[],\"matchAnalysisList\":[]}]}]");
        server.answer("api/match/getHotMatch", "{\"code\":0,\"Data\":{\"list\":[{\"hTeam\":\"曼城\",\"aTeam\":\"阿森纳\",\"headImg\":[]}]}}");
        HomePageFragment feed = openFeed();
        PagerTitleStrip tabs = feed.getView().findViewById(R.id.pager_title);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // the match tab, second without the first
        settle(server);
        assertNotNull(shown(feed.getView(), "曼城"));
    }

    @Test
    public void aCouponClaimAnsweredAfterTheAppIsLeftStillMarksTheCouponClaimed() throws Exception {
        // Replaces the two-tab reply with a single tab, so the list fragment found below belongs
        // to that tab.
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"idx\":\"0\",\"list\":[{\"id\":\"44\",\"title\":\"足球\"}]}}");
        server.answer("api/activity/getTicket", "{\"code\":0}");
        server.login("{\"MemberId\":\"42\"}");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle(server);
        final TestScheduler network = new TestScheduler(); // holds the answer until the app is left
        // Set after setup and settle, so the first loads run normally and only the io work started
        // by the coupon click waits on the test scheduler.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return network;
            }
        });
        // Status "0" starts the coupon out unclaimed, so isGet can only become true through the
        // claim reply.
        CouponListItem coupon = new Gson().fromJson("{\"ticketId\":\"7\",\"status\":\"0\"}", CouponListItem.class);
        fragment(home.get(), HomeListFragment.class).onCouponClick(coupon, 0);
        // Runs the main-thread work queued by the click, so the claim request is subscribed before
        // the activity is left.
        shadowOf(Looper.getMainLooper()).idle();

        home.pause().stop();
        // Releases the held io work only after pause and stop, so the reply reaches an activity
        // that is no longer in front.
        network.triggerActions();
        server.settle();
        assertTrue(coupon.isGet());
    }
}
