/*
 * Binds seven views of a free-share child cell (three images, three texts and a red dot) into
 * CommonFreeShareChildID.CommonShareChildVH, and nulls them on unbind. Binding and unbinding pair
 * one to one; the holder's view fields are null before binding and after unbinding.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonFreeShareChildID$CommonShareChildVH_ViewBinding implements Unbinder {
    private CommonFreeShareChildID.CommonShareChildVH target;

    @UiThread
    public CommonFreeShareChildID$CommonShareChildVH_ViewBinding(CommonFreeShareChildID.CommonShareChildVH target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped view aborts the
        // constructor, leaving the later fields unset.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.tagImgIv = Utils.findRequiredViewAsType(source, R.id.tag_img_iv, "field 'tagImgIv'", ImageView.class);
        target.bgImgIv = Utils.findRequiredViewAsType(source, R.id.bg_img_iv, "field 'bgImgIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        // Unlike the CommonShareChildID cell, which reads red_dot_view, this cell's dot comes from
        // view_red_dot and is kept as a plain View.
        target.redDotView = Utils.findRequiredView(source, R.id.view_red_dot, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonFreeShareChildID.CommonShareChildVH target = this.target;
        // An already cleared binding throws instead of nulling the fields of a holder it no longer
        // owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.tagImgIv = null;
        target.bgImgIv = null;
        target.titleTv = null;
        target.tagTv = null;
        target.summaryTv = null;
        target.redDotView = null;
    }
}
