/*
 * Abstract FragmentPagerAdapter that adds only a constructor, so subclasses supply the page count
 * and the fragment for each page.
 */
package com.lansator.sportsapp.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment 分页适配器基类，子类给出页数、每页 Fragment 与标题
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
