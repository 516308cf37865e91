/*
 * Fills a member product row holder with ten views found in its item view: image, name,
 * description, win info, gold icon, grade, tjInfo, start, and the discount and save price texts.
 * unbind empties the same fields and forbids a repeat.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MemberProductListItemDelegate$ProductHolder_ViewBinding implements Unbinder {
    private MemberProductListItemDelegate.ProductHolder target;

    /**
     * The fields are assigned in layout order, and each lookup stops the bind with
     * IllegalStateException if its id is missing from source or the view is not the expected
     * ImageView or TextView.
     */
    @UiThread
    public MemberProductListItemDelegate$ProductHolder_ViewBinding(MemberProductListItemDelegate.ProductHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.winInfoTv, "field 'winInfoTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.goldIv, "field 'goldIv'", ImageView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.gradeTv, "field 'gradeTv'", TextView.class);
        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tjInfoTv, "field 'tjInfoTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.startTv, "field 'startTv'", TextView.class);
        // The two price views keep their underscore names in both the id and the field, unlike the
        // camel-case ones above; renaming either side means changing the lookup too.
        target.discount_price_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discount_price_tv'", TextView.class);
        target.save_price_tv = Utils.findRequiredViewAsType(source, R.id.save_price_tv, "field 'save_price_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberProductListItemDelegate.ProductHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.winInfoTv = null;
        target.goldIv = null;
        target.gradeTv = null;
        target.tjInfoTv = null;
        target.startTv = null;
        target.discount_price_tv = null;
        target.save_price_tv = null;
    }
}
