/*
 * Binds a column product row's image, name, gold icon, type text, new text and the layout around
 * the new text to the holder, and releases them on unbind.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ColumnProductDelegate$ProductHolder_ViewBinding implements Unbinder {
    private ColumnProductDelegate.ProductHolder target;

    /**
     * Each view is looked up in source with its expected class, ImageView, TextView or
     * LinearLayout; a missing id or a class mismatch throws IllegalStateException naming the
     * field. newTv and newLayout are bound separately, so code can change the text and the
     * container's visibility independently.
     */
    @UiThread
    public ColumnProductDelegate$ProductHolder_ViewBinding(ColumnProductDelegate.ProductHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    }

    /**
     * The one-time guard throws on a repeated call; the six fields are then cleared, so the holder
     * keeps no view of the row.
     */
    @Override
    @CallSuper
    public void unbind() {
        ColumnProductDelegate.ProductHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.goldIv = null;
        target.typeTv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
