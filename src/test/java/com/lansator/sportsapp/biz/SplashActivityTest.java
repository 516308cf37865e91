/*
 * Runs the splash screen under three launch states held in PreferenceStore and AppStatusUtil, with
 * the phone-state permission granted before each test. A first launch opens the help pages at once
 * and stores isfirstopen=1. A later launch waits, opens the guide for a result and goes home once
 * that result arrives. Once the guide has been shown, the wait leads straight home. The main
 * looper is advanced by hand, and the second test needs the delay to be over 900 ms and at most
 * 1100 ms.
 */
package com.lansator.sportsapp.biz;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lansator.bst.biz.guide.UserGuideActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.util.AppStatusUtil;
import com.lansator.sportsapp.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void grantPhoneState() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void firstLaunchOpensTheHelpPagesOnce() {
        // The looper is never idled in this test, so the help screen must be started during setup
        // itself, with no delay.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(UserHelpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, PreferenceStore.getInstance(app).getInt("isfirstopen"));
    }

    @Test
    public void laterLaunchShowsTheGuideThenHome() {
        // Marks the first launch as already done, which turns the splash to its delayed path.
        PreferenceStore.getInstance(app).putInt("isfirstopen", 1);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS);
        // peekNextStartedActivity leaves the queue as it is, so nothing is consumed if the check
        // fails.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // 900 plus 200 gives 1100 ms in all, by which time the guide must have been started for a
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        ShadowActivity splash = shadowOf(controller.get());
        ShadowActivity.IntentForResult guide = splash.getNextStartedActivityForResult();
        assertEquals(UserGuideActivity.class.getName(), guide.intent.getComponent().getClassName());

        // The guide's RESULT_OK with no data is enough to move the splash on to home and finish
        // it.
        splash.receiveResult(guide.intent, Activity.RESULT_OK, null);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void guideSeenGoesStraightHome() {
        PreferenceStore.getInstance(app).putInt("isfirstopen", 1);
        // With the guide recorded as shown, the delayed path skips it.
        AppStatusUtil.setGuideShown(app);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds is well past the delay, so home must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
