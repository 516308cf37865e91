/*
 * ButterKnife view binding for UploadPhotoReviewAaptert.ViewHolder. It resolves the photo and
 * delete images from the row view into the holder, and unbind clears them once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UploadPhotoReviewAaptert$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private UploadPhotoReviewAaptert.ViewHolder target;

    @UiThread
    public UploadPhotoReviewAaptert$ViewHolder_ViewBinding(UploadPhotoReviewAaptert.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // Field delete is bound to id iv_delete. Missing ids or non-ImageView types throw.
        target.delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPhotoReviewAaptert.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the state check catches repeats.
        this.target = null;

        target.iv = null;
        target.delete = null;
    }
}
