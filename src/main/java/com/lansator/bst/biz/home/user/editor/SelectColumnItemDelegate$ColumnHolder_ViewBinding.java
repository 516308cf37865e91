/*
 * Binds a selectable column row's operate icon, column icon and title from its item view to the
 * holder, and clears them on unbind.
 */
package com.lansator.bst.biz.home.user.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectColumnItemDelegate$ColumnHolder_ViewBinding implements Unbinder {
    private SelectColumnItemDelegate.ColumnHolder target;

    /**
     * The ids icon_iv and title_tv also appear in other rows; each lookup searches only this
     * source view, so there is no clash. A missing id throws IllegalStateException naming the
     * field.
     */
    @UiThread
    public SelectColumnItemDelegate$ColumnHolder_ViewBinding(SelectColumnItemDelegate.ColumnHolder target, View source) {
        this.target = target;

        target.mOperateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'mOperateIv'", ImageView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    /**
     * The holder is taken from the field and the field is nulled before the views are cleared, so
     * the method works once and throws on any later call.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectColumnItemDelegate.ColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOperateIv = null;
        target.mIconIv = null;
        target.mTitleTv = null;
    }
}
