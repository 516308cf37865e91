/*
 * Shows a paged, sortable and filterable list of analysis items for one list type, and hands all
 * loading to a presenter. onCreate reads the type and creates the presenter, onViewCreated sets up
 * the RecyclerView and its delegates, and lazyLoad starts the presenter, which requests the filter
 * options and the first page. Sort buttons and the filter popup send changed parameters to the
 * presenter, which then reloads from page 1. Scrolling to the end asks for the next page while
 * hasNext is true. The presenter reports each page through onParkListLoaded, which updates the
 * status layout, the adapter and the load-more footer together.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.NewbieParkItem;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewbieParkListFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        NewbieParkItemDelegate.ItemClickListener, NewbieParkContract.NewbieParkView, AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, LazyLoadable, StatusLayoutManager.OnRetryListener {
    @BindView(R.id.win_rate_fv)
    OrderFilterView mWinRateFv;
    @BindView(R.id.price_fv)
    OrderFilterView mPriceFv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.filter_fl)
    FrameLayout mFilterFl;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    /**
     * Request code for the detail screen. onActivityResult reloads the list only for this code
     * combined with RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 0x2;

    private static final String ARG_TYPE = "type";
    public static final String TYPE_DEFAULT = "1";
    public static final String TYPE_PROFIT_RATE = "2";  //按盈利率
    private NewbieParkContract.NewbieParkPresenter presenter;

    private StatusLayoutManager statusLayout;
    private DiffDelegateAdapter adapter;
    /**
     * Set from each successful, non-empty page and false before that, so load-more shows the end
     * state until a page arrives.
     */
    private boolean hasNext = false;

    /**
     * The footer handed in by the last load-more or footer-retry callback. It is kept so a later
     * page result can update it, and it stays null until the first such callback.
     */
    private LoadMoreFooterView footerView;
    /**
     * Position of the chosen filter. It is given to the popup only when the popup is first
     * created.
     */
    private int filterIndex = 0;
    private CommonFilterPopWin<HomeFilterType> filterPopWin;
    private List<HomeFilterType> filterList;
    private String listType = TYPE_DEFAULT;

    public static NewbieParkListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        NewbieParkListFragment fragment = new NewbieParkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null when the key is absent, and that null then replaces the
            // default. A null type matches neither constant.
            listType = getArguments().getString(ARG_TYPE);
        }
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        // The presenter gets this fragment as its view, plus the list type, which it sends with
        // every list request and with the filter request.
        presenter = new NewbieParkPresenterImpl(this,listType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newbie_park_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the RecyclerView is wrapped by the status layout, not the sort and filter views
        // bound beside it.
        statusLayout.wrapViewDefault(mListRv);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getContext(), 12), 0)
                .build());

        // The fragment is passed as the second argument and implements
        // LoadMoreDelegate.LoadMoreListener, whose onLoadMore and onRetry methods below receive
        // the footer view.
        adapter = new DiffDelegateAdapter(true, this);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(delegate);
        // The click handler gets this fragment as its PaySuccessListener, so onFinished reloads
        // the list after a payment made through it.
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(),getChildFragmentManager(),this)));
        mListRv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Only the profit-rate list renames the first sort button. The same type also chooses that
        // button's order type in onViewClicked.
        if (TextUtils.equals(listType, TYPE_PROFIT_RATE)) {
            mWinRateFv.setName("按盈利率");
        }

        // execute requests the filter options and the first page.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the presenter's cancelRequests, which calls disposeAll on its API, once the view
        // is destroyed. The result callbacks use statusLayout, the adapter and the bound views.
        presenter.cancelRequests();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    /**
     * When hasNext is true, the footer shows loading and the presenter fetches its current
     * pageIndex. Otherwise the footer shows the end and no request is made.
     */
    private void loadMore() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadNextPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onParkListLoaded(ApiRequestResponse2<NewbieParkListInfo> response, int pageIndex) {
        if (response.hasException()) {
            ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
            // A failed first page shows the default error only when the status layout's state is
            // not 0. A failed later page marks the footer as error, and its retry calls
            // onRetry(footer), which runs loadMore again for the same page.
            if (pageIndex == 1 && statusLayout.getState() != 0) {
                statusLayout.showErrorDefault();
            }
            if (pageIndex > 1 && footerView != null) {
                footerView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        } else {
            NewbieParkListInfo data = response.getData();
            List<TjListItem> list = data.getList();
            // An empty first page shows the empty message and returns before hasNext and the
            // footer are touched. An empty later page falls through, appends nothing and still
            // updates them.
            if (list.isEmpty() && pageIndex == 1) {
                statusLayout.showError("暂无相关数据");
                return;
            }

            // Page 1 clears the adapter first, so a reload replaces the list, while later pages
            // append. For example, a reload that returns 20 items clears and then appends 20, and
            // the next page appends 20 more.
            if (pageIndex == 1) {
                adapter.clearItems();
            }

            adapter.appendItems(list);

            statusLayout.showContent();

            hasNext = data.isHasNext();
            if (footerView != null) {
                // The footer is GONE while more pages exist and THE_END otherwise. This step is
                // skipped until a load-more callback has supplied a footer.
                footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onFilterLoaded(ApiRequestResponse2<List<HomeFilterType>> response) {
        if (response.hasException()) {
            ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
            // The filter area is hidden when the request fails or returns an empty list. The list
            // is kept for showFilterPopup.
            mFilterFl.setVisibility(View.GONE);
        } else {
            filterList = response.getData();
            if (filterList.isEmpty()) {
                mFilterFl.setVisibility(View.GONE);
            } else {
                mFilterFl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(NewbieParkContract.NewbieParkPresenter callback) {
        this.presenter = callback;
    }

    @Override
    public void onItemClick(NewbieParkItem item) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
        // The tracking event id depends only on the list type: "63" for TYPE_DEFAULT and "74" for
        // any other type, including null.
        String event_id = "";
        if (TextUtils.equals(listType, TYPE_DEFAULT)){
            event_id = "63";
        } else {
            event_id = "74";
        }
        StatisticHelper.trackEvent(getContext(),event_id,item.getId(),item.getPrice());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            presenter.reload();
        }
    }

    /**
     * Does nothing until a non-empty filter list has loaded. The popup is built once from that
     * list and then reused, so its selected position and listener persist across openings.
     */
    private void showFilterPopup(View anchor) {
        if (filterList == null || filterList.isEmpty()) {
            return;
        }
        if (filterPopWin == null) {
            filterPopWin = new CommonFilterPopWin<>(getActivity(), filterList);
            filterPopWin.setSelectedPosition(filterIndex);
            filterPopWin.setOnItemSelectedListener(new CommonFilterPopWin.OnItemSelectedListener<HomeFilterType>() {
                @Override
                public void onItemSelected(int position, HomeFilterType item) {
                    // Selecting an item records its position, shows its name on the filter label,
                    // closes the popup and reloads with the item's id.
                    filterIndex = position;
                    mFilterTv.setText(item.getName());
                    filterPopWin.dismiss();
                    loadWithFilter(item.getId());
                }
            });
        }
        filterPopWin.show(anchor);
    }

    @OnClick({R.id.win_rate_fv, R.id.price_fv, R.id.filter_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.win_rate_fv: {
                // Toggling one sort button resets the other, so only one order is active at a
                // time. For example, on a TYPE_PROFIT_RATE list, tapping the win-rate button into
                // its selected state sends orderType "3" with order "2". On any other type the
                // orderType is "1".
                mWinRateFv.toggleOrder();
                mPriceFv.reset();
                loadWithOrder(TextUtils.equals(listType,TYPE_PROFIT_RATE) ? "3" : "1", mWinRateFv.isOrderSelected() ? "2" : "1");
            }
            break;
            case R.id.price_fv: {
                mPriceFv.toggleOrder();
                mWinRateFv.reset();
                // The price button always sends orderType "2", with order "2" when selected and
                // "1" otherwise.
                loadWithOrder("2", mPriceFv.isOrderSelected() ? "2" : "1");
            }
            break;
            case R.id.filter_fl: {
                showFilterPopup(view);
            }
            break;
        }
    }

    private void loadWithOrder(String orderType, String order) {
        // Only the keys given here go to the presenter, which merges them into its stored
        // parameters. An earlier filter therefore stays in effect when the order changes, and an
        // earlier order stays when the filter changes.
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", orderType);
        params.put("order", order);
        // Loading is shown before the request, and the page-1 result decides what replaces it.
        statusLayout.showLoading();
        presenter.updateParams(params);
    }

    private void loadWithFilter(String filter) {
        Map<String, Object> params = new HashMap<>();
        params.put("filter", filter);
        statusLayout.showLoading();
        presenter.updateParams(params);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Same navigation and tracking as the NewbieParkItem overload, but for TjListItem rows.
        // The position argument is not used.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
        String event_id = "";
        if (TextUtils.equals(listType, TYPE_DEFAULT)){
            event_id = "63";
        } else {
            event_id = "74";
        }
        StatisticHelper.trackEvent(getContext(),event_id,item.getId(),item.getPrice());

    }

    @Override
    public boolean isReady() {
        // True only when the list is scrolled to its top.
        return !mListRv.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        presenter.reload();

    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void onFinished() {
        // Called after a payment made through the analysis click handler, and reloads from page 1
        // through startLoad.
        startLoad();
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }
}
