package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Intent;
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

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        settle(server);
        return fragment(home, BallNewsTabFragment.class);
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
        assertEquals("英超前瞻", firstTitle(ballNews, 0));

        tabs.getTabAt(1).select();
        settle(server);
        assertEquals("名家专栏", firstTitle(ballNews, 1));

        RecyclerView list = ballNews.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(ballNews.getActivity()).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String firstTitle(BallNewsTabFragment ballNews, int page) {
        RecyclerView list = ballNews.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void noColumnsShowsNoData() throws Exception {
        server.answer("a=getBojingTab", "{\"code\":0,\"Data\":[]}");
        BallNewsTabFragment ballNews = openTab();
        assertNotNull(shown(ballNews.getView(), "暂无数据"));
    }
}
