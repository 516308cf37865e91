/*
 * FragmentStatePagerAdapter backed by two parallel lists of fragments and titles. Each add, insert
 * and remove keeps the two lists the same length, so page i shows fragment i with title i.
 * getItemPosition always reports positions as unchanged.
 */
package com.lansator.sportsapp.widget.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Class FragmentListAdapter
 * <p>特定数据的封装，提供更便携的使用</p>
 *
 */

public class FragmentListAdapter extends FragmentStatePagerAdapter {
    /**
     * Returned directly by getFragments; changing that list without the titles breaks the pairing
     * between the two lists.
     */
    private List<Fragment> fragments;

    private List<String> titles;

    // 构造函数
    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<String>();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * The position argument is ignored, and the whole live title list is returned.
     */
    public List<String> getTitles(int position) {
        return titles;
    }

    // 增加片段
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * The index may range from 0 to the current size; outside that range, List.add throws.
     */
    public void insertFragment(Fragment fragment, String title, int index) {
        fragments.add(index, fragment);
        titles.add(index, title);
    }

    public void addTitledFragment(String title, Fragment fragment) {
        fragments.add(fragment);
        titles.add(title);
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
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Replaces only the fragment, keeps the title at that index, and returns the fragment it
     * replaced.
     */
    public Fragment replaceFragment(int index, Fragment fragment) {
        Fragment oldFragment = fragments.get(index);
        fragments.set(index, fragment);
        return oldFragment;
    }

    public void clear() {
        fragments.clear();
        titles.clear();
    }

    public void insertUntitledFragment(int index, Fragment fragment) {
        fragments.add(index, fragment);
        // Inserts an empty title, so the page title list stays aligned with the fragments.
        titles.add(index, "");
    }

    public void insertTitledFragment(int index, Fragment fragment, String title) {
        fragments.add(index, fragment);
        titles.add(index, title);
    }

    public void removeFragment(int index) {
        fragments.remove(index);
        titles.remove(index);
    }

    /**
     * With POSITION_UNCHANGED, the pager keeps pages it has already created in place after
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }
}
