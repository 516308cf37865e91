/*
 * Wires AskExpertActivity to its layout with ButterKnife. The constructor looks up the recycler
 * view and root layout into the activity's fields and attaches debounced click listeners to the
 * back and share views, which call the activity's onClick. unbind reverses this and may run only
 * once, because target is cleared on the first call.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class AskExpertActivity_ViewBinding implements Unbinder {
    private AskExpertActivity target;

    private View view2131427701;
    private View view2131431560;

    @UiThread
    public AskExpertActivity_ViewBinding(AskExpertActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskExpertActivity_ViewBinding(final AskExpertActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView variants throw if the id is missing from source, naming the field
        // or method in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view2131427701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv, "method 'onClick'");
        view2131431560 = view;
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
        AskExpertActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;

        // The listeners are removed so the views no longer hold references back to the activity.
        view2131427701.setOnClickListener(null);
        view2131427701 = null;
        view2131431560.setOnClickListener(null);
        view2131431560 = null;
    }
}
