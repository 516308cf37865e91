/*
 * Binds the progress text view of UploadProgressDialog from its content view and clears it on
 * unbind.
 */
package com.lansator.bst.biz.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UploadProgressDialog_ViewBinding implements Unbinder {
    private UploadProgressDialog target;

    @UiThread
    public UploadProgressDialog_ViewBinding(UploadProgressDialog target, View source) {
        this.target = target;

        // Throws, naming progressTv, if progress_tv is absent or not a TextView, so the field is
        // always set when the constructor returns.
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadProgressDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressTv = null;
    }
}
