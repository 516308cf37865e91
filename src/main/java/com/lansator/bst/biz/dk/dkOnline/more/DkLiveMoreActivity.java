/*
 * Hosts a two-page swipeable screen whose pages are separate DkLiveMoreFragment instances, linked
 * to a sliding tab strip. onCreate inflates the layout and looks up the toolbar, tab strip and
 * pager. initView then wires back navigation and builds the page list. The inner adapter reads the
 * activity's fragments list and titles array, so both must hold the same number of entries. Page
 * count comes from titles, so a titles array longer than fragments would make getItem index past
 * the end of the list.
 */
package com.lansator.bst.biz.dk.dkOnline.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class DkLiveMoreActivity extends BaseActivity {
    private static final String TYPE_FIRST = "1", TYPE_SECOND = "2";


    Toolbar toolbar;
    PagerSlidingTabStrip tabLayout;
    ViewPager viewPager;

    private List<Fragment> fragments;
    /**
     * Its length sets the number of pages, and each entry is the tab label for the page at the
     * same index.
     */
    private String[] titles = new String[]{"", ""};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_live_more);

        // The views are looked up before initView runs, because initView dereferences all three
        // fields.
        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        initView();
    }


    private void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fragments = new ArrayList<>();
        fragments.add(DkLiveMoreFragment.newInstance(""));
        fragments.add(DkLiveMoreFragment.newInstance(""));

        // The pager gets its adapter before the tab strip is attached, and setCurrentItem(0) then
        // opens the first page explicitly.
        viewPager.setAdapter(new DkLiveMorePagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    private class DkLiveMorePagerAdapter extends BaseFragmentPagerAdapter {


        public DkLiveMorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating one, so each page keeps the same
            // instance that initView created.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts from titles, not fragments; with two entries in each, this yields 2.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
