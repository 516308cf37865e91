/*
 * Binds the icon, title and description views of a newbie header column row to
 * NewbieHeaderColumnItemDelegate.ColumnHolder. The fields here have no m prefix, unlike most other
 * holders. Unbind nulls all three.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewbieHeaderColumnItemDelegate$ColumnHolder_ViewBinding implements Unbinder {
    /**
     * Valid from construction until unbind; null afterwards.
     */
    private NewbieHeaderColumnItemDelegate.ColumnHolder target;

    @UiThread
    public NewbieHeaderColumnItemDelegate$ColumnHolder_ViewBinding(NewbieHeaderColumnItemDelegate.ColumnHolder target, View source) {
        this.target = target;

        // icon_iv, title_tv and desc_tv must all exist with these classes in the row, or the
        // lookup throws while the holder is being built.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewbieHeaderColumnItemDelegate.ColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first means a repeated unbind throws rather than silently doing
        // nothing.
        this.target = null;

        target.iconIv = null;
        target.titleTv = null;
        target.descTv = null;
    }
}
