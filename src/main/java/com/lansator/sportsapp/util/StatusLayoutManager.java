/*
 * Wraps a content view in a FrameLayout that stacks loading, error and empty layers over it, and
 * switches which layer is visible. The Builder fills in default views and always stores its
 * default empty view under key 0, the key that showEmpty and the constructor read. Clicks on the
 * default empty view or on the error view show loading and call the retry listener. wrapView or
 * wrapLayoutRes must run before any show method, since those touch views created or set there.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class StatusLayoutManager implements View.OnClickListener {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    private OnRetryListener retryListener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Mirrors the last show call. It reads CONTENT before the first wrap, and wrapView then
     * switches it to content or loading.
     */
    private int state = STATE_CONTENT;
    private View loadingView;
    private View errorView;
    /**
     * Caller-chosen keys mapping to empty views. Key 0, which equals STATE_CONTENT, holds the
     * default empty view whose text and image showEmpty changes.
     */
    private SparseArray<View> emptyViews;
    private TextView emptyTextView;
    private TextView errorTextView;
    private ImageView emptyImageView;
    private FrameLayout emptyLayout;
    private FrameLayout rootLayout;
    private View contentView;
    private int backgroundColor;

    public StatusLayoutManager(Context context, View loadingView,
                                View errorView, SparseArray<View> emptyViews, int bgColor) {

        this.context = context;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.emptyViews = emptyViews;
        this.inflater = LayoutInflater.from(context);
        this.backgroundColor = bgColor;

        // The default empty view at key 0 and the default_load_error_text id inside errorView must
        // exist; a custom error view therefore needs that id.
        View defaultEmptyView = emptyViews.get(STATE_CONTENT);
        emptyTextView = (TextView) defaultEmptyView.findViewById(R.id.default_load_empty_text_tv);
        emptyImageView = (ImageView) defaultEmptyView.findViewById(R.id.default_load_empty_logo_iv);
        errorTextView = (TextView) errorView.findViewById(R.id.default_load_error_text);

        defaultEmptyView.setOnClickListener(this);
    }

    public View wrapLayoutRes(int layoutResId, boolean showEmpty) {
        // Inflating with a null parent drops the layout's root layout_ attributes; wrapView then
        // gives the wrapper its own MATCH_PARENT params.
        return wrapView(inflater.inflate(layoutResId, null), showEmpty);
    }

    /**
     * If the view already has a parent, it is swapped out in place. Example: a view at index 2 of
     * a LinearLayout is removed, and the wrapper is inserted at index 2. Passing true shows
     * content, and false shows loading.
     */
    public View wrapView(View view, boolean showEmpty) {
        this.contentView = view;
        rootLayout = new FrameLayout(context);
        emptyLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so that touches on the empty layer do not reach the content below it.
        emptyLayout.setClickable(true);
        emptyLayout.setBackgroundColor(backgroundColor);
        loadingView.setBackgroundColor(backgroundColor);
        errorView.setBackgroundColor(backgroundColor);

        ViewGroup parent = (ViewGroup) view.getParent();
        int childOfParent = -1;
        if (parent != null) {
            childOfParent = parent.indexOfChild(view);
            parent.removeViewAt(childOfParent);
        }
        // Order matters: later children draw on top, so the loading, error and empty layers cover
        // the content.
        rootLayout.addView(contentView);
        rootLayout.addView(loadingView);
        rootLayout.addView(errorView);
        rootLayout.addView(emptyLayout);

        for (int i = 0; i < emptyViews.size(); i++) {
            emptyLayout.addView(emptyViews.get(emptyViews.keyAt(i)));
        }

        if (parent != null) {
            parent.addView(rootLayout, childOfParent);
        }

        if (showEmpty) {
            showContent();
        } else {
            showLoading();
        }
        return rootLayout;
    }

    public View wrapViewDefault(View view) {
        return wrapView(view, false);
    }

    public View wrapLayoutDefault(int layoutResId) {
        return wrapLayoutRes(layoutResId, false);
    }

    /**
     * 设置重试事件
     */
    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;

    }

    public void showContent() {
        hideAll();
        // hideAll never hides the content view, so in the other states the content stays visible
        // underneath and is covered by the layers painted in backgroundColor.
        contentView.setVisibility(View.VISIBLE);
        state = STATE_CONTENT;
    }

    public void showLoading() {
        hideAll();
        loadingView.setVisibility(View.VISIBLE);
        state = STATE_LOADING;
    }

    /**
     * A null message keeps the previous error text. The click listeners are attached on each call
     * and stay set afterwards.
     */
    public void showError(String message) {
        if (message != null) {
            errorTextView.setText(message);
        }
        hideAll();
        errorView.setVisibility(View.VISIBLE);
        errorView.setOnClickListener(this);
        errorTextView.setOnClickListener(this);
        state = STATE_ERROR;
    }

    public void showErrorDefault() {
        showError(null);
    }

    /**
     * Null text or image id 0 keeps the current text or image; the view shown is always the one at
     * key 0.
     */
    public void showEmpty(String text, @DrawableRes int imgId) {
        if (text != null) {
            emptyTextView.setText(text);
        }
        if (imgId != 0) {
            emptyImageView.setImageResource(imgId);
        }
        showEmptyView(STATE_CONTENT);
    }

    /**
     * An unknown id throws, but only after everything has been hidden and the empty container made
     * visible.
     */
    public void showEmptyView(int viewId) {
        hideAll();
        emptyLayout.setVisibility(View.VISIBLE);
        View view = emptyViews.get(viewId);
        if (view == null) {
            throw new IllegalArgumentException("no such empty view with id :" + viewId);
        }
        view.setVisibility(View.VISIBLE);
        state = STATE_EMPTY;
    }

    public void showEmptyDefault() {
        showEmptyText(null);
    }

    public void showEmptyText(String text) {
        showEmpty(text, 0);
    }

    public int getState() {
        return state;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    private void hideAll() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        for (int i = 0; i < emptyViews.size(); i++) {
            emptyViews.get(emptyViews.keyAt(i)).setVisibility(View.GONE);
        }
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        showLoading();
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public static class Builder {
        private Context context;
        private LayoutInflater inflater;

        private View loadingView;
        private int backgroundColor;
        private SparseArray<View> emptyViews;
        private View errorView;


        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            emptyViews = new SparseArray<>();
            // The background defaults to R.color.bgColor and is applied to the loading, error and
            // empty layers in wrapView.
            backgroundColor = ContextCompat.getColor(context, R.color.bgColor);
        }


        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder putEmptyView(View emptyView, int emptyId) {
            emptyViews.put(emptyId, emptyView);
            return this;
        }


        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public StatusLayoutManager build() {
            if (loadingView == null) {
                loadingView = inflater.inflate(R.layout.view_default_loading, null);
            }
            if (errorView == null) {
                errorView = inflater.inflate(R.layout.view_default_loading_error, null);
            }
            // A new default empty view is inflated on each build and overwrites any view a caller
            // put at key 0.
            View defaultEmptyView = inflater.inflate(R.layout.view_default_loading_empty, null);
            emptyViews.put(STATE_CONTENT, defaultEmptyView);
            return new StatusLayoutManager(context, loadingView, errorView, emptyViews, backgroundColor);
        }
    }
}
