/*
 * Shows the line-ups of one match as a two-column list, with home players beside away players.
 * When lazyLoad runs, loadData requests the player list for the match id that newInstance stored,
 * parses the reply into MatchInfoShowTeam and passes it to showTeams. showTeams rebuilds the
 * shared teamList in three sections (starters, substitutes, injured) through addTeamRows, then
 * tells the adapter, which already wraps teamList, to redraw. An empty result or a failed request
 * hides the list and shows tvGoalSummary instead.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchTeamAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.MatchInfoShowTeam;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.List;

public class MatchEventFragment2 extends LazyLoadFragment {

    private LinearLayout loadingBar;

    private TextView tvGoalSummary;
    private ListView listView;


    /**
     * Row list owned by this fragment and shared with the adapter by reference. It is created in
     * onCreate, before onCreateView builds the adapter, and is cleared and refilled in place so
     * the adapter keeps seeing the same list.
     */
    private List<MatchInfoShowTeam.UnitTeam> teamList;
    private MatchTeamAdapter adapter;

    private static final String ARG_MATCH_ID = "matchId";

    public MatchEventFragment2() {
        // Required empty public constructor
    }

    /**
     * loadData reads the match id from the arguments set here, so this fragment must be created
     * through this method and not the empty constructor.
     */
    public static MatchEventFragment2 newInstance(MatchScoresItem mi) {
        MatchEventFragment2 fragment = new MatchEventFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_MATCH_ID, String.valueOf(mi.getMatchId()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        teamList = new ArrayList<>();

    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchdetailevent, container, false);
        initViews();
        initAdapter();
        return rootView;
    }

    private void initViews() {
        rootView.findViewById(R.id.li_bottom).setVisibility(View.GONE);

        tvGoalSummary = (TextView) rootView.findViewById(R.id.tv_jqqk);


        listView = (ListView) rootView.findViewById(R.id.listview);

        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);
    }

    private void initAdapter() {
        adapter = new MatchTeamAdapter(getActivity(), teamList);
        listView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData(true);
    }


    public void loadData(final boolean showLoading) {

        // Stops here once the fragment is detached from its activity, before any request is made
        // or any view is touched.
        if (isDetached()) {
            return;
        }

        String url = ApiUrls.playerListUrl + "?matchId=" + getArguments().getString(ARG_MATCH_ID);

        Logger.info("aaa", "实况URL：" + url);

        AbHttpUtil mHttpUtil = new AbHttpUtil(getActivity());


        mHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                MatchInfoShowTeam info = JsonHelper.fromJson(content, MatchInfoShowTeam.class);
                showTeams(info);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                updateEmptyView(null);
                ErrorToaster.showError(getActivity(), error);
            }

            @Override
            public void onStart() {
                // Only a load started with showLoading shows the bar. onFinish hides it whenever
                // it is visible, so a quiet load leaves it as it was.
                if (showLoading)
                    loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                if (loadingBar.getVisibility() == View.VISIBLE)
                    loadingBar.setVisibility(View.GONE);
            }

        });

    }

    private void showTeams(MatchInfoShowTeam info) {

        // Clearing first means a reply with no data, or a null parse, leaves an empty list and so
        // ends in the empty view.
        teamList.clear();

        if (info != null && info.getData() != null) {
            MatchInfoShowTeam.DataEntity.HTeamListEntity homeTeam = info.getData().getHTeamList();
            MatchInfoShowTeam.DataEntity.ATeamListEntity awayTeam = info.getData().getATeamList();

            // Sections are added in this order: starters, then substitutes, then injured. A
            // missing team side passes null, which addTeamRows counts as zero players.
            addTeamRows(MatchInfoShowTeam.TeamTypa.FIRST, homeTeam == null ? null : homeTeam.getHTeamPlayerNotSubstituteList(),
                    awayTeam == null ? null : awayTeam.getATeamPlayerNotSubstituteList());

            addTeamRows(MatchInfoShowTeam.TeamTypa.SUBSTITUTE, homeTeam == null ? null : homeTeam.getHTeamPlayerIsSubstituteList(),
                    awayTeam == null ? null : awayTeam.getATeamPlayerIsSubstituteList());


            addTeamRows(MatchInfoShowTeam.TeamTypa.WOUNDED, homeTeam == null ? null : homeTeam.getHTeamPlayerInjureList(),
                    awayTeam == null ? null : awayTeam.getATeamPlayerInjureList());
        }

        adapter.notifyDataSetChanged();

        updateEmptyView(teamList);

    }


    /**
     * Pairs the i-th home player with the i-th away player in one row, making as many rows as the
     * longer side has players. Only the first row carries the section type and the rest get EMPTY,
     * so the section label appears once. For example, 11 home and 10 away players give 11 rows:
     * row 0 is labelled with the type, and row 10 holds only a home player. Two null or empty
     * lists add no rows.
     */
    private void addTeamRows(MatchInfoShowTeam.TeamTypa type, List<MatchInfoShowTeam.TeamEntity> home, List<MatchInfoShowTeam.TeamEntity> away) {
        int m = home == null ? 0 : home.size();
        int n = away == null ? 0 : away.size();


        int max = m > n ? m : n;

        for (int i = 0; i < max; i++) {
            MatchInfoShowTeam.UnitTeam team = new MatchInfoShowTeam.UnitTeam(i == 0 ? type : MatchInfoShowTeam.TeamTypa.EMPTY);
            if (home != null && i < home.size()) {
                team.setHotTeam(home.get(i));
            }

            if (away != null && i < away.size()) {
                team.setVisitingTeam(away.get(i));
            }

            teamList.add(team);
        }
    }

    /**
     * Only ever hides the list; a non-empty list leaves the current visibility as it is.
     */
    private void updateEmptyView(List<MatchInfoShowTeam.UnitTeam> list) {
        if (list == null || list.size() == 0) {
            listView.setVisibility(View.GONE);
            tvGoalSummary.setVisibility(View.VISIBLE);
        }
    }


}
