/*
 * Binds an icon image and title, name and get texts into HomePageReturnItemDelegate.SignHolder and
 * clears them on unbind. Every id is required under source, so a missing one throws during
 * construction; unbind nulls the stored holder before the four fields, and a repeated call throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomePageReturnItemDelegate$SignHolder_ViewBinding implements Unbinder {
    private HomePageReturnItemDelegate.SignHolder target;

    @UiThread
    public HomePageReturnItemDelegate$SignHolder_ViewBinding(HomePageReturnItemDelegate.SignHolder target, View source) {
        this.target = target;

        // Fields carry an m prefix while the ids do not; the quoted description names the field,
        // so a lookup error points at it.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mGetTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'mGetTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageReturnItemDelegate.SignHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mNameTv = null;
        target.mGetTv = null;
    }
}
