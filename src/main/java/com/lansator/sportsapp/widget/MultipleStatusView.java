/*
 * RelativeLayout that shows exactly one of four states. The content state is the children inflated
 * from XML; the loading, empty and error views are created lazily and added on top of them. Each
 * show method builds its view on first use, from the msv_* layout attribute if one is set and
 * otherwise as a default ProgressBar or TextView. switchTo then hides every view except the chosen
 * one. onFinishInflate captures the content children before any status view exists, which keeps
 * status views out of the content list.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：加载中、空数据、出错、内容四种状态只显示一种。
 * 布局里的子 View 是内容；加载、空、出错 View 第一次显示时才创建，可用
 * msv_loadingView / msv_emptyView / msv_errorView 指定布局，否则用默认的转圈和文字。
 */
public class MultipleStatusView extends RelativeLayout {
    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_EMPTY = 2;
    private static final int STATUS_ERROR = 3;

    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    /**
     * Filled once in onFinishInflate. Children added in code later are not in the list and stay
     * visible in every state.
     */
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private TextView defaultEmptyText;
    private OnClickListener retryListener;
    /**
     * Starts as content, matching the initial visibility of the XML children.
     */
    private int status = STATUS_CONTENT;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        // A resource id of 0 means the attribute is absent, and the default view is built instead.
        loadingLayoutId = a.getResourceId(R.styleable.MultipleStatusView_msv_loadingView, 0);
        emptyLayoutId = a.getResourceId(R.styleable.MultipleStatusView_msv_emptyView, 0);
        errorLayoutId = a.getResourceId(R.styleable.MultipleStatusView_msv_errorView, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
        // If the error view already exists it gets the listener now; otherwise showError attaches
        // retryListener when it creates the view.
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            if (loadingLayoutId != 0) {
                loadingView = inflateStatusView(loadingLayoutId);
            } else {
                ProgressBar progressBar = new ProgressBar(getContext());
                // Wrap-content and centred, so the default spinner keeps its natural size in the
                // middle.
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(CENTER_IN_PARENT);
                addView(progressBar, lp);
                loadingView = progressBar;
            }
        }
        switchTo(STATUS_LOADING);
    }

    /**
     * 加载中时切回内容；已显示空或出错时不变
     */
    public void hideLoading() {
        // Example: showLoading, then showEmpty, then hideLoading leaves the empty view up, because
        // status is no longer STATUS_LOADING.
        if (status == STATUS_LOADING) {
            showContent();
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            if (emptyLayoutId != 0) {
                emptyView = inflateStatusView(emptyLayoutId);
            } else {
                defaultEmptyText = addTextView("暂无数据");
                emptyView = defaultEmptyText;
            }
        }
        switchTo(STATUS_EMPTY);
    }

    /**
     * 显示空状态并换上提示文字（默认的空 View 时）
     */
    public void showEmptyMessage(String message) {
        showEmpty();
        // Only the default text view is relabelled; a custom empty layout keeps its own text and
        // the message is ignored.
        if (defaultEmptyText != null) {
            defaultEmptyText.setText(message);
        }
    }

    public void showError() {
        if (errorView == null) {
            if (errorLayoutId != 0) {
                errorView = inflateStatusView(errorLayoutId);
            } else {
                errorView = addTextView("加载失败，点击重试");
                errorView.setId(R.id.default_load_error_text);
            }
            // The listener is attached only when the view is created and may be null; later
            // changes go through setOnRetryClickListener.
            errorView.setOnClickListener(retryListener);
        }
        switchTo(STATUS_ERROR);
    }

    public void showContent() {
        switchTo(STATUS_CONTENT);
    }

    private View inflateStatusView(int layoutId) {
        // Inflating with this as parent but not attached lets the layout resolve RelativeLayout
        // params; the view is then added with full-size params that replace them.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private TextView addTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xff999999);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Uses GONE rather than INVISIBLE so hidden views take no space. Status views not yet created
     * are null and skipped by setShown.
     */
    private void switchTo(int newStatus) {
        status = newStatus;
        for (View view : contentViews) {
            view.setVisibility(newStatus == STATUS_CONTENT ? VISIBLE : GONE);
        }
        setShown(loadingView, newStatus == STATUS_LOADING);
        setShown(emptyView, newStatus == STATUS_EMPTY);
        setShown(errorView, newStatus == STATUS_ERROR);
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
