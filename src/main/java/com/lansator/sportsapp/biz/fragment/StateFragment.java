/*
 * Overlays state layouts (progress, error, network, custom) on a fragment's content. onCreateView
 * stacks the content view from the parent Fragment and an empty state container in a full-size
 * RelativeLayout, adding the container last so states draw on top. Each show call hides every
 * state, then shows the layout for a resource id, inflating it once and reusing it by tag. Error
 * and network views route taps to onRetry.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

public abstract class StateFragment extends Fragment {

    /**
     * State ids run from 1 to 4; only STATE_ERROR and STATE_NETWORK change behaviour, by wiring
     * taps to onRetry.
     */
    protected static final int STATE_PROGRESS = 1;
    protected static final int STATE_ERROR = STATE_PROGRESS + 1;
    protected static final int STATE_NETWORK = STATE_ERROR + 1;
    protected static final int STATE_CUSTOM = STATE_NETWORK + 1;
    private RelativeLayout stateContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout container2 = new RelativeLayout(getContext());
        container2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // When the parent returns no view, only the state container is added.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        stateContainer = new RelativeLayout(getContext());
        stateContainer.setLayoutParams(createContentLayoutParams());
        if (contentView != null) {
            container2.addView(contentView);
        }
        container2.addView(stateContainer);
        return container2;
    }

    /**
     * Subclasses override this to make the state container smaller than the whole fragment; the
     * default fills it.
     */
    protected RelativeLayout.LayoutParams createContentLayoutParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void showProgress() {
        showProgressLayout(R.layout.default_progress);
    }

    protected void showProgressLayout(@LayoutRes int resId) {
        showStateLayout(resId, STATE_PROGRESS);
    }

    protected void showNetwork() {
        showNetworkLayout(R.layout.default_network);
    }

    protected void showNetworkLayout(@LayoutRes int resId) {
        showStateLayout(resId, STATE_NETWORK);
    }

    protected void showError() {
        showErrorLayout(R.layout.default_error);
    }

    protected void showErrorLayout(@LayoutRes int resId) {
        showStateLayout(resId, STATE_ERROR);
    }

    protected void showCustomLayout(@LayoutRes int resId) {
        showStateLayout(resId, STATE_CUSTOM);
    }

    protected void refreshLayout() {
        stateContainer.requestLayout();
    }

    /**
     * Hides the views rather than removing them, so inflated state views stay cached for the next
     * show.
     */
    protected void hideAllStates() {
        int count = stateContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = stateContainer.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
            }
        }
    }

    private void showStateLayout(@LayoutRes int layoutId, int stateId) {
        hideAllStates();
        // The tag is the boxed layout id, so each layout resource is inflated at most once per
        // container; showing the same id again only makes it visible.
        View stateView = stateContainer.findViewWithTag(layoutId);
        if (stateView == null) {
            stateView = inflateLayout(layoutId, stateContainer);
            stateContainer.addView(stateView);
            stateView.setTag(layoutId);
        } else {
            stateView.setVisibility(View.VISIBLE);
        }
        if (stateId == STATE_NETWORK || stateId == STATE_ERROR) {
            // A new listener replaces the previous one on every show of an error or network view.
            stateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
    }


    private View inflateLayout(@LayoutRes int resId, ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(resId, container, false);
    }

    /**
     * Subclasses override this to react to taps on the error or network view.
     */
    protected void onRetry() {
        hideAllStates();
    }
}
