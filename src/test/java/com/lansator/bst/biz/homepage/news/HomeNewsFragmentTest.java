/*
 * Reaches the news list through the home feed. openNewsTab answers the tabs with one tab and the
 * feed with a typeId 7 block, taps that block's heading, and builds NewsListActivity from the
 * started intent. It checks that the toolbar shows "热点" and returns HomeNewsFragment. The first
 * test answers FindNewsListV5 with one article and checks the request's mid, the single row and
 * its opening in NewsDetailActivity. The second leaves the list unanswered so the error view
 * shows, then a retry with an empty list shows "暂无数据".
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.home.HomePageFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.model.NewsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static com.lansator.api.ScreenProbe.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Read news list and articles, like and comment
@RunWith(RobolectricTestRunner.class)
public class HomeNewsFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    // the home feed's news title opens this list: a finger on the title text (type 7 row)
    private HomeNewsFragment openNewsTab() throws Exception {
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"idx\":\"0\",\"list\":[{\"id\":\"20\",\"title\":\"推荐\"}]}}");
        server.answer("api/index/getIndexV9", "[{\"typeId\":7,\"name\":\"热点资讯\",\"list\":[]}]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        // The message on the next assertion names the case where tapping the heading started
        // nothing.
        tap(shown(fragment(home, HomePageFragment.class).getView(), "热点资讯"), RecyclerView.class);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the title row took no tap", open);
        assertEquals(NewsListActivity.class.getName(), open.getComponent().getClassName());
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, open).setup().get();
        settle(server);
        // The toolbar shows "热点" although the feed block was named "热点资讯".
        assertNotNull(shown(news.findViewById(R.id.tool_bar), "热点"));
        return fragment(news, HomeNewsFragment.class);
    }

    @Test
    public void newsTabListsTheArticlesAndOpensOneInTheDetailScreen() throws Exception {
        server.answer("home/FindNewsListV5.mvc", "{\"List\":[{\"Id\":7,\"FTITLE\":\"国足名单公布\",\"FTYPE\":1,"
                + "\"FDisplayModel\":1,\"Url\":\"http://news.example/a?id=7\"}],\"AdList\":[],\"HasNext\":false}");
        HomeNewsFragment news = openNewsTab();
        // The list request must carry mid=1003.
        assertTrue(server.find("home/FindNewsListV5.mvc").contains("mid=1003"));

        RecyclerView list = news.getView().findViewById(R.id.mRecyclerView);
        // The adapter holds one item beyond the article: a count of 2 minus 1 gives 1.
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        TextView title = list.getChildAt(0).findViewById(R.id.title_tv);
        assertEquals("国足名单公布", title.getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The NewsItem is a Parcelable inside a Bundle extra, and both use the key "newsItem"; its
        // id 7 comes from the JSON "Id".
        NewsItem item = detail.getBundleExtra("newsItem").getParcelable("newsItem");
        assertEquals(7, item.getId());
    }

    @Test
    public void failedFirstPageOffersRetryAndAnEmptyOneShowsNoData() throws Exception {
        // FindNewsListV5 is not answered, so the first page fails.
        HomeNewsFragment news = openNewsTab();
        RecyclerView list = news.getView().findViewById(R.id.mRecyclerView);
        android.view.ViewGroup status = (android.view.ViewGroup) list.getParent();
        // The error view is taken as the third child of the list's parent, so this depends on the
        // child order of that layout.
        android.view.View error = status.getChildAt(2);
        assertEquals(android.view.View.VISIBLE, error.getVisibility());

        server.answer("home/FindNewsListV5.mvc", "{\"List\":[],\"AdList\":[],\"HasNext\":false}");
        // The answer is registered just before the tap on the error view, so the retry gets an
        // empty page.
        error.performClick();
        settle(server);
        assertNotNull(shown(news.getView(), "暂无数据"));
    }
}
