/*
 * Binds eight title-row views from source to a VipWorldModuleTitleID.TitleHolder, and releases
 * them in unbind. The ids and widget types match those of the VipWorldModuleNewTitleID binding one
 * for one. Each lookup throws IllegalStateException if its id is absent or the view has another
 * type. unbind also throws when target has already been cleared.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldModuleTitleID$TitleHolder_ViewBinding implements Unbinder {
    private VipWorldModuleTitleID.TitleHolder target;

    @UiThread
    public VipWorldModuleTitleID$TitleHolder_ViewBinding(VipWorldModuleTitleID.TitleHolder target, View source) {
        this.target = target;

        // Lookups run in field order, so if one fails, the holder keeps the views assigned before
        // it.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
        target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWorldModuleTitleID.TitleHolder target = this.target;
        // A second unbind on the same binding stops here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.descTv = null;
        target.moreTv = null;
        target.hourTv = null;
        target.minTv = null;
        target.secondTv = null;
        target.timeLl = null;
        target.timeTv = null;
    }
}
