/*
 * Connects SignResultSuccessDialog to its inflated layout: it writes each view field and sets
 * click listeners that call `onViewClicked`. `unbind` reverses this by clearing the fields and
 * listeners and dropping the target, so a second call throws.
 */
package com.lansator.bst.biz.homepage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SignResultSuccessDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; null after `unbind`, and that null is how a repeat call is detected.
     */
    private SignResultSuccessDialog target;

    /**
     * The clicked views are kept so `unbind` can remove their listeners.
     */
    private View viewCloseIv;
    private View viewOkTv;

    @UiThread
    public SignResultSuccessDialog_ViewBinding(final SignResultSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails at bind time and not later.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
        target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'mRewardTv'", TextView.class);
        target.mSignDayTv = Utils.findRequiredViewAsType(source, R.id.sign_day_tv, "field 'mSignDayTv'", TextView.class);
        target.mNextSignTv = Utils.findRequiredViewAsType(source, R.id.next_sign_tv, "field 'mNextSignTv'", TextView.class);
        target.mNextSignRewardTv = Utils.findRequiredViewAsType(source, R.id.next_sign_reward_tv, "field 'mNextSignRewardTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        viewCloseIv = view;
        // The debouncing listener guards against rapid repeated clicks before it passes the view
        // to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        viewOkTv = view;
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
        SignResultSuccessDialog target = this.target;
        // Unbinding twice is treated as a misuse and fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any further call hit the check above.
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mInfoTv = null;
        target.mRewardTv = null;
        target.mSignDayTv = null;
        target.mNextSignTv = null;
        target.mNextSignRewardTv = null;

        // Removing the listeners drops their hold on the target, so the dialog is not kept alive
        // through its views.
        viewCloseIv.setOnClickListener(null);
        viewCloseIv = null;
        viewOkTv.setOnClickListener(null);
        viewOkTv = null;

    }
}
