/*
 * Runs the two older home activities and the main service that MainActivity starts. The first test
 * switches MainActivity's bottom tabs and checks that fragments are hidden and shown by tag rather
 * than recreated. The second stores the alternate home style, starts the splash to confirm it
 * opens HomeActivity1, switches that activity's tabs and then switches back. AppConfig.isLoading
 * is static and the second test changes it, so setUp saves it and tearDown restores it.
 */
package com.lansator.sportsapp.biz;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bst.biz.home.HomeTabFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.BoleLiveFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivity1;
import com.lansator.sportsapp.biz.homepage.ui.HomePageFragment;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.service.BstMainService;
import com.lansator.sportsapp.util.AppStatusUtil;
import com.lansator.sportsapp.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Old home screens still referenced (MainActivity and HomeActivity1 run and switch their tabs).
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final LocalServer server = new LocalServer();
    /**
     * Holds the value of AppConfig.isLoading from before the test, which tearDown puts back.
     */
    private boolean homeStyle;

    @Before
    public void setUp() throws Exception {
        homeStyle = AppConfig.isLoading;
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
        AppConfig.isLoading = homeStyle;
    }

    @Test
    public void theOldHomeOpensOnItsHomeTabAndKeepsEachTabWhenSwitching() throws Exception {
        // The activity is built to the resumed state, and the server is settled before the first
        // fragment is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.settle();
        FragmentManager fm = main.getSupportFragmentManager();
        // Tab fragments are tagged with their class name, so the tests find them by that tag.
        Fragment home = fm.findFragmentByTag(HomePageFragment.class.getName());
        assertNotNull(home);
        assertTrue(main.findViewById(R.id.tv_home_bottom).isSelected());

        main.findViewById(R.id.tv_live).performClick();
        // Tab switches are committed as fragment transactions; executing them here makes the
        // hidden and visible states current before the asserts.
        fm.executePendingTransactions();
        Fragment live = fm.findFragmentByTag(BoleLiveFragment.class.getName());
        assertTrue(live.isVisible());
        // Switching hides the home fragment instead of removing it, which is what lets the same
        // instance come back below.
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.tv_live).isSelected());
        assertFalse(main.findViewById(R.id.tv_home_bottom).isSelected());

        main.findViewById(R.id.tv_home_bottom).performClick();
        fm.executePendingTransactions();
        // the same home page comes back, not a new one
        assertTrue(fm.findFragmentByTag(HomePageFragment.class.getName()) == home && home.isVisible());
        assertTrue(live.isHidden());
    }

    @Test
    public void theOtherOldHomeSwitchesItsBottomTabs() throws Exception {
        // the style the feed's module 首页风格切换 stored opens at a later start, until 切回旧版
        Application app = RuntimeEnvironment.getApplication();
        // Stores the alternate style so that the next splash start reads it.
        PreferenceStore.saveHomeStyle(app, true);
        AppConfig.isLoading = false; // a new process: the splash reads the stored style
        // The splash should now start HomeActivity1 rather than HomeActivity.
        Intent started = startFromSplash(app);
        assertEquals(HomeActivity1.class.getName(), started.getComponent().getClassName());
        // The activity is built from the splash's intent, so it receives the same extras.
        HomeActivity1 home = Robolectric.buildActivity(HomeActivity1.class, started).setup().get();
        server.settle();
        // HomeActivity1 places a tab fragment in its container, and the children of that
        // fragment's indicator are the tabs by position.
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue(tabs instanceof HomeTabFragment);
        ViewGroup indicator = (ViewGroup) tabs.getView().findViewById(R.id.tab_indicator);
        View productTab = indicator.getChildAt(1); // 名家推介
        productTab.performClick();
        tabs.getChildFragmentManager().executePendingTransactions();
        // The product page is tagged with its class name in the tab fragment's child manager.
        Fragment product = tabs.getChildFragmentManager().findFragmentByTag(ProductFragment.class.getName());
        assertNotNull(product);
        assertTrue(product.isVisible());

        indicator.getChildAt(0).performClick(); // 赛事
        tabs.getChildFragmentManager().executePendingTransactions();
        // Tapping the view that shows the switch-back text starts HomeActivity.
        ScreenProbe.shown(home.getWindow().getDecorView(), "切回旧版").performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The choice is stored, so a later splash start opens HomeActivity again.
        assertEquals(HomeActivity.class.getName(), startFromSplash(app).getComponent().getClassName());
    }

    @Test
    public void theMainServiceStoppedWithItsClockQueuedStaysQuietAfterwards() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.settle();
        // Services are recorded in start order; the loop skips the others until it reaches the
        // main service's intent.
        Intent start = shadowOf(main).getNextStartedService();
        while (!BstMainService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(main).getNextStartedService();
        }
        // The service is created and given one start command with flags 0 and start id 1, using
        // the intent MainActivity sent.
        ServiceController<BstMainService> service = Robolectric.buildService(BstMainService.class, start)
                .create().startCommand(0, 1);
        server.settle(); // the network check has run and the server clock is asked for
        // The service is destroyed while its clock work may still be queued on the main looper.
        service.destroy();
        // There is no assertion: the test passes as long as running the queued work after destroy
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES); // past the minute tick
    }

    /**
     * Makes the splash go straight on to a home screen. It grants the phone state permission and
     * presets the first-open value and the guide flag. It then builds the splash and idles the
     * main looper two seconds so its delayed start has run. It returns the intent of the activity
     * the splash started.
     */
    private static Intent startFromSplash(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PreferenceStore.getInstance(app).putInt("isfirstopen", 1);
        AppStatusUtil.setGuideShown(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }
}
