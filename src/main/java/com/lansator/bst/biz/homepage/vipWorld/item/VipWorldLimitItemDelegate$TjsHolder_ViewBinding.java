/*
 * Connects TjsHolder to its views: the constructor looks each view up in source, stores it in the
 * holder's fields, and gives yp_tv, jc_tv and more_tv debounced click listeners that all call the
 * holder's onViewClicked. unbind reverses this by clearing the fields and removing the listeners,
 * and it can succeed only once per binding object. Both methods are annotated to run on the UI
 * thread.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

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

public class VipWorldLimitItemDelegate$TjsHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; it is null after unbind, which makes a second unbind throw.
     */
    private VipWorldLimitItemDelegate.TjsHolder target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View ypView;
    private View jcView;
    private View moreView;

    @UiThread
    public VipWorldLimitItemDelegate$TjsHolder_ViewBinding(final VipWorldLimitItemDelegate.TjsHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // findRequiredView throws when the id is missing from source; the description string is
        // used in that error message.
        View view = Utils.findRequiredView(source, R.id.yp_tv, "field 'mYpTv' and method 'onViewClicked'");
        target.mYpTv = Utils.castView(view, R.id.yp_tv, "", TextView.class);
        ypView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been released, so fast double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.jc_tv, "field 'mJcTv' and method 'onViewClicked'");
        target.mJcTv = Utils.castView(view, R.id.jc_tv, "", TextView.class);
        jcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These views have no click handling and are only looked up and stored.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mHourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'mHourTv'", TextView.class);
        target.mMinTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'mMinTv'", TextView.class);
        target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'mSecondTv'", TextView.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);

        // more_tv has no field in the holder; only its view reference is kept here, for unbinding.
        view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, because the field is cleared before the holder's fields are.
        VipWorldLimitItemDelegate.TjsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        } else {
            // Cleared before anything else, so a repeated unbind reaches the IllegalStateException
            // above.
            this.target = null;

            target.mTitleTv = null;
            target.mYpTv = null;
            target.mJcTv = null;
            target.mListRv = null;
            target.mTimeTv = null;
            target.mHourTv = null;
            target.mMinTv = null;
            target.mSecondTv = null;
            target.mTimeLl = null;

            // Listeners are removed so the views stop referring to this binding and its holder.
            ypView.setOnClickListener(null);
            ypView = null;
            jcView.setOnClickListener(null);
            jcView = null;
            moreView.setOnClickListener(null);
            moreView = null;

        }

    }

}
