/*
 * Connects a SchemeFollowDialog to the views of its layout: the constructor looks up each view by
 * id in source, casts it to the declared widget type and stores it in the dialog's field. It also
 * routes clicks from seven of those views to the dialog's onViewClicked. The clickable views are
 * also kept in private fields so unbind can later detach their listeners, and unbind clears both
 * the dialog's fields and these references. The constructor is marked for the UI thread, and
 * unbind may succeed only once per binding.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeFollowDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind. Null afterwards is the marker that this binding has already
     * been cleared.
     */
    private SchemeFollowDialog target;

    /**
     * These seven fields keep only the views that got a click listener, so unbind can remove it.
     * Views bound without a listener (mUpdateNumberTv, mAllNumberLeftTv, mAllNumberTv, mBugView)
     * need no reference here.
     */
    private View magnificationView;
    private View magnificationTwoView;
    private View magnificationThreeView;
    private View magnificationFourView;
    private View lessView;
    private View addView;
    private View jointBuyView;

    @UiThread
    public SchemeFollowDialog_ViewBinding(final SchemeFollowDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that quotes this description when the id is
        // absent from source, so every listed id must exist in the dialog's layout.
        view = Utils.findRequiredView(source, R.id.magnification_tv, "field 'mMagnificationTv' and method 'onViewClicked'");
        // castView checks the widget type, so the layout must declare a TextView under this id or
        // binding fails here.
        target.mMagnificationTv = Utils.castView(view, R.id.magnification_tv, "field 'mMagnificationTv'", TextView.class);
        magnificationView = view;
        // The debouncing listener drops a tap that arrives before the previous tap's reset has
        // run, so rapid taps across these views reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same onViewClicked, so the dialog must tell the
                // views apart by v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magnification_two_tv, "field 'mMagnificationTwoTv' and method 'onViewClicked'");
        target.mMagnificationTwoTv = Utils.castView(view, R.id.magnification_two_tv, "field 'mMagnificationTwoTv'", TextView.class);
        magnificationTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magnification_three_tv, "field 'mMagnificationThreeTv' and method 'onViewClicked'");
        target.mMagnificationThreeTv = Utils.castView(view, R.id.magnification_three_tv, "field 'mMagnificationThreeTv'", TextView.class);
        magnificationThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magnification_four_tv, "field 'mMagnificationFourTv' and method 'onViewClicked'");
        target.mMagnificationFourTv = Utils.castView(view, R.id.magnification_four_tv, "field 'mMagnificationFourTv'", TextView.class);
        magnificationFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.less_tv, "field 'mLessTv' and method 'onViewClicked'");
        // Cast to ImageView, not TextView, so the layout must use an ImageView under less_tv; the
        // same holds for add_tv below.
        target.mLessTv = Utils.castView(view, R.id.less_tv, "field 'mLessTv'", ImageView.class);
        lessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. No listener is
        // attached, so no reference is kept for unbind.
        target.mUpdateNumberTv = Utils.findRequiredViewAsType(source, R.id.update_number_tv, "field 'mUpdateNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAllNumberLeftTv = Utils.findRequiredViewAsType(source, R.id.all_number_left_tv, "field 'mAllNumberLeftTv'", TextView.class);
        target.mAllNumberTv = Utils.findRequiredViewAsType(source, R.id.all_number_tv, "field 'mAllNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.joint_buy_tv, "field 'mJointBuyTv' and method 'onViewClicked'");
        target.mJointBuyTv = Utils.castView(view, R.id.joint_buy_tv, "field 'mJointBuyTv'", TextView.class);
        jointBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBugView = Utils.findRequiredViewAsType(source, R.id.bug_view, "field 'mBugView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchemeFollowDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding reads as unbound from this point on.
        this.target = null;

        // Nulling the dialog's fields drops its references to the layout's views once they are no
        // longer in use.
        target.mMagnificationTv = null;
        target.mMagnificationTwoTv = null;
        target.mMagnificationThreeTv = null;
        target.mMagnificationFourTv = null;
        target.mLessTv = null;
        target.mUpdateNumberTv = null;
        target.mAddTv = null;
        target.mAllNumberLeftTv = null;
        target.mAllNumberTv = null;
        target.mJointBuyTv = null;
        target.mBugView = null;

        // Each anonymous listener captures target, so removing them also drops the views'
        // references back to the dialog.
        magnificationView.setOnClickListener(null);
        magnificationView = null;
        magnificationTwoView.setOnClickListener(null);
        magnificationTwoView = null;
        magnificationThreeView.setOnClickListener(null);
        magnificationThreeView = null;
        magnificationFourView.setOnClickListener(null);
        magnificationFourView = null;
        lessView.setOnClickListener(null);
        lessView = null;
        addView.setOnClickListener(null);
        addView = null;
        jointBuyView.setOnClickListener(null);
        jointBuyView = null;
    }
}
