/*
 * Shows the head-to-head record of a match's two teams. newInstance stores the match in the
 * arguments, onCreateView builds an empty scrolling column, and onActivityCreated requests the
 * analysis by match id and fills the column with one text row per line. The first row sums up the
 * home wins, draws and away wins, and one row follows for each past meeting.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

/**
 * 比赛分析：两队交锋战绩（胜平负统计与历次比分）
 */
public class AnalysisFragment extends Fragment {

    private static final String ARG_MATCH = "matchScoresItem";

    private LinearLayout rowsLayout;

    public static AnalysisFragment newInstance(MatchScoresItem matchItem) {
        AnalysisFragment fragment = new AnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MATCH, matchItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        rowsLayout = new LinearLayout(getContext());
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rowsLayout);
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must have been set by newInstance. A null match skips the request and
        // leaves the page empty.
        MatchScoresItem matchItem = (MatchScoresItem) getArguments().getSerializable(ARG_MATCH);
        if (matchItem == null) {
            return;
        }
        new AbHttpUtil(getActivity()).get(ApiUrls.matchAnalysisDetailsV4Url + "?matchId=" + matchItem.getMatchId(),
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        MatchAnalysisDetailsModel model = JsonHelper.fromJson(content, MatchAnalysisDetailsModel.class);
                        // The reply can arrive after the view or fragment is gone, so a null
                        // model, data, layout or context drops it without drawing.
                        if (model == null || model.getData() == null || rowsLayout == null || getContext() == null) {
                            return;
                        }
                        showHistory(model.getData().getHaHistoryMatchData());
                    }
                });
    }

    private void showHistory(MatchAnalysisDetailsModel.BaseHistoryMatchDataEntity history) {
        // Existing rows are removed first so that a repeated load does not duplicate them.
        rowsLayout.removeAllViews();
        if (history == null) {
            addRow("暂无交锋记录");
            return;
        }
        // For example, counts of 3, 1 and 2 give one summary line holding those three numbers. A
        // null match list then stops after this single line.
        addRow(String.format("近期交锋：主胜%d 平%d 客胜%d", history.gethWinCnt(), history.getdWinCnt(), history.getaWinCnt()));
        List<MatchAnalysisDetailsModel.BaseHistoryMatchListItemDataEntity> matches = history.getHaMatchHistoryList();
        if (matches == null) {
            return;
        }
        for (MatchAnalysisDetailsModel.BaseHistoryMatchListItemDataEntity item : matches) {
            // Each past meeting becomes one line of time, league, home team, score as home:away,
            // and away team, separated by spaces.
            addRow(item.getTime() + "  " + item.getLeagueName() + "  " + item.getHTeamName() + " "
                    + item.getHScore() + ":" + item.getAScore() + " " + item.getATeamName());
        }
    }

    private void addRow(String text) {
        Context context = getContext();
        TextView textView = new TextView(context);
        // The padding is 10 dp converted to pixels; at density 2.0 that is 20 px on every side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        rowsLayout.addView(textView);
    }
}
