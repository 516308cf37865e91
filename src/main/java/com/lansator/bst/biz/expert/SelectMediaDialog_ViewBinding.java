/*
 * Wires taps on three SelectMediaDialog views (record video, photo and cancel) to its single
 * onViewClicked method, which receives the tapped view. The views are kept in fields only so
 * unbind can remove their listeners, and the dialog gets no view fields of its own.
 */
package com.lansator.bst.biz.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectMediaDialog_ViewBinding implements Unbinder {
    private SelectMediaDialog target;

    private View recordVideoTvView;
    private View photoTvView;
    private View cancelTvView;

    @UiThread
    public SelectMediaDialog_ViewBinding(final SelectMediaDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and no type check is needed because only
        // setOnClickListener is used.
        view = Utils.findRequiredView(source, R.id.record_video_tv, "method 'onViewClicked'");
        recordVideoTvView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_tv, "method 'onViewClicked'");
        photoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that reference the dialog, so the
        // views no longer keep it reachable.
        recordVideoTvView.setOnClickListener(null);
        recordVideoTvView = null;
        photoTvView.setOnClickListener(null);
        photoTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
