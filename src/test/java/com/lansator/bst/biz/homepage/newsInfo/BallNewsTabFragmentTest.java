/*
 * Checks HomeBallNewsFragment inside HomeActivity when the tab list holds only "球经" (id 22), and
 * getThemeNews supplies its columns. The first test checks the column name, that an article row
 * opens ColumnDetailActivity with its id and that search_ll opens NewsSearchActivity. The second
 * checks that an empty column list shows "暂无相关数据".
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.newsInfo.search.NewsSearchActivity;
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

// 球经 columns, expert columns, news search
// The home top tab 球经 (tab id 22) is HomeBallNewsFragment.
@RunWith(RobolectricTestRunner.class)
public class BallNewsTabFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        // Only tab 22 is listed, so the home's page is this fragment for openTab to find.
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"list\":[{\"id\":\"22\",\"title\":\"球经\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private HomeBallNewsFragment openTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settling lets the tab and theme requests complete before the fragment is looked up.
        settle(server);
        return fragment(home, HomeBallNewsFragment.class);
    }

    @Test
    public void columnsListTheirArticlesWhichOpenAndSearchOpens() throws Exception {
        // Column "英超" (display_type "2") holds one common_news article, id "31", titled "英超前瞻".
        server.answer("a=getThemeNews", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"key\":\"搜索球经\",\"list\":[{\"id\":\"t1\","
                + "\"name\":\"英超\",\"display_type\":\"2\",\"common_news\":[{\"id\":\"31\",\"title\":\"英超前瞻\",\"displaymodel\":\"1\"}]}]}}");
        HomeBallNewsFragment ballNews = openTab();
        assertNotNull(shown(ballNews.getView(), "英超"));

        View row = shown(ballNews.getView(), "英超前瞻");
        // Climbs to the RecyclerView's direct child, the row view that is clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(ballNews.getActivity()).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), next.getComponent().getClassName());
        // The article id travels as a plain string extra keyed "id".
        assertEquals("31", next.getStringExtra("id"));

        ballNews.getView().findViewById(R.id.search_ll).performClick();
        next = shadowOf(ballNews.getActivity()).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noColumnsShowsNoData() throws Exception {
        // An empty list with no hasNext or key must still show the no-data text.
        server.answer("a=getThemeNews", "{\"code\":0,\"Data\":{\"list\":[]}}");
        HomeBallNewsFragment ballNews = openTab();
        assertNotNull(shown(ballNews.getView(), "暂无相关数据"));
    }
}
