/*
 * Looks up the calculator dialog's views and routes both the go button and the close icon to one
 * onViewClicked(View), which switches on the clicked view's id; unbind clears the fields and
 * removes both listeners.
 */
package com.lansator.bst.biz.home.plus.calculator;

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
import com.lansator.sportsapp.widget.CircleImageView;

public class VipPlusCalculatorDialog_ViewBinding implements Unbinder {
    private VipPlusCalculatorDialog target;

    private View closeBtn;
    private View goBtn;

    @UiThread
    public VipPlusCalculatorDialog_ViewBinding(final VipPlusCalculatorDialog target, View source) {
        this.target = target;

        // One local variable is reused for both clickable lookups.
        View view;
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
        target.mHelloTv = Utils.findRequiredViewAsType(source, R.id.hello_tv, "field 'mHelloTv'", TextView.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'mStartTv'", TextView.class);
        target.mConsumeTv = Utils.findRequiredViewAsType(source, R.id.consume_tv, "field 'mConsumeTv'", TextView.class);
        target.mConsumeLl = Utils.findRequiredViewAsType(source, R.id.consume_ll, "field 'mConsumeLl'", LinearLayout.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
        target.mSaveLl = Utils.findRequiredViewAsType(source, R.id.save_ll, "field 'mSaveLl'", LinearLayout.class);
        target.mSaveRv = Utils.findRequiredViewAsType(source, R.id.save_rv, "field 'mSaveRv'", RecyclerView.class);

        // go_btn is both a field and a click target, so it is found once as a plain view and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.go_btn, "field 'mGoBtn' and method 'onViewClicked'");
        // The cast throws if go_btn is not a TextView, so a wrong layout fails here rather than on
        // first use.
        target.mGoBtn = Utils.castView(view, R.id.go_btn, "field 'mGoBtn'", TextView.class);
        goBtn = view;
        // The clicked view is passed on so that the switch in onViewClicked can tell the two
        // buttons apart; repeat taps that come too fast are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mSaveTitleTv = Utils.findRequiredViewAsType(source, R.id.save_title_tv, "field 'mSaveTitleTv'", TextView.class);

        // The close icon has no field in the dialog; closeBtn keeps it only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPlusCalculatorDialog target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mHelloTv = null;
        target.mStartTv = null;
        target.mConsumeTv = null;
        target.mConsumeLl = null;
        target.mSaveTv = null;
        target.mSaveLl = null;
        target.mSaveRv = null;
        target.mGoBtn = null;
        target.mSaveTitleTv = null;

        // Both listeners are removed so that the buttons no longer hold the dialog after
        // unbinding.
        goBtn.setOnClickListener(null);
        goBtn = null;
        closeBtn.setOnClickListener(null);
        closeBtn = null;
    }
}
