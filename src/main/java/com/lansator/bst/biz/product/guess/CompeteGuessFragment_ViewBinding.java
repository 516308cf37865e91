/*
 * Attaches CompeteGuessFragment's mGuessRecyclerView to the guess_recycler_view widget of its
 * layout and drops it on unbind.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompeteGuessFragment_ViewBinding implements Unbinder {
    private CompeteGuessFragment target;

    @UiThread
    public CompeteGuessFragment_ViewBinding(CompeteGuessFragment target, View source) {
        this.target = target;

        // Throws if source holds no guess_recycler_view or it is not a RecyclerView; the quoted
        // field name only labels that error.
        target.mGuessRecyclerView = Utils.findRequiredViewAsType(source, R.id.guess_recycler_view, "field 'mGuessRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompeteGuessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuessRecyclerView = null;
    }
}
