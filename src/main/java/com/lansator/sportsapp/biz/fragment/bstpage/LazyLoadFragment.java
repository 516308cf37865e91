/*
 * Fragment base class that calls loadData at most once until markUnloaded or
 * updateLoadState(false) clears the flag. It triggers the load when the fragment becomes visible
 * with a view, or when its view is created while already visible.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

public abstract class LazyLoadFragment extends com.lansator.bst.base.LazyLoadFragment {

    private boolean loaded;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onVisible runs on every visible hint that has a view, while loadData runs only on the
        // first.
        if (isVisibleToUser && getView() != null) {
            onVisible();
        }
        if (isVisibleToUser && getView() != null) {
            if (!loaded) {
                loadData();
                loaded = true;
            }
        }
    }

    protected void onVisible() {

    }

    public void markUnloaded(){
        loaded = false;
    }

    public void markLoaded(){
        loaded = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created, since the hint may
        // have arrived before any view existed.
        if (getUserVisibleHint() && isVisible()) {

            if (!loaded) {
                loadData();
                loaded = true;
            }
        }
    }

    /**
     * Passing true reloads without changing loaded; false only clears it so the next visibility
     * reloads.
     */
    public void updateLoadState(boolean load){
        if (load) {
            loadData();
        } else {
            markUnloaded();
        }
    }

    public abstract void loadData();

    public void showToast(CharSequence text){
        Toast.makeText(getActivity(),text,Toast.LENGTH_LONG).show();
    }
}
