/*
 * Shows one team's details (logo, coach, formation, rank, description and a player list), fetched
 * by team id from WorldCupServerApi. The id arrives through the newInstance arguments and is read
 * in onCreate. The player list and its adapter are set up in lazyLoad just before the first
 * loadData call. Each response either switches the StatusLayoutManager to its error screen, whose
 * retry calls loadData again, or shows the content and fills the views.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 球队详细信息
 */

public class TeamDetailFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener {
    /**
     * Argument key for the team id; newInstance writes it and onCreate reads it back.
     */
    public static final String ARG_ID = "id";

    private WorldCupServerApi api;
    private StatusLayoutManager stateManager;

    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.coach_title_tv)
    TextView mCoachTitleTv;
    @BindView(R.id.coach_tv)
    TextView mCoachTv;
    @BindView(R.id.formation_title_tv)
    TextView mFormationTitleTv;
    @BindView(R.id.formation_tv)
    TextView mFormationTv;
    @BindView(R.id.rank_title_tv)
    TextView mRankTitleTv;
    @BindView(R.id.rank_tv)
    TextView mRankTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.player_rv)
    RecyclerView mPlayerRv;

    /**
     * Stays null when the fragment has no arguments, and is then passed as-is to getTeamInfo.
     */
    private String teamId;
    private DiffDelegateAdapter adapter;

    public static TeamDetailFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, matchId);
        TeamDetailFragment fragment = new TeamDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        api = new WorldCupServerApi(getContext());
        Bundle arguments = getArguments();
        if (arguments != null) {
            teamId = arguments.getString(ARG_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields against the wrapper returned by the state
        // manager, so the views are looked up inside that wrapper.
        View contentView = stateManager.wrapLayoutDefault(R.layout.fragment_team_detail);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mPlayerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the player list scrolls with its surrounding layout
        // instead of on its own.
        mPlayerRv.setNestedScrollingEnabled(false);
        // Half-dp gray lines between players; showLastDivider also draws one under the final row.
        mPlayerRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 0.5f))
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .showLastDivider()
                .build());
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new TeamDetailPlayerItemDelegate());
        mPlayerRv.setAdapter(adapter);
        // The adapter must exist before any response arrives, because showTeamInfo calls
        // replaceItems on it. Retry only reaches loadData after this first call has produced an
        // error.
        loadData();

    }


    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        api.getTeamInfo(teamId, new ApiCallback<WorldCupTeamInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<WorldCupTeamInfo> response) {
                if (response.hasException()) {
                    stateManager.showErrorDefault();
                } else {
                    // On success the content state is shown and every field is overwritten from
                    // the response.
                    stateManager.showContent();
                    showTeamInfo(response.getData());
                }
            }
        });
    }

    private void showTeamInfo(WorldCupTeamInfo data) {
        ImageLoader.load(data.getIcon(), mIconIv);
        mCoachTv.setText(data.getCoach());
        mFormationTv.setText(data.getFormation());
        mRankTv.setText(data.getRank());
        mDescTv.setText(data.getDesc());

        // Replaces the whole player list, so a retry does not append duplicates.
        adapter.replaceItems(data.getPlayerList());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
