/*
 * Score list screen that differs from ScoreBaseFragment only by reporting score type 4;
 * onCreateView forwards to the base unchanged.
 */
package com.lansator.sportsapp.biz.homepage.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.biz.homepage.score.ScoreBaseFragment;

public class AttentionScoreFragment extends ScoreBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getScoreType() {
        return 4;
    }
}
