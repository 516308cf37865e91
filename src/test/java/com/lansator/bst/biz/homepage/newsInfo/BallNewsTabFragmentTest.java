package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bstapplib.R;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Job 16: 球经 columns, expert columns, news search
@RunWith(RobolectricTestRunner.class)
public class BallNewsTabFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        server.answer("Product/GetIndexTabV631", "{\"code\":0,\"Data\":[{\"id\":2,\"name\":\"球经\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private BallNewsTabFragment openTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        server.settle();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof BallNewsTabFragment) {
                        return (BallNewsTabFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("the 球经 tab is missing");
    }

    @Test
    public void columnTabsListTheirArticlesAndOpenOne() throws Exception {
        server.answer("a=getBojingTab", "{\"code\":0,\"Data\":[{\"tab_name\":\"英超\",\"tab_key\":\"yc\",\"tab_type\":\"1\"},"
                + "{\"tab_name\":\"专栏\",\"tab_key\":\"zl\",\"tab_type\":\"2\"}]}")
                .answer("a=getBojingNews&type=yc", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"list\":[{\"id\":\"31\","
                        + "\"title\":\"英超前瞻\",\"displaymodel\":\"1\"}]}}")
                .answer("a=getBojingNews&type=zl", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"list\":[{\"id\":\"32\","
                        + "\"title\":\"名家专栏\",\"displaymodel\":\"1\"}]}}");
        BallNewsTabFragment ballNews = openTab();

        TabLayout tabs = ballNews.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("英超", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.homepage_tab_tv)).getText().toString());
        assertNotNull(server.find("a=getBojingNews&type=zl"));

        Fragment first = ballNews.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recycler_view);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("英超前瞻", title.getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(ballNews.getActivity()).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noColumnsShowsNoData() throws Exception {
        server.answer("a=getBojingTab", "{\"code\":0,\"Data\":[]}");
        BallNewsTabFragment ballNews = openTab();
        assertTrue(shown(ballNews.getView(), "暂无数据"));
    }

    static boolean shown(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
