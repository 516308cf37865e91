/*
 * Attaches the list, filter container, fee layout and refresh layout of an
 * OddsTrendLotteryFragment from source, and unbind nulls them so the fragment stops holding those
 * views. Each lookup also checks the widget class, so changing a layout element's type without
 * changing the field type fails at bind time.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class OddsTrendLotteryFragment_ViewBinding implements Unbinder {
    private OddsTrendLotteryFragment target;

    @UiThread
    public OddsTrendLotteryFragment_ViewBinding(OddsTrendLotteryFragment target, View source) {
        this.target = target;

        target.mLotteryRv = Utils.findRequiredViewAsType(source, R.id.lottery_rv, "field 'mLotteryRv'", IRecyclerView.class);
        target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", FrameLayout.class);
        target.mFeeLayout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'mFeeLayout'", DataActuaryFeeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled first, so a repeated unbind hits the null
        // check and throws instead of clearing a second time.
        OddsTrendLotteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLotteryRv = null;
        target.mFilterLayout = null;
        target.mFeeLayout = null;
        target.mRefreshLayout = null;
    }
}
