/*
 * Binds ShareFragment's media list from its layout and nulls it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShareFragment_ViewBinding implements Unbinder {
    private ShareFragment target;

    @UiThread
    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;

        // Fails at once if the layout has no media_list view of type RecyclerView.
        target.mMediaRv = Utils.findRequiredViewAsType(source, R.id.media_list, "field 'mMediaRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaRv = null;
    }
}
