/*
 * Checks that a picture-set news page whose collection comes back empty ignores taps on share and
 * comment. The NewsItem goes in the same Bundle-inside-an-extra shape the list uses, the server
 * answers the image collection with an empty array, and after settling the test taps both buttons
 * and expects neither a dialog nor a started activity.
 */
package com.lansator.sportsapp.biz.homepage;

import android.content.Intent;
import android.os.Bundle;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// Read news list and articles (a picture-set news item opens the image viewer)
@RunWith(RobolectricTestRunner.class)
public class NewsImageSetActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aPictureSetWithoutPicturesIgnoresShareAndComments() throws Exception {
        server.answer("Home/GetImageCollection.mvc", "[]");
        NewsItem item = new NewsItem();
        item.setId(8);
        item.setTitle("欧冠决赛图集");
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsImageSetActivity.class).putExtra("newsItem", bundle);
        NewsImageSetActivity page = Robolectric.buildActivity(NewsImageSetActivity.class, intent).setup().get();
        server.settle();
        // The collection is requested by the item's id, 8 here.
        assertNotNull(server.find("Home/GetImageCollection.mvc?id=8"));

        page.findViewById(R.id.RightText_Abstract).performClick();
        page.findViewById(R.id.btn_comment).performClick();

        // With no pictures both taps do nothing: no share dialog and no comment screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
