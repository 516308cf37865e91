/*
 * Lets a screen switch one content View between loading, content and error states through
 * StatusLayoutManager. Builder makes the manager from a Context. attach must run before the show
 * methods, which do nothing until then. setOnReloadListener forwards the manager's retry callback
 * to reload.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.view.View;

/**
 * 内容区的加载/出错/内容三态切换：attach 把内容 View 包进 StatusLayoutManager（先显示加载中），
 * 出错页点击时回调 OnReloadListener.reload
 */
public class StateViewHelper {

    public interface OnReloadListener {
        void reload();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public StateViewHelper build() {
            return new StateViewHelper(new StatusLayoutManager.Builder(context).build());
        }
    }

    private final StatusLayoutManager manager;
    /**
     * Set only by attach and never cleared; each show method checks it first.
     */
    private boolean attached;

    private StateViewHelper(StatusLayoutManager manager) {
        this.manager = manager;
    }

    public void attach(View contentView) {
        manager.wrapViewDefault(contentView);
        attached = true;
    }

    public void setOnReloadListener(final OnReloadListener listener) {
        // A null listener clears the retry callback; otherwise each retry calls listener.reload().
        manager.setOnRetryListener(listener == null ? null : new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                listener.reload();
            }
        });
    }

    public void showLoading() {
        // Calls made before attach are ignored rather than queued.
        if (attached) {
            manager.showLoading();
        }
    }

    public void showContent() {
        if (attached) {
            manager.showContent();
        }
    }

    public void showError() {
        if (attached) {
            manager.showErrorDefault();
        }
    }
}
