/*
 * Binds the three views of a selected-tab column row (iv_icon, tv_title, iv_operate) to
 * SelectedTabItemDelegate.ColumnHolder, and nulls them on unbind. The ids match the unselected-tab
 * holder, so both holders can work on rows with the same view ids.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectedTabItemDelegate$ColumnHolder_ViewBinding implements Unbinder {
    /**
     * Points to the bound holder until unbind, then null.
     */
    private SelectedTabItemDelegate.ColumnHolder target;

    @UiThread
    public SelectedTabItemDelegate$ColumnHolder_ViewBinding(SelectedTabItemDelegate.ColumnHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw while the holder is
        // being built, not later when the field is used.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mOperateIv = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'mOperateIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedTabItemDelegate.ColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means that calling unbind twice throws IllegalStateException.
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mOperateIv = null;
    }
}
