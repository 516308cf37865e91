/*
 * Overlays state views (progress, network, error or custom) on a full-size cover layout taken from
 * the parent activity. Each show call first hides every child of the cover. It then makes visible
 * the view whose tag equals the requested layout id, inflating and adding that view only on first
 * use so later calls reuse it. Network, error and custom views become clickable and pass taps to
 * onStateClick, which by default hides the whole cover. onCreate must run before any show or hide
 * call, because that is where the cover layout is captured.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

/**
 * Request base activity
 */
public abstract class HttpBaseActivity extends AbstractActivity {
    /**
     * State codes passed to showState; only network, error and custom get a click listener,
     * progress does not.
     */
    protected static final int STATE_PROGRESS = 1, STATE_ERROR = 2, STATE_NETWORK = 3, STATE_CUSTOM = 4;
    private RelativeLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = this.getCoverLayout();
        // The cover is sized to MATCH_PARENT in both directions through an overridable factory, so
        // subclasses can give it other layout params.
        contentLayout.setLayoutParams(createCoverLayoutParams());
        clearBackground();
        hideTitleLayout();
    }

    protected RelativeLayout.LayoutParams createCoverLayoutParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void showProgress() {
        showProgressLayout(R.layout.default_progress);
    }

    protected void showProgressLayout(@LayoutRes int layoutId) {
        showState(layoutId, STATE_PROGRESS);
    }

    protected void showNetwork() {
        showNetworkLayout(R.layout.default_network);
    }

    protected void showNetworkLayout(@LayoutRes int layoutId) {
        showState(layoutId, STATE_NETWORK);
    }

    protected void showError() {
        showErrorLayout(R.layout.default_error);
    }

    protected void showErrorLayout(@LayoutRes int layoutId) {
        showState(layoutId, STATE_ERROR);
    }

    protected void showCustomLayout(@LayoutRes int layoutId) {
        showState(layoutId, STATE_CUSTOM);
    }

    protected void requestContentLayout() {
        contentLayout.requestLayout();
    }

    /**
     * Hides the cover itself and then each child that is VISIBLE; children that are already GONE
     * or INVISIBLE keep their current visibility.
     */
    protected void hideAllStates() {
        contentLayout.setVisibility(View.GONE);
        int childCount = contentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = contentLayout.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void showState(@LayoutRes int layoutId, int state) {
        hideAllStates();
        contentLayout.setVisibility(View.VISIBLE);
        // reuse the state view already inflated for this layout, tagged with its layout id
        View convertView = contentLayout.findViewWithTag(layoutId);
        if (convertView == null) {
            convertView = inflateLayout(layoutId, contentLayout);
            contentLayout.addView(convertView);
            convertView.setTag(layoutId);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every show; it replaces the previous one, so repeated
        // calls do not stack handlers.
        if (state == STATE_NETWORK || state == STATE_ERROR || state == STATE_CUSTOM) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStateClick(view);
                }
            });
        }
    }

    private View inflateLayout(@LayoutRes int layoutId, ViewGroup parent) {
        // With attachToRoot false the inflated root itself is returned, carrying layout params
        // from the parent, so it can be added and tagged explicitly.
        return LayoutInflater.from(this).inflate(layoutId, parent, false);
    }

    /**
     * Default reaction to tapping a clickable state view: hide every state and the cover, exposing
     * whatever lies beneath.
     */
    protected void onStateClick(View view) {
        hideAllStates();
    }

}
