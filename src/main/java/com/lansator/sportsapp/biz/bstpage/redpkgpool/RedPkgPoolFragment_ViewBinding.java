/*
 * Connects RedPkgPoolFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the fragment. It also routes clicks on positive_tv
 * and grab_red_package_iv to the fragment's onClick. unbind reverses this by clearing the fields
 * and the two click listeners, and it works only once per instance.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPkgPoolFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private RedPkgPoolFragment target;

    /**
     * Kept only so unbind can detach the click listeners installed below.
     */
    private View positiveTvView;
    private View grabIvView;

    @UiThread
    public RedPkgPoolFragment_ViewBinding(final RedPkgPoolFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description if the layout lacks that
        // id, so a missing view is caught at bind time rather than on first use.
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootLl'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.positive_tv, "field 'positiveTv' and method 'onClick'");
        target.positiveTv = Utils.castView(view, R.id.positive_tv, "field 'positiveTv'", TextView.class);
        positiveTvView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the main thread
        // re-enables clicks after the first, so one quick double tap cannot fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv' and method 'onClick'");
        target.grabRedPackageIv = Utils.castView(view, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
        grabIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.red_package_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.grabRedPackageFl = Utils.findRequiredViewAsType(source, R.id.grab_red_package_fl, "field 'grabRedPackageFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgPoolFragment target = this.target;
        // A second call throws IllegalStateException instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLl = null;
        target.positiveTv = null;
        target.weekTv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.leftTv = null;
        target.progressBar = null;
        target.logList = null;
        target.grabRedPackageIv = null;
        target.countDownTv = null;
        target.recyclerView = null;
        target.grabRedPackageFl = null;

        // Listeners are removed through the views kept here, because the fragment's own fields
        // were just nulled.
        positiveTvView.setOnClickListener(null);
        positiveTvView = null;
        grabIvView.setOnClickListener(null);
        grabIvView = null;
    }
}
