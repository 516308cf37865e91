// Stand-in for AndBase com.ab.view.sliding.AbSlidingTabView: a strip of text tabs over a ViewPager of fragments.
package com.ab.view.sliding;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * addItemViews adds one tab per title and one page per fragment; tapping a tab shows its page and
 * the selected tab takes the select colour. The fragments live in the activity's fragment manager.
 */
public class AbSlidingTabView extends LinearLayout {
    private final HorizontalScrollView tabScroll;
    private final LinearLayout tabLayout;
    private final ViewPager viewPager;
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private final TabPagerAdapter adapter;
    private int tabTextColor = Color.BLACK;
    private int tabSelectColor = Color.BLACK;
    private int tabBackgroundResource;

    public AbSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

        tabScroll = new HorizontalScrollView(context);
        tabScroll.setFillViewport(true);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabScroll.addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        adapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabBackgroundResource(int resId) {
        tabBackgroundResource = resId;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setBackgroundResource(resId);
        }
    }

    public void setTabLayoutBackgroundResource(int resId) {
        tabScroll.setBackgroundResource(resId);
    }

    public void addItemViews(List<String> tabTitles, List<Fragment> tabFragments) {
        for (int i = 0; i < tabTitles.size(); i++) {
            final int index = titles.size();
            titles.add(tabTitles.get(i));
            TextView tab = new TextView(getContext());
            tab.setText(tabTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            if (tabBackgroundResource != 0) {
                tab.setBackgroundResource(tabBackgroundResource);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        fragments.addAll(tabFragments);
        adapter.notifyDataSetChanged();
        selectTab(viewPager.getCurrentItem());
    }

    /** Removes every tab and page, and the page fragments from the fragment manager. */
    public void removeAllItemViews() {
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        titles.clear();
        fragments.clear();
        tabLayout.removeAllViews();
        adapter.notifyDataSetChanged();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setTextColor(i == position ? tabSelectColor : tabTextColor);
            tab.setSelected(i == position);
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            int index = fragments.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
