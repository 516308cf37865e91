/*
 * Binds the splash screen's views to SplashActivity's fields and sends clicks on the splash image
 * and on the skip area to the activity's single onClick, which must tell them apart by view id.
 * unbind clears the fields, detaches both click listeners and may run only once.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View splashIvView;
    private View skipLlView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The activity form binds against the window's decor view, so the content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.brandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.rootRl, "field 'rootRl'", RelativeLayout.class);
        target.splashLl = Utils.findRequiredViewAsType(source, R.id.splash_ll, "field 'splashLl'", LinearLayout.class);
        // The description names both the field and the method, so a missing splash_iv reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.splash_iv, "field 'splashIv' and method 'onClick'");
        target.splashIv = Utils.castView(view, R.id.splash_iv, "field 'splashIv'", ImageView.class);
        splashIvView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.skipTv = Utils.findRequiredViewAsType(source, R.id.skip_tv, "field 'skipTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.skip_ll, "field 'skipLl' and method 'onClick'");
        target.skipLl = Utils.castView(view, R.id.skip_ll, "field 'skipLl'", LinearLayout.class);
        skipLlView = view;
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
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandIv = null;
        target.rootRl = null;
        target.splashLl = null;
        target.splashIv = null;
        target.skipTv = null;
        target.secondTv = null;
        target.skipLl = null;

        // The listeners are removed through the saved views, because target's fields were nulled
        // just above. Without this step the views would keep a reference to the activity through
        // the listeners.
        splashIvView.setOnClickListener(null);
        splashIvView = null;
        skipLlView.setOnClickListener(null);
        skipLlView = null;
    }
}
