/*
 * Shows a horizontal group strip, a horizontal category strip and a vertical product list inside a
 * pull-to-refresh layout under a collapsing app bar. Loading runs in two stages: loadTopData
 * fetches both strips through LotteryProductApi, and onTopDataLoaded always follows with
 * loadMatchList, which asks ExpertPresenter for the products of selectedType and shows them in
 * onProductListLoaded. page, taken from the arguments or from a page switch action, picks which
 * category starts selected. Tapping a category changes selectedType and reloads only the product
 * list, while pull-to-refresh reloads both stages.
 */
package com.lansator.bst.biz.product.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.product.ExpertGroupListAdapter;
import com.lansator.sportsapp.adapter.product.ExpertListAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.ExpertListTopAdapter;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞彩推介
 */
public class LotteryProductFragment extends LazyLoadFragment
        implements ProductListItemDelegate.OnItemClickListener, LotteryListener.TopDataCallback, PromotionListener.ProductListCallback {

    /**
     * Argument key for the starting category index, read in onCreate.
     */
    public static final String ARG_POSITION = "position";
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rlv_top)
    RecyclerView mRecyclerViewTop;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.rlv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rlv_sub_top)
    RecyclerView matchListRecyclerView;

    LotteryProductApi api;
    ExpertPresenter promotionApi;

    DiffDelegateAdapter productAdapter;

    ExpertGroupListAdapter topAdapter;
    ExpertListAdapter productListAdapter;
    ExpertListTopAdapter matchListAdapter;
    LinearLayoutManager matchListLayoutManager;

    /**
     * These lists are shared by reference with the strip adapters, so they are edited in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    ArrayList<ExpertListTopModel.DataBean.MatchListBean> matchList = new ArrayList<>();
    ArrayList<ExpertListTopModel.DataBean.GroupListBean> groupList = new ArrayList<>();

    /**
     * Index into matchList of the category to select after the next top load; it is used only when
     * it is in range.
     */
    int page;
    private int selectedType = 0;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, negative as it
     * collapses.
     */
    int appBarOffset;
    private int cachedType = 0;
    private int cachedPage = 0;

    String lotteryUrl;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            page = b.getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lotteryproduct, container, false);
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so each created view
        // registers once; EventBus rejects registering a subscriber that is already registered.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // api must be set before setupViews runs, because its last step calls loadTopData through
        // it.
        api = new LotteryProductApi();
        setupViews();
        // Called with null on first creation. The outer argument is not read; any page comes from
        // the action the manager passes to the callback, which then triggers a second top load
        // after the one in setupViews.
        onSwitchPage(null);
    }

    private void setupViews() {
        promotionApi = new ExpertPresenter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .build());

        // The product list uses a delegate adapter with one item delegate, whose clicks come back
        // to onItemClick here.
        productAdapter = new DiffDelegateAdapter(false, null);
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        itemDelegate.setListener(this);
        productAdapter.delegateManager.addDelegate(itemDelegate);
        mRecyclerView.setAdapter(productAdapter);


        topAdapter = new ExpertGroupListAdapter(getActivity(), R.layout.view_lottery_top, groupList);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewTop.setLayoutManager(layoutManager2);
        mRecyclerViewTop.setAdapter(topAdapter);

        matchListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        matchListAdapter = new ExpertListTopAdapter(getActivity(), R.layout.item_expertlist_top, matchList);
        matchListRecyclerView.setLayoutManager(matchListLayoutManager);
        matchListRecyclerView.setAdapter(matchListAdapter);


        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopData();
            }
        });
        // The refresh layout treats the content as scrollable whenever the app bar is not fully
        // expanded, so a pull refreshes only once the header is fully shown.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return canScrollUp();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        topAdapter.setListener(new ItemClickListener<ExpertListTopModel.DataBean.GroupListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.GroupListBean item, int position) {
                String desc="名家推介-名家推介-竞彩-顶栏-"+item.getProductName();
                StatisticsManager.recordDefault(getActivity(), "20502",desc);
                startActivity(BstProductDetailActivity.createIntent(getActivity(), item.getProductId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.GroupListBean item, int position) {
                return false;
            }
        });
        matchListAdapter.setListener(new ItemClickListener<ExpertListTopModel.DataBean.MatchListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.MatchListBean item, int position) {
                String desc="名家推介-名家推介-"+item.getName()+"-点击分类";
                StatisticsManager.recordDefault(getActivity(), "20501",desc);
                // The offset places the tapped category two fifths of the screen width from the
                // start, e.g. 1080 * 2 / 5 = 432 px. Multiplying before dividing avoids losing
                // precision to integer truncation.
                int offset = ScreenUtil.getScreenWidth(getActivity()) * 2 / 5;
                matchListLayoutManager.scrollToPositionWithOffset(position, offset);
                // selectedType must change before loadMatchList runs, because the request reads
                // it.
                selectedType = item.getType();
                matchListAdapter.setSelectedPosition(position);
                loadMatchList();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.MatchListBean item, int position) {
                return false;
            }
        });

        loadTopData();
    }


    private void loadTopData() {
        api.fetchTopData(getActivity(), this);
    }

    private void stopRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * A non-zero offset means the app bar is partly or fully collapsed.
     */
    public boolean canScrollUp() {
        return appBarOffset != 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                page = action.getPage();
                loadTopData();
            }
        });
    }

    @Override
    public void onTopDataLoaded(boolean success, String message, ExpertListTopModel result) {
        // The refresh spinner stops whether or not the load succeeded.
        stopRefresh();

        // On failure or a non-zero code, the strips and selectedType keep their previous values,
        // but the product list below is still reloaded.
        if (success && result.getCode() == 0) {

            matchList.clear();
            lotteryUrl=result.getData().getLotteryUrl();
            if (result.getData().getMatchList() != null && result.getData().getMatchList().size() > 0) {
                matchList.addAll(result.getData().getMatchList());
                // An out-of-range page, e.g. 5 with three categories, leaves selectedType and the
                // highlighted item unchanged.
                if (page >= 0 && page < matchList.size()) {
                    selectedType = matchList.get(page).getType();
                    matchListAdapter.setSelectedPosition(page);
                }
            }

            groupList.clear();
            if (result.getData().getGroupList() != null && result.getData().getGroupList().size() > 0) {
                groupList.addAll(result.getData().getGroupList());
            }

            matchListAdapter.notifyDataSetChanged();
            topAdapter.notifyDataSetChanged();
        }

        loadMatchList();
    }

    private void loadMatchList() {
        // The loading state stays until onProductListLoaded switches it to content or empty.
        mMultipleStatusView.showLoading();
        // The request carries the fixed "3" argument and the current selectedType.
        promotionApi.loadProductList(getActivity(),"3",selectedType, this);
    }

    @Override
    public void onItemClick(ProductListItem item) {
        String desc="名家推介-名家推介-"+item.getProductId()+"-查看推介详情";
        StatisticsManager.recordDefault(getActivity(), "20301",desc);
        // The item id is a string, so it is converted with NumberUtil.toInt before opening the
        // detail screen.
        startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtil.toInt(item.getProductId())));
    }

    @Override
    public void onProductListLoaded(boolean success, String msg, ProductListTypeModel model) {
        if (success){
            // A successful call with a null model returns without changing the status view.
            if (model==null){
                return;
            }
            if (model.getList().size()>0){
                mMultipleStatusView.showContent();
                // Old items are cleared before appending, so the list shows only the new
                // category's products.
                productAdapter.clearItems();
                productAdapter.appendItems(model.getList());
            }else {
                // An empty list and a failed call both end in the empty state, and msg is not
                // shown.
                mMultipleStatusView.showEmpty();
            }
        }else {
            mMultipleStatusView.showEmpty();
        }
    }
}
