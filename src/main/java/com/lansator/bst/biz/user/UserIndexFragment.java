/*
 * Builds the user-center screen: a collapsing header with avatar, name, ID, four balance blocks
 * and a sign icon, then a four-column grid of feature tiles ending in a "more" tile, then a
 * three-tab pager. Setup is split over lifecycle steps. onCreate makes the status wrapper and
 * presenter, onCreateView binds views, and onViewCreated wraps the refresh layout and registers
 * for login events. lazyLoad then wires the toolbar, listeners and content, and starts the first
 * load through onLoginEvent. The presenter reports back through the show methods, which keep the
 * payload in homeColumn and redraw the header, grid and product tab from it. Login events,
 * pull-to-refresh, retry and returns from web pages or the column editor all re-run the
 * presenter's load.
 */
package com.lansator.bst.biz.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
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
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.productlist.ProductListFragment;
import com.lansator.bst.biz.user.productserver.ProductServerFragment;
import com.lansator.bst.biz.user.group.QuickWinListFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.BagEntity;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisActivity;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.data.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.util.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心
 */
public class UserIndexFragment extends LazyLoadFragment
        implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener,
        UserColumnDelegate.OnColumnClickListener, MoreColumnDelegate.OnMoreClickListener,
        UserIndexContract.UserIndexView,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.ChildScrollUpCallback,
        RefreshLayout.OnRefreshListener{

    /**
     * Every view field below is injected by ButterKnife.bind in onCreateView, so they are null
     * before that call and cannot be used from onCreate.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;

    @BindView(R.id.head_icon_iv)
    ImageView mHeadIconIv;

    @BindView(R.id.grade_iv)
    ImageView mGradeIv;

    /**
     * Doubles as the login entry: it shows the nickname when logged in and "登录/注册" otherwise, and
     * a click opens UserInfoActivity or LoginActivity to match.
     */
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;

    /**
     * Hidden when logged out; when logged in it shows "ID: " followed by the member id.
     */
    @BindView(R.id.user_id_tv)
    TextView mUserIdTv;

    /**
     * Visibility and image come from the presenter through showSignState; a click opens the reward
     * page only after the login check passes.
     */
    @BindView(R.id.sign_iv)
    ImageView mSignIv;

    /**
     * Set INVISIBLE rather than GONE when homeColumn has no coin URL, so the header keeps its
     * space for it.
     */
    @BindView(R.id.coin_info_tv)
    TextView mCoinInfoTv;

    /**
     * First of four balance groups (mVCoin, mCoupon, mBole, mRed), each an icon, a value text, a
     * name text and a container; updateHeader fills the values and shows or hides each container
     * by a homeColumn flag.
     */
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

    @BindView(R.id.bole_iv)
    ImageView mBoleIv;
    @BindView(R.id.bole_tv)
    TextView mBoleTv;
    @BindView(R.id.bole_name_tv)
    TextView mBoleNameTv;
    @BindView(R.id.bole_ll)
    LinearLayout mBoleLl;

    @BindView(R.id.red_iv)
    ImageView mRedIv;

    @BindView(R.id.red_tv)
    TextView mRedTv;
    @BindView(R.id.red_name_tv)
    TextView mRedNameTv;
    @BindView(R.id.red_ll)
    LinearLayout mRedLl;

    /**
     * Four-column grid holding the payload's UserColumn tiles plus one trailing MoreColumnItem.
     */
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;

    @BindView(R.id.pager_title)
    PagerSlidingTabStrip mPagerTitle;

    /**
     * Hosts the three tab fragments; selecting a page records a statistics event.
     */
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    /**
     * Request codes for startActivityForResult; a return from the web page reloads whatever the
     * result, a return from the editor reloads only on RESULT_OK.
     */
    private static final int REQUEST_CODE_WEB = 18;
    private static final int REQUEST_CODE_EDITOR = 19;

    /**
     * Created in onCreate; setPresenter can replace it later.
     */
    private UserIndexContract.UserIndexPresenter presenter;

    /**
     * Grid adapter; stays null until initContent runs from lazyLoad.
     */
    private DiffDelegateAdapter adapter;

    /**
     * Null until initContent, which is why onRefresh and isContentAtTop check it: a login event
     * can arrive before lazyLoad.
     */
    private UserIndexPagerAdapter pagerAdapter;

    /**
     * Kept so products from the payload can be pushed into the first tab.
     */
    private ProductListFragment productFragment;

    /**
     * Last AppBarLayout offset: 0 when the bar is fully expanded, negative as it collapses; read
     * by isContentAtTop.
     */
    private int verticalOffset;

    /**
     * Last successful payload; null until the first success, so the click handlers null-check it
     * before reading URLs.
     */
    private HomeUserColumn homeColumn;

    /**
     * Swaps the refresh layout for content or error views; its retry button calls onRetry.
     */
    private StatusLayoutManager loadingHelper;
    /**
     * Id of the settings text action in the toolbar, matched in onClick.
     */
    private static final int SETTING_MENU_ID=273;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status wrapper and presenter are made once per fragment instance, before any view
        // exists; onViewCreated later attaches the wrapper to the bound refresh layout.
        loadingHelper = new StatusLayoutManager.Builder(getContext())
                .build();
        loadingHelper.setOnRetryListener(this);
        presenter = new UserIndexPresenterImpl(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_index, container, false);
        // Binding has to happen here, before onViewCreated, because that method already uses
        // mRefreshLayout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingHelper.wrapViewDefault(mRefreshLayout);
        // Registration is paired with the unregister in onDestroyView; EventBus throws if a
        // subscriber registers twice, so both calls must stay tied to the view lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The cast needs the host to be an AppCompatActivity; the settings action's clicks come
        // back to onClick.
        TopBarHelper helper = new TopBarHelper((AppCompatActivity) getActivity(), mToolBar, false);
        helper.setTitleText("我的");
        helper.addTextAction("设置",SETTING_MENU_ID,this);
        // The refresh layout asks canChildScrollUp before a pull, and the offset listener keeps
        // verticalOffset current for that check.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        initContent();
    }

    private void initContent() {
        // Two delegates render UserColumn tiles and the trailing MoreColumnItem; their clicks come
        // back to onColumnClick and onMoreClick.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new UserColumnDelegate(this));
        adapter.delegateManager.addDelegate(new MoreColumnDelegate(this));
        mColumnRv.setAdapter(adapter);
        mColumnRv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Child fragment manager, so the tab fragments belong to this fragment and not to the
        // activity.
        pagerAdapter = new UserIndexPagerAdapter(getChildFragmentManager());

        productFragment = new ProductListFragment();
        ProductServerFragment serverFragment = new ProductServerFragment();
        QuickWinListFragment groupFragment = new QuickWinListFragment();
        pagerAdapter.addFragment(productFragment, "精品关注");
        pagerAdapter.addFragment(serverFragment, "理财建议");
        pagerAdapter.addFragment(groupFragment, "优惠套餐");
        mContentVp.setAdapter(pagerAdapter);
        mPagerTitle.setViewPager(mContentVp);
        // With a limit of 3 and only three tabs, every tab fragment stays alive once created, so
        // switching tabs does not rebuild them.
        mContentVp.setOffscreenPageLimit(3);

        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence title = pagerAdapter.getPageTitle(position);
                // Ids step by 1000 per tab: position 0 gives "76000", 1 gives "77000", 2 gives
                // "78000".
                String eventId = String.valueOf(75000 + (position + 1) * 1000);
                String eventName = "我的-tab-" + title;
                // The callback can fire while the fragment is detached, when getActivity returns
                // null.
                if(getActivity()!=null) {
                    StatisticsManager.recordDefault(getActivity(), eventId, eventName);
                }
            }
        });

        // Called directly with null because the handler never reads its argument. It fills the
        // header for the current login state and starts the first load. It must come after
        // pagerAdapter is set, or onRefresh skips the tab refresh.
        onLoginEvent(null);
    }

    /**
     * MAIN thread mode so the header views are changed on the UI thread even if the event is
     * posted elsewhere. The event's contents are not read; the header is rebuilt from LoginChecker
     * and the cached User.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (LoginChecker.isLoggedIn()) {
            User userInfo = UserManager.getInstance().getUser(getContext());
            // A null icon is passed as "" so the loader always gets a string.
            ImageLoader.loadCircle(userInfo.getIcon() == null ? "" : userInfo.getIcon(), mHeadIconIv, R.drawable.circular);
            mUserNameTv.setText(userInfo.getNickName());
            mUserIdTv.setVisibility(View.VISIBLE);
            mUserIdTv.setText(String.format("ID: %s", userInfo.getMemberId()));
            // The grade badge appears only when the user has a grade logo URL.
            if (TextUtils.isEmpty(userInfo.getSportsGradeLogo())) {
                mGradeIv.setVisibility(View.GONE);
            } else {
                mGradeIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(userInfo.getSportsGradeLogo()).fitCenter().into(mGradeIv);
            }
        } else {
            // The logged-out branch resets every user-specific header field, so a logout clears
            // what the previous user showed.
            ImageLoader.load(R.drawable.bg_default_header_small, mHeadIconIv);
            mUserNameTv.setText("登录/注册");
            mUserIdTv.setVisibility(View.GONE);
            mGradeIv.setVisibility(View.GONE);
        }
        // Reloads after every login change so balances, columns and the current tab match the new
        // state.
        onRefresh();
    }

    @Override
    public void onRetry() {
        // Retry from the error view reloads only the column data; the current tab is left alone.
        presenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Pending requests are cancelled so their callbacks do not reach views that are no longer
        // bound.
        presenter.cancelRequests();
    }

    @OnClick({R.id.head_icon_iv, R.id.user_name_tv, R.id.v_coin_ll, R.id.coupon_ll, R.id.bole_ll,
            R.id.red_ll, R.id.coin_info_tv, R.id.sign_iv})
    public void onViewClicked(View view) {
        // Avatar and name go straight to the profile or login page; the other login-gated items
        // open only when ensureLoggedIn returns true.
        switch (view.getId()) {
            case R.id.head_icon_iv:
            case R.id.user_name_tv:
                if (LoginChecker.isLoggedIn()) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.coupon_ll:
            // The coupon and v-coin blocks lead to the same record page.
            case R.id.v_coin_ll:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    Intent intent = new Intent(getContext(), UserOverageRecordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bole_ll:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    // Bole and red need a loaded payload whose bag has an amount with a non-empty
                    // URL; otherwise the click does nothing.
                    if (homeColumn != null && homeColumn.getBag() != null && homeColumn.getBag().getAmount() != null) {
                        BagEntity.AmountEntity amount = homeColumn.getBag().getAmount();
                        if (!TextUtils.isEmpty(amount.getScoreUrl())) {
                            startActivity(CommonWebActivity.createIntent(getActivity(), amount.getScoreUrl()));
                        }
                    }
                }
                break;
            case R.id.red_ll:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    if (homeColumn != null && homeColumn.getBag() != null && homeColumn.getBag().getAmount() != null) {
                        String bagUrl = homeColumn.getBag().getAmount().getBagUrl();
                        if (!TextUtils.isEmpty(bagUrl)) {
                            startActivity(CommonWebActivity.createIntent(getActivity(), bagUrl));
                        }
                    }
                }
                break;
            case R.id.coin_info_tv:
                // The coin info link needs no login, only a non-empty coin URL.
                if (homeColumn != null && !TextUtils.isEmpty(homeColumn.getCoinUrl())) {
                    startActivity(CommonWebActivity.createIntent(getContext(), homeColumn.getCoinUrl()));
                }
                break;
            case R.id.sign_iv:
                if (LoginChecker.ensureLoggedIn(getActivity()))
                    startActivity(new Intent(getContext(), UserRewardActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(UserIndexContract.UserIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUserColumns(ApiRequestResponse2<HomeUserColumn> result) {
        // The refresh spinner is stopped on success and on error alike.
        mRefreshLayout.setRefreshing(false);
        if (result.hasException()) {
            ToastUtil.getInstance(getContext()).show(result.getException().getDisplayMessage());
            // On error the error view replaces content only when the status state is not 0;
            // otherwise existing content stays and only the toast reports the failure.
            if (loadingHelper.getState() != 0) {
                loadingHelper.showErrorDefault();
            }
        } else {
            loadingHelper.showContent();
            // Stored before updateHeader, which reads it throughout.
            homeColumn = result.getData();
            updateHeader();
        }
    }

    @Override
    public void showSignState(boolean visible, String userSignStatusIcon) {
        // The icon is loaded even when the view is hidden, so it is ready if a later call shows
        // it.
        mSignIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        ImageLoader.load(userSignStatusIcon, mSignIv, 0);
    }

    @Override
    public void showSignResult(ApiRequestResponse2<SignTaskResultInfo> result) {
        if (result.hasException()) {
            ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
        } else {
            SignResultSuccessDialog dialog = SignResultSuccessDialog.newInstance(result.getData());
            // commitAllowingStateLoss keeps a result that arrives after the activity saved its
            // state from throwing IllegalStateException; the dialog may then be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .add(dialog, dialog.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Needs homeColumn to be non-null; it is only called right after a successful result stores
     * it.
     */
    private void updateHeader() {
        if (LoginChecker.isLoggedIn()) {
            // Logged-in values for v-coin, coupon and bole come from the cached User. The red
            // total comes from the payload's bag and is left unchanged if the bag or its amount is
            // missing.
            User user = UserManager.getInstance().getUser(getContext());
            mVCoinTv.setText(user.getOverage());
            mCouponTv.setText(user.getCashCoupons());
            mBoleTv.setText(String.valueOf(user.getBetScore()));
            if (homeColumn.getBag() != null) {
                BagEntity bag = homeColumn.getBag();
                if (bag != null && bag.getAmount() != null) {
                    mRedTv.setText(bag.getAmount().getTotal());
                }
            }
        } else {
            // Logged out, every balance shows "0" whatever the payload holds.
            mVCoinTv.setText("0");
            mCouponTv.setText("0");
            mBoleTv.setText("0");
            mRedTv.setText("0");
        }

        // The visibility of each block depends only on the payload flags, not on login state.
        if (homeColumn.isShowVb()) {
            mVCoinLl.setVisibility(View.VISIBLE);
            ImageLoader.load(homeColumn.getVIcon(), mVCoinIv);
            mVCoinNameTv.setText(homeColumn.getVName());
        } else {
            mVCoinLl.setVisibility(View.GONE);
        }
        if (homeColumn.isShowCoupon()) {
            mCouponLl.setVisibility(View.VISIBLE);
            ImageLoader.load(homeColumn.getCouponIcon(), mCouponIv);
            mCouponNameTv.setText(homeColumn.getCouponName());
        } else {
            mCouponLl.setVisibility(View.GONE);
        }
        if (homeColumn.isShowGold()) {
            mBoleLl.setVisibility(View.VISIBLE);
            ImageLoader.load(homeColumn.getBoloIcon(), mBoleIv);
            mBoleNameTv.setText(homeColumn.getBoloName());
        } else {
            mBoleLl.setVisibility(View.GONE);
        }
        if (homeColumn.isShowRed()) {
            mRedLl.setVisibility(View.VISIBLE);
            ImageLoader.load(homeColumn.getRedbagIcon(), mRedIv);
            mRedNameTv.setText(homeColumn.getRedbagName());
        } else {
            mRedLl.setVisibility(View.GONE);
        }
        mCoinInfoTv.setVisibility(TextUtils.isEmpty(homeColumn.getCoinUrl()) ? View.INVISIBLE : View.VISIBLE);

        List<UserColumn> list = homeColumn.getList();
        // Clear and then append, so the grid always ends with exactly one MoreColumnItem; for
        // example, 7 columns give 8 tiles, which makes two full rows of four.
        adapter.clearItems();
        adapter.appendItems(list);
        adapter.addItem(new MoreColumnItem());

        // An empty product list is not pushed, so the first tab keeps its previous products.
        if (productFragment != null && !homeColumn.getProduct().isEmpty()) {
            productFragment.setProducts(homeColumn.getProduct());
        }
    }

    /**
     * Tab adapter that adds an icon provider for the tab strip.
     */
    static class UserIndexPagerAdapter extends DefaultFragmentListAdapter implements PagerSlidingTabStrip.IconProvider {

        public UserIndexPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getPageIcon(int position) {
            // Only position 1, the second tab "理财建议", gets an icon; every other position returns
            // 0.
            if (position == 1) {
                return R.drawable.icon_user_tab_recommend;
            }
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the settings action; other views that route here are ignored.
        if(v.getId()==SETTING_MENU_ID){
            //设置
            Intent intent = new Intent(getContext(), HintActivity.class);
            // HintActivity receives the extra "contextset" set to 1, and the click is logged as
            // event "74000".
            intent.putExtra("contextset",1);
            startActivity(intent);
            StatisticsManager.recordDefault(getActivity(),"74000","我的-设置");
        }
    }

    @Override
    public void onRefresh() {
        // The column load is asynchronous, so the product push below uses the previous payload;
        // the new one reaches the product tab later through updateHeader. The product tab returns
        // early and skips startLoad, while other LazyLoadable tabs reload themselves.
        presenter.execute();
        if (pagerAdapter != null) {
            int i = mContentVp.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragments().get(i);
            if (fragment instanceof ProductListFragment) {
                if(homeColumn!=null) {
                    ((ProductListFragment) fragment).setProducts(homeColumn.getProduct());
                    return;
                }
            }
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        // Inverted because the refresh layout starts a pull only when the child cannot scroll up.
        return !isContentAtTop();
    }

    private boolean isContentAtTop() {
        // Tabs that are not LazyLoadable never block the pull; LazyLoadable tabs block it until
        // isReady returns true.
        boolean canPull = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            int i = mContentVp.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragments().get(i);
            if (fragment instanceof LazyLoadable) {
                canPull = ((LazyLoadable) fragment).isReady();
            }
        }
        // Example: an offset of -120 (header partly collapsed) gives false, so the pull goes to
        // scrolling and not to refresh.
        return verticalOffset >= 0 && canPull;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onColumnClick(UserColumn column) {
        // Columns that need login stop here when the check fails, and no statistics event is
        // recorded.
        if (column.needLogin() && !LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        if (!TextUtils.isEmpty(column.getUrl())) {
            // Paths starting with "/group/" or "/page/" go through the in-app Router; any other
            // URL opens in the web activity, and its return reloads the data through
            // onActivityResult.
            if (column.getUrl().startsWith("/group/") || column.getUrl().startsWith("/page/")) {
                Router.getDefault().open(column.getUrl());
            } else {
                startActivityForResult(CommonWebActivity.createIntent(getActivity(), column.getUrl()), REQUEST_CODE_WEB);
            }
        } else {
            // With no URL the parsed id picks the target; ids 10 and 11, and any unlisted id, open
            // nothing but are still logged below.
            switch (NumberUtil.parseColumnId(column.getId())) {
                case 1:
                    PageRouter.getInstance().openPage(21000, null);
                    break;
                case 2:
                    startActivity(new Intent(getContext(), NewDKTabActivity.class));
                    break;
                case 3:
                    startActivity(BallKingActivity.newIntent(getContext(), column.getTitle()));
                    break;
                case 4:
                    startActivity(new Intent(getContext(), ActuaryAnalysisActivity.class));
                    break;
                case 5:// 积分充值
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        // The list returned for "0" is read by position: index 0 as the page
                        // title, index 1 as the URL.
                        List<String> langString = LoginChecker.buildWebServiceParamsById("0");
                        Intent intent = new Intent(getContext(), PayWebViewActivity.class);
                        intent.putExtra("title", langString.get(0));
                        intent.putExtra("url", langString.get(1));
                        startActivity(intent);
                    }
                    break;
                case 6:
                    PageRouter.getInstance().openPage(50000, null);
                    break;
                case 7: // 消息中心
                    startActivity(MessageChatActivity.newIntent(getContext(), "0", ""));
                    break;
                case 8: // 我的关注
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        startActivity(new Intent(getContext(), UserAttentionActivity.class));
                    }
                    break;
                case 9: //消费记录
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        startActivity(new Intent(getContext(), ConsumeListActivity.class));
                    }
                    break;
                case 10:
                case 11:
                    break;
                case 12:// 球探数据
                    startActivity(new Intent(getContext(), HomeDataActivity.class));
                    break;
                case 13:// 商店
                    startActivity(new Intent(getContext(), GoodsPageActivity.class));
                    break;
                case 14:
                    startActivity(new Intent(getContext(), BigOddsActivity.class));
                    break;
                case 15:// 免费专区
                    startActivity(new Intent(getContext(), ProductFreeActivity.class));
                    break;
                case 16:// 球讯
                    startActivity(new Intent(getContext(), BallNewsTabActivity.class));
                    break;
                case 38:
                    startActivity(new Intent(getContext(), RecommendClubActivity.class));
                    break;
                case 37:
                    PageRouter.getInstance().openPage(19000,null);
                    break;
                case 41: // 积分记录
                    startActivity(new Intent(getContext(), UserOverageRecordActivity.class));
                    break;
                case 42: // 签到
                    startActivity(new Intent(getContext(), UserRewardActivity.class));
                    break;
                case 40:
                    startActivity(QuickWinActivity.createIntent(getContext(), column.getTitle()));
                    break;

            }
        }

        // Logged for both the URL and the id path; for example, column id 8 gives event "75008".
        String eventId = String.valueOf(NumberUtil.parseColumnId(column.getId()) + 75000);
        String eventName = "我的-" + column.getTitle() + "点击";
        if(getActivity()!=null) {
            StatisticsManager.recordDefault(getActivity(), eventId, eventName);
        }
    }

    @Override
    public void onMoreClick() {
        // The editor's result comes back through onActivityResult, which reloads only when it
        // returns RESULT_OK.
        startActivityForResult(new Intent(getContext(), MyColumnEditorActivity.class), REQUEST_CODE_EDITOR);
        if(getActivity()!=null) {
            StatisticsManager.recordDefault(getActivity(), "70100", "我的-更多点击");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web page may change balances, so any return from it reloads, whatever the result
        // code.
        if (requestCode == REQUEST_CODE_WEB) {
            presenter.execute();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDITOR) {
            presenter.execute();
        }
    }

    @Override
    public void showMobileBindTip(ApiRequestResponse2<MobileBindTipInfo> result) {

    }
}
