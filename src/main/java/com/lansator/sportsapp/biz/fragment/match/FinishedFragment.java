/*
 * Match list that requests page type 3, for finished matches.
 */
package com.lansator.sportsapp.biz.fragment.match;

/**
 * 已完场的比赛
 */
public class FinishedFragment extends MatchListFragment {

    @Override
    public int getPageType() {
        return 3;
    }
}
