/*
 * Binds the image and name views of LotterySchemeExpertItemDelegate's expert row to ExpertHolder
 * and clears them on unbind.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LotterySchemeExpertItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
    private LotterySchemeExpertItemDelegate.ExpertHolder target;

    @UiThread
    public LotterySchemeExpertItemDelegate$ExpertHolder_ViewBinding(LotterySchemeExpertItemDelegate.ExpertHolder target, View source) {
        this.target = target;

        // Both views are looked up inside source, the row view. They must be an ImageView and a
        // TextView, or the constructor throws.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotterySchemeExpertItemDelegate.ExpertHolder target = this.target;
        // Unbinding a second time throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
    }
}
