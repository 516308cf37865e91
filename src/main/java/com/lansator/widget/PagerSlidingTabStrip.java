/*
 * Subclass of the sportsapp tab strip that adds no behaviour of its own beyond the
 * TabValueProvider contract.
 */
package com.lansator.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

/**
 * The title strip of a ViewPager, as {@link com.lansator.sportsapp.widget.PagerSlidingTabStrip};
 * its adapters may also record a value for each tab.
 */
public class PagerSlidingTabStrip extends com.lansator.sportsapp.widget.PagerSlidingTabStrip {

    /**
     * An adapter whose pages each carry a value beside their title.
     */
    public interface TabValueProvider {
        /**
         * Adds a page with its title and an int value that getTabValue later returns by position.
         */
        void addFragment(Fragment fragment, String title, int value);

        int getTabValue(int position);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
