/*
 * Binds the single required TextView tvMore of an ExpertinfoAdapter.ViewHolderTitle from the
 * source view by id, and nulls it again on unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertinfoAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
    private ExpertinfoAdapter.ViewHolderTitle target;

    @UiThread
    public ExpertinfoAdapter$ViewHolderTitle_ViewBinding(ExpertinfoAdapter.ViewHolderTitle target, View source) {
        this.target = target;

        // A missing tv_more id throws here, naming tvMore.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertinfoAdapter.ViewHolderTitle target = this.target;
        // A second unbind throws because the first one cleared the stored holder below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMore = null;
    }
}
