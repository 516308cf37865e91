/*
 * Binds seven view fields of ModulesViewBinder.ModulesVH to views under a root view and releases
 * them on unbind. The fields are an icon, several texts, a count container and a nested
 * RecyclerView. The constructor looks up all ids eagerly, and a missing id or mismatched widget
 * class throws there. unbind may be called only once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ModulesViewBinder$ModulesVH_ViewBinding implements Unbinder {
    private ModulesViewBinder.ModulesVH target;

    @UiThread
    public ModulesViewBinder$ModulesVH_ViewBinding(ModulesViewBinder.ModulesVH target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.newCountLl = Utils.findRequiredViewAsType(source, R.id.new_count_ll, "field 'newCountLl'", LinearLayout.class);
        // The nested list comes from id modules_rv and only needs to be a support-library
        // RecyclerView, not a project subclass.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.modules_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModulesViewBinder.ModulesVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because unbind nulls every field, code that touches the holder's views afterwards sees
        // null rather than detached views.
        target.iconIv = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.descTv = null;
        target.newCountTv = null;
        target.newCountLl = null;
        target.recyclerView = null;
    }
}
