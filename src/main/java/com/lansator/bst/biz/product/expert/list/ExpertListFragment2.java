/*
 * Shows a list of products filtered by sport, type and kind, and defers building the list until
 * lazyLoad. The factory methods store the filters as arguments, and onCreate copies them into an
 * ExpertListPresenter2. lazyLoad builds the RecyclerView adapter and makes the first request. The
 * presenter calls back into showList or showError, which switch the status layout between content,
 * empty and error states. Later reloads come from retry, an UpdateRecommendList event, startLoad,
 * a detail screen returning OK, or setType.
 */
package com.lansator.bst.biz.product.expert.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.evbus.UpdateRecommendList;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :专家列表
 */
public class ExpertListFragment2 extends LazyLoadFragment
        implements ProductListItemDelegate.OnItemClickListener, ProductExpertContract.ProductExpertView, LazyLoadable, StatusLayoutManager.OnRetryListener {
    /**
     * Request code matched in onActivityResult to refresh after a product detail screen returns.
     */
    private static final int REQUEST_DETAIL = 0x11;
    private StatusLayoutManager statusLayout;

    private ProductExpertContract.ProductExpertPresenter presenter;

    private DiffDelegateAdapter adapter;
    private RecyclerView recyclerView;
    private OnReadyListener scrollListener;
    private String type;

    /**
     * The argument keys must match those read in onCreate, where a missing key falls back to 0.
     */
    public static ExpertListFragment2 newInstance(String sport, String type, String recommendTag){
        Bundle bundle = new Bundle();
        bundle.putString("sports", sport);
        bundle.putString("type", type);
        bundle.putString("kind", recommendTag);
        ExpertListFragment2 fragment = new ExpertListFragment2();
        fragment.setArguments(bundle);
        return fragment;

    }

    public static ExpertListFragment2 newInstanceSport1(String type, String recommendTag){
        return newInstance("1",type,recommendTag);
    }

    public static ExpertListFragment2 newInstanceSport2(String type, String recommendTag){
        return newInstance("2",type,recommendTag);
    }

    /**
     * Sport 0 always uses type 0.
     */
    public static ExpertListFragment2 newInstanceSport0( String recommendTag){
        return newInstance("0","0",recommendTag);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the filter map stays empty, and the request is sent with no filters.
        Bundle args = getArguments();
        Map<String, String> filters = new HashMap<>();
        if (args != null) {
            type = args.getString("type", "0");
            filters.put("type", type);
            filters.put("kind", args.getString("kind", "0"));
            filters.put("sports", args.getString("sports", "0"));
        }
        // The status layout is built before any view exists because onCreateView asks it to wrap
        // the content layout.
        statusLayout = new StatusLayoutManager.Builder(getActivity()).build();
        statusLayout.setOnRetryListener(this);

        presenter = new ExpertListPresenter2(this);
        presenter.setFilters(filters);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run more than once for one fragment instance, and EventBus throws when
        // a subscriber registers twice, so registration is checked first; it stays registered
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return statusLayout.wrapLayoutDefault(R.layout.fragment_product_gold);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. The adapter check ignores events until lazyLoad has built the list,
     * so refresh never feeds showList before an adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRecommendList(UpdateRecommendList list) {
        if (presenter != null && statusLayout != null && adapter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the view is looked up here; its layout manager and adapter are set in lazyLoad.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 1px gray divider between rows.
        recyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());

        adapter = new DiffDelegateAdapter(false, null);
        // A single delegate renders every item as a product row and reports clicks to onItemClick.
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        (itemDelegate).setListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);

        // First request; its result reaches showList or showError through the presenter callback.
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(ProductExpertContract.ProductExpertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(ProductListTypeModel data) {
        List<ProductListItem> list = data.getList();
        // An empty result shows the empty-state text instead of replacing the adapter's items.
        if (list.size()==0){
            statusLayout.showEmptyText("暂无数据");
            return;
        }
        adapter.replaceItems(list);
        statusLayout.showContent();
    }

    @Override
    public void showError(String msg) {
        statusLayout.showErrorDefault();
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean isReady() {
        // canScrollVertically 方法，若方法参数direction 为负数，表示是否可以向上滑动；为正数，表示是否可以向下滑动。
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        presenter.refresh();
    }

    @Override
    public void stopLoad() {
        // Tells the listener given to setOnReadyListener that loading has finished.
        scrollListener.onReady();
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // The product id arrives as a string and is converted with NumberUtil.toInt before the
        // detail intent is built.
        Intent intent = BstProductDetailActivity.createIntent(getActivity(), NumberUtil.toInt(item.getProductId()));
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the detail screen reports RESULT_OK for REQUEST_DETAIL; cancels and
        // other requests leave the list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode != REQUEST_DETAIL) {
            return;
        }
        presenter.refresh();
    }

    public void setType(String productType) {
        this.type = productType;
        // setFilters merges with putAll, so only type changes here, and the sports and kind values
        // set in onCreate stay in the request.
        Map<String, String> filters = new HashMap<>();
        filters.put("type", type);
        presenter.setFilters(filters);
        // The loading state stays until showList or showError switches the status layout again.
        statusLayout.showLoading();
        presenter.refresh();
    }

    public String getType() {
        return type;
    }
}
