/*
 * Base fragment for pages that load their own content, tell one registered listener when it
 * changes, and report whether they need reloading.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import com.lansator.sportsapp.biz.fragment.SportsBaseFragment;

public abstract class PageFragment extends SportsBaseFragment {
    /**
     * Only one listener is held. setListener replaces any earlier one.
     */
    private PageListener listener;

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        // Without a listener, a change notice is dropped.
        if (listener != null) {
            listener.onPageContentChanged();
        }
    }

    /**
     * 是否需要重新加载内容
     */
    public boolean shouldReload(){
        // Default is to always reload. Subclasses can override this.
        return true;
    }

    public abstract void loadContent();



    public interface PageListener {
        void onPageContentChanged();
    }
}
