/*
 * Shows the attention match list for a day, fetched through HomeMatchApi the first time the
 * fragment is lazily loaded, with the day shown above the list and a filter button that is shown
 * only when the response carries leagues. queryParams persists across requests: onCreate seeds it
 * with the day argument, and each filter confirm merges the leagueIds parameter into it before
 * reloading. matchList keeps the last successful response so the filter popup can be built from
 * its leagues.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.hotProduct.product.HomeHotProductItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.hot.HomeHotProductMatchItem;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotMatchFragment extends LazyLoadFragment implements View.OnClickListener, HomeHotMatchFilterPop.OnFilterConfirmListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Argument key set by newInstance and copied into queryParams as "day".
     */
    public static final String DAY_KEY = "day";
    private StatusLayoutManager statusView;
    private RefreshLayout refreshLayout;
    private DiffDelegateAdapter adapter;
    private RecyclerView listView;
    private TextView dateText;
    private TextView filterText;

    private HomeMatchApi matchApi;

    /**
     * Sent with every request; entries are overwritten by later merges and never removed.
     */
    private Map<String, String> queryParams;
    /**
     * Null until the first successful load; onClick builds the popup from its league list.
     */
    private HomeHotProductMatchList matchList;

    public static HomeHotMatchFragment newInstance(String day) {
        Bundle arg = new Bundle();
        arg.putString(DAY_KEY, day);
        HomeHotMatchFragment fragment = new HomeHotMatchFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        queryParams = new HashMap<>();
        // Without arguments, no day entry is sent.
        if (getArguments() != null) {
            String day = getArguments().getString(DAY_KEY);
            queryParams.put("day", day);
        }

        matchApi = new HomeMatchApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot_match_list, container, false);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        dateText = view.findViewById(R.id.date_tv);
        filterText = view.findViewById(R.id.filter_tv);
        filterText.setOnClickListener(this);

        // Only the refresh layout is handed to the status manager; the date and filter views sit
        // outside it.
        statusView.wrapViewDefault(refreshLayout);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerFactory.createDefault(getContext()));


        adapter = new DiffDelegateAdapter(false, null);
        // All rows are match items rendered by one delegate.
        HomeHotProductItemDelegate productDelegate = new HomeHotProductItemDelegate();
        adapter.delegateManager.addDelegate(productDelegate);
        listView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData(){
        matchApi.getAttentionMatches(queryParams, new ApiCallback<HomeHotProductMatchList>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeHotProductMatchList> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusView.showErrorDefault();
                } else {
                    matchList = response.getData();
                    // On an empty list the date, filter visibility and adapter rows are left as
                    // they were.
                    if (matchList.getList().isEmpty()) {
                        statusView.showError("暂无数据");
                    } else {
                        statusView.showContent();
                        dateText.setText(matchList.getDay());
                        List<HomeHotProductMatchItem> matches = matchList.getList();
                        adapter.replaceItems(matches);
                        // The filter button is hidden when there are no leagues to pick from.
                        if(matchList.getLeague().isEmpty()){
                            filterText.setVisibility(View.GONE);
                        }else {
                            filterText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Merges rather than replaces: {day=D} plus {leagueIds="3,7,"} gives {day=D,
     * leagueIds="3,7,"}, and a later confirm with nothing selected sets leagueIds to "" instead of
     * dropping it. The loading view is shown before the request.
     */
    private void applyFilterParams(Map<String, String> params) {
        queryParams.putAll(params);
        statusView.showLoading();

        loadData();
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on every click, but from the same LeagueFilter objects, so earlier
        // selections show up again.
        HomeHotMatchFilterPop filterPop = new HomeHotMatchFilterPop(getContext(), matchList.getLeague());
        filterPop.setListener(this);
        filterPop.showAt(v);
    }

    @Override
    public void onConfirm(HomeHotMatchFilterPop pop, Map<String, String> params) {
        // The popup is closed before the reload starts.
        pop.onDismiss();
        applyFilterParams(params);
    }

}
