/*
 * Binds the cover image, title text, second text and label image of an activity cover row into
 * DkActItemVH. unbind clears all four. The holder must not touch these fields after unbind.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActCoverDelegate$DkActItemVH_ViewBinding implements Unbinder {
    private DkActCoverDelegate.DkActItemVH target;

    @UiThread
    public DkActCoverDelegate$DkActItemVH_ViewBinding(DkActCoverDelegate.DkActItemVH target, View source) {
        this.target = target;

        // Each line looks up one id under source and casts it. The first missing or wrongly typed
        // view throws IllegalStateException, and the later fields then stay unset.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.cnameTv = Utils.findRequiredViewAsType(source, R.id.cname_tv, "field 'cnameTv'", TextView.class);
        target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkActCoverDelegate.DkActItemVH target = this.target;
        // Throws on a second unbind, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIv = null;
        target.titleTv = null;
        target.cnameTv = null;
        target.labelIv = null;
    }
}
