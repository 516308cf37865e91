/*
 * Starts the home activity with no server answers and checks its bottom tab bar: it holds ten
 * tabs, but only 首页, 名家分析 and 消息 are visible, and the first is selected. The fragment that fills
 * the main content area has a HomePageParentFragment as its first child fragment.
 */
package com.lansator.sportsapp.biz.home;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.biz.home.widget.HomeBottomTabLayout;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsTheDefaultBottomTabsWithTheFirstTabOpen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs posted main-thread work so tab visibility and the first fragment are settled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();

        HomeBottomTabLayout tabs = (HomeBottomTabLayout) home.findViewById(R.id.bottom_tab_layout);
        // getTabCount includes hidden tabs. The loop below keeps only visible children, in child
        // order.
        assertEquals(10, tabs.getTabCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab.getVisibility() == View.VISIBLE) {
                shown.add(((TextView) tab.findViewById(R.id.tab_tv)).getText().toString());
            }
        }
        // Without server data only 首页, 名家分析 and 消息 show.
        assertEquals(Arrays.asList("首页", "名家分析", "消息"), shown);
        // The first child, 首页, is the selected tab.
        assertTrue(tabs.getChildAt(0).isSelected());
        // The home page sits one level down, as the first child fragment of the fragment in
        // main_content_layout.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content_layout)
                .getChildFragmentManager().getFragments().get(0) instanceof HomePageParentFragment);
    }
}
