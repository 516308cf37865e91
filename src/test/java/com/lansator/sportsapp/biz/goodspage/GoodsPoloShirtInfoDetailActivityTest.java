/*
 * Checks, under Robolectric, how the polo shirt detail screen's WebView client handles link taps:
 * a page on the shop's own host loads inside the WebView, while a page on another host is taken
 * over by the client. The screen is opened with a serialized goods item, and a local server is
 * installed by the test itself and removed afterwards.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lansator.R;
import com.lansator.api.LocalServer;
import com.lansator.sportsapp.model.GoodsInfosContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Shop: a polo shirt's detail page keeps links to other sites out of the page.
@RunWith(RobolectricTestRunner.class)
public class GoodsPoloShirtInfoDetailActivityTest {

    private final LocalServer server = new LocalServer();

    /**
     * Runs after the test even when an assertion fails, so the server installed inside the test
     * body is always removed before the next test.
     */
    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void onlyLinksWithinTheShopStayInThePage() throws Exception {
        server.install();
        GoodsInfosContent shirt = new GoodsInfosContent();
        shirt.setUrl("https://app.sportsportal.example/goods/polo.aspx?id=3");
        Bundle bundle = new Bundle();
        // This bundle is then put into the intent under the same "GoodsInfos" key, so the screen
        // reads a bundle extra, not the item directly.
        bundle.putSerializable("GoodsInfos", shirt);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPoloShirtInfoDetailActivity.class)
                .putExtra("GoodsInfos", bundle);
        GoodsPoloShirtInfoDetailActivity page = Robolectric.buildActivity(GoodsPoloShirtInfoDetailActivity.class, intent)
                .setup().get();
        WebView web = (WebView) page.findViewById(R.id.mywebview);

        // A false result lets the WebView load the link itself. A true result means the client
        // took the link over, which is what a link to another host must get.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.sportsportal.example/goods/size.aspx"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/offer"));
    }
}
