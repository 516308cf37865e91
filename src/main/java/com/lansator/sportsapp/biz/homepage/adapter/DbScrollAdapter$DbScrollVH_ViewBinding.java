/*
 * Attaches the description TextView of a DbScrollAdapter.DbScrollVH row to the view with id
 * tv_desc inside the row's root, and detaches it on unbind. unbind clears the stored holder before
 * nulling the field, so any later call throws.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DbScrollAdapter$DbScrollVH_ViewBinding implements Unbinder {
    private DbScrollAdapter.DbScrollVH target;

    @UiThread
    public DbScrollAdapter$DbScrollVH_ViewBinding(DbScrollAdapter.DbScrollVH target, View source) {
        this.target = target;

        // Throws if tv_desc is absent or not a TextView, so a layout change shows up when the
        // holder is built.
        target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DbScrollAdapter.DbScrollVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descTv = null;
    }
}
