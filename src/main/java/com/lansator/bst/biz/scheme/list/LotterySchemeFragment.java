/*
 * Shows a scheme page with a five-column grid of experts above a paged, sortable list of schemes.
 * A SchemeListContract presenter fills both and reports back through showExperts and showSchemes.
 * Views and the status wrapper are set up in onViewCreated, but adapters and the first request
 * wait until lazyLoad. Page content appears only after both responses have succeeded, and
 * pull-to-refresh stops after both callbacks of a round have run, which the shared refreshDone
 * flag tracks. Filter taps send an order code and a direction to the presenter, and follow taps
 * open SchemeFollowDialog for a logged-in user.
 */
package com.lansator.bst.biz.scheme.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.scheme.list.detail.buylog.UserSchemeLogActivity;
import com.lansator.bst.common.ui.AppBarScrollHelper;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class LotterySchemeFragment extends LazyLoadFragment
        implements LoadMoreDelegate.LoadMoreListener, SchemeLotteryItemDelegate.OnFollowClickListener,
        SchemeListContract.SchemeListView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.experts_rv)
    RecyclerView mExpertsRv;
    @BindView(R.id.time_fv)
    OrderFilterView mTimeFv;
    @BindView(R.id.distance_fv)
    OrderFilterView mDistanceFv;
    @BindView(R.id.price_fv)
    OrderFilterView mPriceFv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Built in onCreate, before any view exists. It wraps mRefreshLayout in onViewCreated to
     * switch between content and error states, and its retry comes back through onRetry().
     */
    private StatusLayoutManager pageLoader;

    private SchemeListContract.SchemeListPresenter presenter;
    private DiffDelegateAdapter expertsAdapter;
    private DiffDelegateAdapter listAdapter;

    /**
     * Both flags are only ever set to true here, by the first successful experts and schemes
     * responses, and finishLoadingIfReady needs both of them.
     */
    private boolean expertsLoaded = false;
    private boolean listLoaded = false;
    /**
     * Taken from the last successful schemes response. onLoadMore uses it to choose between asking
     * the presenter for a page and showing THE_END.
     */
    private boolean hasNext;

    /**
     * Kept from the last load-more callback so showSchemes can update the footer later; it stays
     * null until the list first asks for more.
     */
    private LoadMoreFooterView footerView;

    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageLoader = new StatusLayoutManager.Builder(getContext()).build();
        pageLoader.setOnRetryListener(this);

        // Built with this view; setPresenter can replace it later.
        this.presenter = new SchemeListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lottery_scheme, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // This must run after ButterKnife.bind, since mRefreshLayout is null until then.
        pageLoader.wrapViewDefault(mRefreshLayout);
        // The helper links the refresh layout, app bar and list; the instance is not kept.
        new AppBarScrollHelper(mRefreshLayout, mAppBarLayout, mListRv);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Adapters are created here rather than in onViewCreated. execute must run after this,
        // because its results call replaceItems on both adapters.
        setupRecyclerViews();
        presenter.execute();
    }

    private void setupRecyclerViews() {
        mRefreshLayout.setOnRefreshListener(this);

        mExpertsRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The experts adapter gets false and null. The list adapter below gets true and this
        // fragment, which implements LoadMoreDelegate.LoadMoreListener, so its onLoadMore and
        // onRetry get the footer.
        expertsAdapter = new DiffDelegateAdapter(false, null);
        expertsAdapter.delegateManager.addDelegate(new LotterySchemeExpertItemDelegate());
        mExpertsRv.setAdapter(expertsAdapter);
        // 禁止嵌套滚动
        mExpertsRv.setNestedScrollingEnabled(false);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new DiffDelegateAdapter(true, this);
        SchemeLotteryItemDelegate schemeItemDelegate = new SchemeLotteryItemDelegate();
        schemeItemDelegate.setFollowListener(this);
        listAdapter.delegateManager.addDelegate(schemeItemDelegate);
        mListRv.setAdapter(listAdapter);

        // Marks the time filter as chosen through toggleOrder alone; applyFilter is not called, so
        // this sends no setFilter request.
        mTimeFv.toggleOrder();
    }

    @Override
    public void onRetry() {
        // Retry from the error page reloads through refresh.
        presenter.refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancelRequests();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer is saved before either branch so that a later showSchemes can set its status.
        this.footerView = footerView;

        if (hasNext) {
            presenter.loadMore();
        } else {
            this.footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        // Does the same as onLoadMore, for the footer's own retry action.
        this.footerView = footerView;

        if (hasNext) {
            presenter.loadMore();
        } else {
            this.footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        // Cleared so that the first of the two responses to this refresh only flips it, and the
        // second stops the spinner.
        refreshDone = false;
        presenter.refresh();
    }

    /**
     * Shared by onRefresh and finishLoadingIfReady; it counts two callbacks per load.
     */
    private boolean refreshDone = false;

    @Override
    public void setPresenter(SchemeListContract.SchemeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSchemes(ApiRequestResponse2<SchemeListInfo> response, int page) {
        // Even on failure, finishLoadingIfReady still runs at the end, so the refresh count
        // advances and the spinner cannot get stuck.
        if (response.hasException()) {
            pageLoader.showErrorDefault();
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
        } else {
            listLoaded = true;

            SchemeListInfo data = response.getData();
            hasNext = data.isHasNext();
            List<SchemeListInfo.ListEntity> list = data.getList();
            // The adapter's items are swapped for this response's list as a whole.
            listAdapter.replaceItems(list);

            // 加载更多
            if (footerView != null) {
                // With hasNext true the footer is hidden (GONE) until the next scroll; without it
                // the footer shows THE_END.
                footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        }

        // This runs after every schemes response, whether it failed or succeeded.
        finishLoadingIfReady();
    }

    @Override
    public void showExperts(ApiRequestResponse2<List<SchemeExpert>> response) {
        if (response.hasException()) {
            pageLoader.showErrorDefault();
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
        } else {
            expertsLoaded = true;

            // The grid takes the response data in place of whatever it showed before.
            expertsAdapter.replaceItems(response.getData());
        }

        finishLoadingIfReady();
    }

    private void finishLoadingIfReady() {
        // 两个接口都返回成功时，才算页面加载完成
        if (expertsLoaded && listLoaded && pageLoader.getState() != 0) {
            pageLoader.showContent();
        }

        // 两个接口都加载完成，才算刷新完成
        if (refreshDone) {
            mRefreshLayout.setRefreshing(false);
        } else {
            refreshDone = true;
        }
    }

    @OnClick({R.id.time_fv, R.id.distance_fv, R.id.price_fv, R.id.my_scheme_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each filter tap toggles its own view and resets the other two, so at most one filter is
        // chosen at a time.
        if (id == R.id.time_fv) {
            mTimeFv.toggleOrder();
            mDistanceFv.reset();
            mPriceFv.reset();
            // The order codes are "1" for time, "2" for distance and "3" for price, as passed
            // below.
            applyFilter("1", mTimeFv);
        } else if (id == R.id.distance_fv) {
            mTimeFv.reset();
            mDistanceFv.toggleOrder();
            mPriceFv.reset();
            applyFilter("2", mDistanceFv);
        } else if (id == R.id.price_fv) {
            mTimeFv.reset();
            mDistanceFv.reset();
            mPriceFv.toggleOrder();
            applyFilter("3", mPriceFv);
        } else if (id == R.id.my_scheme_tv) {
            // This entry has no filter state; it only opens the user's scheme log screen.
            startActivity(new Intent(getContext(), UserSchemeLogActivity.class));
        }
    }

    private void applyFilter(String order, OrderFilterView view) {
        // Example: a tap that leaves the price view selected gives setFilter("3", "2"); if the
        // view is not selected, the direction is "1".
        String orderBy = view.isOrderSelected() ? "2" : "1";
        presenter.setFilter(order, orderBy);
    }

    @Override
    public void onFollowClick(SchemeListInfo.ListEntity entity) {
        // If the check returns false, no dialog is opened.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // The entity's average goes in as the per-share price string, which newInstance turns into
        // an int.
        SchemeFollowDialog dialog = SchemeFollowDialog.newInstance(entity.getSchemeId(), entity.getAverage());
        getChildFragmentManager().beginTransaction()
                .add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        // A single loading dialog is reused. If it is already added it is shown again, because
        // adding the same fragment twice would throw.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            transaction.show(loadingDialog);
        } else {
            transaction.add(loadingDialog, "loading");
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Does nothing if showLoading has never been called.
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
