/*
 * Binds ScoreTabFragment's tab layout, pager and menu icon from the inflated view, and sends icon
 * clicks to the fragment's onClick. unbind clears those fields and removes the listener.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class ScoreTabFragment_ViewBinding implements Unbinder {
    private ScoreTabFragment target;

    /**
     * Kept so that unbind can remove the click listener from the menu icon.
     */
    private View view2131431423;

    @UiThread
    public ScoreTabFragment_ViewBinding(final ScoreTabFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
        // A required lookup throws if the id is not in the layout, and the message names the
        // field.
        view = Utils.findRequiredView(source, R.id.score_tab_mune, "field 'score_tab_mune' and method 'onClick'");
        target.score_tab_mune = Utils.castView(view, R.id.score_tab_mune, "field 'score_tab_mune'", ImageView.class);
        view2131431423 = view;
        // The debouncing listener ignores further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreTabFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpage = null;
        target.score_tab_mune = null;

        view2131431423.setOnClickListener(null);
        view2131431423 = null;
    }
}
