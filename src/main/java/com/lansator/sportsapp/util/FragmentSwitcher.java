/*
 * Wraps a FragmentManager so that every add, show, hide, replace and remove runs in its own
 * committed transaction with the same custom animations. addFragment tags a fragment by container
 * id, class name and optional tag. When a fragment with that tag already exists, it shows that one
 * instead of adding the new instance. The overloads without a tag never hide other fragments
 * first; those with a tag always do.
 */
package com.lansator.sportsapp.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import java.util.List;

/**
 * Fragment的切换管理
 */
public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    /**
     * Animation resource ids; both stay 0, meaning no animation, until setAnimations is called.
     */
    private int enterAnim;
    private int exitAnim;

    public FragmentSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns this for chaining; only transactions begun afterwards pick up the new values.
     */
    public FragmentSwitcher setAnimations(int enter, int exit) {
        this.enterAnim = enter;
        this.exitAnim = exit;
        return this;
    }

    /**
     * Show a fragment for 当前activity/fragment
     *
     * @param containerId 容器id
     * @param fragment    your fragment
     */
    public void addFragment(int containerId, Fragment fragment, boolean isToBackStack) {
        addFragment(containerId, fragment, isToBackStack, null, false, false);
    }

    /**
     * Show a fragment for 当前activity/fragment
     *
     * @param containerId 容器id
     * @param fragment    your fragment
     */
    public void addFragment(int containerId, Fragment fragment, boolean isToBackStack, boolean isNowExecute) {
        addFragment(containerId, fragment, isToBackStack, null, false, isNowExecute);
    }

    /**
     * Show a fragment for 当前activity/fragment
     *
     * @param containerId 容器id
     * @param fragment    your fragment
     */
    public void addFragment(int containerId, Fragment fragment, boolean isToBackStack, String tag) {
        addFragment(containerId, fragment, isToBackStack, tag, true, false);
    }

    /**
     * Show a fragment for 当前activity/fragment
     *
     * @param containerId 容器id
     * @param fragment    your fragment
     */
    public void addFragment(int containerId, Fragment fragment, boolean isToBackStack, String tag, boolean isNowExecute) {
        addFragment(containerId, fragment, isToBackStack, tag, true, isNowExecute);
    }

    /**
     * Show a fragment for 当前activity/fragment
     *
     * @param containerId 容器id
     * @param fragment    your fragment
     */
    public void addFragment(int containerId, Fragment fragment, boolean isToBackStack, String tag, boolean isHideOthers, boolean isNowExecute) {
        if (fragmentManager == null || fragment == null) {
            return;
        }

        // Hiding runs before the lookup, so a matching fragment is hidden and then shown again in
        // a second transaction.
        if (isHideOthers) {
            this.hideAllFragments();
        }

        // Matching uses the passed fragment's class, so a new instance of an already added class
        // and tag is not added.
        Fragment tempFragment = this.findFragment(containerId, fragment.getClass(), tag);
        if (tempFragment != null) {
            this.showFragment(tempFragment);
        } else {
            this.commitAddFragment(containerId, fragment, isToBackStack, tag, isNowExecute);
        }
    }

    /**
     * 根据标签查找指定fragment
     */
    public Fragment findFragment(int containerId, Class<? extends Fragment> clz, String tag) {
        String fTag = this.buildFragmentTag(containerId, clz, tag);
        return fragmentManager.findFragmentByTag(fTag);
    }

    /*添加传递fragment*/
    public void commitAddFragment(int containerId, Fragment fragment, boolean isToBackStack, String tag, boolean isNowExecute) {
        // An already attached instance is skipped, so adding the same object twice does nothing.
        if (fragment == null || fragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = this.beginTransaction();
        String fTag = this.buildFragmentTag(containerId, fragment.getClass(), tag);
        if (isToBackStack) {
            // The back-stack entry is named with the raw tag, not the composed one, and is null
            // for untagged adds.
            transaction.addToBackStack(tag);
        }
        transaction.add(containerId, fragment, fTag).commit();
        if (isNowExecute) {
            // Runs the queued commit at once, so findFragment can see the fragment as soon as this
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }

    private FragmentTransaction beginTransaction() {
        return fragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim);
    }

    /**
     * 取代指定Fragment
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        // Replace passes no tag, so fragments placed here are not found by findFragment.
        this.beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * 移除指定Fragment
     */
    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            this.beginTransaction()
                    .remove(fragment).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            this.beginTransaction().show(fragment).commit();
        }
    }

    /**
     * Hide a fragment
     */
    public void hideFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        this.beginTransaction().hide(fragment).commit();
    }

    /**
     * Hide all added fragments
     */
    public void hideAllFragments() {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        // Each fragment gets its own hide transaction.
        for (Fragment fragment : fragments) {
            this.hideFragment(fragment);
        }
    }

    /*拼装Fragment对应的Tag*/
    private String buildFragmentTag(int containerId, Class<? extends Fragment> clz, String tag) {
        // Example: container 100, class pkg.MainFragment and tag "a" give "100pkg.MainFragmenta";
        // a null or empty tag adds nothing.
        return containerId + clz.getName() + (TextUtils.isEmpty(tag) ? "" : tag);
    }

}
