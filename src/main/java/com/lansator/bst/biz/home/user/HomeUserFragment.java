/*
 * Shows the user page: a header with profile, balances and a notice, a list of menu columns, and a
 * lower list whose content depends on the selected tab. HomeUserPresenter delivers column data to
 * onColumnsLoaded, which fills the header and rebuilds the column adapter from contentItems. On
 * tab 0 it also fills the lower list with products, while on tab 1 ScorePresenter loads followed
 * matches into onScoresLoaded instead. Login events, pull to refresh, the error view's reload and
 * returns from the column editor or column web pages all lead back to a reload. currentTab,
 * contentItems and displayItems are shared by these callbacks, and the list adapter is built in
 * refreshUserInfo before the load whose result uses it is requested.
 */
package com.lansator.bst.biz.home.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.R;
import com.lansator.adapterDelegate.DelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.user.editor.MyColumnEditorActivity;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.biz.home.user.wxmini.WXMiniShareHelper;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabActivity;
import com.lansator.bst.biz.homepage.odds.BigOddsActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.user.BagEntity;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisActivity;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.data.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;
import com.lansator.sportsapp.biz.homepage.score.ScoreContract;
import com.lansator.sportsapp.biz.homepage.score.ScorePresenter;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StateViewHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * User page
 */
public class HomeUserFragment extends BaseFragment implements View.OnClickListener, HomeUserContract.View,
        FunctionDelegate.Listener, ModuleDelegate.Listener, UserColumnDelegate.OnColumnClickListener,
        MatchScoreItemDelegate.Listener, ScoreContract.Callback, StateViewHelper.OnReloadListener,
        PagerTitleStrip.OnPageSelectListener, RefreshLayout.OnRefreshListener {

    /**
     * Request codes for startActivityForResult, so onActivityResult can tell a return from the
     * column editor from a return from a column's web page.
     */
    private static final int REQUEST_COLUMN_EDITOR = 1;
    private static final int REQUEST_WEB_PAGE = 2;
    @BindView(R.id.head_icon_iv)
    ImageView mHeadIconIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.id_tv)
    TextView mIdTv;
    @BindView(R.id.grade_iv)
    ImageView mGradeIv;
    @BindView(R.id.v_money_tv)
    TextView mVMoneyTv;
    @BindView(R.id.gold_bole_tv)
    TextView mGoldBoleTv;
    @BindView(R.id.notification_tv)
    TextView mNotificationTv;
    @BindView(R.id.red_package_tv)
    TextView mRedPackageTv;
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;
    @BindView(R.id.list_rv)
    RecyclerView listRecyclerView;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.home_user_refresh_layout)
    RefreshLayout mHomeUserRefresh;
    Unbinder unbinder;
    @BindView(R.id.red_package_layout)
    LinearLayout mRedPackageLayout;
    @BindView(R.id.user_nested)
    NestedScrollView userNested;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    private HomeUserContract.Presenter presenter;
    private StateViewHelper stateView;
    /**
     * 公告消息
     */
    private HomeUserColumn.MsgEntity notice;
    /**
     * Last data from onColumnsLoaded; the gold and red-package clicks read their web page
     * addresses from it and do nothing while it is still null.
     */
    private HomeUserColumn column;

    /**
     * Shown by onTabSelected and dismissed by each load callback, whether it succeeded or failed.
     */
    LoadingDialog loadingDialog;

    @BindArray(R.array.user_tab)
    String[] tabTitles;
    DelegateAdapter columnAdapter;

    /**
     * Items of the lower list on the product tab: the loaded products, or a single "NULL" string
     * when there are none.
     */
    ArrayList<Object> productList;
    DelegateAdapter listAdapter;
    /**
     * Created by the first showLoading and reused afterwards; hideLoading only dismisses it once
     * it exists.
     */
    private LoadingDialog2 loadingFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These objects do not depend on the view, so they are created once per fragment instance;
        // the views are bound later in onCreateView.
        productList = new ArrayList<>();
        presenter = new HomeUserPresenter(this);
        scorePresenter = new ScorePresenter();
        stateView = new StateViewHelper.Builder(getActivity()).build();
        stateView.setOnReloadListener(this);

        // Registration lets refreshUserInfo receive LoginEvent posts; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home_user, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {
        super.initView();

        loadingDialog = new LoadingDialog(getActivity());

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);

        // Sizes the tab strip to a quarter of the screen width per title: for a 1080-pixel screen
        // and two titles that is 1080 * 2 / 4 = 540 pixels. Multiplying before the integer
        // division keeps the result from losing precision early.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) * tabTitles.length / 4;

        // The state view is attached here, before the first load, because the load callbacks call
        // showError and showContent on it.
        stateView.attach(mHomeUserRefresh);
        mHomeUserRefresh.setOnRefreshListener(this);
        // The refresh layout asks this callback before starting a pull; returning true while the
        // nested scroll view can still move up keeps the gesture for scrolling.
        mHomeUserRefresh.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout refreshLayout, View view) {
                return HomeUserFragment.this.canScrollUp();
            }
        });
        // Called directly with a null event to fill the header and build the lower list on first
        // display; the event argument is never read, so null is accepted.
        refreshUserInfo(null);
    }

    /**
     * The refresh gesture is blocked while the nested content is not scrolled to the top.
     */
    private boolean canScrollUp() {
        // Direction -1 asks whether the content can still scroll toward its top. With the view
        // already unbound (null) it also returns true, so no refresh starts.
        return userNested == null || ViewCompat.canScrollVertically(userNested, -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(LoginEvent event) {
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getInstance().getUser(getContext());
            ImageLoader.loadCircle(getActivity(), user.getIcon(), mHeadIconIv, R.drawable.bg_default_header_small);
            mNicknameTv.setText(user.getNickName());
            mIdTv.setVisibility(View.VISIBLE);
            mIdTv.setText(String.format("ID: %s", user.getMemberId()));
            mVMoneyTv.setText(user.getSportsAccount());
            mGoldBoleTv.setText(String.valueOf(user.getConsumeScore()));
            // The grade image is hidden when the user has no grade logo address, so an empty value
            // never reaches Glide.
            if (TextUtils.isEmpty(user.getSportsGradeLogo())) {
                mGradeIv.setVisibility(View.GONE);
            } else {
                mGradeIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(user.getSportsGradeLogo()).fitCenter().into(mGradeIv);
            }
        } else {
            ImageLoader.loadCircle(getActivity(), "", mHeadIconIv, R.drawable.bg_default_header_small);
            mNicknameTv.setText("登录/注册");
            mIdTv.setVisibility(View.GONE);
            mGradeIv.setVisibility(View.GONE);
            mVMoneyTv.setText("0");
            mGoldBoleTv.setText("0");
        }

        /**************************  load products  *******************************************/
        listRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration fdd = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build();
        listRecyclerView.addItemDecoration(fdd);
        // A new adapter replaces the old one on each call, so rows shown before a login change
        // disappear until the next load result fills it.
        listAdapter = new DelegateAdapter(false, null);
        MatchScoreItemDelegate headerDelegate = new MatchScoreItemDelegate(getActivity());
        headerDelegate.setListener(this);
        listAdapter.delegatesManager.addDelegate(headerDelegate);

        ProductListItemDelegate productListItemDelegate = new ProductListItemDelegate(getActivity());
        listAdapter.delegatesManager.addDelegate(productListItemDelegate);

        NullDataAdapter nullAdapter = new NullDataAdapter(180);
        listAdapter.delegatesManager.addDelegate(nullAdapter);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listRecyclerView.setAdapter(listAdapter);

        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here, once the view is gone, keeps refreshUserInfo from reaching null view
        // fields on a later LoginEvent.
        EventBus.getDefault().unregister(this);

        presenter.detach();
        unbinder.unbind();
    }

    @OnClick({ R.id.user_info_layout, R.id.v_money_layout, R.id.gold_bole_layout, R.id.red_package_layout,
            R.id.notification_tv, R.id.settings_tv })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_layout:
                Intent intent = LoginChecker.isLoggedIn() ? new Intent(getContext(), UserInfoActivity.class) : new Intent(
                        getContext(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.v_money_layout:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    intent = new Intent(getContext(), UserOverageRecordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.gold_bole_layout:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    // Each link from column to bag to amount to score address is checked, so a
                    // click before onColumnsLoaded, or with any part missing, opens nothing.
                    if (column != null) {
                        BagEntity bagEntity = column.getBag();
                        if (bagEntity != null && bagEntity.getAmount() != null) {
                            BagEntity.AmountEntity amountEntity = bagEntity.getAmount();
                            if (!TextUtils.isEmpty(amountEntity.getScoreUrl())) {
                                startActivity(CommonWebActivity.newIntent(getActivity(), amountEntity.getScoreUrl()));
                            }
                        }
                    }
                }
                break;
            case R.id.red_package_layout:
                if (column != null) {
                    BagEntity bagEntity = column.getBag();
                    if (bagEntity != null && bagEntity.getAmount() != null) {
                        String bagUrl = bagEntity.getAmount().getBagUrl();
                        if (!TextUtils.isEmpty(bagUrl)) {
                            startActivity(CommonWebActivity.newIntent(getActivity(), bagUrl));
                        }
                    }
                }
                break;
            case R.id.notification_tv:
                if (notice != null && !TextUtils.isEmpty(notice.getUrl())) {
                    startActivity(MyWebViewActivity.newIntent(getActivity(), notice.getUrl()));
                }
                break;
            case R.id.settings_tv:
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    intent = new Intent(getContext(), HintActivity.class);
                    intent.putExtra("contextset", 1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(HomeUserContract.Presenter presenter) {
        // Replaces the presenter created in onCreate; later loads and attention updates go to the
        // new one.
        this.presenter = presenter;
    }

    @Override
    public void onLoadFailed(String msg) {
        mHomeUserRefresh.setRefreshing(false);
        loadingDialog.dismiss();
        stateView.showError();
    }

    @Override
    public void onColumnsLoaded(HomeUserColumn column) {
        mHomeUserRefresh.setRefreshing(false);
        loadingDialog.dismiss();

        this.column = column;

        contentItems.clear();
        displayItems.clear();
        stateView.showContent();

        // Gap height for the space rows: 8 dip converted by ScreenUtil.dip2px and rounded to whole
        // pixels.
        int defaultSpace = Math.round(ScreenUtil.dip2px(getContext(), 8.0F));
        int spaceColor = ResourcesCompat.getColor(getResources(), R.color.space, null);
        notice = column.getMsg();
        if (notice != null && !TextUtils.isEmpty(notice.getContent())) {
            mNotificationTv.setVisibility(View.VISIBLE);
            mNotificationTv.setText(column.getMsg().getContent());
            // Selecting the text view lets a marquee ellipsize, if the layout sets one, scroll the
            // notice text.
            mNotificationTv.setSelected(true);
            // The header is 186 dip tall with the notice line and 154 dip without it, a 32 dip
            // difference for that one line.
            setHeaderHeight(186);
        } else {
            mNotificationTv.setVisibility(View.GONE);
            setHeaderHeight(154);
        }

        BagEntity bagEntity = column.getBag();
        if (bagEntity != null && bagEntity.getAmount() != null) {
            mRedPackageLayout.setVisibility(View.VISIBLE);
            mRedPackageTv.setText(bagEntity.getAmount().getTotal());
        } else {
            mRedPackageLayout.setVisibility(View.GONE);
        }


        mColumnRv.setNestedScrollingEnabled(false);

        mColumnRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter and its five delegates are rebuilt on every load, so the column list always
        // starts from a fresh adapter.
        columnAdapter = new DelegateAdapter(false, null);
        mColumnRv.setAdapter(columnAdapter);

        UserHeaderDelegate headerDelegate = new UserHeaderDelegate(getContext(), this, this);
        columnAdapter.delegatesManager.addDelegate(headerDelegate);

        UserShareDelegate shareDelegate = new UserShareDelegate(getActivity(), this);
        columnAdapter.delegatesManager.addDelegate(shareDelegate);

        UserSpaceDelegate spaceItemDelegate = new UserSpaceDelegate();
        columnAdapter.delegatesManager.addDelegate(spaceItemDelegate);

        UserColumnDelegate columnDelegate = new UserColumnDelegate(this);
        columnAdapter.delegatesManager.addDelegate(columnDelegate);


        SpaceItemDelegate margin = new SpaceItemDelegate();
        columnAdapter.delegatesManager.addDelegate(margin);

        // The bag block, preceded by a gap, is added only for VIP users who have a bag; a gap and
        // the column list follow in every case. A VIP with a bag gets four items, and everyone
        // else gets two.
        if (column.getBag() != null && column.isIs_vip()) {
            contentItems.add(new SpaceItemDelegate.SpaceItem(defaultSpace, spaceColor));
            contentItems.add(column.getBag());
        }
        contentItems.add(new SpaceItemDelegate.SpaceItem(defaultSpace, spaceColor));
        contentItems.add(column.getList());

        // displayItems is the list the adapter shows; onTabSelected refills it from contentItems.
        displayItems.addAll(contentItems);

        // Only the product tab's lower list is filled here. On the followed-matches tab the score
        // results own the list, so a column reload there leaves them in place.
        if (currentTab == 0) {
            productList.clear();
            if (column.getProduct().size() > 0) {
                productList.addAll(column.getProduct());
            } else {
                // The "NULL" string keeps the list from being empty when there are no products.
                productList.add("NULL");
            }

            listAdapter.clearItems();
            listAdapter.setItems(productList);
        }

        columnAdapter.setItems(displayItems);
    }

    /**
     * Called when the attention state of a match has been updated
     */
    @Override
    public void onAttentionResult(ApiRequestResponse2<AttentionResultInfo> result, MatchScoresItem item, int position) {
        // Flips the item's attention flag and redraws only the row at position, the index first
        // passed to onAttentionClick.
        item.setAttention(!item.isAttention());
        listAdapter.notifyItemChanged(position);
    }

    private void setHeaderHeight(int height) {
        // Converts the dip height to pixels and sets the layout params again, so the header is
        // laid out at that height; 186, for example, gives the tall header used when a notice is
        // shown.
        ViewGroup.LayoutParams params = mHeaderLayout.getLayoutParams();
        params.height = AbViewUtil.dip2px(getActivity(), height);
        mHeaderLayout.setLayoutParams(params);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always reloads the column data, even on the followed-matches tab; the
        // spinner stops in onColumnsLoaded or onLoadFailed.
        presenter.loadData();
    }

    /**
     * Called if click edit column
     */
    @Override
    public void openColumnEditor() {
        Intent intent = new Intent(getContext(), MyColumnEditorActivity.class);
        // Started for a result so onActivityResult can reload the columns after the editor saves.
        startActivityForResult(intent, REQUEST_COLUMN_EDITOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The columns reload only when the editor reports RESULT_OK; after a cancelled edit the
        // current list stays.
        if (requestCode == REQUEST_COLUMN_EDITOR && resultCode == Activity.RESULT_OK) {
            presenter.loadData();
            stateView.showLoading();
        }

        // Any return from a column's web page reloads the data, whatever its result code.
        if (requestCode == REQUEST_WEB_PAGE) {
            presenter.loadData();
        }
    }

    /**
     * Handle click column event
     *
     * @param column the column which clicked
     */
    @Override
    public void onColumnClick(UserColumn column) {
        // A column that needs login stops here unless ensureLoggedIn returns true; other columns
        // continue.
        if (column.needLogin() && !LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // A non-empty url takes priority over the id. It opens in a web page started with
        // REQUEST_WEB_PAGE, so the data reloads when the user comes back.
        if (!TextUtils.isEmpty(column.getUrl())) {
            Intent intent = CommonWebActivity.newIntent(getActivity(), column.getUrl());
            startActivityForResult(intent, REQUEST_WEB_PAGE);
        } else {
            Intent intent;
            // NumberUtil.parseColumnId turns the id into a number; a number with no case below
            // does nothing.
            switch (NumberUtil.parseColumnId(column.getId())) {
                case 1:
                    PageRouter.getInstance().openPage(21000, null);
                    break;
                case 9:
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        intent = new Intent(getContext(), ConsumeListActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 5:
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        // The list's first entry is used as the title and its second as the url of
                        // the payment web view.
                        List<String> params = LoginChecker.buildWebServiceParamsById("0");
                        intent = new Intent(getContext(), PayWebViewActivity.class);
                        intent.putExtra("title", params.get(0));
                        intent.putExtra("url", params.get(1));
                        startActivity(intent);
                    }
                    break;
                case 14:
                    intent = new Intent(getContext(), BigOddsActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getContext(), NewDKTabActivity.class);
                    startActivity(intent);
                    break;
                case 12:
                    intent = new Intent(getContext(), HomeDataActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(getContext(), ActuaryAnalysisActivity.class);
                    startActivity(intent);
                    break;

                case 3:
                    intent = new Intent(getContext(), BallKingActivity.class);
                    startActivity(intent);
                    break;
                case 8:
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        intent = new Intent(getContext(), UserAttentionActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 13:
                    intent = new Intent(getContext(), GoodsPageActivity.class);
                    startActivity(intent);
                    break;
                case 15:
                    intent = new Intent(getContext(), ProductFreeActivity.class);
                    startActivity(intent);
                    break;
                case 16:
                    intent = new Intent(getContext(), BallNewsTabActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the share view is handled. After the login check, the loading dialog is shown, the
        // menu entry is read from the view's tag, and the share helper is built from the entry's
        // share fields. The callback hides the dialog on success, and on failure shows a toast
        // before hiding it.
        if (view.getId() == R.id.share_view) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            showLoading();
            // The tag must hold a BagEntity.MenuEntity, or the cast throws; when there is no tag
            // the method returns here.
            BagEntity.MenuEntity entity = (BagEntity.MenuEntity) view.getTag();
            if (entity == null) {
                return;
            }

            WXMiniShareHelper.Builder builder = new WXMiniShareHelper.Builder(getActivity());
            builder.setImagePath(entity.getShare_img())
                    .setUrl(entity.getShare_url())
                    .setPath(entity.getShare_path())
                    .setTitle(entity.getShare_title())
                    .setDescription(entity.getShare_desc())
                    .setCallback(new WXMiniShareHelper.ShareCallback() {
                        @Override
                        public void onSuccess() {
                            hideLoading();
                        }

                        @Override
                        public void onFailure() {
                            ToastUtil.getInstance(getContext()).show("分享失败，请稍候重试");
                            hideLoading();
                        }
                    }).build().share();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is made once and reused; an instance that is already added is shown again
        // instead of being added a second time under the tag "loading".
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialog2();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingFragment.isAdded()) {
            transaction.show(loadingFragment);
        } else {
            transaction.add(loadingFragment, "loading");
        }
        // commitAllowingStateLoss lets this run even after the activity has saved its state, where
        // commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Null until the first showLoading, so hiding before any show does nothing.
        if (loadingFragment != null) {
            loadingFragment.dismissAllowingStateLoss();
        }
    }

    /**********************************  tab  *****************************************/
    List<Object> contentItems = new ArrayList<>();

    /**
     * Filters passed to loadScores along with scoreFilterA and scoreFilterB; this class never
     * reassigns them, so C, D and E stay null.
     */
    protected String scoreFilterC = null;
    protected String scoreFilterD = null;
    protected String scoreFilterE = null;
    protected String scoreFilterF = "";
    protected String scoreFilterG = "";

    @Override
    public void reload() {
        switch (currentTab) {
            case SCORE_MATCHES:
                presenter.loadData();
                break;
            case GO_TO_WATCH:
                scorePresenter.loadScores(getActivity(), this, ApiUrls.matchListV6AttentionPath, "" + pageIndex, scoreFilterC,
                        scoreFilterE, scoreFilterD, scoreFilterA, scoreFilterB);
                break;
        }
    }

    /**
     * 当前tab
     */
    int currentTab = 0;

    /**
     * Tab positions reported to onTabSelected: 0 shows products and 1 shows followed matches. Any
     * other position changes currentTab but loads nothing.
     */
    private static final int SCORE_MATCHES = 0;

    private static final int GO_TO_WATCH = 1;

    @Override
    public void onTabSelected(int position) {
        // The dialog is dismissed in onColumnsLoaded, onLoadFailed or onScoresLoaded.
        loadingDialog.show();
        // The position is stored first so the load results, reload and onColumnsLoaded all act on
        // the new tab.
        currentTab = position;
        switch (currentTab) {
            case SCORE_MATCHES:
                presenter.loadData();
                break;
            case GO_TO_WATCH:
                // The column list is reset from contentItems before the score request goes out;
                // pageIndex, which is 1, is sent as the string "1".
                displayItems.clear();
                displayItems.addAll(contentItems);
                columnAdapter.clearItems();
                columnAdapter.setItems(displayItems);
                scorePresenter.loadScores(getActivity(), this, ApiUrls.matchListV6AttentionPath, "" + pageIndex, scoreFilterC,
                        scoreFilterE, scoreFilterD, scoreFilterA, scoreFilterB);

                break;
        }
    }

    @Override
    public void onScoresLoaded(boolean success, String msg, MatchScoresModel data) {
        mHomeUserRefresh.setRefreshing(false);
        loadingDialog.dismiss();

        if (success) {
            if (data != null && data.getCode() == 1 && data.getData() != null && data.getData().size() > 0) {
                listAdapter.clearItems();
                listAdapter.appendItems(data.getData());
            } else {
                listAdapter.clearItems();
                listAdapter.addItem("NULL");
            }
        }
    }

    /**
     * Default to null; they are the last two filter arguments of loadScores.
     */
    String scoreFilterA;
    String scoreFilterB;

    /**
     * 用于显示的数据
     */
    List<Object> displayItems = new ArrayList<>();

    /**
     * Created in onCreate; it loads followed matches for tab 1 and reports back through
     * onScoresLoaded.
     */
    ScorePresenter scorePresenter;

    /**
     * Page number for loadScores, sent as a string; nothing in this class changes it from 1.
     */
    protected int pageIndex = 1;

    @Override
    public void onAttentionClick(int position, MatchScoresItem item) {
        presenter.updateAttention(item, position);
    }
}
