/*
 * Drives the world-cup strategy page. It has a header with two ranking lists, a tip row and an ad
 * banner, plus a two-tab expert pager under a collapsing app bar, all inside a pull-to-refresh
 * layout. Views are bound in onCreateView, but listeners, adapters and the first request are set
 * up only in lazyLoad. A successful header response is stored in header, bound into the ranking
 * grid and tip row, and only then triggers the banner request. Pull-to-refresh reloads the header
 * and the current pager page. It is allowed only while the app bar is fully expanded and the
 * current page reports ready.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

public class WorldCupStrategyFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener,
        AdvertiseAdapter.OnAdvertiseClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.banner_circle_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.header_fl)
    LinearLayout headerLl;
    @BindView(R.id.header)
    LinearLayout mHeaderFl;

    @BindView(R.id.win_rate_tv)
    TextView winRateTv;
    @BindView(R.id.sale_tv)
    TextView saleTv;

    @BindView(R.id.more_iv)
    ImageView mMoreIv;
    @BindView(R.id.listRv)
    RecyclerView listRv;

    @BindView(R.id.tip_ll)
    LinearLayout mTipLl;
    @BindView(R.id.tip_desc_tv)
    TextView mTipDescTv;
    @BindView(R.id.tip_icon_iv)
    ImageView mTipIconIv;

    @BindView(R.id.pager_strip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.content_vp)
    ViewPager contentVp;

    private DiffDelegateAdapter adapter;

    private WorldCupServerApi api;

    private StatusLayoutManager statusLayoutManager;
    private DefaultFragmentListAdapter pagerAdapter;

    /**
     * The AppBarLayout vertical offset: 0 when fully expanded, negative as the bar collapses. It
     * starts at 0, so until the first callback the bar counts as expanded.
     */
    private int scrollOffset;

    /**
     * Null until the first successful header load, then replaced on each success. switchSort and
     * the click handler check it before use.
     */
    private WorldCupStrategyHeader header;

    private WorldCupStrategyHeaderID headerId;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayoutManager = new StatusLayoutManager.Builder(getContext()).build();
        statusLayoutManager.setOnRetryListener(this);
        api = new WorldCupServerApi(getContext());
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_world_cup_strategy, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the header block is wrapped, so loading, error and retry states cover that area and
        // leave the pager below visible.
        statusLayoutManager.wrapViewDefault(headerLl);
    }

    /**
     * The adapter, headerId and pager are created here rather than in onViewCreated. switchSort
     * depends on header still being null before this runs, which makes early clicks return before
     * touching the adapter.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);

        this.adapter = new DiffDelegateAdapter(false, null);
        this.headerId = new WorldCupStrategyHeaderID();
        this.adapter.delegateManager.addDelegate(headerId);
        // A two-column grid, so ranking entries fill rows of two.
        listRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listRv.setAdapter(this.adapter);

        // The header request starts before the pager is built. Its callback arrives
        // asynchronously, by which point adapter and headerId already exist for bindHeader.
        loadHeader();

        this.pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("", 0, ""), "");
        pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("", 0, ""), "");
        contentVp.setAdapter(pagerAdapter);
        pagerStrip.setViewPager(contentVp);
    }

    private void loadHeader() {
        api.getStrategyHeader(new ApiCallback<WorldCupStrategyHeader>() {
            @Override
            public void onResult(ApiRequestResponse2<WorldCupStrategyHeader> response) {
                // The spinner is stopped on both outcomes, so a pull-to-refresh never stays
                // spinning after a failed load.
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    // The error state's retry action comes back here through onRetry.
                    statusLayoutManager.showErrorDefault();
                } else {
                    statusLayoutManager.showContent();

                    header = response.getData();

                    statusLayoutManager.showContent();
                    bindHeader();
                    // Banners are requested only after a successful header load, so a failed
                    // header leaves the banner area as it was.
                    loadBanners();
                }
            }
        });
    }

    private void bindHeader() {
        // Assumes getWinTop and getConsumeTop are non-null. The block hides only when both lists
        // are empty. Otherwise the win-rate sort is preselected on every bind, so each refresh
        // resets the choice to win rate.
        if (header.getWinTop().isEmpty() && header.getConsumeTop().isEmpty()) {
            mHeaderFl.setVisibility(View.GONE);
        } else {
            mHeaderFl.setVisibility(View.VISIBLE);

            switchSort(1);

        }

        WorldCupStrategyHeader.TipEntity tip = header.getTip();
        if (tip == null) {
            mTipLl.setVisibility(View.GONE);
        } else {
            mTipLl.setVisibility(View.VISIBLE);
            // The gray shape serves as the image placeholder.
            ImageLoader.loadImage(tip.getIcon(), mTipIconIv, R.drawable.shape_solid_gray);
            // The description is passed through SpanUtil.highlight with the app's main colour
            // before display.
            Spanned span = SpanUtil.highlight(tip.getDesc(), ContextCompat.getColor(getContext(), R.color.main_color));
            mTipDescTv.setText(span);

        }

    }

    /**
     * Type 1 shows the win-rate list; any other value shows the consumption list. The type is
     * recorded on headerId before the list is swapped, and the two tab labels' selected states
     * follow the choice.
     */
    private void switchSort(int type) {
        if (header == null) return;
        headerId.setDataType(type);

        if (type == 1) {
            winRateTv.setSelected(true);
            saleTv.setSelected(false);

            adapter.replaceItems(header.getWinTop());
        } else {
            winRateTv.setSelected(false);
            saleTv.setSelected(true);

            adapter.replaceItems(header.getConsumeTop());
        }
    }

    private void loadBanners() {
        CommonApi.getAdvertise(getContext(), this, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // A failed request changes nothing. A successful one must carry a non-null list,
                // since isEmpty is called on it directly.
                if (!response.hasException()) {
                    List<AdvertiseItem> data = response.getData();
                    if (data.isEmpty()) {
                        mBannerFl.setVisibility(View.GONE);
                    } else {
                        mBannerFl.setVisibility(View.VISIBLE);
                        showBanners(data);
                    }
                }
            }
        });

    }

    /**
     * The first item's size sets the height for the whole banner. For example, with a screen width
     * of 1080, FWIDTH 750 and FHEIGHT 300, the height is 1080 * 300 / 750 = 432; multiplying first
     * keeps integer division from losing precision. A non-positive FWIDTH falls back to one third
     * of the width, 360.
     */
    private void showBanners(List<AdvertiseItem> data) {
        AdvertiseItem item = data.get(0);
        int itemH;
        if (item.getFWIDTH() > 0) {
            itemH = ScreenUtil.getScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
        } else {
            itemH = ScreenUtil.getScreenWidth(getContext()) / 3;
        }

        ViewGroup.LayoutParams layoutParams = mBannerFl.getLayoutParams();
        layoutParams.height = itemH;
        mBannerFl.setLayoutParams(layoutParams);

        mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), data, this);

        mBannerRecyclerView.setAdapter(adapter);
        // Unlike the hot-match row, the indicator here gets the real item count directly.
        mBannerIndicator.attachToRecyclerView(data.size(), mBannerRecyclerView);
    }

    @Override
    public void onRetry() {
        loadHeader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The API's work is disposed once the views go away, because loadHeader's callback writes
        // to the bound views.
        api.disposeAll();
    }

    @OnClick({R.id.win_rate_tv, R.id.sale_tv, R.id.more_iv, R.id.tip_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.win_rate_tv:
                switchSort(1);
                break;
            case R.id.sale_tv:
                switchSort(2);
                break;
            case R.id.more_iv:
                // The web page opens only when a URL is present and LoginChecker.ensureLoggedIn
                // returns true.
                if (header != null && !TextUtils.isEmpty(header.getMore())) {
                    if (LoginChecker.ensureLoggedIn(getActivity()))
                        startActivity(CommonWebActivity.createIntent(getContext(), header.getMore()));
                }
                break;
            case R.id.tip_ll:
                if (header != null && header.getTip() != null && !TextUtils.isEmpty(header.getTip().getUrl())) {
                    if (LoginChecker.ensureLoggedIn(getActivity()))
                        startActivity(CommonWebActivity.createIntent(getContext(), header.getTip().getUrl()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The header reload also ends the spinner in its callback. The current pager page is then
        // reloaded separately.
        loadHeader();

        if (pagerAdapter == null) return;
        List<Fragment> fragments = pagerAdapter.getFragments();
        // Guards the index so a position past the fragment list is skipped rather than thrown on.
        if (contentVp.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(contentVp.getCurrentItem());
            if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).loadContent();
            } else if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        return !canPageScroll();
    }

    private boolean canPageScroll() {
        boolean pageReady = true;
        // With no pager adapter or no pages yet, the pager counts as ready.
        if (this.pagerAdapter == null ||this.pagerAdapter.getCount() == 0) {
            //暂时还没添加Adapter
             pageReady = true;
        } else {
            // Pages that are not LazyLoadable keep pageReady at true.
            Fragment fragment = this.pagerAdapter.getFragments().get(contentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                pageReady = ((LazyLoadable) fragment).isReady();
            }
        }
        // Both the app bar must be fully expanded (offset 0) and the current page must be ready.
        return scrollOffset >= 0 && pageReady;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        scrollOffset = i;
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // Ads with an empty URL are ignored.
        if (!TextUtils.isEmpty(item.getFURL())) IntentUtils.openUrl(getActivity(), item.getFURL());
    }
}
