/*
 * Shows a team's schedule tab: a RecyclerView of fixtures grouped by month, topped by a header
 * with the coach, the home city and a collapsible league standings list. lazyLoad builds the
 * schedule list and its adapter, asks the host activity to auto-refresh, then builds the header.
 * The refresh later calls loadData, which fetches team info by teamId and fills both the header
 * and the schedule. The header list shows the first standings entry plus a toggle row, and the
 * more-click listener switches between that view and the full list. When each request ends, this
 * fragment tells ballTeamDetailActivity so its refresh indicator stops.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballTeam.TeamScheduleAdapter;
import com.lansator.sportsapp.adapter.ballTeam.ballMatchAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.LeagueJiFenEntity;
import com.lansator.sportsapp.model.ballMatchModel;
import com.lansator.sportsapp.model.scheduleListEntity;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class ballMatchFragment extends LazyLoadFragment {
    @BindView(R.id.m_schedule_list)
    RecyclerView mScheduleList;

    /**
     * Inflated on its own and handed to scheduleAdapter as its header, so it scrolls as the top of
     * the schedule list.
     */
    private View headerView;

    private HeaderHolder headerHolder;
    private ballMatchAdapter matchAdapter;

    private TeamScheduleAdapter scheduleAdapter;

    private String teamId;
    /**
     * Rows shown in the header list: standings entries, then an optional toggle entry whose
     * typeMore is 1 (expand) or 2 (collapse). leagueJiFenList holds the full list from the last
     * successful response.
     */
    private List<LeagueJiFenEntity> matchList;
    private List<LeagueJiFenEntity> leagueJiFenList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once here and afterwards only cleared and refilled, because matchAdapter is
        // constructed with this list in initHeader.
        matchList = new ArrayList<LeagueJiFenEntity>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ball_match2, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Needs scheduleAdapter to exist, so it must run after lazyLoad creates it. loadData in turn
     * relies on the headerHolder and matchAdapter set here.
     */
    private void initHeader() {
        headerView = View.inflate(getActivity(), R.layout.view_data_team_match_header, null);
        headerHolder = new HeaderHolder(headerView);

        android.support.v7.widget.LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        headerHolder.mMatchList.setLayoutManager(manager);

        matchAdapter = new ballMatchAdapter(getActivity(), matchList);
        matchAdapter.setMoreListener(new ballMatchAdapter.MoreClickListener() {
            @Override
            public void onMoreClick(int type) {
                // Clicks that arrive before any standings have loaded are ignored.
                if (leagueJiFenList == null || leagueJiFenList.size() <= 0) {
                    return;
                }

                // type 1 expands the list, otherwise it collapses to the first entry
                matchList.clear();
                // Example: with 3 standings, a click of type 1 shows all 3 plus a toggle with
                // typeMore 2. Clicking that toggle shows only the first entry plus a toggle with
                // typeMore 1.
                int newType = 1;
                if (type == 1) {
                    matchList.addAll(leagueJiFenList);
                    newType = 2;
                } else {
                    matchList.add(leagueJiFenList.get(0));
                }

                LeagueJiFenEntity entity = new LeagueJiFenEntity();
                entity.setTypeMore(newType);
                matchList.add(entity);

                matchAdapter.notifyDataSetChanged();
            }
        });
        headerHolder.mMatchList.setAdapter(matchAdapter);

        scheduleAdapter.setHeaderView(headerView);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // This key matches ballTeamDetailActivity.TEAM_ID, under which the activity stores the id.
        teamId = getArguments().getString("team_id");

        LinearLayoutManager scheduleManager = new LinearLayoutManager(getActivity());
        mScheduleList.setLayoutManager(scheduleManager);
        scheduleAdapter = new TeamScheduleAdapter(getActivity());
        mScheduleList.setAdapter(scheduleAdapter);

        // autoRefresh only posts the refresh, so initHeader below still runs before loadData can
        // touch headerHolder.
        if (getActivity() != null && getActivity() instanceof ballTeamDetailActivity) {
            ((ballTeamDetailActivity) getActivity()).autoRefresh();
        }

        initHeader();
    }

    /**
     * Called from the host's refresh handler while this tab is the current page.
     */
    public void loadData() {
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.teamInfoUrl + "?teamid=" + teamId;
        Logger.info("12588888", url);
        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                ballMatchModel matchModel = JsonHelper.fromJson(content, ballMatchModel.class);

                // Unparsable bodies and nonzero codes leave the screen unchanged.
                if (matchModel != null && matchModel.getCode() == 0) {
                    if (getActivity() instanceof ballTeamDetailActivity && getActivity() != null) {
                        ((ballTeamDetailActivity) getActivity()).showTeamInfo(matchModel.getData().getTeamName(), matchModel.getData().getTeamImg());
                    }
                    // Each header line is hidden when its field is empty, so no bare label is
                    // shown.
                    if (!DateFormatter.isEmpty(matchModel.getData().getTeacher())) {
                        headerHolder.tvTeacher.setVisibility(View.VISIBLE);
                        headerHolder.tvTeacher.setText("主教练:" + matchModel.getData().getTeacher());
                    } else {
                        headerHolder.tvTeacher.setVisibility(View.GONE);
                    }

                    if (!DateFormatter.isEmpty(matchModel.getData().getCity())) {
                        headerHolder.tvCity.setVisibility(View.VISIBLE);
                        headerHolder.tvCity.setText("球队主场:" + matchModel.getData().getCity());
                    } else {
                        headerHolder.tvCity.setVisibility(View.GONE);
                    }

                    leagueJiFenList = matchModel.getData().getLeagueJiFen();
                    // Sets the initial collapsed state. With one entry, only that entry is shown;
                    // with two or more, a toggle of typeMore 1 follows it. An empty list leaves
                    // matchList as it was.
                    if (leagueJiFenList.size() > 0) {
                        matchList.clear();
                        matchList.add(leagueJiFenList.get(0));
                    }
                    if (leagueJiFenList.size() > 1) {
                        LeagueJiFenEntity entity = new LeagueJiFenEntity();
                        entity.setTypeMore(1);
                        matchList.add(entity);
                    }
                    matchAdapter.notifyDataSetChanged();

                    List<ballMatchModel.DataEntity.scheduleEntity> schedules = matchModel.getData().getSchedule();
                    // An empty schedule skips showSchedule, so the rows already shown remain.
                    if (schedules.size() > 0) {
                        showSchedule(schedules);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the host's refresh state once the request is done, whatever the code check
                // in onSuccess decided.
                if (getActivity() != null && getActivity() instanceof ballTeamDetailActivity) {
                    ((ballTeamDetailActivity) getActivity()).refreshComplete();
                }
            }
        });
    }


    /**
     * Binds the header layout's views. It is built in initHeader and read in loadData.
     */
    static class HeaderHolder {
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.m_match_list)
        RecyclerView mMatchList;

        HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Flattens the months into one list: for each month, a title row (month, type 1) followed by
     * that month's matches. For example, two months with 3 and 2 matches give 7 rows. Null months
     * are skipped.
     */
    private void showSchedule(List<ballMatchModel.DataEntity.scheduleEntity> schedules) {
        scheduleAdapter.clearItems();
        for (int i = 0; i < schedules.size(); i++) {
            ballMatchModel.DataEntity.scheduleEntity entity = schedules.get(i);
            if (entity != null) {
                scheduleAdapter.addItem(new scheduleListEntity(entity.getMonth(), 1));

                List<scheduleListEntity> scheduleList = entity.getScheduleList();
                if (scheduleList.size() > 0) {
                    scheduleAdapter.addItems(scheduleList);
                }
            }
        }
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
