/*
 * Connects MatchOddsFragment to its layout. The constructor finds the three tab views in the
 * inflated source, stores them in the fragment's fields and routes their clicks to its onClick,
 * and unbind undoes all of it. unbind may run only once per binding.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchodds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchOddsFragment_ViewBinding implements Unbinder {
    private MatchOddsFragment target;

    private View epView;
    private View anView;
    private View ouView;

    @UiThread
    public MatchOddsFragment_ViewBinding(final MatchOddsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the source layout, and the text names
        // the field and method in that error. The debouncing listener ignores rapid repeated
        // clicks before forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.match_odds_ep_tv, "field 'mEpTv' and method 'onClick'");
        target.mEpTv = Utils.castView(view, R.id.match_odds_ep_tv, "field 'mEpTv'", TextView.class);
        epView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_odds_an_tv, "field 'mAnTv' and method 'onClick'");
        target.mAnTv = Utils.castView(view, R.id.match_odds_an_tv, "field 'mAnTv'", TextView.class);
        anView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_odds_ou_tv, "field 'mOuTv' and method 'onClick'");
        target.mOuTv = Utils.castView(view, R.id.match_odds_ou_tv, "field 'mOuTv'", TextView.class);
        ouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchOddsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw above instead of touching views that
        // were already released.
        this.target = null;

        target.mEpTv = null;
        target.mAnTv = null;
        target.mOuTv = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        epView.setOnClickListener(null);
        epView = null;
        anView.setOnClickListener(null);
        anView = null;
        ouView.setOnClickListener(null);
        ouView = null;
    }
}
