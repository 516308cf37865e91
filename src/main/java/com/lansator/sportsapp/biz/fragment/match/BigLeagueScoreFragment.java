/*
 * A MatchListFragment that reports page type 7 and marks page start and end for analytics under a
 * fixed name; loading and display come from the parent.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BigLeagueScoreFragment extends MatchListFragment {
    private static final String PAGE_NAME = "BigLeagueScoreFM";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded after super.onResume, under PAGE_NAME rather than the class name.
        com.umeng.analytics.MobclickAgent.onPageStart(PAGE_NAME);
    }
    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(PAGE_NAME);
    }
    @Override
    public int getPageType() {
        return 7;
    }
}
