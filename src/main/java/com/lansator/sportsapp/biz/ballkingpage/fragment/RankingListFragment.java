/*
 * Loads a profit ranking from the server when lazyLoad runs and shows it in a RecyclerView as a
 * flat list of typed rows. onCreateView builds the adapter over the shared rows list. lazyLoad
 * shows a progress cover and calls loadRanking, whose HTTP callbacks pass the parsed data to
 * showRanking. showRanking rebuilds rows and notifies the adapter. A failed or unparseable
 * response keeps any rows already shown and shows a retry cover only when nothing has loaded yet;
 * retrying repeats the progress-then-load sequence.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RankingAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.product.RankingListModel;
import com.lansator.sportsapp.model.product.RankingModel;
import com.lansator.sportsapp.util.CoverViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈利排行榜：顶部是我的排名和盈利（未登录时隐藏），接着是榜单各行，最后是名次奖励说明。
 * 参数 "type"（可选）原样作为榜单类型传给接口（如排行榜页的 月/周/本月勤奋/本周勤奋 为 1～4）
 */
public class RankingListFragment extends LazyLoadFragment {

    /**
     * Argument key read in loadRanking; its value is appended to the request as the type query
     * parameter only when it is non-empty.
     */
    public static final String ARG_TYPE = "type";

    private RecyclerView recyclerView;
    private FrameLayout rootFl;
    private RankingAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreateView; showRanking clears and refills this same
     * instance, then notifies the adapter, so the field is final and never reassigned.
     */
    private final List<RankingListModel> rows = new ArrayList<>();
    /**
     * Attached to the error cover; it puts the progress cover back before reloading so a retry
     * looks the same as the first load.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
            loadRanking();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_list, container, false);
        rootFl = (FrameLayout) view.findViewById(R.id.root_fl);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is switched off because the whole ranking arrives in one response and nothing
        // requests further pages.
        adapter = new RankingAdapter(getContext(), rows, null);
        adapter.setHasLoadMore(false);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // rootFl is only set in onCreateView, so this relies on the views already existing when
        // lazyLoad is called.
        CoverViewManager.getInstance().showProgress(rootFl, null);
        loadRanking();
    }

    private void loadRanking() {
        // Missing arguments and an empty type both drop the parameter. For example, type "2" gives
        // a URL ending "?memberId=<id>&type=2", and no type gives only "?memberId=<id>".
        String type = getArguments() == null ? null : getArguments().getString(ARG_TYPE);
        String url = ApiUrls.findYlRankUrl + "?memberId=" + AppState.getCurrentUserId()
                + (TextUtils.isEmpty(type) ? "" : "&type=" + type);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A body that does not parse, or parses without data, becomes null and is handled
                // the same way as a network failure.
                RankingModel model = JsonHelper.fromJson(content, RankingModel.class);
                showRanking(model == null ? null : model.getData());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                showRanking(null);
            }
        });
    }

    private void showRanking(@Nullable RankingModel.DataBean data) {
        // Protects against a response arriving before onCreateView has created the views and
        // adapter.
        if (rootFl == null || adapter == null) {
            return;
        }
        // The progress cover is removed first, so either the error cover or the refreshed list
        // replaces it.
        CoverViewManager.getInstance().removeCover(rootFl);
        if (data == null) {
            // On a failed refresh, rows that were already loaded stay visible; the error cover
            // appears only when nothing has ever been shown.
            if (rows.isEmpty()) {
                CoverViewManager.getInstance().showNetworkError(rootFl, null, "暂无数据，点击重新加载", retryListener);
            }
            return;
        }
        rows.clear();
        // The header row is always added first, even when both lists are empty, so a successful
        // response never brings up the error cover. For example, 3 rank entries and 2 reward
        // entries give 1 + 3 + 1 + 2 = 7 rows.
        rows.add(new RankingListModel(RankingAdapter.TYPE_TOP, data.getMyRank(), data.getMyScore()));
        if (data.getRankList() != null) {
            for (RankingModel.DataBean.RankListBean bean : data.getRankList()) {
                rows.add(new RankingListModel(RankingAdapter.TYPE_LIST, bean));
            }
        }
        if (data.getJlList() != null && !data.getJlList().isEmpty()) {
            // The reward heading row is added only when at least one reward entry exists, so an
            // empty reward list leaves no orphan heading.
            rows.add(new RankingListModel(RankingAdapter.TYPE_WIN_TWO));
            for (RankingModel.DataBean.JlListBean bean : data.getJlList()) {
                rows.add(new RankingListModel(RankingAdapter.TYPE_WIN, bean));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
