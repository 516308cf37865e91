package com.lansator.bst.biz.homepage.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homescore.HomeScoreActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// Job 13: Home recommend feed (modules, banners, hot tips, popups)
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private HomePageFragment openFeed(String index) throws Exception {
        server.answer("Product/GetIndexTabV631", "{\"code\":0,\"Data\":[{\"id\":8,\"name\":\"推荐\"},{\"id\":3,\"name\":\"比分\"}]}");
        if (index != null) {
            server.answer("api/index/getIndexV9", index);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        server.settle();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment tab : f.getChildFragmentManager().getFragments()) {
                for (android.support.v4.app.Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof HomePageFragment) {
                        return (HomePageFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("the recommend tab holds no feed");
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedShowsServerModulesAndNewsAndAModuleOpensItsScreen() throws Exception {
        HomePageFragment feed = openFeed("[{\"typeId\":9,\"list\":[{\"title\":\"即时比分\",\"type\":3},{\"title\":\"足球资料\",\"type\":2}]},"
                + "{\"typeId\":7,\"name\":\"热门资讯\",\"list\":[{\"id\":\"n1\",\"title\":\"德比战前瞻\",\"displayModel\":1,\"typeName\":\"前瞻\"}]}]");
        View root = feed.getView();
        assertNotNull(findText(root, "足球资料"));
        assertNotNull(findText(root, "热门资讯"));
        assertNotNull(findText(root, "德比战前瞻"));

        View score = findText(root, "即时比分");
        ((View) score.getParent()).performClick();
        Intent next = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(HomeScoreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableFeedOffersARetryThatLoadsIt() throws Exception {
        HomePageFragment feed = openFeed(null);
        View retry = findText(feed.getView(), "点击重新加载");
        assertNotNull(retry);

        server.answer("api/index/getIndexV9", "[{\"typeId\":7,\"name\":\"热门资讯\",\"list\":[]}]");
        retry.performClick();
        server.settle();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(findText(feed.getView(), "点击重新加载"));
        assertNotNull(findText(feed.getView(), "热门资讯"));
    }
}
