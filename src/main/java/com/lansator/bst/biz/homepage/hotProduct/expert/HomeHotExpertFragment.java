/*
 * Shows the hot experts for one sport in a pull-to-refresh list, and opens an expert's product
 * detail when a row is tapped. The sport comes from the SPORT_KEY argument. onCreate builds the
 * status layout, and onCreateView wraps the list layout in it. lazyLoad sets up the adapter and
 * makes the first request. Retry and pull-to-refresh both repeat the same request. Each response
 * switches the status layout between error, empty and content, and replaces the list items.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 热门专家：一种运动（参数 sport）的热门专家列表，点击进入专家的产品
 */
public class HomeHotExpertFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {
    /**
     * The argument key under which callers pass the sport code to this fragment.
     */
    public static final String SPORT_KEY = "sport";

    private RefreshLayout refreshLayout;
    /**
     * Created in onCreate, before onCreateView, because onCreateView builds the page layout
     * through it.
     */
    private StatusLayoutManager statusView;
    private RecyclerView listView;
    /**
     * Stays empty when no arguments, or no sport string, are supplied. The empty value is then
     * sent as the sport in the request.
     */
    private String sport = "";
    /**
     * Created only in lazyLoad. loadData writes into it on success, so a load must not finish
     * before lazyLoad has run.
     */
    private DiffDelegateAdapter adapter;
    private ProductServerApi productApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        // The status layout's retry action calls onRetry on this fragment.
        statusView.setOnRetryListener(this);
        // The null string check keeps the default "" rather than storing null.
        if (getArguments() != null && getArguments().getString(SPORT_KEY) != null) {
            sport = getArguments().getString(SPORT_KEY);
        }
        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper around fragment_common_list. The refresh layout
        // and list are found inside it.
        View view = statusView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The refresh listener is attached here rather than in onCreateView, so pulling to refresh
        // does nothing until the first lazy load.
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerFactory.createDefault(getContext()));
        // Only ExpertItemDelegate is registered, so HomeHotExpertItem is the only item type this
        // list can show.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ExpertItemDelegate());
        listView.setAdapter(adapter);
        // The first request runs only after the adapter exists, so its callback always has
        // somewhere to put items.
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

    /**
     * Sends one request for the current sport. The callback runs on every outcome and picks one of
     * three states.
     */
    private void loadData() {
        productApi.getHotExperts(sport, new ApiCallback<List<HomeHotExpertItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeHotExpertItem>> response) {
                // The refresh spinner is stopped first, so it also stops on errors and on empty
                // results.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    statusView.showErrorDefault();
                } else if (response.getData() == null || response.getData().isEmpty()) {
                    statusView.showError("暂无相关数据");
                } else {
                    statusView.showContent();
                    // The whole list is replaced, not appended to, so a refresh shows only the
                    // newest results.
                    adapter.replaceItems(response.getData());
                }
            }
        });
    }

    /**
     * Draws each HomeHotExpertItem as an item_home_hot_expert row. The avatar is loaded as a
     * circle, and the subscriber count is shown with a suffix.
     */
    static class ExpertItemDelegate extends ItemViewDelegate<HomeHotExpertItem, ExpertHolder> {

        @Override
        public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ExpertHolder(inflater.inflate(R.layout.item_home_hot_expert, parent, false));
        }

        @Override
        public void onBindViewHolder(List<?> items, HomeHotExpertItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
            // The item is stored on the holder so that a later tap knows which product to open.
            // Rebinding a recycled holder replaces it.
            holder.item = item;
            ImageLoader.loadCircle(holder.headIv.getContext(), item.getHead(), holder.headIv);
            holder.nameTv.setText(item.getExpertName());
            holder.summaryTv.setText(item.getSummary());
            // For example, a person value of 120 shows as "120人订阅", which reads as 120
            // subscribers.
            holder.personTv.setText(item.getPerson() + "人订阅");
        }

        @Override
        public boolean isForViewType(@NonNull Object item) {
            return item instanceof HomeHotExpertItem;
        }
    }

    /**
     * Keeps the four row views, looked up once per row, plus the item last bound to it. The holder
     * itself handles row taps.
     */
    static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView headIv;
        final TextView nameTv;
        final TextView summaryTv;
        final TextView personTv;
        /**
         * Null until the first bind. A tap before then does nothing.
         */
        HomeHotExpertItem item;

        ExpertHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.head_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            summaryTv = itemView.findViewById(R.id.summary_tv);
            personTv = itemView.findViewById(R.id.person_tv);
            // The listener is set once per holder here, not on every bind, because onClick reads
            // whichever item is current.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item != null) {
                Context context = v.getContext();
                // The activity is started from the row view's context with the bound item's
                // product id.
                context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
            }
        }
    }
}
