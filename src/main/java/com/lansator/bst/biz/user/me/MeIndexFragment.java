/*
 * Builds the account screen: a header with the signed-in user's avatar, name and grade badge,
 * balance tiles, a partner banner, a four-wide grid of shortcut columns and a tabbed pager of
 * product lists, all inside a pull-to-refresh layout with an error and retry state. Setup waits
 * for lazyLoad, which wires the listeners, builds the adapters and fills the header through
 * onLoginEvent, which then calls onRefresh to ask the presenter for data. The presenter answers
 * through the UserIndexView callbacks. showUserColumns stores the payload in homeColumn, which
 * bindUserData, the click handlers and onRefresh read afterwards. Login events, returns from web
 * or column-editor screens and the retry button each start another fetch.
 */
package com.lansator.bst.biz.user.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.user.MoreColumnDelegate;
import com.lansator.bst.biz.home.user.UserColumnDelegate;
import com.lansator.bst.biz.home.user.editor.MyColumnEditorActivity;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.biz.homepage.home.SignResultSuccessDialog;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabActivity;
import com.lansator.bst.biz.homepage.odds.BigOddsActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment2;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.free.ProductFreeListFragment;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.user.UserIndexContract;
import com.lansator.bst.biz.user.UserIndexPresenterImpl;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.productlist.ProductListFragment;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.biz.user.gift.UserGiftTimesActivity;
import com.lansator.bst.biz.user.partner.PartnerIndexActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bst.biz.user.group.QuickWinListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisActivity;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.data.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.util.Router;
import com.lansator.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MeIndexFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, UserColumnDelegate.OnColumnClickListener, MoreColumnDelegate.OnMoreClickListener, UserIndexContract.UserIndexView, BindMobileDialog.BindSuccessListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * View id given to the toolbar settings action in lazyLoad; onClick switches on it, so it is
     * the only id that handler reacts to.
     */
    private static final int MENU_SETTING_ID = 273;

    /**
     * Built in onCreate before any view exists, then wrapped around the refresh layout in
     * onCreateView; it switches between the content and error views and sends retry taps to
     * onRetry.
     */
    private StatusLayoutManager stateLayout;
    @BindView(R.id.account_bg_rlv)
    View mAccountBgView;
    @BindView(R.id.account_info_llc)
    LinearLayoutCompat mAccountInfoLlc;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.head_icon_iv)
    ImageView mHeadIconIv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.grade_iv)
    ImageView mGradeIv;
    @BindView(R.id.user_id_tv)
    TextView mUserIdTv;
    @BindView(R.id.v_coin_iv)
    ImageView mVCoinIv;
    @BindView(R.id.v_coin_tv)
    TextView mVCoinTv;
    @BindView(R.id.v_coin_name_tv)
    TextView mVCoinNameTv;
    @BindView(R.id.v_coin_ll)
    LinearLayout mVCoinLl;
    @BindView(R.id.coupon_iv)
    ImageView mCouponIv;
    @BindView(R.id.coupon_tv)
    TextView mCouponTv;
    @BindView(R.id.coupon_name_tv)
    TextView mCouponNameTv;
    @BindView(R.id.coupon_ll)
    LinearLayout mCouponLl;
    @BindView(R.id.gift_iv)
    ImageView mGiftIv;
    @BindView(R.id.gift_tv)
    TextView mGiftTv;
    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;
    @BindView(R.id.gift_ll)
    LinearLayout mGiftLl;
    @BindView(R.id.sign_iv)
    ImageView mSignIv;
    @BindView(R.id.bind_tips_tv)
    TextView mBindTipsTv;
    @BindView(R.id.partner_ad_iv)
    ImageView mPartnerAdIv;
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    /**
     * Last offset reported by the AppBarLayout: 0 when fully expanded and negative while
     * collapsing. isAtTop reads it to decide whether pull-to-refresh may start.
     */
    private int verticalOffset;

    /**
     * Grid adapter whose delegates draw UserColumn items and the trailing MoreColumnItem; it is
     * filled in bindUserData.
     */
    private DiffDelegateAdapter columnAdapter;

    /**
     * Latest successful payload from showUserColumns, and null until the first success. The click
     * handlers and onRefresh null-check it, while bindUserData assumes it is set.
     */
    private HomeUserColumn homeColumn;

    /**
     * Created in onCreate with this fragment as its view; setPresenter may replace it later.
     */
    private UserIndexContract.UserIndexPresenter presenter;

    /**
     * Rebuilt by initPager on every successful load and null before that, which is why onRefresh
     * and isAtTop check it.
     */
    private DefaultFragmentListAdapter pagerAdapter;

    /**
     * Product tab created in initPager. bindUserData passes it the attention list when that list
     * is non-empty.
     */
    private ProductListFragment attentionFragment;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Request code for web pages opened from a column; onActivityResult refetches on any result
     * code.
     */
    private static final int REQUEST_WEB = 18;

    /**
     * Request code for the column editor; onActivityResult refetches only when it returns
     * RESULT_OK.
     */
    private static final int REQUEST_COLUMN_EDITOR = 19;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder needs only a context, so the status manager can exist before views are
        // inflated and can be wrapped around them in onCreateView.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        presenter = new UserIndexPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me_index, container, false);
        ButterKnife.bind(this, v);
        // Has to follow ButterKnife.bind, because mRefreshLayout is null until binding; wrapping
        // lets the status manager swap the refresh layout for its error view.
        stateLayout.wrapViewDefault(mRefreshLayout);
        return v;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Sets up the toolbar with an empty title and a settings icon; taps on that icon go to
        // onClick with MENU_SETTING_ID.
        TopBarHelper top = new TopBarHelper((AppCompatActivity) getActivity(), mToolBar, false);
        top.setTitleText("");
        top.addImageAction(R.drawable.icon_me_setting, MENU_SETTING_ID, this);

        // This fragment answers both the refresh request and the can-scroll-up question, so
        // pull-to-refresh depends on the app bar offset recorded by the offset listener below.
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        // Adapters are built before onLoginEvent because that call starts the first fetch, and its
        // result fills columnAdapter and reads pagerAdapter.
        initAdapters();

        // Passing null reuses the event handler to fill the header from the current login state
        // and start the first fetch; the handler never reads its argument.
        onLoginEvent(null);

        // Registered after the manual call above; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initAdapters() {
        columnAdapter = new DiffDelegateAdapter(false, null);
        columnAdapter.delegateManager.addDelegate(new UserColumnDelegate(this));
        columnAdapter.delegateManager.addDelegate(new MoreColumnDelegate(this));
        mColumnRv.setAdapter(columnAdapter);
        // Four shortcut cells per grid row.
        mColumnRv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Records a statistic on each tab change, using code 1000 * (position + 1) + 75000, so the
        // first tab gives 76000 and the third gives 78000. pagerAdapter is read when the page is
        // selected, so the listener follows whichever adapter initPager installed last.
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence title = pagerAdapter.getPageTitle(position);
                String code = String.valueOf(1000 * (position + 1) + 75000);
                // Concatenating with "" turns a null title into the text "null" instead of
                // failing.
                String name = title + "";
                // The fragment may already be detached when the callback runs, so the statistic is
                // skipped without an activity.
                if (getActivity() != null) {
                    StatisticsManager.recordDefault(getActivity(), code, name);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. When logged in it loads the avatar as a
     * circle and shows the grade badge only for a non-empty logo URL. When logged out it shows the
     * default header and hides the id and the badge. Both branches end in onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getInstance().getUser(getContext());
            String icon = user.getIcon();
            // A null icon is replaced so the loader is never given null.
            if (icon == null) icon = "";
            ImageLoader.loadCircle(icon, mHeadIconIv, R.drawable.circular);
            mUserNameTv.setText(user.getNickName());
            mUserIdTv.setVisibility(View.VISIBLE);
            mUserIdTv.setText(String.format("", user.getMemberId()));
            if (TextUtils.isEmpty(user.getSportsGradeLogo())) {
                mGradeIv.setVisibility(View.GONE);
            } else {
                mGradeIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(user.getSportsGradeLogo()).fitCenter().into(mGradeIv);
            }
        } else {
            ImageLoader.loadResource(R.drawable.bg_default_header_small, mHeadIconIv);
            mUserNameTv.setText("");
            mUserIdTv.setVisibility(View.GONE);
            mGradeIv.setVisibility(View.GONE);
        }
        // Refreshes both the presenter data and the current tab after every login-state change.
        onRefresh();
    }

    @Override
    public void onRetry() {
        // Only refetches the presenter data. Unlike onRefresh, it does not reload the current tab.
        presenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled so no callback reaches the views after they are unbound.
        // The registration check covers the case where lazyLoad, which registers, never ran for
        // this view.
        presenter.cancelRequests();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Most targets first call LoginChecker.ensureLoggedIn and open their screen only when it
     * returns true. The gift and partner targets skip that check and prefer a URL from homeColumn,
     * falling back to a native screen when homeColumn, its entity or the URL is missing.
     */
    @OnClick({R.id.user_ll, R.id.v_coin_ll, R.id.coupon_ll, R.id.gift_ll, R.id.sign_iv, R.id.bind_tips_tv, R.id.partner_ad_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.user_ll) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            }
        } else if (id == R.id.v_coin_ll) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getContext(), UserOverageRecordActivity.class));
            }
        } else if (id == R.id.coupon_ll) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getContext(), UserCouponActivity.class));
            }
        } else if (id == R.id.gift_ll) {

            // The gift URL opens in the in-app web screen; without one, the native gift-times
            // screen opens instead.
            if (homeColumn != null && homeColumn.getMember() != null && !TextUtils.isEmpty(homeColumn.getMember().getGiftUrl())) {
                String url = homeColumn.getMember().getGiftUrl();
                startActivity(CommonWebActivity.createIntent(getContext(), url));
            } else {
                startActivity(new Intent(getContext(), UserGiftTimesActivity.class));
            }
        } else if (id == R.id.sign_iv) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getContext(), UserRewardActivity.class));
            }
        } else if (id == R.id.bind_tips_tv) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                // This fragment is the listener, so onBindSuccess opens the coupon screen once
                // binding succeeds. commitAllowingStateLoss lets the dialog be added even after
                // the instance state has been saved.
                BindMobileDialog dialog = BindMobileDialog.newInstance(false);
                dialog.setListener(this);
                getChildFragmentManager().beginTransaction().add(dialog, "bind").commitAllowingStateLoss();
            }
        } else if (id == R.id.partner_ad_iv) {
            // The partner URL is opened through IntentUtils.openUrl rather than the web activity;
            // without one, the native partner screen opens.
            if (homeColumn != null && homeColumn.getPartner() != null && !TextUtils.isEmpty(homeColumn.getPartner().getUrl())) {
                IntentUtils.openUrl(getContext(), homeColumn.getPartner().getUrl());
            } else {
                startActivity(new Intent(getContext(), PartnerIndexActivity.class));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the settings action is handled; it opens the settings screen with the "contextset"
        // extra and records statistic 74000.
        switch (v.getId()) {
            case MENU_SETTING_ID:
                Intent intent = new Intent(getContext(), HintActivity.class);
                intent.putExtra("contextset", 1);
                startActivity(intent);
                StatisticsManager.recordDefault(getActivity(), "74000", "");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starts the presenter fetch, then refreshes the visible tab. A ProductListFragment gets
        // the product list from the homeColumn stored before this call and returns early, so it is
        // never lazily reloaded. Any other LazyLoadable tab is told to startLoad.
        presenter.execute();
        if (pagerAdapter != null) {
            DefaultFragmentListAdapter adapter = pagerAdapter;
            Fragment currentFragment = adapter.getFragments().get(mContentVp.getCurrentItem());
            if (currentFragment instanceof ProductListFragment && homeColumn != null) {
                ((ProductListFragment) currentFragment).setProducts(homeColumn.getProduct());
                return;
            }
            if (currentFragment instanceof LazyLoadable) {
                ((LazyLoadable) currentFragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // RefreshLayout blocks its pull gesture while this returns true, so refreshing starts only
        // when isAtTop holds.
        return !isAtTop();
    }

    private boolean isAtTop() {
        // Starts true, so a missing or empty pager, or a tab that is not LazyLoadable, leaves only
        // the app bar offset to decide. For example, offset -40 gives false and blocks refresh,
        // while offset 0 with a ready tab allows it.
        boolean hasData = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            DefaultFragmentListAdapter adapter = pagerAdapter;
            Fragment currentFragment = adapter.getFragments().get(mContentVp.getCurrentItem());
            if (currentFragment instanceof LazyLoadable) {
                hasData = ((LazyLoadable) currentFragment).isReady();
            }
        }
        return verticalOffset >= 0 && hasData;
    }

    @Override
    public void showUserColumns(ApiRequestResponse2<HomeUserColumn> res) {
        // The spinner stops on both outcomes. On error the error view is shown and the earlier
        // homeColumn is kept; on success the payload replaces it and is bound.
        mRefreshLayout.setRefreshing(false);
        if (res.hasException()) {
            stateLayout.showErrorDefault();
        } else {
            stateLayout.showContent();
            homeColumn = res.getData();
            bindUserData();
        }
    }

    private void bindUserData() {
        // When the login check passes and member data exists, each balance tile is hidden if its
        // value text is empty, and each icon is hidden if its URL is empty. Otherwise the three
        // counts are set to "0".
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            HomeUserColumn.MemberEntity member = homeColumn.getMember();
            if (member != null) {
                if (TextUtils.isEmpty(member.getVb())) {
                    mVCoinLl.setVisibility(View.GONE);
                } else {
                    mVCoinLl.setVisibility(View.VISIBLE);
                    mVCoinTv.setText(member.getVb());
                    mVCoinNameTv.setText(member.getVbName());
                }

                if (TextUtils.isEmpty(member.getCoupon())) {
                    mCouponLl.setVisibility(View.GONE);
                } else {
                    mCouponLl.setVisibility(View.VISIBLE);
                    mCouponTv.setText(member.getCoupon());
                    mCouponNameTv.setText(member.getCouponName());
                }
                if (TextUtils.isEmpty(member.getGift())) {
                    mGiftLl.setVisibility(View.GONE);
                } else {
                    mGiftLl.setVisibility(View.VISIBLE);
                    mGiftTv.setText(member.getGift());
                }
                // The gift name is set outside the empty check, so it changes even when the gift
                // tile is hidden.
                mGiftNameTv.setText(member.getGiftName());
                if (TextUtils.isEmpty(member.getVbIcon())) {
                    mVCoinIv.setVisibility(View.GONE);
                } else {
                    mVCoinIv.setVisibility(View.VISIBLE);
                    ImageLoader.load(member.getVbIcon(), mVCoinIv);
                }
                if (TextUtils.isEmpty(member.getCouponIcon())) {
                    mCouponIv.setVisibility(View.GONE);
                } else {
                    mCouponIv.setVisibility(View.VISIBLE);
                    ImageLoader.load(member.getCouponIcon(), mCouponIv);
                }
                if (TextUtils.isEmpty(member.getGiftIcon())) {
                    mGiftIv.setVisibility(View.GONE);
                } else {
                    mGiftIv.setVisibility(View.VISIBLE);
                    ImageLoader.load(member.getGiftIcon(), mGiftIv);
                }
            }
        } else {
            mVCoinTv.setText("0");
            mCouponTv.setText("0");
            mGiftTv.setText("0");
        }

        HomeUserColumn.PartnerEntity partner = homeColumn.getPartner();
        if (partner != null && !TextUtils.isEmpty(partner.getAd())) {
            mPartnerAdIv.setVisibility(View.VISIBLE);
            // Banner width is the screen width minus 32dp, and the height keeps a 690:180 ratio
            // with integer division. On a 1080px screen at density 3, 32dp is 96px, so the width
            // is 984 and the height is 984 * 180 / 690 = 256.
            int screenWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 32.0F);
            ViewGroup.LayoutParams params = mPartnerAdIv.getLayoutParams();
            params.height = screenWidth * 180 / 690;
            mPartnerAdIv.setLayoutParams(params);
            // Loads the banner as a rounded image, with a gray drawable as the placeholder.
            ImageLoader.displayRounded(partner.getAd(), mPartnerAdIv, 4, R.drawable.shape_solid_gray_r4);
        } else {
            mPartnerAdIv.setVisibility(View.GONE);
        }
        List<UserColumn> column = homeColumn.getColumn();
        // The grid is replaced only when the new list is non-empty, so an empty list keeps the
        // previous items. The More item is always appended last.
        if (!column.isEmpty()) {
            columnAdapter.clearItems();
            columnAdapter.appendItems(column);
            columnAdapter.addItem(new MoreColumnItem());
        }
        if (attentionFragment != null && !homeColumn.getAttention().isEmpty()) {
            attentionFragment.setProducts(homeColumn.getAttention());
        }
        // The pager is rebuilt on every successful load, replacing pagerAdapter and
        // attentionFragment.
        initPager();
        // Both the account block and its background follow the same server flag.
        mAccountInfoLlc.setVisibility(homeColumn.isShowAccount() ? View.VISIBLE : View.GONE);
        mAccountBgView.setVisibility(homeColumn.isShowAccount() ? View.VISIBLE : View.GONE);
    }

    private void initPager() {
        // Each call makes a new adapter. An expert tab comes first only when the field title is
        // non-empty, followed by three fixed tabs with empty titles.
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        if (!TextUtils.isEmpty(homeColumn.getFieldTitle())) {
            Fragment fragment = ExpertListFragment2.newInstanceSport0(String.valueOf(7));
            pagerAdapter.addFragment(fragment, homeColumn.getFieldTitle());
            pagerAdapter.notifyDataSetChanged();
        }
        attentionFragment = new ProductListFragment();
        ProductFreeListFragment freeFragment = ProductFreeListFragment.newInstance("", false);
        pagerAdapter.addFragment(attentionFragment, "");
        pagerAdapter.addFragment(freeFragment, "");
        pagerAdapter.addFragment(new QuickWinListFragment(), "");
        mContentVp.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mContentVp);
        // The offscreen limit equals the tab count, so every tab stays alive. With a field title
        // there are 4 tabs, so the limit is 4.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void showSignState(boolean canSign, String signIcon) {
        // The sign button is visible only when signing is allowed, but its icon is loaded either
        // way.
        mSignIv.setVisibility(canSign ? View.VISIBLE : View.GONE);
        ImageLoader.load(signIcon, mSignIv, 0);
    }

    @Override
    public void showSignResult(ApiRequestResponse2<SignTaskResultInfo> res) {
        // An error shows its message as a toast. A success shows the result dialog, tagged with
        // its class name and committed even after the state has been saved.
        if (res.hasException()) {
            ToastUtil.getInstance(getContext()).show(res.getErrorMessage());
        } else {
            SignResultSuccessDialog dialog = SignResultSuccessDialog.newInstance(res.getData());
            getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void showMobileBindTip(ApiRequestResponse2<MobileBindTipInfo> res) {
        // The bind tip is hidden on a request error or when the tip text is empty; otherwise the
        // text is shown with highlighting.
        if (res.hasException()) {
            mBindTipsTv.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(res.getData().getTip())) {
            mBindTipsTv.setVisibility(View.GONE);
        } else {
            mBindTipsTv.setVisibility(View.VISIBLE);
            Spanned text = SpanUtil.highlight(res.getData().getTip(), new int[]{Color.parseColor("")});
            mBindTipsTv.setText(text);
        }
    }

    @Override
    public void setPresenter(UserIndexContract.UserIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored only for isAtTop, which reads it during pull-to-refresh checks.
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onColumnClick(UserColumn column) {
        // A column that needs login returns here when the check fails, so no statistic is recorded
        // for that tap.
        if (column.needLogin() && !LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(column.getUrl())) {
            // Paths starting with "/group/" or "/page/" go through the router. Any other URL opens
            // in the web screen with REQUEST_WEB, so returning triggers a refetch.
            if (column.getUrl().startsWith("/group/")
                    ||
                    column.getUrl().startsWith("/page/")) {
                Router.getDefault().open(column.getUrl());
            } else {
                // Column 5 with a URL also sends a tracking event before the page opens.
                if (NumberUtil.toInt(column.getId()) == 5) {
                    StatisticHelper.trackEvent(getContext(), "");
                }
                startActivityForResult(CommonWebActivity.createIntent(getActivity(), column.getUrl()), REQUEST_WEB);
            }
        } else {
            // Without a URL, the numeric id picks a native screen. Ids 10 and 11, and any id not
            // listed, open nothing but still reach the statistic below.
            switch (NumberUtil.toInt(column.getId())) {
                case 1:
                    PageRouter.getInstance().openPage(21000, null);
                    break;
                case 2:
                    startActivity(new Intent(getContext(), NewDKTabActivity.class));
                    break;
                case 3:
                    startActivity(BallKingActivity.newIntent(getContext(), column.getTitle()));
                    break;
                case 4://精算师
                    startActivity(new Intent(getContext(), ActuaryAnalysisActivity.class));
                    break;
                case 5:
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        // Builds the parameter list for id "0" and opens its second element as a
                        // web page.
                        List<String> list = LoginChecker.buildWebServiceParamsById("0");
                        startActivity(CommonWebActivity.createIntent(getContext(), list.get(1)));
                    }
                    break;
                case 6:
                    PageRouter.getInstance().openPage(50000, null);
                    break;
                case 7://聊天
                    startActivity(MessageChatActivity.newIntent(getContext(), "0", ""));
                    break;
                case 8:
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        startActivity(new Intent(getContext(), UserAttentionActivity.class));
                    }
                    break;
                case 9://消费记录
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        startActivity(new Intent(getContext(), ConsumeListActivity.class));
                    }
                    break;
                case 10:
                case 11:
                    break;
                case 12:
                    startActivity(new Intent(getContext(), HomeDataActivity.class));
                    break;
                case 13:
                    startActivity(new Intent(getContext(), GoodsPageActivity.class));
                    break;
                case 14://赔率大全
                    startActivity(new Intent(getContext(), BigOddsActivity.class));
                    break;
                case 15://免费专家
                    startActivity(new Intent(getContext(), ProductFreeActivity.class));
                    break;
                case 16:
                    startActivity(new Intent(getContext(), BallNewsTabActivity.class));
                    break;
                case 47: //消息
                    startActivity(MessageListActivity.newIntent(getContext(), "5", column.getTitle()));
                    StatisticHelper.trackEvent(getContext(), "");
                    break;
                case 37:
                    PageRouter.getInstance().openPage(19000, null);
                    break;
                case 38:
                    startActivity(new Intent(getContext(), RecommendClubActivity.class));
                    break;
                case 40:
                    startActivity(QuickWinActivity.createIntent(getContext(), column.getTitle()));
                    break;
                case 41:
                    startActivity(new Intent(getContext(), UserOverageRecordActivity.class));
                    break;
                case 42:
                    startActivity(new Intent(getContext(), UserRewardActivity.class));
                    break;
                case 51:
                    startActivity(new Intent(getContext(), ProductGoldenTopActivity.class));
                    break;
            }
        }
        // Statistic code is the column id plus 75000, so id 14 gives 75014; the name wraps the
        // column title.
        String code = String.valueOf(NumberUtil.toInt(column.getId()) + 75000);
        String name = "" + column.getTitle() + "";
        if (getActivity() != null) {
            StatisticsManager.recordDefault(getActivity(), code, name);
        }
    }

    @Override
    public void onMoreClick() {
        // The editor is opened for a result so that a RESULT_OK return reloads the edited columns.
        startActivityForResult(new Intent(getContext(), MyColumnEditorActivity.class), REQUEST_COLUMN_EDITOR);
        if (getActivity() != null) {
            StatisticsManager.recordDefault(getActivity(), "70100", "我的-更多点击");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A web page opened from a column triggers a refetch whatever its result code.
        if (requestCode == REQUEST_WEB) {
            presenter.execute();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COLUMN_EDITOR) {
            presenter.execute();
        }
    }

    @Override
    public void onBindSuccess(String phone) {
        // Called by BindMobileDialog after a successful bind; the phone argument is not used.
        startActivity(new Intent(getContext(), UserCouponActivity.class));
    }
}
