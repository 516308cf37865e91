/*
 * Binds the image, name, description and left-side text views of
 * ExpertDetailGroupItemDelegate.GroupHolder from a group row, and clears them on unbind.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertDetailGroupItemDelegate$GroupHolder_ViewBinding implements Unbinder {
    private ExpertDetailGroupItemDelegate.GroupHolder target;

    /**
     * Runs once per holder on the main thread, with the inflated group row as source.
     */
    @UiThread
    public ExpertDetailGroupItemDelegate$GroupHolder_ViewBinding(ExpertDetailGroupItemDelegate.GroupHolder target, View source) {
        this.target = target;

        // img_iv and name_tv are also used by other rows, but lookups search only within source,
        // so the row view passed in decides which match is found.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertDetailGroupItemDelegate.GroupHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mDescTv = null;
        target.mLeftTv = null;
    }
}
