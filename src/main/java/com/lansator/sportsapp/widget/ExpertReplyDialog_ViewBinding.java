/*
 * Connects the dialog's close and positive buttons to the target's onClick and removes those
 * listeners on unbind.
 */
package com.lansator.sportsapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertReplyDialog_ViewBinding implements Unbinder {
    private ExpertReplyDialog target;

    private View closeTvView;
    private View positiveTvView;

    @UiThread
    public ExpertReplyDialog_ViewBinding(final ExpertReplyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
        closeTvView = view;
        // DebouncingOnClickListener drops a second click that arrives before the previous one has
        // been handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveTvView = view;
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
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners removes the views' references to the dialog through the anonymous
        // click handlers.
        closeTvView.setOnClickListener(null);
        closeTvView = null;
        positiveTvView.setOnClickListener(null);
        positiveTvView = null;
    }
}
