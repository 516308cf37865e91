/*
 * Covers the hot topics page and its detail screen. The first test enters through RouterActivity
 * with a deep link and follows each started intent by hand: router to HomeActivity, then home to
 * HomeTabActivity with tab "21". It then checks that a topic's news opens HotNewsDetailActivity
 * with its id. The second test checks that praising a hot comment sends sourceId and type 2,
 * raises 12 to 13, and that a second tap adds nothing. The third checks that the detail is shown
 * again after recreate. rowOf is shared by the first two.
 */
package com.lansator.bst.biz.homepage.hot;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.RouterActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Hot topics (热点) and hot comments
@RunWith(RobolectricTestRunner.class)
public class HotNewsFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.logout();
        server.uninstall();
    }

    @Test
    public void hotPageListsTopicNewsAndOpensOne() throws Exception {
        // Registered before routing because the hot page loads its topics while it is set up;
        // topic h1 holds one news item, 71.
        server.answer("a=getHotIndex", "{\"code\":0,\"Data\":{\"hasNext\":false,\"lastId\":\"h1\",\"list\":[{\"id\":\"h1\","
                + "\"name\":\"转会\",\"display_type\":\"1\",\"news\":[{\"id\":\"71\",\"title\":\"姆巴佩转会\",\"displaymodel\":\"1\"}]}]}}");
        // a link to home page 12000 (home tab 0, its page 1: 热点) on a cold start: the router starts the
        // home, whose pages open the hot page once they are up
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lansator:///group/12000/"))).setup();
        // Robolectric does not launch started activities, so the router's intent is read from the
        // application's shadow and built by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        settle(server);
        // The home opens the hot page only after its pages are up, so the server is settled before
        // the intent is read.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("21", open.getStringExtra("tab"));
        HomeTabActivity page = Robolectric.buildActivity(HomeTabActivity.class, open).setup().get();
        settle(server);

        // The search is limited to list_rv, so the title must come from the topic list.
        View title = shown(page.findViewById(R.id.list_rv), "姆巴佩转会");
        assertNotNull(title);
        rowOf(title).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(HotNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("71", detail.getStringExtra(HotNewsDetailActivity.EXTRA_ID));
    }

    @Test
    public void detailShowsHotCommentsAndAPraiseCountsOnce() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        // The comment starts with praise "12" and had_praise "0", so one praise must be allowed.
        server.answer("a=getNewsDetail", "{\"code\":0,\"Data\":{\"id\":\"71\",\"title\":\"姆巴佩转会\",\"content\":\"正文\"}}")
                .answer("a=getNewsComments", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"hot_list\":[{\"cid\":\"c1\","
                        + "\"username\":\"球迷甲\",\"message\":\"太值了\",\"praise\":\"12\",\"had_praise\":\"0\"}]}}")
                .answer("a=addNewsPraise", "{\"code\":0,\"Data\":\"ok\"}");
        HotNewsDetailActivity detail = Robolectric.buildActivity(HotNewsDetailActivity.class,
                HotNewsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "71")).setup().get();
        settle(server);

        // The comment's row is found first, so praise_tv is read from that comment and not from
        // another row.
        View comment = rowOf(shown(detail.findViewById(R.id.container_layout), "太值了"));
        TextView praise = comment.findViewById(R.id.praise_tv);
        assertEquals("12", praise.getText().toString());
        praise.performClick();
        settle(server);
        Uri sent = Uri.parse(server.find("a=addNewsPraise"));
        assertEquals("c1", sent.getQueryParameter("sourceId"));
        // The praise names the comment by its cid "c1" and is sent with type "2".
        assertEquals("2", sent.getQueryParameter("type"));

        // The row is found again rather than reused, so the check reads whichever view now shows
        // the comment.
        comment = rowOf(shown(detail.findViewById(R.id.container_layout), "太值了"));
        praise = comment.findViewById(R.id.praise_tv);
        assertEquals("13", praise.getText().toString());
        praise.performClick();
        settle(server);
        praise = rowOf(shown(detail.findViewById(R.id.container_layout), "太值了")).findViewById(R.id.praise_tv);
        // The second tap leaves the count at 13, so a comment counts only one praise.
        assertEquals("13", praise.getText().toString());
    }

    @Test
    public void detailIsShownAgainAfterTheScreenTurns() throws Exception {
        server.answer("a=getNewsDetail", "{\"code\":0,\"Data\":{\"id\":\"71\",\"title\":\"姆巴佩转会\",\"content\":\"正文\"}}");
        ActivityController<HotNewsDetailActivity> detail = Robolectric.buildActivity(HotNewsDetailActivity.class,
                HotNewsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "71")).setup();
        settle(server);
        // recreate rebuilds the activity, and settling again lets the new instance finish any
        // request before the title is looked up.
        detail.recreate();
        settle(server);
        assertNotNull(shown(detail.get().findViewById(R.id.container_layout), "姆巴佩转会"));
    }

    /**
     * v must lie inside a RecyclerView; otherwise the walk reaches a parent that is not a View and
     * the loop ends in an exception.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
