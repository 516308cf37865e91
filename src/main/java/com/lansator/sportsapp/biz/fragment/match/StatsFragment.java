/*
 * Shows a match's technical statistics as rows of three columns: the home value, the item name and
 * the away value. newInstance stores the match in the arguments, onCreateView creates an empty
 * scrolling column, and onActivityCreated fetches the statistics by match id. On success the rows
 * are rebuilt, and if the host activity implements OnDataChangedListener it receives the values of
 * getFHGOALKICKS and getFAGOALKICKS from the data section.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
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
import com.lansator.sportsapp.model.MatchInfoTechnic;
import com.lansator.sportsapp.model.MatchScoresItem;

/**
 * 比赛技术统计：每项一行，主队数值、项目、客队数值。取到数据后把双方进球数报给宿主页面。
 */
public class StatsFragment extends Fragment {

    /** 统计数据取到后通知宿主（主队、客队进球） */
    public interface OnDataChangedListener {
        void onDataChanged(int first, int second);
    }

    private static final String ARG_MATCH = "matchScoresItem";

    private LinearLayout rowsLayout;

    public static StatsFragment newInstance(MatchScoresItem matchItem) {
        StatsFragment fragment = new StatsFragment();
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
        // Needs the arguments set by newInstance; without a match the page stays empty and no
        // request is sent.
        MatchScoresItem matchItem = (MatchScoresItem) getArguments().getSerializable(ARG_MATCH);
        if (matchItem == null) {
            return;
        }
        new AbHttpUtil(getActivity()).get(ApiUrls.techniqueListUrl + "?matchId=" + matchItem.getMatchId(),
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        MatchInfoTechnic technic = JsonHelper.fromJson(content, MatchInfoTechnic.class);
                        // A reply that arrives after the view or fragment is gone is dropped here.
                        if (technic == null || rowsLayout == null || getContext() == null) {
                            return;
                        }
                        showRows(technic);
                        // The host is found through getActivity, not through a registered
                        // listener, so only an activity that implements the interface is told; a
                        // parent fragment is not.
                        if (technic.getData() != null && getActivity() instanceof OnDataChangedListener) {
                            ((OnDataChangedListener) getActivity()).onDataChanged(technic.getData().getFHGOALKICKS(),
                                    technic.getData().getFAGOALKICKS());
                        }
                    }
                });
    }

    private void showRows(MatchInfoTechnic technic) {
        rowsLayout.removeAllViews();
        Context context = getContext();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        // Builds one row per entry, in the order the list gives, after all old rows have been
        // removed.
        for (MatchInfoTechnic.TechnicEntity entity : technic.getScoreList()) {
            LinearLayout row = new LinearLayout(context);
            row.setPadding(padding, padding, padding, padding);
            // A non-empty ratio string is shown in place of the numeric score. For example, the
            // ratio "55%" is shown as it is, while a null or empty ratio with score 3 shows "3".
            row.addView(cell(context, entity.getHotRatio() != null && !entity.getHotRatio().isEmpty()
                    ? entity.getHotRatio() : String.valueOf(entity.getHotScore())), weight());
            row.addView(cell(context, entity.getItemDescribe()), weight());
            row.addView(cell(context, entity.getVisRatio() != null && !entity.getVisRatio().isEmpty()
                    ? entity.getVisRatio() : String.valueOf(entity.getVisScore())), weight());
            rowsLayout.addView(row);
        }
    }

    /**
     * A static helper, so it holds no reference to the fragment; each cell centres its text.
     */
    private static TextView cell(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    private static LinearLayout.LayoutParams weight() {
        // A width of 0 with weight 1 gives each of the three cells an equal third of the row.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
