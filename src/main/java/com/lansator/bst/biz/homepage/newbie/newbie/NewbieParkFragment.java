/*
 * Builds a newbie landing page: a two-column grid, a horizontally paged group strip, a welfare
 * banner and a horizontal coupon strip sit above a three-page ViewPager. Nothing is wired up until
 * lazyLoad runs. It sets up every list and the pager, then calls requestHeader, whose result feeds
 * showHeader. showHeader hides each section that has no data. Pull-to-refresh is allowed only when
 * the app bar is fully expanded and the current page says it is ready. A refresh reloads the
 * header and restarts the current page, and tapping a coupon claims it through receiveRedPack
 * behind a loading dialog.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.graphics.Color;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.biz.homepage.newbie.item.CouponListItemDelegate;
import com.lansator.bst.biz.homepage.newbie.newbie.welfare.NewbieWelfareFragment;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * 【新手专区】
 * <p>
 * A simple {@link Fragment} subclass.
 */
public class NewbieParkFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, CouponItemListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.pager_strip)
    PagerSlidingTabStrip mPagerStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.column_rv)
    RecyclerView columnRv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.group_rv)
    LooperPageRecyclerView groupRv;
    @BindView(R.id.group_ll)
    LinearLayout groupLl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.welfare_fl)
    FrameLayout mWelfareFl;
    @BindView(R.id.welfare_icon_iv)
    ImageView mWelfareIconIv;
    @BindView(R.id.welfare_content_tv)
    TextView mWelfareContentTv;
    @BindView(R.id.coupon_rv)
    RecyclerView mCouponRv;

    /**
     * The three adapters are created in lazyLoad and filled by showHeader through replaceItems
     * each time the header loads.
     */
    private DiffDelegateAdapter columnAdapter;
    private DiffDelegateAdapter groupAdapter;
    private DiffDelegateAdapter couponAdapter;

    private DefaultFragmentListAdapter pagerAdapter;
    private HomeServerApi homeServerApi;
    /**
     * Holds the latest AppBarLayout offset: 0 when fully expanded, negative as it collapses; read
     * only by canRefresh.
     */
    private int verticalOffset;
    private StatusLayoutManager stateManager;
    private LoadingDialog2 loadingDialog;
    /**
     * Holds the last successfully loaded header; it stays null until the first success, keeps its
     * old value when a later request fails, and the click handlers read it.
     */
    private NewbieParkHeader header;

    public NewbieParkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects must exist before onCreateView, because onCreateView wraps the layout with
        // stateManager, and requestHeader uses homeServerApi.
        homeServerApi = new HomeServerApi(getContext());
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is wrapped first so stateManager can swap between content and error views;
        // ButterKnife then binds the fields inside the wrapped tree.
        View rootView = stateManager.wrapLayoutDefault(R.layout.fragment_newbie_park);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        // All setup happens here rather than in onCreateView, so the bound views must already
        // exist when the base class triggers this.
        super.lazyLoad();

        refreshLayout.setInterceptHorizontalScroll(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);

        mAppBarLayout.addOnOffsetChangedListener(this);

        columnRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (getContext() != null) {
            // The divider is added only when a context is available, since ContextCompat.getColor
            // needs one.
            columnRv.addItemDecoration(new DividerDecoration(getContext(), 1, ContextCompat.getColor(getContext(), R.color.gray_line)));
        }
        columnAdapter = new DiffDelegateAdapter(false, null);
        columnAdapter.delegateManager.addDelegate(new NewbieHeaderColumnItemDelegate());
        columnRv.setAdapter(columnAdapter);

        groupRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // endless paging: any non-empty list reports an unbounded item count
        groupAdapter = new DiffDelegateAdapter(false, null) {
            @Override
            public int getItemCount() {
                // For example, 5 items report Integer.MAX_VALUE so the pager can scroll on and on,
                // while 0 items report 0 and nothing is laid out.
                return super.getItemCount() > 0 ? Integer.MAX_VALUE : super.getItemCount();
            }
        };
        groupAdapter.delegateManager.addDelegate(new NewbieHeaderServiceItemDelegate());
        groupRv.setAdapter(groupAdapter);
        // Turning off padding clipping lets neighbouring group pages show inside the padding area.
        groupRv.setClipToPadding(false);

        mCouponRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adds a 10dp transparent gap between coupon cards.
        mCouponRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 10))
                .color(Color.TRANSPARENT)
                .build());
        couponAdapter = new DiffDelegateAdapter(false, null);
        CouponListItemDelegate itemDelegate = new CouponListItemDelegate();
        // Taps on coupon cards come back to onCouponClick.
        itemDelegate.setClickListener(this);
        couponAdapter.delegateManager.addDelegate(itemDelegate);
        mCouponRv.setAdapter(couponAdapter);

        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        // Page order matters: positions 0 and 1 are list pages built with "1" and "2", position 2
        // is the welfare page, and onPageSelected and canRefresh index by that order.
        pagerAdapter.addFragment(NewbieParkListFragment.newInstance("1"), "");
        pagerAdapter.addFragment(NewbieParkListFragment.newInstance("2"), "");
        // 增加福利
        pagerAdapter.addFragment(new NewbieWelfareFragment(), "");
        mContentVp.setAdapter(pagerAdapter);
        mPagerStrip.setViewPager(mContentVp);
        // The limit equals the page count (3), so every page is kept alive and none reloads when
        // swiped away and back.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the welfare page added third above.
                if (position == 2) {
                    StatisticHelper.trackEvent(getContext(), "");

                }
            }
        });


        requestHeader();
    }

    private void requestHeader() {
        homeServerApi.getNewbieParkHeader(new ApiCallback<NewbieParkHeader>() {
            @Override
            public void onResult(@NonNull ApiRequestResponse2<NewbieParkHeader> response) {
                // The refresh spinner is stopped on both success and failure, because onRefresh
                // does not stop it itself.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                    // On failure the error layout replaces the content; its retry action reaches
                    // onRetry, which requests again.
                    stateManager.showErrorDefault();
                    return;
                }
                stateManager.showContent();
                header = response.getData();
                showHeader();
            }
        });
    }

    private void showHeader() {
        // getColumns() and getTickets() are used directly, so the header must always supply
        // non-null lists, while group and welfare may be null.
        if (header.getColumns().isEmpty()) {
            columnRv.setVisibility(View.GONE);
        } else {
            columnRv.setVisibility(View.VISIBLE);
            columnAdapter.replaceItems(header.getColumns());
        }

        NewbieParkHeader.GroupBean group = header.getGroup();
        // A missing group and an empty group list are treated the same, and both hide the strip.
        if (group == null || group.getList().isEmpty()) {
            groupRv.setVisibility(View.GONE);
        } else {
            groupRv.setVisibility(View.VISIBLE);
            String title = group.getTitle();
            titleTv.setText(title);
            // Because of the overridden item count, a non-empty list here makes the strip page
            // endlessly.
            groupAdapter.replaceItems(group.getList());
        }

        NewbieParkHeader.WelfareEntity welfare = header.getWelfare();
        if (welfare == null) {
            mWelfareFl.setVisibility(View.GONE);
        } else {
            mWelfareFl.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(welfare.getIcon(), mWelfareIconIv, R.drawable.shape_solid_gray);
            String text = welfare.getContent();
            Spanned span = SpanUtil.formatColor(text, new int[]{Color.parseColor("")});
            mWelfareContentTv.setText(span);
        }

        List<CouponListItem> coupons = header.getTickets();
        if (coupons.isEmpty()) {
            mCouponRv.setVisibility(View.GONE);
        } else {
            mCouponRv.setVisibility(View.VISIBLE);
            couponAdapter.replaceItems(coupons);
        }
    }

    /**
     * Both the welfare banner and the "more" text come here and are told apart by view id.
     */
    @OnClick({R.id.welfare_fl, R.id.more_tv})
    public void OnViewClick(View view) {
        int id = view.getId();
        if (id == R.id.welfare_fl) {
            NewbieParkHeader.WelfareEntity welfare = header.getWelfare();
            // The web page opens only when the welfare entry exists and has a non-empty URL;
            // otherwise the tap does nothing.
            if (welfare != null && !TextUtils.isEmpty(welfare.getUrl())) {
                startActivity(CommonWebActivity.newIntent(getContext(), welfare.getUrl()));
            }
        } else if (id == R.id.more_tv) {
            NewbieParkHeader.GroupBean group = header.getGroup();
            if (group != null) {
                // The group title is passed on to QuickWinActivity as its launch argument.
                startActivity(QuickWinActivity.createIntent(getContext(), group.getTitle()));
            }
        }
    }

    /**
     * Decides whether a pull should start a refresh, combining the app bar position with the
     * current page's readiness.
     */
    private boolean canRefresh() {
        boolean fragmentReady = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // Indexes the fragment list by the pager's current item, which works because the pages
            // were added in pager order.
            Fragment currentPage = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (currentPage instanceof LazyLoadable) {
                // Pages that do not implement LazyLoadable count as ready.
                fragmentReady = ((LazyLoadable) currentPage).isReady();
            }
        }
        // For example, an offset of -120 (partly collapsed) gives false, so the gesture scrolls
        // the app bar; an offset of 0 with a ready page gives true.
        return verticalOffset >= 0 && fragmentReady;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Called on every scroll step of the app bar, so canRefresh always sees the latest offset.
        verticalOffset = i;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh() {
        // The header reload and the current page's reload run side by side, and only the header
        // callback clears the refreshing state.
        requestHeader();
        Fragment currentFragment;
        if (pagerAdapter != null
                && (currentFragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem())) instanceof LazyLoadable) {
            ((LazyLoadable) currentFragment).startLoad();
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout layout, View child) {
        // RefreshLayout starts a pull only when the child cannot scroll up, so the answer is the
        // inverse of canRefresh.
        return !canRefresh();
    }

    @Override
    public void onRetry() {
        // Retrying from the error layout re-runs only the header request.
        requestHeader();
    }

    private void showLoading() {
        // One dialog instance is created lazily and reused for every claim.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // fragment state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCouponClick(final CouponListItem item, int position) {
        // Nothing is sent when the login check fails or the item reports it is already claimed.
        if (!LoginChecker.ensureLoggedIn(getActivity()) || item.isGet()) {
            return;
        }
        Map<String, String> params = new ParamMap<>();
        params.put("ticketId", item.getTicketId());
        // The request carries the ticket id and a fixed type of "4".
        params.put("type", "4");

        showLoading();
        homeServerApi.receiveRedPack(params, new ApiCallback<ReceiveRedPackInfo>() {
            @Override
            public void onResult(@NonNull ApiRequestResponse2<ReceiveRedPackInfo> response) {
                // The dialog is hidden before the outcome is checked, so it closes on both success
                // and failure.
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                } else {
                    ToastUtil.getInstance(getContext()).showToast("");
                    // On success the coupon is marked with status "1" locally and the whole coupon
                    // list is redrawn, rather than fetching the header again.
                    item.setStatus("1");
                    couponAdapter.notifyDataSetChanged();

                    StatisticHelper.trackEvent(getContext(), "", item.getTicketId());
                }
            }
        });
    }
}
