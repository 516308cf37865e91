/*
 * Shows a lazily loaded list of recommendation, AI and hot-product rows built by NewbiePresenter,
 * and runs the purchase flow for hot products. onCreate creates the status wrapper and the
 * presenter from the type argument; onCreateView and onViewCreated set up the views; lazyLoad
 * registers the row delegates, attaches the adapter and starts the first presenter.execute(). The
 * presenter calls back into showData, showToast, showAdvertises, showError and showProductResult.
 * Pull-to-refresh, retry, pay results, purchases and RESULT_OK returns from detail screens all
 * call execute() again, which reloads the whole page. lazyLoad must run before showData or
 * showAdvertises, because the adapter is created there.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.biz.product.newVip.discount.HotProductDelega;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * Des:新人区
 */
public class NewbieFragment
        extends LazyLoadFragment
        implements View.OnClickListener,
        HomeAITJItemDelegate.AIClickListener,
        AnalysisItemClickHandler.PaySuccessListener,
        AnalysisListItemDelegate.OnItemClickListener,
        SelectSinglePayDialog.OnPayResultListener,
        NewbieContract.NewbieView,
        LazyLoadable,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {
    /**
     * Argument key under which newInstance stores the type that onCreate passes to
     * NewbiePresenter.
     */
    private static final String KEY_PARAMS_TYPE = "params_type";

    /**
     * Request codes that onActivityResult uses to choose which statistics event to record.
     */
    private static final int REQUEST_AI_INFO = 0x222; // 启动AI推介页面

    private static final int REQUEST_ANALYSIS_DETAIL = 0x111;

    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    /**
     * 是否已经准备好
     */
    private boolean isReady = false;

    private DiffDelegateAdapter adapter;

    private StatusLayoutManager stateView;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private NewbieContract.NewbiePresenter presenter;

    /**
     * Base URL of the pay page, received through showError. While it is null or empty, result code
     * 30002 opens nothing.
     */
    private String webUrl;

    /**
     * The dialog from the latest buy. showLoading replaces it each time, so hideLoading dismisses
     * only the newest one.
     */
    private LoadingDialog2 loadingDialog;

    public static NewbieFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PARAMS_TYPE, type);
        NewbieFragment fragment = new NewbieFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments that newInstance sets, because getArguments() is read without a
        // null check.
        String type = getArguments().getString(KEY_PARAMS_TYPE);
        // Built here, before onCreateView, because onCreateView wraps the layout with it and the
        // presenter callbacks switch it between content and error states.
        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        presenter = new NewbiePresenter(this, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper becomes the root view, so onViewCreated receives it and findViewById
        // searches inside it.
        View wrappedView = stateView.wrapLayoutDefault(R.layout.fragment_product_newbie_list);
        ButterKnife.bind(this, wrappedView);
        return wrappedView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        refreshLayout = ((RefreshLayout) view.findViewById(R.id.refresh_layout));
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Every row type in the presenter's list needs a delegate registered here. TjTitleDelegate
        // and ProductTitleDelegate match the title objects that buildList inserts, and
        // SpaceItemDelegate matches its spacer items.
        adapter = new DiffDelegateAdapter(false, null);

        adapter.delegateManager.addDelegate(new TjTitleDelegate());
        AnalysisListItemDelegate tjAdapter = new AnalysisListItemDelegate();
        tjAdapter.setItemClickListener(this);
        adapter.delegateManager.addDelegate(tjAdapter);
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));

        adapter.delegateManager.addDelegate(new ProductTitleDelegate());
        adapter.delegateManager.addDelegate(new HotProductDelega(getContext(), this));
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        HomeAITJItemDelegate delegate = new HomeAITJItemDelegate();
        delegate.setClickListener(this);
        adapter.delegateManager.addDelegate(delegate);
        adapter.delegateManager.addDelegate(new AdListItemDelegate());

        recyclerView.setAdapter(adapter);

        presenter.execute();

        // Set only after the adapter exists and the first load has started, so startLoad does
        // nothing before lazyLoad.
        isReady = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter.refresh() calls disposeAll on both of the presenter's API objects when the
        // view is torn down.
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        // Called from the status layout's error screen, and reloads the whole page.
        presenter.execute();
    }

    @Override
    public void setPresenter(NewbieContract.NewbiePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(List<Object> data) {
        // Stops the refresh spinner in both branches. An empty list shows the error layout with a
        // message instead of the rows.
        refreshLayout.setRefreshing(false);
        if (data.size() == 0) {
            stateView.showError("暂无相关数据");
        } else {
            stateView.showContent();
            // Replaces the entire list, including any ads from an earlier load. The presenter
            // requests ads only after buildList, so showAdvertises inserts them into this new
            // list.
            adapter.replaceItems(data);
        }
    }

    @Override
    public void showToast(String msg) {
        // msg is not displayed; the spinner stops and the default error layout is shown.
        refreshLayout.setRefreshing(false);
        stateView.showErrorDefault();
    }

    @Override
    public void showProductResult(ApiRequestResponse2<ABaseModel> response, HotProductBean bean) {
        // Dismisses the loading dialog before anything else, so it closes for every outcome,
        // including exceptions and unhandled codes.
        hideLoading();
        if (response.hasException()) {
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
            return;
        }

        ABaseModel aBaseModel = response.getData();
        // Code 0 records the purchase and reloads. Code 30002 opens the web pay page. Code -6
        // opens the single-pay dialog. Any other code does nothing further.
        if (aBaseModel.getCode() == 0) {
            reportPurchaseStat(); // 上报购买统计
        } else if (aBaseModel.getCode() == 30002) {
            // 前往购买
            if (!TextUtils.isEmpty(webUrl)) {
                // For example, webUrl "P" and product id 7 give "P?productId=7&flag=bk".
                String url = webUrl + "?productId=" + bean.getProduct_id() + "&flag=bk";
                startActivity(CommonWebActivity.createIntent(getContext(), url));
            }
        } else if (aBaseModel.getCode() == -6) {
            SelectSinglePayDialog payDialog = SelectSinglePayDialog.newInstance("0", bean.getProduct_id(), bean.getNow_price());
            payDialog.setResultListener(this);
            getChildFragmentManager().beginTransaction()
                    .add(payDialog, payDialog.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showError(String url) {
        // Stores the pay URL passed in. The presenter calls this once for each hot-product group
        // with a non-empty pay URL, so the last such group wins.
        webUrl = url;
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> advItemList) {
        // Inserts advItemList at position 0, above the rows from showData. It needs the adapter
        // created in lazyLoad.
        adapter.addItemAt(0, advItemList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buy_tv) {
            // Users who are not logged in are stopped here, before any loading dialog or request.
            if (!LoginChecker.ensureLoggedIn(getActivity())) return;
            // The clicked view's tag must hold the HotProductBean for the row; the cast fails
            // otherwise.
            HotProductBean item = (HotProductBean) v.getTag();
            buy(item);
        }
    }

    private void buy(HotProductBean item) {
        // Paired with hideLoading at the start of showProductResult, which the presenter calls
        // with this request's response.
        showLoading();
        presenter.loadProduct(item);
    }

    /**
     * 加载中
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        // Dismisses only an attached dialog, so a dialog that was never shown or is already gone
        // is left alone.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }


    /********************************************** AI推介 **********************************************/
    @Override
    public boolean isReady() {
        // Unlike the isReady field, this reports whether the list is at its top:
        // canScrollVertically(-1) is false only when it cannot scroll further up.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Reloads only after lazyLoad has set up the adapter.
        if (isReady) {
            presenter.execute();
        }
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {
        // nothing to do
    }

    @Override
    public void stopLoad() {
        // nothing to do
    }

    @Override
    public void onResult(boolean success) {
        // Result of the single-pay dialog. The page always reloads, and reportPurchaseStat also
        // calls execute, so a success starts a second load.
        presenter.execute();
        if (success) {
            reportPurchaseStat();
        }
    }

    @Override
    public void onMoreClick() {
        startActivity(new Intent(getContext(), HomeActivity.class));
        // Opens HomeActivity, then asks PageRouter to open page 19000 with no extra data.
        PageRouter.getInstance().openPage(19000, null);
    }

    @Override
    public void onItemClick(AIListItem item) {
        // Started for a result so that onActivityResult can record the AI purchase event and
        // reload.
        startActivityForResult(AIInfoActivity.createIntent(getContext(), item.getMatchId(), item.getType()), REQUEST_AI_INFO);
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }


    /********************************************** 精彩推介 **********************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK records an event and reloads. A request code not listed leaves both
        // strings empty but still records and reloads.
        if (resultCode == Activity.RESULT_OK) {
            String actionId = "";
            String actionName = "";
            switch (requestCode) {
                case REQUEST_ANALYSIS_DETAIL:
                    actionId = "20610";
                    actionName = "每日爆品-购买推介";
                    break;
                case REQUEST_AI_INFO:
                    actionId = "20611";
                    actionName = "每日爆品-购买AI";
                    break;
            }
            // getContext() is null once the fragment is detached, so the event is skipped, but the
            // reload below still runs.
            if (getContext() != null) {
                StatisticsManager.recordDefault(getContext(), actionId, actionName);
            }
            presenter.execute();
        }
    }

    /**
     * Records the multi-recommendation purchase event when attached, then reloads the page.
     */
    private void reportPurchaseStat() {
        if (getContext() != null) {
            StatisticsManager.recordDefault(getContext(), "20612", "每日爆品-购买多场推介");
        }
        presenter.execute();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Started for a result so that a purchase in the detail screen triggers
        // REQUEST_ANALYSIS_DETAIL handling.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_ANALYSIS_DETAIL);
    }

    @Override
    public void onFinished() {
        // Finishing reloads the page through the same path as pull-to-refresh.
        onRefresh();
    }
}
