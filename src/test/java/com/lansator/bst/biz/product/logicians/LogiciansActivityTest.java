/*
 * Checks LogiciansActivity, which builds one web tab per expert from index/getExpertAppoint and
 * routes its more button by the reply. The open helper answers that path with two experts plus
 * caller-supplied fields, builds the activity and settles. With more_url set, the more button
 * starts CommonWebActivity; with only more_chat set, it starts DKLiveActivity with that chat room
 * id as a long.
 */
package com.lansator.bst.biz.product.logicians;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.lansator.api.LocalServer;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Named-expert web tabs (名嘴推荐).
@RunWith(RobolectricTestRunner.class)
public class LogiciansActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * The more argument is JSON text spliced in before the list field, so it must end with a
     * comma; for example "\"more_chat\":\"88\"," yields {"more_chat":"88","list":[...]} inside
     * Data.
     */
    private LogiciansActivity open(String more) throws Exception {
        server.answer("index/getExpertAppoint", "{\"code\":0,\"Data\":{" + more + "\"list\":["
                + "{\"title\":\"张三说球\",\"url\":\"https://wap.sports.example/zs\"},"
                + "{\"title\":\"李四谈彩\",\"url\":\"https://wap.sports.example/ls?x=1\"}]}}");
        LogiciansActivity activity = Robolectric.buildActivity(LogiciansActivity.class).setup().get();
        server.settle();
        return activity;
    }

    @Test
    public void eachExpertIsAWebTabAndMoreOpensTheServersPage() throws Exception {
        LogiciansActivity activity = open("\"more_url\":\"https://wap.sports.example/more\",");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // One page per list entry: two entries, two pages, titled from their title fields in
        // order.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("李四谈彩", pager.getAdapter().getPageTitle(1));
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        String loaded = shadowOf((WebView) first.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The first URL has no query, so the page must start one with "?" and carry u=0 after
        // another parameter; the URL is also the failure message.
        assertTrue(loaded, loaded.startsWith("https://wap.sports.example/zs?") && loaded.contains("&u=0"));

        activity.findViewById(R.id.more_view).performClick();
        // The more button must start the web page when the reply carries more_url.
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    public void withoutAMorePageMoreOpensTheChatRoom() throws Exception {
        LogiciansActivity activity = open("\"more_chat\":\"88\",");
        activity.findViewById(R.id.more_view).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DKLiveActivity.class.getName(), more.getComponent().getClassName());
        // The chat id arrives as the string "88" and must be passed on as the long 88; the default
        // 0 would mean the extra is missing.
        assertEquals(88L, more.getLongExtra(DKLiveActivity.PARAMS_CHAT_ROOM_ID, 0));
    }
}
