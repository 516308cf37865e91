/*
 * Fetches the live match list each time the fragment becomes visible and turns it into rows of a
 * RecyclerView built in code.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.adapter.product.BallPromotionAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BallPromotionModel;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚球竞猜：正在进行的比赛，每场一张卡片；没有比赛时显示空行
 */
public class BallPromotionFragement extends PageFragment {

    /**
     * Final and shared with the adapter, which receives this list in onCreateView, so new data
     * reaches the screen by refilling this list in place and notifying.
     */
    private final List<BallPromotionModel> items = new ArrayList<>();
    private BallPromotionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BallPromotionAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Reloads on every visibility rather than once, so returning to this page refreshes it.
        loadContent();
    }

    @Override
    public void loadContent() {
        // Only success is handled; after a failed request the previous items stay shown.
        httpUtil.get(ApiUrls.liveMatchUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                LaunchBstModel model = JsonHelper.fromJson(content, LaunchBstModel.class);
                // The response may arrive before onCreateView has created the adapter; the data is
                // then dropped, not stored.
                if (adapter == null) {
                    return;
                }
                items.clear();
                // A null model or a null live list is treated as no matches. For example, three
                // live matches give three items of type 1.
                if (model != null && model.getLiveList() != null) {
                    for (LaunchBstModel.MatchListEntity match : model.getLiveList()) {
                        items.add(new BallPromotionModel(1, match));
                    }
                }
                // With nothing live, one type-0 item is added so the list always has a row; zero
                // matches leave exactly one item.
                if (items.isEmpty()) {
                    items.add(new BallPromotionModel(0));
                }
                adapter.notifyDataSetChanged();
                notifyChanged();
            }
        });
    }
}
