/*
 * Binds the AskLookersFragment's category bar, filter divider, pull-to-refresh layout and
 * RecyclerView. It also makes the expert and type text views clickable, and both forward to the
 * fragment's onClick through a debouncing listener. The two clickable views are kept here as well,
 * so unbind can detach their listeners after nulling the fragment's fields. unbind runs only once.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class AskLookersFragment_ViewBinding implements Unbinder {
    private AskLookersFragment target;

    /**
     * These hold the views that receive listeners in the constructor. They are named after their
     * ids and read only in unbind.
     */
    private View askLookersExpertTv;
    private View askLookersTypeTv;

    @UiThread
    public AskLookersFragment_ViewBinding(final AskLookersFragment target, View source) {
        this.target = target;

        View view;

        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.ask_lookers_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ask_lookers_expert_tv, "field 'mExpertTv' and method 'onClick'");
        target.mExpertTv = Utils.castView(view, R.id.ask_lookers_expert_tv, "field 'mExpertTv'", TextView.class);
        askLookersExpertTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mFilterDivider is looked up without a class check, so any view type with that id is
        // accepted.
        target.mFilterDivider = Utils.findRequiredView(source, R.id.ask_lookers_filter_divider, "field 'mFilterDivider'");
        // MyPtrFrameLayout and RecyclerView are class-checked, so a different widget at either id
        // throws during binding.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ask_lookers_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_lookers_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ask_lookers_type_tv, "field 'mTypeTv' and method 'onClick'");
        target.mTypeTv = Utils.castView(view, R.id.ask_lookers_type_tv, "field 'mTypeTv'", TextView.class);
        askLookersTypeTv = view;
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
        AskLookersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryLayout = null;
        target.mExpertTv = null;
        target.mFilterDivider = null;
        target.mPtrLayout = null;
        target.mRecyclerView = null;
        target.mTypeTv = null;

        // Removing the listeners drops each view's hold on the listener objects that capture the
        // fragment.
        askLookersExpertTv.setOnClickListener(null);
        askLookersExpertTv = null;
        askLookersTypeTv.setOnClickListener(null);
        askLookersTypeTv = null;
    }
}
