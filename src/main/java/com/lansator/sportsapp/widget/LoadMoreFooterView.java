/*
 * Shows a load-more footer whose status picks which of three child views is visible: a loading
 * view, an error text or an end-of-list text, with all three hidden in GONE. The constructor
 * inflates the layout, applies optional text and colour attributes, hooks the error view's clicks
 * to the retry listener and starts in GONE. Callers drive it through setStatus, which stores the
 * status and then updates visibility, and can ask isIdle whether another load may start.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 上拉加载更多
 */

public class LoadMoreFooterView extends FrameLayout {
    /**
     * A container whose child R.id.text holds the loading label, which is the view the label and
     * colour attributes are applied to.
     */
    private View loadingView;
    private TextView errorView;
    private TextView theEndView;

    public enum Status {
        GONE,
        LOADING,
        ERROR,
        THE_END
    }

    /**
     * Null only until the constructor's final setStatus call; after that it always holds one of
     * the four values.
     */
    private Status status;
    private OnRetryListener retryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this frame, so the
        // findViewById calls that follow search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_delegate_load_more, this, true);
        loadingView = findViewById(R.id.loadingView);
        TextView loadingTextView = (TextView) loadingView.findViewById(R.id.text);
        errorView = (TextView) findViewById(R.id.errorView);
        theEndView = (TextView) findViewById(R.id.theEndView);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreFooterView);
            String loadingText = a.getString(R.styleable.LoadMoreFooterView_loading_text);
            String errorText = a.getString(R.styleable.LoadMoreFooterView_loading_text);
            String theEndText = a.getString(R.styleable.LoadMoreFooterView_loading_text);
            // -1 is the sentinel for no lf_color attribute, in which case the layout's own text
            // colours are kept.
            int color = a.getResourceId(R.styleable.LoadMoreFooterView_lf_color, -1);
            if (!TextUtils.isEmpty(loadingText))
                loadingTextView.setText(loadingText);
            if (!TextUtils.isEmpty(errorText))
                errorView.setText(loadingText);
            if (!TextUtils.isEmpty(theEndText))
                theEndView.setText(loadingText);
            if (color != -1) {
                int resolveColor = getResources().getColor(color);
                loadingTextView.setTextColor(resolveColor);
                errorView.setTextColor(resolveColor);
                theEndView.setTextColor(resolveColor);
            }
        } finally {
            // Recycling in finally returns the TypedArray to the system even if reading an
            // attribute throws.
            if (a != null) {
                a.recycle();
            }
        }

        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the error view do nothing until setOnRetryListener has been called.
                if (retryListener != null)
                    retryListener.onRetry(LoadMoreFooterView.this);
            }
        });
        // Hides every child at start and gives status a non-null value before anything reads it.
        setStatus(Status.GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * status must not be null: the switch in updateViewVisibility dereferences the enum and would
     * throw NullPointerException.
     */
    public void setStatus(Status status) {
        this.status = status;
        updateViewVisibility();
    }

    /**
     * True in GONE and ERROR, where no load is running and the list has not ended; LOADING and
     * THE_END return false so a caller does not start a second load.
     */
    public boolean isIdle() {
        return status == Status.GONE || status == Status.ERROR;
    }


    private void updateViewVisibility() {
        switch (status) {
            case GONE:
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.GONE);
                break;

            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.GONE);
                break;

            case ERROR:
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                theEndView.setVisibility(View.GONE);
                break;

            case THE_END:
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                theEndView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }
}
