/*
 * Loads the activity data and shows it as a vertical list of sections, each drawn by its own
 * delegate. onCreate builds the status layout and the API client, onCreateView wraps the list
 * layout, and lazyLoad wires the refresh listener, registers the delegates and starts the first
 * load. loadData serves the first load, pull-to-refresh and retry alike, and its callback rebuilds
 * the list through bindInfo. The fragment also handles clicks from the red-pack and pay rows,
 * which first require a login.
 */
package com.lansator.bst.biz.homepage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Description :新春活动
 * {@link NewYearActInfo }
 */
public class NewYearFragment extends LazyLoadFragment implements PayAdapterDelegate.PayItemClickListener, NewYearRedDelegate.OnRedClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager stateHelper;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private HomeServerApi api;

    public NewYearFragment() {

    }

    private LoadingDialog2 progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new StatusLayoutManager.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        api = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager wraps the list layout, so the returned view can switch between
        // content and error states; the refresh and list views are found inside that wrapper.
        View view = stateHelper.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // bindInfo may add up to nine section types and nine delegates are registered here; a new
        // section type needs an entry in both places.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new NewYearTopDelegate());
        adapter.delegateManager.addDelegate(new ExpertAdapterDelegate());
        adapter.delegateManager.addDelegate(new NewYearRedDelegate(this));
        adapter.delegateManager.addDelegate(new NewYearWelfareDelegate());
        adapter.delegateManager.addDelegate(new PayAdapterDelegate(this));
        adapter.delegateManager.addDelegate(new ConsumeAdapterDelegate());
        adapter.delegateManager.addDelegate(new NewYearStarDelegate());
        adapter.delegateManager.addDelegate(new FaAdapterDelegate());
        adapter.delegateManager.addDelegate(new OpenAdapterDelegate());
        recyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        api.getNewYearAct(new ApiCallback<NewYearActInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewYearActInfo> response) {
                // The refresh spinner is stopped on every result, success or error, so a
                // pull-to-refresh never keeps spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    // On failure the error state is shown; its retry button calls onRetry, which
                    // reloads through this same method.
                    stateHelper.showErrorDefault();
                } else {
                    stateHelper.showContent();
                    NewYearActInfo info = response.getData();
                    bindInfo(info);
                }
            }
        });
    }

    /**
     * Clears the list first so that a refresh replaces the sections instead of appending to them,
     * then adds each present section in a fixed order: top, expert, red, welfare, pay, consume,
     * star, fa, open. A null section is skipped, so a response with all nine null leaves an empty
     * list.
     */
    private void bindInfo(NewYearActInfo info) {
        adapter.clearItems();
        if (info.getTop() != null) {
            adapter.addItem(info.getTop());
        }

        if (info.getExpert() != null) {
            adapter.addItem(info.getExpert());
        }

        if (info.getRed() != null) {
            adapter.addItem(info.getRed());
        }

        if (info.getWelfare() != null) {
            adapter.addItem(info.getWelfare());
        }

        if (info.getPay() != null) {
            adapter.addItem(info.getPay());
        }

        if (info.getConsume() != null) {
            adapter.addItem(info.getConsume());
        }

        if (info.getStar() != null) {
            adapter.addItem(info.getStar());
        }

        if (info.getFa() != null) {
            adapter.addItem(info.getFa());
        }

        if (info.getOpen() != null) {
            adapter.addItem(info.getOpen());
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2();
        }
        progressDialog.show(getChildFragmentManager(), null);
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRedClick() {
        // Without a login nothing happens; the result of this check alone decides whether the
        // request goes out.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // The dialog covers the request and is dismissed first thing in the callback, on both
        // outcomes.
        showProgress();
        api.receiveRedPackNow(new ApiCallback<ReceiveRedPackInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ReceiveRedPackInfo> response) {
                hideProgress();
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    ReceiveRedPackInfo info = response.getData();
                    String msg = TextUtils.isEmpty(info.getMsg()) ? "领取成功" : info.getMsg();
                    ToastUtil.getInstance(getContext()).show(msg);
                }
            }
        });
    }

    @Override
    public void onPayItemClick(NewYearActInfo.PayEntity entity) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // A non-empty url wins: the web page opens and no pay dialog is offered.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            startActivity(CommonWebActivity.createIntent(getContext(), entity.getUrl()));
            return;
        }

        // Without a url, a non-empty money value opens the single-pay dialog with the entity's pay
        // type and an empty second argument; if both strings are empty, the click does nothing.
        if (!TextUtils.isEmpty(entity.getMoney())) {
            SelectSinglePayDialog payDialog = SelectSinglePayDialog.newInstance(entity.getPayType(), "", entity.getMoney());

            // commitAllowingStateLoss lets the dialog be added even after the fragment's state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(payDialog, "pay").commitAllowingStateLoss();
        }
    }
}
