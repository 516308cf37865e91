/*
 * Binds the one ImageView of ExlosionDescAdapter.ExlosionDescViewHolder from its item view and
 * releases it on unbind; calling unbind twice throws IllegalStateException.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExlosionDescAdapter$ExlosionDescViewHolder_ViewBinding implements Unbinder {
    private ExlosionDescAdapter.ExlosionDescViewHolder target;

    @UiThread
    public ExlosionDescAdapter$ExlosionDescViewHolder_ViewBinding(ExlosionDescAdapter.ExlosionDescViewHolder target, View source) {
        this.target = target;

        // Throws if the item layout lacks image_view or it is not an ImageView, so the holder
        // never keeps a null image after construction.
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExlosionDescAdapter.ExlosionDescViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_view = null;
    }
}
