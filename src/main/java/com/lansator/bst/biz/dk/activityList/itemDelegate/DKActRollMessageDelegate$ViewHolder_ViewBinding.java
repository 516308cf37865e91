/*
 * Looks up the roll list and its dot indicator in a row view and stores them in the fields of a
 * DKActRollMessageDelegate.ViewHolder. unbind hands those two references back as nulls. The
 * constructor runs once per holder, and unbind may follow only once.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class DKActRollMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
    private DKActRollMessageDelegate.ViewHolder target;

    @UiThread
    public DKActRollMessageDelegate$ViewHolder_ViewBinding(DKActRollMessageDelegate.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
        // message, if the id is absent or the view has another class.
        target.mRollRecyclerView = Utils.findRequiredViewAsType(source, R.id.rollRecyclerView, "field 'mRollRecyclerView'", LooperPageRecyclerView.class);
        target.mRollIndicator = Utils.findRequiredViewAsType(source, R.id.rollIndicator, "field 'mRollIndicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKActRollMessageDelegate.ViewHolder target = this.target;
        // The binder drops its target below, so a second unbind always lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRollRecyclerView = null;
        target.mRollIndicator = null;
    }
}
