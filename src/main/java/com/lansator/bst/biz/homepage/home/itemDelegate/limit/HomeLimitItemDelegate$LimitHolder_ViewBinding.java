/*
 * Binds the title, paging list and dot indicator of a HomeLimitItemDelegate.LimitHolder from its
 * item view, and nulls them on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeLimitItemDelegate$LimitHolder_ViewBinding implements Unbinder {
    private HomeLimitItemDelegate.LimitHolder target;

    @UiThread
    public HomeLimitItemDelegate$LimitHolder_ViewBinding(HomeLimitItemDelegate.LimitHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // The list at list_rv must be a LooperPageRecyclerView; a plain RecyclerView fails the
        // check and throws.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", LooperPageRecyclerView.class);
        // The indicator must be a RecyclerViewCircleIndicator found under the same source as the
        // list.
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLimitItemDelegate.LimitHolder target = this.target;
        // A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mListRv = null;
        target.mCircleIndicator = null;
    }
}
