/*
 * Binds the single toolbar of a NewDKTabActivity layout to its toolBar field and, on unbind, nulls
 * that field and the stored target.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class NewDKTabActivity_ViewBinding<T extends NewDKTabActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewDKTabActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_view, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding already cleared, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBar = null;

        this.target = null;
    }
}
