/*
 * Score list screen that overrides the score type with 1 and the default type with 0, and forwards
 * onCreateView to ScoreBaseFragment unchanged.
 */
package com.lansator.sportsapp.biz.homepage.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.biz.homepage.score.ScoreBaseFragment;

public class LiveScoreFragment extends ScoreBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getScoreType() {
        return 1;
    }

    /**
     * Returns 0, where FinishedScoreFragment returns 4 from the same override.
     */
    @Override
    public int getDefaultType() {
        return 0;
    }
}
