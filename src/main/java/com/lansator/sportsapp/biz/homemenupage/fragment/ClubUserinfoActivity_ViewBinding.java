/*
 * Connects ClubUserinfoActivity's six bound fields to views in a source view. It sends taps on the
 * rules area and the left button through debouncing listeners to the activity's OnClick. The
 * clickable views are kept here so unbind can detach their listeners after clearing the fields. A
 * second unbind call throws.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ClubUserinfoActivity_ViewBinding implements Unbinder {
    private ClubUserinfoActivity target;

    /**
     * The rules view is kept here as well as in target.rl_rules, because unbind nulls the target
     * field before it detaches the listener.
     */
    private View rulesView;
    /**
     * left_button has no field on the activity, so this reference is the only handle unbind has
     * for it.
     */
    private View leftButtonView;

    @UiThread
    public ClubUserinfoActivity_ViewBinding(ClubUserinfoActivity target) {
        // Uses the window's decor view, which contains the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubUserinfoActivity_ViewBinding(final ClubUserinfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has the wrong type.
        target.viewpage_clubuser = Utils.findRequiredViewAsType(source, R.id.viewpage_clubuser, "field 'viewpage_clubuser'", ViewPager.class);
        target.tab_cludinfo = Utils.findRequiredViewAsType(source, R.id.tab_cludinfo, "field 'tab_cludinfo'", TabLayout.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        // rl_rules is both a field and a click target, so it is found once as a plain View. It is
        // then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.rl_rules, "field 'rl_rules' and method 'OnClick'");
        target.rl_rules = Utils.castView(view, R.id.rl_rules, "field 'rl_rules'", RelativeLayout.class);
        rulesView = view;
        // Debouncing drops taps that follow another tap too closely, so a double tap cannot open
        // two popups or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_tetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tv_tetle'", TextView.class);
        target.image_club_info = Utils.findRequiredViewAsType(source, R.id.image_club_info, "field 'image_club_info'", ImageView.class);
        // Found only for its click handler; the activity stores no reference to it.
        view = Utils.findRequiredView(source, R.id.left_button, "method 'OnClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubUserinfoActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity holds no view references
        // after unbinding.
        target.viewpage_clubuser = null;
        target.tab_cludinfo = null;
        target.ll_view = null;
        target.rl_rules = null;
        target.tv_tetle = null;
        target.image_club_info = null;

        // Listeners are detached after the fields are cleared, using the references kept by the
        // constructor.
        rulesView.setOnClickListener(null);
        rulesView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
