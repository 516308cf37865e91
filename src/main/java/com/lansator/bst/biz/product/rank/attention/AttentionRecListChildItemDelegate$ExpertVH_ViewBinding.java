/*
 * Binds the image and two text views of one expert cell into its ExpertVH holder, and nulls them
 * on unbind. Each id must exist in the cell layout and match the stated class, or building the
 * binding fails.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AttentionRecListChildItemDelegate$ExpertVH_ViewBinding implements Unbinder {
    private AttentionRecListChildItemDelegate.ExpertVH target;

    @UiThread
    public AttentionRecListChildItemDelegate$ExpertVH_ViewBinding(AttentionRecListChildItemDelegate.ExpertVH target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mNewCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'mNewCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionRecListChildItemDelegate.ExpertVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of silently
        // repeating.
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mNewCountTv = null;
    }
}
