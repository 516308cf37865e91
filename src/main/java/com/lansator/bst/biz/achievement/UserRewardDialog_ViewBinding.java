/*
 * Finds the LinearLayout with id view in the dialog's inflated layout and assigns it to
 * UserRewardDialog.view; unbind clears that field and the target, and throws if called twice.
 */
package com.lansator.bst.biz.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class UserRewardDialog_ViewBinding<T extends UserRewardDialog> implements Unbinder {

    protected T target;

    @UiThread
    public UserRewardDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if no such view exists or it is not a LinearLayout.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view = null;

        this.target = null;
    }
}
