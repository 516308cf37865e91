/*
 * Binds the single RecyclerView field of NewModulesViewBinder.NewModulesVH from id recycler_view
 * under a root view and clears it on unbind. The lookup throws at construction if the id is
 * missing or is not a RecyclerView. A second unbind throws because target is already null.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewModulesViewBinder$NewModulesVH_ViewBinding implements Unbinder {
    private NewModulesViewBinder.NewModulesVH target;

    @UiThread
    public NewModulesViewBinder$NewModulesVH_ViewBinding(NewModulesViewBinder.NewModulesVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewModulesViewBinder.NewModulesVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
