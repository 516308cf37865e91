package com.lansator.sportsapp.biz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.home.HomeTabFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.BoleLiveFragment;
import com.lansator.sportsapp.biz.home.HomeActivity1;
import com.lansator.sportsapp.biz.homepage.ui.HomePageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// Job 84: Old home screens still referenced (MainActivity and HomeActivity1 run and switch their tabs).
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void theOldHomeOpensOnItsHomeTabAndKeepsEachTabWhenSwitching() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.settle();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag(HomePageFragment.class.getName());
        assertNotNull(home);
        assertTrue(main.findViewById(R.id.tv_home_bottom).isSelected());

        main.findViewById(R.id.tv_live).performClick();
        fm.executePendingTransactions();
        Fragment live = fm.findFragmentByTag(BoleLiveFragment.class.getName());
        assertTrue(live.isVisible());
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
        HomeActivity1 home = Robolectric.buildActivity(HomeActivity1.class).setup().get();
        server.settle();
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue(tabs instanceof HomeTabFragment);
        ViewGroup indicator = (ViewGroup) tabs.getView().findViewById(R.id.tab_indicator);
        View productTab = indicator.getChildAt(1); // 名家推介
        productTab.performClick();
        tabs.getChildFragmentManager().executePendingTransactions();
        Fragment product = tabs.getChildFragmentManager().findFragmentByTag(ProductFragment.class.getName());
        assertNotNull(product);
        assertTrue(product.isVisible());
    }
}
