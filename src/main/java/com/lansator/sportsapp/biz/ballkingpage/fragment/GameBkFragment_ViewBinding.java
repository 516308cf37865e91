/*
 * Connects GameBkFragment's annotated fields and click method to views in its inflated layout. The
 * constructor looks up each required view, stores it in the target and holds on to the four
 * clickable tab headers. unbind undoes all of this, and it can run only once per binding.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GameBkFragment_ViewBinding implements Unbinder {

    private GameBkFragment target;

    private View view2131428797;
    private View view2131428796;
    private View view2131428798;
    private View view2131428793;

    /**
     * Every lookup is required, so a layout without one of these ids fails here instead of leaving
     * a null field behind.
     */
    @UiThread
    public GameBkFragment_ViewBinding(final GameBkFragment target,View view){

        this.target=target;

        target.mPointView= Utils.findRequiredView(view,R.id.game_bk_tab_point_view,"field 'mPointView'");
        target.mIndicatorView=Utils.findRequiredView(view,R.id.game_bk_tab_indicator_view,"field 'mIndicatorView'");
        target.mIndicatorLayout=Utils.findRequiredViewAsType(view,R.id.game_bk_tab_indicator_layout,"field 'mIndicatorLayout'",LinearLayout.class);
        target.mViewPager=Utils.findRequiredViewAsType(view,R.id.game_bk_view_pager,"field 'mViewPager'",ViewPager.class);

        // All four tab headers send clicks to the same target.onClick, which chooses the page by
        // view id; DebouncingOnClickListener drops rapid repeat clicks.
        view2131428797=Utils.findRequiredView(view, R.id.game_bk_tab_match_guess_tv, "method 'onClick'");
        view2131428797.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131428796=Utils.findRequiredView(view,R.id.game_bk_tab_list_tv,"method 'onClick'");
        view2131428796.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131428798=Utils.findRequiredView(view,R.id.game_bk_tab_new_guess_Layout,"method 'onClick'");
        view2131428798.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131428793=Utils.findRequiredView(view,R.id.game_bk_tab_grounder_tv,"method 'onClick'");
        view2131428793.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws because target has already been cleared to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GameBkFragment target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        // Clearing the fields and listeners releases references to the old view tree, so the
        // fragment can outlive its view.
        target.mPointView=null;
        target.mIndicatorView=null;
        target.mIndicatorLayout=null;
        target.mViewPager=null;

        view2131428797.setOnClickListener(null);
        view2131428797=null;
        view2131428796.setOnClickListener(null);
        view2131428796=null;
        view2131428798.setOnClickListener(null);
        view2131428798=null;
        view2131428793.setOnClickListener(null);
        view2131428793=null;
    }
}
