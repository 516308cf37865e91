/*
 * Drives the news search screen against a local answering server: each test queues JSON answers
 * keyed by request text, builds the activity, lets pending requests answer, then checks views and
 * the recorded requests. The first test follows a hot word from the tap to the request, the result
 * and the search history. The second checks the fallback when no hot words arrive.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// 球经 columns, expert columns, news search
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Builds the activity through its resume step, then settles the server so the hot-word request
     * made on start is answered before a test looks at the screen.
     */
    private NewsSearchActivity open() throws Exception {
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        settle(server);
        return search;
    }

    @Test
    public void tappingAHotWordSearchesAndRemembersIt() throws Exception {
        server.answer("a=getHotSearch", "{\"code\":0,\"Data\":[\"梅西\",\"德比\"]}")
                .answer("a=getAllNews", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"list\":[{\"id\":\"51\","
                        + "\"title\":\"梅西梅开二度\",\"displaymodel\":\"1\"}]}}");
        NewsSearchActivity search = open();
        ViewGroup hot = search.findViewById(R.id.hot_rfl);
        // Two hot words in the answer give two chips in the hot list.
        assertEquals(2, hot.getChildCount());

        hot.getChildAt(0).performClick();
        settle(server);
        // The query is parsed rather than matched as text, so the key is compared after URL
        // decoding.
        assertEquals("梅西", Uri.parse(server.find("a=getAllNews&key=")).getQueryParameter("key"));
        assertNotNull(shown(search.findViewById(R.id.result_fl), "梅西梅开二度"));
        ViewGroup history = search.findViewById(R.id.history_rfl);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(1, history.getChildCount());

        search.findViewById(R.id.clear_tv).performClick();
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void searchingWithNothingTypedAndNoHotWordAsksForInput() throws Exception {
        NewsSearchActivity search = open();
        // Nothing answers the hot-word request here, so the screen must show its retry message.
        assertNotNull(shown(search.getWindow().getDecorView(), "热词加载失败, 请点击重试"));
        search.findViewById(R.id.search_tv).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
