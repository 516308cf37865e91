/*
 * Binds the title text and the nested expert RecyclerView of one list row into its ExpertHolder,
 * and releases both on unbind. A missing id or a wrong widget class fails when the binding is
 * constructed.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AttentionRecListItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
    private AttentionRecListItemDelegate.ExpertHolder target;

    @UiThread
    public AttentionRecListItemDelegate$ExpertHolder_ViewBinding(AttentionRecListItemDelegate.ExpertHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionRecListItemDelegate.ExpertHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled first, unbind works only once, and a repeated call throws
        // "Bindings already cleared."
        this.target = null;

        target.mTitleTv = null;
        target.mExpertRv = null;
    }
}
