/*
 * Wires the column editor fragment's two lists, selected and unselected columns, from its layout,
 * and clears both when unbound.
 */
package com.lansator.bst.biz.home.user.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MyColumnEditorFragment_ViewBinding implements Unbinder {
    private MyColumnEditorFragment target;

    /**
     * Both RecyclerViews are required: a missing selected_rv or unselected_rv id stops binding
     * with IllegalStateException that names the field.
     */
    @UiThread
    public MyColumnEditorFragment_ViewBinding(MyColumnEditorFragment target, View source) {
        this.target = target;

        target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'mSelectedRv'", RecyclerView.class);
        target.mUnselectedRv = Utils.findRequiredViewAsType(source, R.id.unselected_rv, "field 'mUnselectedRv'", RecyclerView.class);
    }

    /**
     * After unbind the fragment keeps no list references; a second call throws because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyColumnEditorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectedRv = null;
        target.mUnselectedRv = null;
    }
}
