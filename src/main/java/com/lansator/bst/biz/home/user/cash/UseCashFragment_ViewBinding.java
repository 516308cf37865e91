/*
 * Gives the cash fragment its RecyclerView from the inflated layout and takes it back on unbind;
 * the binding holds the fragment between those two calls.
 */
package com.lansator.bst.biz.home.user.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UseCashFragment_ViewBinding implements Unbinder {
    private UseCashFragment target;

    /**
     * cash_recycle_view must exist in source and be a RecyclerView, or the lookup throws
     * IllegalStateException naming mCashRecyclerView.
     */
    @UiThread
    public UseCashFragment_ViewBinding(UseCashFragment target, View source) {
        this.target = target;

        target.mCashRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_recycle_view, "field 'mCashRecyclerView'", RecyclerView.class);
    }

    /**
     * The fragment reference is dropped before the field is cleared, so calling unbind twice
     * throws rather than touching the fragment again.
     */
    @Override
    @CallSuper
    public void unbind() {
        UseCashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCashRecyclerView = null;
    }
}
