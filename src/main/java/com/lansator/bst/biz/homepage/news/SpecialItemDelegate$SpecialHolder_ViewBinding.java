/*
 * Binds the title, description and image views of a special news item to a
 * SpecialItemDelegate.SpecialHolder, and releases them on unbind. Each lookup throws if its id is
 * absent or the view has the wrong type, and unbind may run only once after the constructor.
 */
package com.lansator.bst.biz.homepage.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SpecialItemDelegate$SpecialHolder_ViewBinding implements Unbinder {
    private SpecialItemDelegate.SpecialHolder target;

    @UiThread
    public SpecialItemDelegate$SpecialHolder_ViewBinding(SpecialItemDelegate.SpecialHolder target, View source) {
        this.target = target;

        target.specialTitleTv = Utils.findRequiredViewAsType(source, R.id.special_title_tv, "field 'specialTitleTv'", TextView.class);
        target.specialDescTv = Utils.findRequiredViewAsType(source, R.id.special_desc_tv, "field 'specialDescTv'", TextView.class);
        // The comment and normal item bindings also look up img_iv. Each search stays within its
        // own source, so each layout resolves its own view.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialItemDelegate.SpecialHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.specialTitleTv = null;
        target.specialDescTv = null;
        target.imgIv = null;
    }
}
