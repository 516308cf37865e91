/*
 * Fragment pager adapter that stores one integer per tab beside each fragment, so the tab strip
 * can ask for it by position. Both add methods append the value in the same call as the fragment,
 * which keeps the value indices in step with the fragment order.
 */
package com.lansator.bst.widget.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends DefaultFragmentListAdapter implements PagerSlidingTabStrip.TabValueProvider {
    private List<Integer> tabValues = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void addFragment(Fragment fragment, String title, int value){
        super.addFragment(fragment,title);
        tabValues.add(value);
    }

    public void addTitledFragment(String title,Fragment fragment,int value){
        super.addTitledFragment(title,fragment);
        tabValues.add(value);
    }

    @Override
    public int getTabValue(int position) {
        // position must be below the number of values added, or List.get throws.
        return tabValues.get(position);
    }
}
