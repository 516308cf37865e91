/*
 * Binds the logo, title, summary and red-dot views of a share child cell into
 * CommonShareChildID.CommonShareChildVH, and clears them on unbind. The constructor is annotated
 * for the UI thread and takes the inflated cell as source.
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

public class CommonShareChildID$CommonShareChildVH_ViewBinding implements Unbinder {
    private CommonShareChildID.CommonShareChildVH target;

    @UiThread
    public CommonShareChildID$CommonShareChildVH_ViewBinding(CommonShareChildID.CommonShareChildVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        // The dot is read from red_dot_view and kept as a plain View, so its layout class is not
        // checked.
        target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonShareChildID.CommonShareChildVH target = this.target;
        // target is nulled before the fields, so the binding counts as cleared before the fields
        // are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.redDotView = null;
    }
}
