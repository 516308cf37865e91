/*
 * Lists lottery stores near the device's position, with keyword search, pull-to-refresh and
 * paging. onCreate starts a location request, and its callback stores the coordinates and requests
 * the first page of stores. Later pages are keyed by lastKefuId, the value taken from the last
 * store of the previous result. appendNextResult, set when a request is sent, tells onResult
 * whether to append the page or replace the list. Search, clearing the search text, refresh and
 * location retry all start again from the first page.
 */
package com.lansator.bst.biz.lotteryStore;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.lottery.LotteryStoreCallbacks;
import com.lansator.bst.api.lottery.LotteryStoreRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.location.LocationHelper;
import com.lansator.bst.biz.lotteryStore.itemDelegate.NearStoreID;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

// 附近体彩店
public class NearStoreActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, LoadMoreDelegate.LoadMoreListener, LotteryStoreCallbacks.NearStoreCallback, LocationHelper.LocationCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.location_address_tv)
    TextView locationAddressTv;
    @BindView(R.id.retry_location_tv)
    TextView retryLocationTv;
    @BindView(R.id.location_progress)
    ProgressBar locationProgress;
    @BindView(R.id.search_store_et)
    EditText searchStoreEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private LocationHelper locationHelper;
    /**
     * Zero until a location result arrives; requestStores sends nothing while either coordinate is
     * not positive.
     */
    private double latitude;
    private double longitude;
    private LotteryStoreRepository storeApi;
    private DiffDelegateAdapter adapter;
    private Rect contentInsets;
    private ViewGroup contentView;
    private String searchKeyword = "";
    /**
     * Paging cursor: the kefu_id of the last store received. Null or empty means the next request
     * is for the first page, and retry and refresh set it to empty.
     */
    private String lastKefuId;
    /**
     * Footer taken from the most recent onLoadMore call, so onResult can update it; it stays null
     * until the first load-more.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Set when each request is sent and read when the response arrives; it always reflects the
     * most recently sent request.
     */
    private boolean appendNextResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_store);
        ButterKnife.bind(this);
        new TopBarHelper(this, toolBar, true).setTitleText("附近体彩店");

        // 48dp top inset for the progress cover drawn over the window's content view.
        contentInsets = new Rect(0, Math.round(ScreenUtil.dip2px(this, 48)), 0, 0);
        storeApi = new LotteryStoreRepository();
        contentView = (ViewGroup) findViewById(android.R.id.content);

        searchStoreEt.setOnEditorActionListener(this);
        searchStoreEt.addTextChangedListener(this);

        locationHelper = new LocationHelper();

        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegateManager.addDelegate(new NearStoreID());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int left = Math.round(ScreenUtil.dip2px(this, 8));
        int divWidth = Math.round(ScreenUtil.dip2px(this, 0.5f));
        int color = ContextCompat.getColor(this, R.color.light_gray);
        // Divider 0.5dp thick in light gray, inset 8dp on the left.
        recyclerView.addItemDecoration(new DividerDecoration(LinearLayoutManager.VERTICAL, left, 0, color, divWidth, true));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        // At start lastKefuId is null, so the request made after the location result is a
        // first-page request.
        startLocation(true);
    }

    private void requestStores(String lastKey) {
        if (latitude > 0 && longitude > 0) {
            // Example: lastKey null or "" gives false, so the list is replaced. A non-empty key
            // from the previous page gives true, so the page is appended.
            appendNextResult = !TextUtils.isEmpty(lastKey);
            // Coordinates are sent as strings made by concatenation, so 31.2 becomes "31.2".
            storeApi.loadNearStores(this, latitude + "", longitude + "", lastKey, searchKeyword, this);
        }
    }

    private void startLocation(boolean showCover) {
        if (showCover) {
            CoverViewManager.getInstance().showProgress(contentView, contentInsets);
        }

        locationProgress.setVisibility(View.VISIBLE);
        locationAddressTv.setVisibility(View.GONE);
        retryLocationTv.setEnabled(false);

        // The result comes back through onLocationResult or onLocationFailed.
        locationHelper.requestLocation(getApplicationContext(), "bd09ll", this);
    }

    @OnClick(R.id.retry_location_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.retry_location_tv) {
            // Clearing the cursor makes the request after the new location result a first-page
            // request that replaces the list.
            lastKefuId = "";
            startLocation(false);
        }
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation bdLocation) {
        locationProgress.setVisibility(View.GONE);
        locationAddressTv.setVisibility(View.VISIBLE);
        // The address view was hidden by startLocation and is shown again with the new address.
        locationAddressTv.setVisibility(View.VISIBLE);
        locationAddressTv.setText(address);
        retryLocationTv.setEnabled(true);

        this.latitude = latitude;
        this.longitude = longitude;

        requestStores(lastKefuId);
    }

    @Override
    public void onLocationFailed() {
        CoverViewManager.getInstance().removeCover(contentView);
        // The address view stays hidden after a failure, and re-enabling retry lets the user try
        // again.
        locationProgress.setVisibility(View.GONE);
        retryLocationTv.setEnabled(true);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = textView.getText().toString();
            // A search always starts from the first page, whatever the current paging cursor is.
            requestStores("");
        }

        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing does not trigger requests; only when the field becomes empty is the keyword
        // dropped and the unfiltered first page loaded.
        if (null != s && TextUtils.isEmpty(s.toString())) {
            searchKeyword = "";
            requestStores("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onResult(boolean success, NearStoreList data) {
        refreshLayout.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(contentView);

        // On success the footer gets the server's hasNext flag; on failure it gets the failure
        // values.
        if (success && null != data) {
            List<NearStoreList.Store> list = data.getData();
            // A first-page response replaces the list; a load-more response is appended.
            if (appendNextResult) {
                adapter.appendItems(list);
            } else {
                adapter.replaceItems(list);
            }
            if (!list.isEmpty()) {
                // The cursor for the next page is taken from the last store received. An empty
                // page leaves the old cursor in place.
                NearStoreList.Store store = list.get(list.size() - 1);
                lastKefuId = store.getKefu_id();
            }

            boolean isHashNext = data.isHasNext();
            LoadMoreFooterView.updateStatus(loadMoreFooter, isHashNext, false);
        } else {
            LoadMoreFooterView.updateStatus(loadMoreFooter, false, true);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView view) {
        loadMoreFooter = view;

        // Paging continues only when the footer allows it and a cursor exists; otherwise the
        // footer is set to its end state.
        if (view.canLoadMore() && !TextUtils.isEmpty(lastKefuId)) {
            view.setStatus(LoadMoreFooterView.Status.LOADING);
            requestStores(lastKefuId);
        } else {
            view.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // Repeats the page request with the current cursor; appendNextResult follows from whether
        // that cursor is empty.
        requestStores(lastKefuId);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads from the first page, so onResult replaces the list.
        lastKefuId = "";
        requestStores(lastKefuId);
    }
}
