/*
 * Loads the odds-change history of one company for one match and play type, and shows it in a
 * pull-to-refresh list. The arguments read in onCreate fix matchId, companyId and lottery. The
 * status layout wraps the content so the screen can switch between list, empty text and
 * error-with-retry. loadOdds is the single fetch path, started from onActivityCreated, the list's
 * own refresh, the pull header and retry. On success it refills dataList, which the adapter
 * shares, and onFinish stops both refresh indicators.
 */
package com.lansator.sportsapp.biz.score;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.pull.ClassicPtrHandler;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.StatusLayoutManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Package：com.lansator.sportsapp.biz.score
 */
public class CompanyOddsChangeFragment extends LazyLoadFragment implements OnRefreshListener, StatusLayoutManager.OnRetryListener {

    private View contentView;

    /**
     * Built in onCreate because onCreateView needs it to wrap the layout.
     */
    private StatusLayoutManager statusHelper;

    private MyPtrFrameLayout ptrLayout;
    private IRecyclerView recyclerView;
    private CompanyOddsAdapter adapter;

    private String matchId;
    private long companyId;
    private String lottery;

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CompanyOddsChangModel.DataEntity> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new StatusLayoutManager.Builder(getActivity())
                .setBackgroundColor(Color.WHITE)
                .build();
        statusHelper.setOnRetryListener(this);

        // Missing keys fall back to match "0", company 0 and the European-odds play type.
        // getArguments() returns null when the fragment was never given a Bundle, and these calls
        // then fail.
        matchId = getArguments().getString(MatchOddsConstants.KEY_MATCH_ID, "0");
        companyId = getArguments().getLong(MatchOddsConstants.KEY_COMPANY, 0);
        lottery = getArguments().getString(MatchOddsConstants.KEY_LOTTERY, MatchOddsConstants.LOTTERY_EP);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the status wrapper, not the bare layout; initViews finds its children through
        // this view.
        contentView = statusHelper.wrapLayoutDefault(R.layout.fragment_company_odds);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be bound before loadOdds, because its callbacks use recyclerView, ptrLayout
        // and adapter.
        initViews();
        loadOdds();
    }

    private void initViews() {
        ptrLayout = (MyPtrFrameLayout) contentView.findViewById(R.id.company_odds_ptr_layout);
        recyclerView = (IRecyclerView) contentView.findViewById(R.id.company_odds_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnRefreshListener(this);

        adapter = new CompanyOddsAdapter(getActivity(), dataList,lottery);
        recyclerView.setAdapter(adapter);

        ClassicPtrHandler ptrHandler = new ClassicPtrHandler(getActivity());
        ptrLayout.setHeaderView(ptrHandler);
        ptrLayout.addPtrUIHandler(ptrHandler);
        ptrLayout.setPtrHandler(new PtrHandler() {
            // Pull-down is allowed only when the list cannot scroll further up, that is, when it
            // sits at its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //禁止下拉的view
                return !PtrDefaultHandler.canChildScrollUp(recyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starts the fetch after a 300 ms delay; ptrLayout.refreshComplete in onFinish
                // later closes the header.
                ptrLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOdds();
                    }
                }, 300);
            }
        });
    }

    private void loadOdds() {
        // For example, matchId "123", lottery "an" and company 5 give
        // "?matchId=123&playtype=an&oddCompanyId=5&lang=" followed by AppConfig.selectedId.
        String url = ApiUrls.historyOddsV4Url
                + "?matchId=" + matchId + "&playtype=" + lottery + "&oddCompanyId=" + companyId
                + "&lang=" + AppConfig.selectedId;
        Logger.info("aaa", "赔率变化：" + url);

        // Skips the request when the host activity is finishing; the URL has already been built
        // and logged by then.
        if (getActivity().isFinishing()) {
            return;
        }

        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                CompanyOddsChangModel model = JsonHelper.fromJson(content, CompanyOddsChangModel.class);

                // A response that parses to null, or that has no data list, is shown as the load
                // error.
                if (null != model && null != model.getData()) {

                    // Returns before dataList is cleared, so any rows from an earlier load stay in
                    // the list behind the empty text.
                    if (model.getData().size() == 0) {
                        statusHelper.showEmptyText("暂无相关数据");
                        return;
                    }

                    // Refills in place so the adapter, which holds the same list, sees the new
                    // rows.
                    dataList.clear();
                    dataList.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                    statusHelper.showContent();
                } else {
                    statusHelper.showError("加载失败，请点击重试");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                statusHelper.showError("加载失败，请点击重试");
            }

            @Override
            public void onFinish() {
                // Stops both the list's refresh indicator and the pull header, since either one
                // may have started this load.
                super.onFinish();
                recyclerView.setRefreshing(false);
                ptrLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onRetry() {
        loadOdds();
    }

    @Override
    public void onRefresh() {
        loadOdds();
    }
}
