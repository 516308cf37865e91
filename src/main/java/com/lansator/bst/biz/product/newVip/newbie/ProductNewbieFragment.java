/*
 * Shows a tutorial page built from a banner carousel, a paged row of AI products and a three-page
 * content pager, all under a pull-to-refresh layout. Nothing is wired or fetched until lazyLoad,
 * which registers the listeners, fills the pager, sets up the AI row and starts both requests. The
 * refresh gesture reruns those requests and asks the visible page to reload. Pull-to-refresh is
 * allowed only when canChildScrollUp returns false, which combines the app bar offset tracked in
 * onOffsetChanged with the top state of the visible page.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITjChildItemDelegate;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.ai.ProductAIInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:新手教学
 */
public class ProductNewbieFragment extends LazyLoadFragment implements
        AppBarLayout.OnOffsetChangedListener, AdvertiseAdapter.OnAdvertiseClickListener,
        RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ai_title_iv)
    ImageView mAiTitleIv;
    @BindView(R.id.ai_title_fl)
    FrameLayout mAiTitleFl;
    @BindView(R.id.ai_rv)
    LooperPageRecyclerView mAiRv;
    @BindView(R.id.ai_indicator_rv)
    RecyclerViewCircleIndicator mAiIndicatorRv;
    @BindView(R.id.ai_ll)
    LinearLayout mAiLl;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    private HomeMatchApi matchApi;
    private DiffDelegateAdapter aiAdapter;
    private ProductAIInfo aiInfo;
    /**
     * Latest AppBarLayout offset, read by isAtTop: 0 when the bar is fully expanded and negative
     * as it collapses.
     */
    private int scrollOffset;
    /**
     * Stays null until lazyLoad runs, so onRefresh and isAtTop check it before reaching the pages.
     */
    private DefaultFragmentListAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchApi = new HomeMatchApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_newbie, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Listeners and the pager are created here rather than in onCreateView, so none of them
        // exist before lazyLoad. With three pages, an offscreen limit of 3 keeps all of them
        // alive.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(NewbieFragment.newInstance("1"), "");
        pagerAdapter.addFragment(NewbieFragment.newInstance("2"), "");
        pagerAdapter.addFragment(new ProductNewbieListFragment(), "");
        mContentVp.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mContentVp);
        mContentVp.setOffscreenPageLimit(3);
        setupAiRecycler();
        loadData();
    }

    private void setupAiRecycler() {
        mAiRv.setFocusable(false);
        mAiRv.setNestedScrollingEnabled(false);
        mAiRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Reports Integer.MAX_VALUE once there are two or more pages, giving the looping recycler
        // an effectively endless range to page through. Zero or one page reports the real size;
        // for example, three pages report MAX_VALUE and one page reports 1.
        aiAdapter = new DiffDelegateAdapter(false, null) {
            @Override
            public int getItemCount() {
                int count = 0;
                int size = super.getItemCount();
                if (size == 0) {
                    count = 0;
                } else if (size <= 1) {
                    count = size;
                } else {
                    count = Integer.MAX_VALUE;
                }
                return count;
            }
        };
        aiAdapter.delegateManager.addDelegate(3100, new HomeAITjChildItemDelegate());
        mAiRv.setAdapter(aiAdapter);
        // The indicator starts with zero dots. bindAiInfo later sets the real page count, not the
        // adapter's inflated count.
        mAiIndicatorRv.attachToRecyclerView(0, mAiRv);
    }

    private void loadData() {
        // The two requests are independent. A failed advertisement load is ignored and leaves the
        // banner as it was, while a failed AI load shows its error as a toast. The refresh spinner
        // is stopped only by the advertisement callback, whether or not it succeeded.
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> result) {
                mRefreshLayout.setRefreshing(false);
                if (!result.hasException()) {
                    List<AdvertiseItem> advertises = result.getData();
                    showBanners(advertises);
                }
            }
        });
        matchApi.getAiProducts(new ApiCallback<ProductAIInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductAIInfo> result) {
                if (result.hasException()) {
                    ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
                } else {
                    aiInfo = result.getData();
                    bindAiInfo();
                }
            }
        });
    }

    private void bindAiInfo() {
        if (aiInfo.getList().size() == 0) {
            mAiTitleFl.setVisibility(View.GONE);
            mAiLl.setVisibility(View.GONE);
        } else {
            mAiTitleFl.setVisibility(View.VISIBLE);
            mAiLl.setVisibility(View.VISIBLE);
            ImageLoader.load(aiInfo.getIcon(), mAiTitleIv);
            // group the products in pairs, one pair per page
            List<Object> list = new ArrayList<>();
            List<?> productDetailList = aiInfo.getList();
            // Rounds up so an odd count still gets a last page. For example, 5 products give
            // (5+1)/2 = 3 pages holding items 0-1, 2-3 and 4; the bounds check skips the missing
            // partner of item 4.
            int size = (productDetailList.size() + 1) / 2;
            for (int i = 0; i < size; i++) {
                List<Object> listChild = new ArrayList<>();
                listChild.add(productDetailList.get(i * 2));
                if (i * 2 + 1 < productDetailList.size()) listChild.add(productDetailList.get(i * 2 + 1));
                list.add(listChild);
            }
            aiAdapter.replaceItems(list);
            // The indicator gets the real page count (3 in that example), because the adapter
            // reports Integer.MAX_VALUE.
            mAiIndicatorRv.setItemCount(list.size());
        }
    }

    private void showBanners(List<AdvertiseItem> advertises) {
        if (advertises.size() == 0) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            AdvertiseItem item = advertises.get(0);
            // Only the first advertisement's size sets the height, and the FWIDTH check avoids
            // dividing by zero. With a 1080-pixel screen, FWIDTH 750 and FHEIGHT 300, the height
            // is 1080 * 300 / 750 = 432. Multiplying before dividing keeps integer division from
            // losing precision.
            if (item.getFWIDTH() > 0) {
                // scale the banner height to the screen width, keeping the image ratio
                int height = ScreenUtil.getScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
                ViewGroup.LayoutParams lp = mBannerFl.getLayoutParams();
                lp.height = height;
                mBannerFl.setLayoutParams(lp);
            }
            mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // A new layout manager and adapter are created on every successful load, so a refresh
            // replaces the carousel rather than updating it.
            AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), advertises, this);
            mBannerRecyclerView.setAdapter(adapter);
            mBannerIndicator.attachToRecyclerView(advertises.size(), mBannerRecyclerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        matchApi.disposeAll();
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // Advertisements with an empty URL do nothing when tapped.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the banner and AI data, then calls startLoad on the visible page if it is
        // LazyLoadable. Before lazyLoad there is no pager adapter, so only the fetch runs.
        loadData();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Returning true tells RefreshLayout the content can still scroll up, which blocks the
        // pull-to-refresh gesture.
        return !isAtTop();
    }

    /**
     * At top means the app bar is fully expanded (offset 0) and the visible page reports that it
     * is at its top. A PageFragment reports this through shouldReload and other LazyLoadable pages
     * through isReady; any other page counts as at top. For ProductNewbieListFragment, isReady is
     * true when its list cannot scroll further up.
     */
    private boolean isAtTop() {
        boolean pageAtTop = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof PageFragment) {
                pageAtTop = ((PageFragment) fragment).shouldReload();
            } else if (fragment instanceof LazyLoadable) {
                LazyLoadable lazyLoadable = (LazyLoadable) fragment;
                pageAtTop = lazyLoadable.isReady();
            }
        }
        return scrollOffset >= 0 && pageAtTop;
    }

    @OnClick(R.id.ai_title_fl)
    public void onViewClicked() {
        // Opens routed page 19000 with no arguments.
        PageRouter.getInstance().openPage(19000, null);
    }
}
