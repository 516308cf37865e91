/*
 * Expert profile screen with a collapsing image header above a RecyclerView. onCreate resolves
 * productId from the intent, builds the views, and asks ExpertPresenter for the detail.
 * onExpertLoaded caches the result in expertDetail and calls bindExpert, which fills the header.
 * bindExpert then calls bindList, which rebuilds every list row from the cached object. The list
 * shows an optional group section, the tab row, and then either getNewList or the js and jh
 * sections, depending on tabIndex. Pull-to-refresh, retry, an OK result from the analysis detail
 * screen, and onFinished all repeat the network load. The follow button toggles the follow state
 * remotely, flips it locally, and posts an ExpertAttentionEvent.
 */
package com.lansator.bst.biz.expert.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：连红专家详情界面
 *
 */
public class ExpertDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        ExpertDetailGroupTitleDelegate.OnTitleClickListener, AnalysisItemClickHandler.PaySuccessListener,
        AnalysisListItemDelegate.OnItemClickListener, PromotionListener.OnExpertLoadedListener, StatusLayoutManager.OnRetryListener, PagerTitleStrip.OnPageSelectListener,
        RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    private static final String EMPTY_TEXT = "";
    /**
     * Header aspect ratio. For example, a 1080 px wide screen gives 1080 * 360 / 690 = 563 px of
     * header height after integer division.
     */
    private static final int ASPECT_WIDTH = 690;
    private static final int ASPECT_HEIGHT = 360;

    /**
     * Tab index 0 shows getNewList. Any other index shows the js and jh sections.
     */
    private static final int TYPE_DEFAULT = 0;

    private static final int REQUEST_LOGIN = 1;
    /**
     * Request code for AnalysisDetailActivity, checked in onActivityResult.
     */
    private static final int REQUEST_ANALYSIS = 1;



    /**
     * Wraps the content layout and switches between the content view and the error view. Its retry
     * action calls onRetry.
     */
    private StatusLayoutManager pageLoader;


    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout mCollapsingLayout;


    @BindView(R.id.big_img_iv)
    ImageView mBigImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.win_month_tv)
    TextView mWinMonthTv;
    @BindView(R.id.summary_tv)
    TextView mSummaryTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    /**
     * Tab row item. A new instance is made on every bindExpert, so each reload starts with a fresh
     * tab row.
     */
    private ExpertDetailTabDelegate.TabItem tabDelegate;

    private DiffDelegateAdapter adapter;


    private AnalysisServerApi analysisApi;


    private ExpertPresenter promotionHelper;


    /**
     * Last AppBarLayout offset. It is 0 when the header is fully expanded and grows more negative
     * as the header collapses.
     */
    private int scrollOffset;

    private String productId;


    private int tabIndex = TYPE_DEFAULT;

    /**
     * Null until the first successful load. bindExpert and bindList read it without a null check.
     */
    private ExpertDetail expertDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageLoader = new StatusLayoutManager.Builder(ExpertDetailActivity.this)
                .build();
        pageLoader.setOnRetryListener(this);
        setContentView(pageLoader.wrapLayoutDefault(R.layout.activity_expert_detail));

        ButterKnife.bind(this);


        Intent intent = getIntent();
        new TopBarHelper(this, mToolBar, true);

        // The key matches the one start() writes. When group data is present, the "ProductId"
        // value below overrides it, defaulting to "".
        if (intent.hasExtra("")) {
            productId = intent.getStringExtra("");
        }

        IntentParams intentParams = new IntentParams(intent);
        if (intentParams.hasGroupData()) {
            productId = intentParams.getString("ProductId", "");
        }

        StatisticHelper.trackEvent(this, "", productId);


        promotionHelper = new ExpertPresenter();
        analysisApi = new AnalysisServerApi(this);

        // setupViews must run before loadData, because onExpertLoaded fills the adapter that
        // setupViews creates.
        setupViews();
        loadData();
    }

    private void setupViews() {

        ViewGroup.LayoutParams headerLp = mHeaderFl.getLayoutParams();
        headerLp.height = ScreenUtil.getScreenWidth(this) * ASPECT_HEIGHT / ASPECT_WIDTH;
        mHeaderFl.setLayoutParams(headerLp);
        ViewGroup.MarginLayoutParams toolBarLp = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();

        int statusBarHeight = 0;
        // From KitKat on, the toolbar is pushed below the status bar. The scrim trigger then
        // equals the status bar height plus 72 dp, and below KitKat it is 72 dp alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            toolBarLp.topMargin = statusBarHeight;
            mToolBar.setLayoutParams(toolBarLp);

        }
        int scrimHeight = statusBarHeight + AbViewUtil.dip2px(this, 72);

        // onOffsetChanged reads this same trigger back to decide when the toolbar title appears.
        mCollapsingLayout.setScrimVisibleHeightTrigger(scrimHeight);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture is allowed only when canChildScrollUp reports the page at its top.
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListRv.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration decoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_line))
                .size(1)
                .build();
        mListRv.addItemDecoration(decoration);


        adapter = new DiffDelegateAdapter(false, null);

        adapter.delegateManager.addDelegate(new ProductListItemDelegate(this));
        adapter.delegateManager.addDelegate(new ExpertDetailProductTitleDelegate());
        adapter.delegateManager.addDelegate(new ExpertDetailGroupItemDelegate());
        adapter.delegateManager.addDelegate(new ExpertDetailTabDelegate(this));
        adapter.delegateManager.addDelegate(new LoadingItemDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        // Each delegate renders one row type that bindList may add, covering group items, tab row,
        // titles, spacer, placeholder, and analysis items.
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(this, getSupportFragmentManager(), this)));

        AnalysisListItemDelegate itemDelegate = new AnalysisListItemDelegate();
        itemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);

        ExpertDetailGroupTitleDelegate itemDelegate1 = new ExpertDetailGroupTitleDelegate();
        itemDelegate1.setListener(this);
        adapter.delegateManager.addDelegate(itemDelegate1);

        mListRv.setAdapter(adapter);

    }


    private void loadData() {
        promotionHelper.loadExpertDetail(this, productId, this);
    }


    @Override
    public void onRetry() {
        loadData();
    }


    @OnClick(R.id.attention_tv)
    public void onViewClicked() {
        // The button is selected exactly when isIsAttention is true, so tapping a selected button
        // sends "0" and an unselected one sends "1".
        String isAttention = mAttentionTv.isSelected() ? "0" : "1";

        final LoadingDialog2 loadingDialog = new LoadingDialog2();
        // The loading dialog stays up until the response arrives, whether it succeeds or fails.
        loadingDialog.show(getSupportFragmentManager(), "loading");
        analysisApi.setAttention(isAttention, productId, new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                loadingDialog.dismiss();
                if (response.hasException()) {
                    ToastUtil.getInstance(ExpertDetailActivity.this).showToast(response.getErrorMessage());
                } else {
                    // The button flips even when expertDetail is null. With data present, the
                    // model flips as well and bindExpert runs, which rebuilds the list and resets
                    // it to the default tab.
                    mAttentionTv.setSelected(!mAttentionTv.isSelected());
                    if (expertDetail != null && expertDetail.getExpert() != null) {
                        ExpertDetail.ExpertBean expert = expertDetail.getExpert();
                        expert.setIsAttention(!expert.isIsAttention());
                        bindExpert();

                        // Broadcasts the new follow state together with the expert id, so other
                        // EventBus subscribers can update their own copies.
                        EventBus.getDefault().post(new ExpertAttentionEvent(expert.getExpertId(), expert.isIsAttention()));
                    }
                }
            }
        });

    }

    @Override
    public void onExpertLoaded(boolean isSuccess, String msg, ExpertDetail expertDetail) {
        // Ends the pull-to-refresh spinner whether the load succeeded or failed.
        mRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            pageLoader.showContent();
            this.expertDetail = expertDetail;
            bindExpert();
        } else {
            // On failure, the previous expertDetail is kept, and the error layout with retry is
            // shown.
            pageLoader.showErrorDefault();
            ToastUtil.getInstance(this).showToast(msg);
        }
    }

    private void bindExpert() {
        // The header is skipped when getExpert() is null, but the list is still built.
        if (expertDetail.getExpert() != null) {
            ExpertDetail.ExpertBean expert = expertDetail.getExpert();
            ImageLoader.load(this, expert.getBigImg(), mBigImgIv, R.drawable.imgdefault);
            mNameTv.setText(expert.getExpertName());
            mWinMonthTv.setText(String.format("", expert.getWinMonth()));
            mSummaryTv.setText(expert.getSummary());
            mDescTv.setText(expert.getExpertDesc());
            boolean isAttention = expert.isIsAttention();
            mAttentionTv.setSelected(isAttention);
            if (isAttention) {
                mAttentionTv.setText("");
            } else {
                mAttentionTv.setText("");
            }
        }

        tabDelegate = new ExpertDetailTabDelegate.TabItem();
        // Each bind returns to the first tab, so a refresh or follow toggle drops the user's tab
        // choice.
        tabIndex = TYPE_DEFAULT;

        bindList();

    }

    private void bindList() {
        // Rebuilds every row from expertDetail. With a group, the order is: group title, group
        // items, 12 dp spacer, tab row, then the tab's rows.
        adapter.clearItems();
        ExpertDetail.GroupEntity group = expertDetail.getGroup();
        // The group section appears only when the group exists and its list is non-empty.
        if (group != null && !group.getList().isEmpty()) {
            adapter.addItem(new ExpertDetailGroupTitleDelegate.TitleItem("", group.getInfo()));
            adapter.appendItems(group.getList());
            adapter.addItem(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(this, 12), 0));
        }
        adapter.addItem(tabDelegate);
        if (tabIndex == TYPE_DEFAULT) {
            if (!expertDetail.getNewList().isEmpty()) {
                adapter.appendItems(expertDetail.getNewList());
            } else {
                // An empty tab shows a single placeholder row instead of leaving the area blank.
                LoadingItemDelegate.LoadingItem loadingItem = new LoadingItemDelegate.LoadingItem(false, "", 0);
                adapter.addItem(loadingItem);
            }
        } else {
            // For the other tab, js rows come before jh rows, each under its own title. The
            // placeholder appears only when both lists are empty.
            if (!expertDetail.getJs().isEmpty() || !expertDetail.getJh().isEmpty()) {
                if (!expertDetail.getJs().isEmpty()) {
                    int color = Color.parseColor("");
                    adapter.addItem(new ExpertDetailProductTitleDelegate.ProductTitleItem(color, ""));
                    adapter.appendItems(expertDetail.getJs());
                }

                if (!expertDetail.getJh().isEmpty()) {
                    int color = Color.parseColor("");
                    adapter.addItem(new ExpertDetailProductTitleDelegate.ProductTitleItem(color, ""));
                    adapter.appendItems(expertDetail.getJh());
                }

            } else {
                LoadingItemDelegate.LoadingItem loadingItem = new LoadingItemDelegate.LoadingItem(false, "", 0);
                adapter.addItem(loadingItem);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }


    private boolean isAtTop() {
        // Counts as top only when the header is fully expanded and the list cannot scroll up any
        // further.
        return scrollOffset >= 0 && !mListRv.canScrollVertically(-1);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
        // The title shows only after the header has collapsed past the scrim trigger. For example,
        // with a 300 px trigger, an offset of -301 shows the expert name and -300 leaves the title
        // empty.
        if (scrollOffset < -mCollapsingLayout.getScrimVisibleHeightTrigger()) {
            if (expertDetail != null && expertDetail.getExpert() != null) {
                mTitleTv.setText(expertDetail.getExpert().getExpertName());
            } else {
                mTitleTv.setText(EMPTY_TEXT);
            }
        } else {
            mTitleTv.setText(EMPTY_TEXT);
        }
    }

    @Override
    public void onTitleClick(View view, String dataUrl) {
        TitleClickHelper.onTitleClick(this, dataUrl, view);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View view) {
        // Refresh may start only at the top, so a pull in mid-scroll scrolls the content instead.
        return !isAtTop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        analysisApi.disposeAll();

    }

    /**
     * Returns the Intent without starting it, so the caller decides how to launch it. The extra
     * key matches the one onCreate reads.
     */
    public static Intent start(Context context, String productId) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("", productId);

        return intent;

    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        //跳转到详情
        startActivityForResult(AnalysisDetailActivity.createIntent(this, item.getId()), REQUEST_ANALYSIS);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with REQUEST_ANALYSIS reloads the page. Every other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ANALYSIS:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // A tab switch rebinds from the cached expertDetail without any network request.
        tabIndex = position;
        bindList();
    }

    @Override
    public void onFinished() {
        // Reloads the whole page, the same way as pull-to-refresh.
        onRefresh();

    }
}
