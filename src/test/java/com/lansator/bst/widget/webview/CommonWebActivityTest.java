/*
 * Opens the web screen on one activity URL for signed-in member 88. It checks what URL is loaded,
 * how page titles reach the toolbar and how the page's JS bridge routes links into app screens.
 * setUp builds the activity once per test and finds its WebView by walking the container, so every
 * test works on a freshly loaded page; tearDown signs out and uninstalls the server. The last test
 * hosts the web fragment on its own, never visible, and then removes it.
 */
package com.lansator.bst.widget.webview;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Web pages and in-app links (a web page opened in the app, its title, and links from the page into app screens).
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    private final LocalServer server = new LocalServer();
    private CommonWebActivity page;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server.install();
        // The member is signed in before the activity is built, so the URL it loads can carry the
        // member id.
        SignIn.member(server, "88", 0);
        page = Robolectric.buildActivity(CommonWebActivity.class,
                CommonWebActivity.createIntent(RuntimeEnvironment.getApplication(), "https://hbt.sports.example/act/cup.html?from=app"))
                .setup().get();
        // The WebView sits somewhere under the container, so it is found by a recursive walk
        // rather than by id.
        webView = find((android.view.ViewGroup) page.findViewById(R.id.container_layout));
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void thePageOpensForTheMemberAndShowsItsOwnTitle() {
        ShadowWebView web = shadowOf(webView);
        String loaded = web.getLastLoadedUrl();
        // The original query is kept, and the extra parameters are appended after an ampersand.
        assertTrue(loaded, loaded.startsWith("https://hbt.sports.example/act/cup.html?from=app&"));
        assertTrue(loaded, loaded.contains("memberId=88") && loaded.contains("u=88"));
        // Delivering a title through the chrome client is what a loaded page does; the toolbar is
        // expected to show it among its text children.
        web.getWebChromeClient().onReceivedTitle(webView, "欧冠竞猜活动");
        Toolbar bar = (Toolbar) page.findViewById(R.id.tool_bar);
        assertTrue(textsOf(bar).contains("欧冠竞猜活动"));
    }

    @Test
    public void aLinkFromThePageOpensTheRoutedScreenWithItsData() throws Exception {
        // The route data is JSON encoded as Base64 without line breaks and then URL-encoded. This
        // is the form the bridge reads after the group id in the path.
        String data = URLEncoder.encode(Base64.encodeToString("{\"ProductId\":\"2101\"}".getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
        // The bridge is registered on the WebView under the name jsObj.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("jsObj");
        // Group 2100 routes to the product detail screen, which receives the decoded JSON and the
        // group id as extras.
        bridge.jump("/group/2100/" + data);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BstProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"ProductId\":\"2101\"}", next.getStringExtra("groupData"));
        assertEquals("2100", next.getStringExtra("groupId"));
    }

    @Test
    public void aLinkToAScreenTheAppDoesNotKnowOpensNothing() {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("jsObj");
        // An unknown group id starts no activity.
        bridge.jump("/group/4242/e30%3D");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPageNeverShownCloses() {
        // The fragment is marked not visible before it is hosted, so it is never shown before its
        // removal.
        WebViewFragment2 unseen = WebViewFragment2.newInstance("https://hbt.sports.example/act/cup.html");
        unseen.setUserVisibleHint(false);
        LocalServer.host(unseen);
        // commitNow removes the fragment synchronously, so isAdded can be checked right away.
        unseen.getFragmentManager().beginTransaction().remove(unseen).commitNow();
        assertFalse(unseen.isAdded());
    }

    /**
     * Joins the text of a group's direct TextView children, each followed by a bar. Nested views
     * are not searched.
     */
    private static String textsOf(android.view.ViewGroup group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                all.append(((TextView) group.getChildAt(i)).getText()).append('|');
            }
        }
        return all.toString();
    }

    /**
     * Searches depth-first for the first WebView under the group and returns null when there is
     * none.
     */
    private static WebView find(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            }
            if (child instanceof android.view.ViewGroup) {
                WebView inner = find((android.view.ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
