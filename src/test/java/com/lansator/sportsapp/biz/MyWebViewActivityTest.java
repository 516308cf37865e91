/*
 * Robolectric test of the WebViewClient in MyWebViewActivity. A link on the page's own host is
 * loaded in the WebView. A link to another host leaves the last loaded URL unchanged and starts an
 * ACTION_VIEW intent for that link.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Activity pages: links within the app's page stay in it, links to other sites open in the browser.
@RunWith(RobolectricTestRunner.class)
public class MyWebViewActivityTest {

    private final LocalServer server = new LocalServer();

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserNotInThePage() throws Exception {
        // The class has no @Before, so the test installs the server itself, and tearDown still
        // uninstalls it.
        server.install();
        String rules = "https://app.sportsportal.example/act/rules.html";
        String outside = "https://elsewhere.example/offer";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(outside));
        // A ResolveInfo is registered for the ACTION_VIEW intent, so the package manager reports
        // an activity that can handle the outside link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, MyWebViewActivity.createIntent(
                RuntimeEnvironment.getApplication(), "活动", "https://app.sportsportal.example/act/index.html")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);

        // shouldOverrideUrlLoading is called directly, as the WebView would call it on a link tap,
        // and the rules page then becomes the last loaded URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, rules);
        assertEquals(rules, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, outside);
        // After the outside link, the last loaded URL is still the rules page, and the activity's
        // next started intent carries the outside URI.
        assertEquals(rules, shadow.getLastLoadedUrl());
        assertEquals(view.getData(), shadowOf(page).getNextStartedActivity().getData());
    }
}
