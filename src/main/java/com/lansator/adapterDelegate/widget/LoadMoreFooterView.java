/*
 * Footer widget that shows at most one of three child views, for loading, load error and end of
 * data, chosen by its Status. The constructor inflates the layout, applies optional text and color
 * attributes, wires the error view's click to the retry listener and starts hidden. Callers move
 * it between states with setStatus or the static updateStatus. canLoadMore tells the scroll logic
 * whether a new load may begin.
 */
package com.lansator.adapterDelegate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.commonlib.R;

public class LoadMoreFooterView extends FrameLayout {

    private Status status;
    private View loadingView;
    private TextView errorView;
    private TextView theEndView;
    private OnRetryListener retryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout's views to this FrameLayout, so the
        // findViewById calls below search them.
        inflater.inflate(R.layout.view_delegate_load_more, this, true);
        loadingView = findViewById(R.id.loadingView);
        TextView loadingTextView = loadingView.findViewById(R.id.text);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreFooterView);
            String loading_text = ta.getString(R.styleable.LoadMoreFooterView_fv_loading_text);
            String error_text = ta.getString(R.styleable.LoadMoreFooterView_fv_error_text);
            String end_text = ta.getString(R.styleable.LoadMoreFooterView_fv_end_text);

            // -1 marks the color attribute as absent.
            int lf_color = ta.getResourceId(R.styleable.LoadMoreFooterView_fv_lf_color, -1);

            // Empty or missing attribute strings keep the texts defined in the layout.
            if (!TextUtils.isEmpty(loading_text)) {
                loadingTextView.setText(loading_text);
            }
            if (!TextUtils.isEmpty(error_text)) {
                errorView.setText(error_text);
            }
            if (!TextUtils.isEmpty(end_text)) {
                theEndView.setText(end_text);
            }

            if (lf_color != -1) {
                int costSelectColor = getResources().getColor(lf_color);
                loadingTextView.setTextColor(costSelectColor);
                errorView.setTextColor(costSelectColor);
                theEndView.setTextColor(costSelectColor);
            }

        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            if (ta != null) {
                ta.recycle();
            }
        }

        // Only the error view is clickable for retry; with no listener set, the click does
        // nothing.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (retryListener != null) {
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });

        // Starting in GONE hides all three views and lets canLoadMore allow the first load.
        setStatus(Status.GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        // A null status is ignored, leaving both the field and the views unchanged.
        if (status == null) return;

        this.status = status;
        updateViews();
    }

    /**
     * A failure wins over hasMore: for example, hasMore true with loadFailed true yields ERROR.
     * Otherwise hasMore true gives GONE, ready for the next load, and false gives THE_END. A null
     * footer is skipped.
     */
    public static void updateStatus(LoadMoreFooterView footerView, boolean hasMore, boolean loadFailed) {
        if (loadFailed) {
            if (footerView != null) footerView.setStatus(Status.ERROR);
            return;
        }
        if (hasMore) {
            if (footerView != null) footerView.setStatus(Status.GONE);
        } else {
            if (footerView != null) footerView.setStatus(Status.THE_END);
        }
    }

    public boolean canLoadMore() {
        return this.status == Status.GONE || this.status == Status.ERROR;
    }

    private void updateViews() {
        // The case labels name Status constants, while GONE and VISIBLE inside setVisibility are
        // the visibility ints inherited from View.
        switch (status) {
            case GONE:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case LOADING:
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case ERROR:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                theEndView.setVisibility(GONE);
                break;
            case THE_END:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(VISIBLE);
                break;
        }
    }

    public enum Status {
        GONE,
        LOADING,
        ERROR,
        THE_END,
    }

    public interface OnRetryListener {
        void onRetry(final LoadMoreFooterView footerView);
    }

    public void setTheEndText(CharSequence text) {
        theEndView.setText(text);
    }
}
