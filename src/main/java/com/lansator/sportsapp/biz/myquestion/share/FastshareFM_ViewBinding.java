/*
 * Connects a FastshareFM to the ViewPager and TabLayout in its layout and drops both references on
 * unbind. No link between the tabs and the pager is made here.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FastshareFM_ViewBinding implements Unbinder {
    private FastshareFM target;

    @UiThread
    public FastshareFM_ViewBinding(FastshareFM target, View source) {
        this.target = target;

        // The pager is looked up before the tab layout; a missing ID throws at that lookup, so any
        // field after it stays unset.
        target.fastshare_content_pager = Utils.findRequiredViewAsType(source, R.id.fastshare_content_pager, "field 'fastshare_content_pager'", ViewPager.class);
        target.fastshare_tab_layout = Utils.findRequiredViewAsType(source, R.id.fastshare_tab_layout, "field 'fastshare_tab_layout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastshareFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fastshare_content_pager = null;
        target.fastshare_tab_layout = null;
    }
}
