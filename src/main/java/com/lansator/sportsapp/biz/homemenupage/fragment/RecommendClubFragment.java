/*
 * Fetches a ranking list over HTTP and shows it in a RecyclerView. onCreateView builds the list
 * with an adapter that shares the clubs list. onActivityCreated then starts the request, and a
 * successful reply replaces the list's contents and tells the adapter to redraw.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ClubRankAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.RecommendClubModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈彩俱乐部：俱乐部成员排行榜，点击一行打开该成员的俱乐部页
 */
public class RecommendClubFragment extends Fragment {

    /**
     * The adapter is given this same list object, so whatever is in it is what the adapter
     * displays. It is filled in place and never reassigned.
     */
    private final List<RecommendClubModel.DataEntity> clubs = new ArrayList<>();
    private ClubRankAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend_club, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.club_rank_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClubRankAdapter(getContext(), R.layout.item_club_rank, clubs);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so adapter already exists when the request starts.
        loadData();
    }

    private void loadData() {
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(ApiUrls.userFinancingTopUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                RecommendClubModel model = JsonHelper.fromJson(content, RecommendClubModel.class);
                // A null model or null data leaves the current rows as they are.
                if (model == null || model.getData() == null || adapter == null) {
                    return;
                }
                // Clearing before adding replaces rows rather than appending them: a reply with 10
                // entries after one with 20 shows 10 rows, not 30.
                clubs.clear();
                clubs.addAll(model.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
