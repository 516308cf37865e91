/*
 * Fragment that defers its data load into lazyLoad until the fragment is both created and visible
 * to the user. onActivityCreated loads at once unless a hint has marked it hidden. Otherwise a
 * later setUserVisibleHint(true) loads once the view exists, and the isLoaded flag keeps that path
 * from loading twice.
 */
package com.lansator.bst.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public class LazyLoadFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

    private boolean isLoaded = false;
    private boolean isViewCreated = false;
    /**
     * Starts true, so a fragment that never receives a visibility hint still loads in
     * onActivityCreated.
     */
    private boolean isUserVisible = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isUserVisible) {
            lazyLoad();
            isLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isLoaded && isViewCreated) {
                lazyLoad();
                isLoaded = true;
            }
        }
        // Stored after the check, so a hint that arrives before onActivityCreated decides whether
        // that method loads.
        isUserVisible = isVisibleToUser;
    }

    /**
     * 判断数据是否初始化完成
     */
    public boolean isDataLoaded() {
        return isLoaded;
    }

    /**
     * 延迟加载必须重写本方法
     */
    public void lazyLoad() {

    }

}
