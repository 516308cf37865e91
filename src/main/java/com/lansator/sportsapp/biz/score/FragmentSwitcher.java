/*
 * Keeps one fragment visible in a container by hiding the current one and then showing or adding
 * the next. Fragments are looked up and reused by tag. currentFragment is the only state, and both
 * show methods update it. showFragment commits at once, while showFragmentInstance queues its
 * commit. findOrCreateFragment only finds or builds a fragment and never adds it.
 */
package com.lansator.sportsapp.biz.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Package：com.lansator.sportsapp.biz.score
 */
public class FragmentSwitcher {

    private Fragment currentFragment;
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private int containerId;

    public FragmentSwitcher(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * 显示fragment
     *
     * @return 显示的fragment
     */
    public Fragment showFragment(Class<? extends Fragment> clz, String tag, Bundle bundle) {
        Fragment fragment;
        String className = clz.getName();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // One fragment per tag: the bundle is used only when a new fragment is created. A later
        // call with other arguments shows the existing instance unchanged.
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, className, bundle);
            ft.add(containerId, fragment, tag);
        } else {
            ft.show(fragment);
        }

        // Runs the transaction synchronously, so the returned fragment is already added or shown.
        // Allowing state loss avoids an exception when this runs after the activity saved its
        // state.
        ft.commitNowAllowingStateLoss();
        currentFragment = fragment;
        return fragment;
    }

    public void showFragmentInstance(Fragment fragmentInstance, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // Shown only if the instance is both added and listed by this manager; otherwise it is
        // added under the tag.
        if (fragmentInstance.isAdded() && fragmentManager.getFragments().contains(fragmentInstance)) {
            ft.show(fragmentInstance);
        } else {
            ft.add(containerId, fragmentInstance, tag);
        }
        currentFragment = fragmentInstance;
        // This commit is queued, so currentFragment points to the new fragment before the change
        // is applied.
        ft.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 查找或创建fragment
     */
    public<T extends Fragment> T findOrCreateFragment(Class<T> clz,String tag,Bundle bundle){
        String className=clz.getName();
        T result;
        Fragment fragment=fragmentManager.findFragmentByTag(tag);
        if(fragment==null){
            // The cast is unchecked. If the tag already belongs to a fragment of another class,
            // the mismatch surfaces only where the caller uses the result.
            result= (T) Fragment.instantiate(activity,className,bundle);
        }else {
            result= (T) fragment;
        }
        return result;
    }

}
