/*
 * Binds the one list field of ScrollTJViewBinder.ScrollTJVH to the view with id
 * scroll_recycler_view under a root view, and clears it on unbind. The view must be the project's
 * LooperPageRecyclerView, otherwise the constructor throws. unbind is one-shot and throws if
 * called again.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ScrollTJViewBinder$ScrollTJVH_ViewBinding implements Unbinder {
    private ScrollTJViewBinder.ScrollTJVH target;

    @UiThread
    public ScrollTJViewBinder$ScrollTJVH_ViewBinding(ScrollTJViewBinder.ScrollTJVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scroll_recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollTJViewBinder.ScrollTJVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
