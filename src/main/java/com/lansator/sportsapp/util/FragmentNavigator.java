/*
 * Switches fragments inside one container by hiding the last fragment it showed and adding or
 * showing the target in a single transaction, so each fragment keeps its view state. Only the
 * fragment this navigator last showed is tracked; fragments shown by other code are not hidden
 * here.
 */
package com.lansator.sportsapp.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在一个容器里切换 Fragment：显示目标 Fragment（第一次时 add，之后 show），并隐藏上一个显示的，
 * 这样切回来时各自保持原状态
 */
public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private Fragment current;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * @param addToBackStack 为 true 时这次切换可被返回键撤销
     * @param tag            add 时使用的 tag，可为 null
     */
    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack, String tag) {
        // Selecting the already visible current fragment again does nothing, so no empty
        // transaction or duplicate back-stack entry is created.
        if (fragment == null || (fragment == current && fragment.isAdded() && !fragment.isHidden())) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null && current.isAdded()) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Commits even after the activity has saved its state; such a switch can be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }
}
