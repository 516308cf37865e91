/*
 * Connects a QuestionLookerFragment to its MyPtrFrameLayout and a RecyclerView, both found by id
 * under the inflated view, and releases both references on unbind.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class QuestionLookerFragment_ViewBinding implements Unbinder {
    private QuestionLookerFragment target;

    @UiThread
    public QuestionLookerFragment_ViewBinding(QuestionLookerFragment target, View source) {
        this.target = target;

        // ptr_layout must be a MyPtrFrameLayout or a subclass of it; any other type fails the
        // binding.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
        // The list is looked up by ask_list_recycler_view, not recycler_view, so the layout must
        // use that id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionLookerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrLayout = null;
        target.mRecyclerView = null;
    }
}
