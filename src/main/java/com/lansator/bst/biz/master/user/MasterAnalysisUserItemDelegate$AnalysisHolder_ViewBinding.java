/*
 * Stores five text views of a user-page AnalysisHolder from its row view and clears them on
 * unbind, which can run only once per binding.
 */
package com.lansator.bst.biz.master.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MasterAnalysisUserItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
    private MasterAnalysisUserItemDelegate.AnalysisHolder target;

    @UiThread
    public MasterAnalysisUserItemDelegate$AnalysisHolder_ViewBinding(MasterAnalysisUserItemDelegate.AnalysisHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        // mMatchTv is read from first_tv, not match_tv, so the row layout must provide first_tv;
        // renaming that id to match the field name would fail the required lookup.
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'mMatchTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterAnalysisUserItemDelegate.AnalysisHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Taking and nulling the target first is what makes a repeated unbind throw.
        this.target = null;

        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mMatchTv = null;
        target.mPriceTv = null;
        target.mResultTv = null;
    }
}
