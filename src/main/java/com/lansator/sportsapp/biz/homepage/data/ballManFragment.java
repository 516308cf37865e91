/*
 * Lists a team's roster in a two-column grid, with each position as a full-width header row above
 * its players. lazyLoad reads the team id from the team_id argument, starts the roster request and
 * builds the grid around the shared items list. The reply is parsed with JsonHelper and passed to
 * populateItems, which refills items and notifies the adapter. After every request, a hosting
 * ballTeamDetailActivity is told to finish its refresh.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.adapter.ballManAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.model.ballManModel;
import com.lansator.sportsapp.pull.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ballManFragment extends LazyLoadFragment {
    /**
     * Created in onCreate and shared with the adapter, so populateItems updates the grid by
     * changing this same list.
     */
    private List<PlayListEntity> items;
    private ballManAdapter adapter;
    @BindView(R.id.mRecycView)
    RecyclerView mRecycView;
    private String teamId;

    public ballManFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<PlayListEntity>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ball_man, container,
                false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Needs arguments holding team_id; teamId must be set before loadPlayers and the adapter
        // use it.
        teamId = getArguments().getString("team_id");
        loadPlayers();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecycView.setLayoutManager(manager);
        adapter = new ballManAdapter(getActivity(), items, teamId);
        mRecycView.setAdapter(adapter);
        mRecycView.addItemDecoration(
                new GridDividerItemDecoration(getActivity(), 2,
                        R.color.lisview_line));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 rows are the position headers built in populateItems and span both
                // columns; each player takes one column. A position with three players fills a
                // header row, one full row of two players and a half row.
                if (items.get(position).getType() == 1)
                    //表示占2格
                    return 2;
                else
                    //表示占1格
                    return 1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void loadPlayers() {
        // Skips the request once the fragment is detached from its activity.
        if (isDetached())
            return;

        String url = ApiUrls.teamPlayerUrl + "?teamid=" + teamId;
        new AbHttpUtil<String>(getActivity()).get(url,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        ballManModel info = JsonHelper
                                .fromJson(content, ballManModel.class);
                        List<ballManModel.DataEntity> items;
                        // Only a parsed reply with code 0 and at least one group replaces the
                        // list; otherwise the grid keeps its current rows.
                        if (info != null && info.getCode() == 0) {
                            items = info.getData();
                            if (items.size() > 0) {
                                populateItems(items);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Calls the host's refreshComplete after every request, whether it succeeded
                        // or failed, if the host is a ballTeamDetailActivity.
                        if (getActivity() != null
                                && !getActivity().isFinishing()
                                && getActivity() instanceof ballTeamDetailActivity) {
                            ((ballTeamDetailActivity) getActivity())
                                    .refreshComplete();
                        }
                    }
                });
    }

    /**
     * 填充球员数据
     *
     * @param items
     */
    private void populateItems(List<ballManModel.DataEntity> items) {
        // Groups that are null, have no position name or have no players add no rows. Each kept
        // group adds a type 1 header entity carrying its position name, followed by its players,
        // each stamped with that position. The notify relies on the adapter created in lazyLoad.
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            ballManModel.DataEntity item = items.get(i);
            if (item != null && !AbStrUtil.isEmpty(item.getPostion())
                    && item.getPlayList().size() > 0) {
                this.items.add(new PlayListEntity(item.getPostion(), 1));
                for (PlayListEntity pItem : item.getPlayList()) {
                    pItem.setPostion(item.getPostion());
                }
                this.items.addAll(item.getPlayList());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
