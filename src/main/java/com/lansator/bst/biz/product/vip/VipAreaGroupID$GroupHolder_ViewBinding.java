/*
 * Binds VipAreaGroupID's group row to GroupHolder's fields and drops them on unbind. The row holds
 * an icon, title, summary and profit text, plus a RecyclerFlowLayout.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class VipAreaGroupID$GroupHolder_ViewBinding implements Unbinder {
    private VipAreaGroupID.GroupHolder target;

    @UiThread
    public VipAreaGroupID$GroupHolder_ViewBinding(VipAreaGroupID.GroupHolder target, View source) {
        // target is kept only so unbind can later reach the same holder.
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
        // flow_layout must be a RecyclerFlowLayout. A plain layout under that id makes the
        // constructor throw after the four earlier fields are already set.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", RecyclerFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipAreaGroupID.GroupHolder target = this.target;
        // unbind works once per binding; a repeated call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mSummaryTv = null;
        target.mProfitTv = null;
        target.mFlowLayout = null;
    }
}
