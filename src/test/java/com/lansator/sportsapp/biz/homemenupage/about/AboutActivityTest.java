/*
 * Checks the about screen's rate and leave-message entries. The rate tap opens a market link only
 * if the package manager can resolve it; otherwise it shows a hint toast and starts nothing. The
 * leave-message tap opens FeedbackActivity. tearDown runs the main looper's posted tasks so the
 * click state is restored for the next test.
 */
package com.lansator.sportsapp.biz.homemenupage.about;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// Settings, about, feedback, rate app (the about page: leave a message, rate the app).
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensTheMarketPageOfThisApp() {
        // This is the same market URI the page is expected to open, built from the app's own
        // package name.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        // Registering a resolver for that exact intent makes it resolvable. The second test
        // registers none, so there the market is absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.grade_rl).performClick();
        // Only the data URI is compared, not the component that would handle it.
        assertEquals(market.getData(), shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void withoutAMarketRatingOnlyHintsAndMessagesOpenFeedback() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.grade_rl).performClick();
        assertEquals("请先安装应用市场", ShadowToast.getTextOfLatestToast());
        // A missing market starts no activity at all.
        assertNull(shadowOf(about).getNextStartedActivity());

        // Runs the task posted after the first click so clicks are enabled again. Otherwise the
        // second tap could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        about.findViewById(R.id.leave_msg_rl).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
