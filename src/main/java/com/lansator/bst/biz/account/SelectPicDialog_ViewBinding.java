/*
 * Butter Knife binding for SelectPicDialog. The constructor finds the pick-picture, take-picture
 * and cancel views in the source view and routes each click to the dialog's onViewClicked, and
 * unbind() reverses that. The view references are kept only so unbind() can detach their
 * listeners. unbind() may run once; a second call throws.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectPicDialog_ViewBinding implements Unbinder {
    private SelectPicDialog target;

    private View selPicTvView;
    private View selTakePicTvView;
    private View cancelTvView;

    @UiThread
    public SelectPicDialog_ViewBinding(final SelectPicDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view, and the quoted text
        // names the failed binding in that error.
        view = Utils.findRequiredView(source, R.id.sel_pic_tv, "method 'onViewClicked'");
        selPicTvView = view;
        // DebouncingOnClickListener drops further clicks on debounced views until the main thread
        // re-enables them after this one, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sel_take_pic_tv, "method 'onViewClicked'");
        selTakePicTvView = view;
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

        selPicTvView.setOnClickListener(null);
        selPicTvView = null;
        selTakePicTvView.setOnClickListener(null);
        selTakePicTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
