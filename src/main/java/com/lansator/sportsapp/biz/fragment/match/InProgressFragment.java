/*
 * Match list that requests page type 1 and labels itself with the in-progress title and an empty
 * subtitle.
 */
package com.lansator.sportsapp.biz.fragment.match;

import com.lansator.sportsapp.core.Labeled;

/**
 * 进行中的比赛
 */
public class InProgressFragment extends MatchListFragment implements Labeled {

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "进行中";
    }

    @Override
    public String getSubtitle() {
        return "";
    }
}
