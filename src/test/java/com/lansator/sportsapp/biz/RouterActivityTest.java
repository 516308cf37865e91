/*
 * Launches the router activity with VIEW intents on the lansator scheme and reads the
 * application's record of started activities. A group link carries a group id and a Base64 JSON
 * payload, URL-encoded as one path segment. The router is expected to decode the payload, pass
 * both values as extras to the product detail screen and finish. An unknown route, or a link
 * naming a class that is not a screen, starts nothing.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// In-app links. A protocol link reaches the screen the application's route table names.
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    @Test
    public void groupLinkOpensTheRoutedScreenWithItsData() throws Exception {
        // NO_WRAP keeps the Base64 on one line, and Uri.encode escapes its '/', '+' and '=' so the
        // payload stays a single path segment.
        String data = Uri.encode(Base64.encodeToString("{\"id\":\"88\"}".getBytes("UTF-8"), Base64.NO_WRAP));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lansator:///group/2100/" + data));
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, link).setup().get();

        // Read from the application shadow so the check holds whichever context the router uses to
        // start the screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BstProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"id\":\"88\"}", next.getStringExtra("groupData"));
        assertEquals("2100", next.getStringExtra("groupId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownLinkOpensNothing() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lansator:///nowhere/1"));
        Robolectric.buildActivity(RouterActivity.class, link).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aClassLinkNamingNoScreenOpensNothing() throws Exception {
        String data = Uri.encode(Base64.encodeToString("{\"id\":\"88\"}".getBytes("UTF-8"), Base64.NO_WRAP));
        // java.lang.String exists but is not an activity, so this extra class segment must not
        // lead to anything being started.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lansator:///group/2100/java.lang.String/" + data));
        Robolectric.buildActivity(RouterActivity.class, link).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
