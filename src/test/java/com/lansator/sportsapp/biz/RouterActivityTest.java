package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lansator.util.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    public static class Target extends Activity {
    }

    @Test
    public void deepLinkOpensTheRoutedScreenWithItsParams() {
        Router.getDefault().addRoute("group/:groupId/:data", Target.class);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("testapp://group/2100/abc"));
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, link).setup().get();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Target.class.getName(), next.getComponent().getClassName());
        assertEquals("2100", next.getStringExtra("groupId"));
        assertEquals("abc", next.getStringExtra("data"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownLinkOpensNothing() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("testapp://nowhere/1"));
        Robolectric.buildActivity(RouterActivity.class, link).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
