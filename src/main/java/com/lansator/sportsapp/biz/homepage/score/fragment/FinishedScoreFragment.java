/*
 * Score list screen that overrides two values of ScoreBaseFragment, score type 2 and default type
 * 4, and otherwise forwards onCreateView to the base unchanged.
 */
package com.lansator.sportsapp.biz.homepage.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.biz.homepage.score.ScoreBaseFragment;

public class FinishedScoreFragment extends ScoreBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getScoreType() {
        return 2;
    }

    /**
     * Only this fragment and LiveScoreFragment override getDefaultType; the other three keep the
     * base value.
     */
    @Override
    public int getDefaultType() {
        return 4;
    }
}
