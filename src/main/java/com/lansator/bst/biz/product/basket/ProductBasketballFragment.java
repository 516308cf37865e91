/*
 * Basketball product screen: a horizontal list of ranking groups, a header with the top two
 * entries of the chosen group, and a tabbed pager of expert lists, all inside a pull-to-refresh
 * layout. Setup happens in lazyLoad, which hooks the refresh and app bar callbacks and builds the
 * adapters in initContent. initContent, onRefresh and onRetry each call loadRankData. Choosing a
 * group in ProductBasketRankTypeAdapter reaches onTypeSelected, which stores the name and rebinds
 * the header, and loadRankData uses that name to show the same group after a reload. Refresh is
 * allowed only while the app bar is fully expanded and the current page reports ready.
 */
package com.lansator.bst.biz.product.basket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment2;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.List;

public class ProductBasketballFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener,
        ProductBasketRankTypeAdapter.OnTypeSelectedListener,
        StatusLayoutManager.OnRetryListener,RefreshLayout.ChildScrollUpCallback,
        RefreshLayout.OnRefreshListener {

    @BindView(R.id.type_rv)
    RecyclerView mTypeRv;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.content_pager)
    ViewPager mContentPager;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Adapter behind mTypeRv, with a ProductBasketRankTypeAdapter as its only delegate.
     */
    private DiffDelegateAdapter typeAdapter;

    private ProductBasketRankHolder rankHolder;
    private FragmentListAdapter pagerAdapter;
    /**
     * Wraps the fragment layout so it can swap between content and error views; its retry action
     * calls onRetry.
     */
    private StatusLayoutManager loadingHelper;

    private ProductServerApi serverApi;
    /**
     * Last app bar offset: 0 when fully expanded and negative once collapsed upward. It starts at
     * 0, so refresh is allowed before the first callback.
     */
    private int verticalOffset = 0;
    /** the name of the group picked in the type list, which keeps it selected across reloads */
    private String selectedName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new StatusLayoutManager.Builder(getContext())
                .build();
        loadingHelper.setOnRetryListener(this);
        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The returned root is the loading helper's wrapper, and ButterKnife finds the fragment's
        // views inside it.
        View view = loadingHelper.wrapLayoutDefault(R.layout.fragment_product_basketball);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Callbacks are hooked only once lazy loading runs, right before initContent builds the
        // adapters they read.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        initContent();
    }

    private void initContent() {
        mTypeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // getContext is null once the fragment is detached; the divider is then skipped.
        if (getContext() != null) {
            mTypeRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(getContext()).size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(AbViewUtil.dip2px(getContext(), 12.0F)).build());
        }
        // The local typeAdapter on the next line shadows this field, which is why the field is
        // reached through this. below.
        typeAdapter = new DiffDelegateAdapter(false, null);
        ProductBasketRankTypeAdapter typeAdapter = new ProductBasketRankTypeAdapter();
        typeAdapter.setListener(this);
        this.typeAdapter.delegateManager.addDelegate(typeAdapter);
        mTypeRv.setAdapter(this.typeAdapter);
        // The header views are looked up inside mHeadLl, so head_ll must contain every id the
        // holder binds.
        rankHolder = new ProductBasketRankHolder(mHeadLl);

        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        // Four pages share the first argument and differ in the second; setupWithViewPager turns
        // the titles given here into the tab labels.
        pagerAdapter.addFragment(ExpertListFragment2.newInstanceSport2("0", "0"), "全部");
        pagerAdapter.addFragment(ExpertListFragment2.newInstanceSport2("0", "4"), "NBA");
        pagerAdapter.addFragment(ExpertListFragment2.newInstanceSport2("0", "5"), "CBA");
        pagerAdapter.addFragment(ExpertListFragment2.newInstanceSport2("0", "6"), "我的关注");
        mContentPager.setAdapter(pagerAdapter);
        // With four pages and a limit of 3, every page stays within range of any other, so no page
        // fragment is destroyed while swiping.
        mContentPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mContentPager);
        // Called last because the response callback uses typeAdapter and rankHolder, which must
        // exist by then.
        loadRankData();
    }

    private void loadRankData() {
        serverApi.getBasketRank(new ApiCallback<ProductBasketRankInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductBasketRankInfo> response) {
                // Stops the refresh spinner on success and on failure alike.
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    loadingHelper.showErrorDefault();
                } else {
                    loadingHelper.showContent();
                    ProductBasketRankInfo data = response.getData();
                    // An empty list leaves the current rows and header as they were.
                    if (!data.getList().isEmpty()) {
                        typeAdapter.replaceItems(data.getList());
                        // The picked group goes into the header, else the first. This matches the
                        // type adapter, which keeps the picked row selected and otherwise marks
                        // the first bound row.
                        ProductBasketRankInfo.ItemInfo selected = data.getList().get(0);
                        // E.g. selectedName "B" and groups A, B, C gives B in the header; a null
                        // name or one not in the list leaves A.
                        for (ProductBasketRankInfo.ItemInfo info : data.getList()) {
                            if (TextUtils.equals(info.getName(), selectedName)) {
                                selected = info;
                                break;
                            }
                        }
                        rankHolder.bind(selected);
                    }
                }
            }
        });
    }

    @Override
    public void onTypeSelected(ProductBasketRankInfo.ItemInfo info) {
        // Stored so a later reload keeps this group in the header.
        selectedName = info.getName();
        rankHolder.bind(info);
    }

    @Override
    public void onRetry() {
        // Retry reloads only the rank data, not the pager pages.
        loadRankData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.more_rank_tv)
    public void onViewClicked() {
        // The argument 3 is passed to the rank screen as it stands.
        startActivity(ExpertRankActivity.createIntent(getContext(), 3));
    }

    @Override
    public void onRefresh() {
        // Ignores refresh before initContent has built the pager.
        if (pagerAdapter == null) return;
        loadRankData();
        // Besides the rank data, only the current page is reloaded; e.g. on page 2 only that
        // fragment's startLoad runs, and only if it is LazyLoadable.
        List<Fragment> fragments = pagerAdapter.getFragments();
        // Keeps the current index inside the fragment list before get.
        if (mContentPager.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(mContentPager.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Inverse of canRefresh, so true here means a refresh is not allowed right now.
        return !canRefresh();
    }

    /**
     * 是否可以刷新
     *
     * @return true : 可以刷新
     */
    private boolean canRefresh() {
        boolean isReady = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment childFragment = pagerAdapter.getFragments().get(mContentPager.getCurrentItem());
            // A page that is not LazyLoadable counts as ready.
            if (childFragment instanceof LazyLoadable) {
                isReady = ((LazyLoadable) childFragment).isReady();
            }
        }
        // E.g. offset -40 with the bar partly collapsed gives false; offset 0 with a ready page
        // gives true.
        if (verticalOffset < 0 || !isReady) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
