/*
 * Lists activities fetched from activityListUrl in a bare RecyclerView. The adapter holds the same
 * list object that the fragment fills. A successful load clears and refills that list in place,
 * then notifies both the adapter and the host page. The first load runs when the fragment becomes
 * visible with an empty list, and loadContent reloads on demand.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodWaveAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.GoodWaveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 菠萝圈：精彩活动列表，点活动或其按钮打开活动页或直播间
 */
public class GoodWaveFM extends PageFragment {

    /**
     * Shared with the adapter, so it is changed in place and never replaced; a new list would
     * leave the adapter showing the old one.
     */
    private final List<GoodWaveModel.DataEntity> activities = new ArrayList<>();
    private GoodWaveAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodWaveAdapter(getContext(), R.layout.item_good_wave, activities);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (activities.isEmpty()) {
            loadContent();
        }
    }

    @Override
    public void loadContent() {
        httpUtil.get(ApiUrls.activityListUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                GoodWaveModel model = JsonHelper.fromJson(content, GoodWaveModel.class);
                // A response that fails to parse, has no data or arrives before the view exists
                // leaves the current list untouched.
                if (model == null || model.getData() == null || adapter == null) {
                    return;
                }
                activities.clear();
                activities.addAll(model.getData());
                adapter.notifyDataSetChanged();
                notifyChanged();
            }
        });
    }
}
