/*
 * Shows the free-content list as a RecyclerView of mixed rows and acts as the view for a
 * FreePresenter that fetches the data. onCreate builds the status layout and the presenter, and
 * onCreateView wraps the layout in that status layout. lazyLoad then registers one delegate per
 * row type, attaches the adapter and calls presenter.execute. The presenter answers through
 * showList, showError, showAdvertise, showFreeInfo, showShare and showResult. Most row clicks
 * either open a detail screen or call execute again to reload. A touch listener passes vertical
 * drags to the pay row's inner list when that row sits at the top.
 */
package com.lansator.bst.biz.product.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.d.FreeAreaApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.MatchAnalysisItemDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideWindowPresenter;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductFreeFragment extends LazyLoadFragment
        implements HomeAITJItemDelegate.AIClickListener, MatchAnalysisItemDelegate.AnalysisClickListener,
        SenAnalysisAdapter.ItemClickListener, AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener,
        ProductFreeHeaderItemDelegate.ShareActionListener, ProductFreeTitleItemDelegate.OnSetClickListener, ProductFreeContract.ProductFreeView,
        BindMobileDialog.BindSuccessListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    public static final String TYPE_RECOMMEND = "1";
    public static final String TYPE_BARGAIN = "2";
    /**
     * This request code ties onItemClick and onTjItemClick to the reload in onActivityResult.
     */
    private static final int REQUEST_ANALYSIS_DETAIL = 0x111;

    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Holds the raw Y of the previous touch event, which the touch listener uses to get the
     * direction of each move.
     */
    private float lastTouchY;
    private GuideWindowPresenter guideHelper;
    // 加载
    private LoadingDialog2 loadingDialog;
    /**
     * 列表适配器
     */
    private DiffDelegateAdapter adapter;
    /**
     * 处理类
     */
    private ProductFreeContract.ProductFreePresenter presenter;
    private ProductFreeInfo.FreeEntity freeEntity;
    private static final String ARG_TYPE = "type";


    /**
     * Created in onCreate because onCreateView needs it to wrap the layout; it also switches
     * between the content and error states.
     */
    private StatusLayoutManager statusLayout;

    public static ProductFreeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        ProductFreeFragment fragment = new ProductFreeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        // Without arguments, as when ProductFreeActivity adds new ProductFreeFragment(), the
        // presenter receives type "0".
        String type = "0";
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
        presenter = new FreePresenter(this, type);
        guideHelper = new GuideWindowPresenter(getActivity(), getChildFragmentManager(), "3");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status layout wrapper, and the @BindView fields are looked up
        // inside it.
        View contentView = statusLayout.wrapLayoutDefault(R.layout.fragment_product_free);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The list is built only here, not in onCreateView, so mListRv has no adapter and no data load
     * starts until the base class calls lazyLoad.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        adapter = new DiffDelegateAdapter(false, null);
        mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());

        // Each listener is set before its delegate is added, so clicks inside the rows are routed
        // back to this fragment's callbacks.
        ProductFreeHeaderItemDelegate headerItemDelegate = new ProductFreeHeaderItemDelegate();
        headerItemDelegate.setActionListener(this);
        adapter.delegateManager.addDelegate(headerItemDelegate);
        MatchAnalysisItemDelegate matchAnalysisItemDelegate = new MatchAnalysisItemDelegate();
        matchAnalysisItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(matchAnalysisItemDelegate);
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(this));
        HomeAITJItemDelegate homeAITJItemDelegate = new HomeAITJItemDelegate();
        homeAITJItemDelegate.setClickListener(this);
        adapter.delegateManager.addDelegate(homeAITJItemDelegate);
        ProductFreeTitleItemDelegate freeTitleItemDelegate = new ProductFreeTitleItemDelegate();
        freeTitleItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(freeTitleItemDelegate);

        // payDelegate stays in scope for the touch listener below, which asks it whether its inner
        // list is scrolled to the top.
        FreePayDelegate payDelegate = new FreePayDelegate(getChildFragmentManager());
        adapter.delegateManager.addDelegate(payDelegate);

        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        adapter.delegateManager.addDelegate(new ScrollProductItemDelegate());
        adapter.delegateManager.addDelegate(new ProductFreeEmptyDelegate());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mListRv.setLayoutManager(manager);
        mListRv.setAdapter(adapter);
        // Starts the first load, whose outcome the presenter reports through the view methods
        // below.
        presenter.execute();
        // The listener never consumes events because it returns false. It only toggles whether the
        // RecyclerView may intercept, so a vertical drag can be handed to the scrollable list
        // inside the pay row.
        mListRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = e.getRawY();
                        //重置RecyclerView的事件拦截器为默认
                        mListRv.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // This is the child at the top-left of the list; the drag may go to its
                        // inner list only when that child is the pay row (id free_pay_ll).
                        View currentView = mListRv.findChildViewUnder(0, 5);
                        //是否需要滑动打赏列表
                        boolean requestScroll = currentView != null && currentView.getId() == R.id.free_pay_ll;
                        // A positive y means the finger moved down since the last event; a
                        // negative y means it moved up.
                        float y = e.getRawY() - lastTouchY;
                        //是否将滑动事件交给打赏列表
                        boolean canScroll = !(payDelegate.isChildAtTop() &&
                                !(payDelegate.isChildAtTop() && y < 0));
                        // canScroll reduces to !isChildAtTop() || y < 0. With the inner list at
                        // its top and the finger moving down (say y = 12), canScroll is false and
                        // the RecyclerView may intercept. Moving up (y = -12) keeps the drag in
                        // the inner list.
                        mListRv.requestDisallowInterceptTouchEvent(requestScroll && canScroll);
                        // Updated on every move so that y is always the step since the previous
                        // event, not since ACTION_DOWN.
                        lastTouchY = e.getRawY();
                        break;
                    default:
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
}

    /**
     * Both the status layout's retry and pull-to-refresh simply rerun presenter.execute.
     */
    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    /**
     * Opens the analysis detail for a result, so a RESULT_OK return reloads the list in
     * onActivityResult.
     */
    @Override
    public void onItemClick(TjListItem itemData, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(
                getActivity(), itemData.getId(), 1
        ), REQUEST_ANALYSIS_DETAIL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.loadData();
    }

    @Override
    public void setPresenter(ProductFreeContract.ProductFreePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Turns off both the status layout's loading or error view and the refresh spinner before
     * swapping in the new items, then asks the guide presenter to show its guide.
     */
    @Override
    public void showList(List<Object> list) {
        statusLayout.showContent();
        mRefreshLayout.setRefreshing(false);
        adapter.replaceItems(list);
        guideHelper.requestGuide(true, 2);
    }

    /**
     * On error, shows the status layout's error view, whose retry calls onRetry, and toasts the
     * message.
     */
    @Override
    public void showError(String msg) {
        statusLayout.showErrorDefault();
        mRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance(getContext()).show(msg);
    }

    @Override
    public void showFreeInfo(ProductFreeInfo.FreeEntity freeEntity) {
        this.freeEntity = freeEntity;
    }

    /**
     * One dialog instance is created on first use and reused after that.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showResult(ApiRequestResponse2<String> apiResult) {
        if (apiResult.hasException()) {
            ToastUtil.getInstance(getContext()).show(apiResult.getErrorMessage());
        } else {
            ToastUtil.getInstance(getContext()).show("领取成功");
        }
    }

    /**
     * Ads are inserted at position 0, ahead of the rows already in the list.
     */
    @Override
    public void showAdvertise(List<AdvertiseItem> data) {
        if (!data.isEmpty()) {
            adapter.addItemAt(0, data);
        }
    }

    /**
     * Requires a logged-in user with a bound mobile number. It stops when ensureLoggedIn returns
     * false, or after showing BindMobileDialog, whose onBindSuccess later posts sendPlaySuccess.
     */
    @Override
    public void onSetClick(ProductFreeTitleItemDelegate.TitleHolder titleHolder,
                           ProductFreeTitleItemDelegate.TitleItem model) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        String mobile = UserManager.getInstance().getUser(getActivity()).getMobile();
        if (TextUtils.isEmpty(mobile)) {
            BindMobileDialog mobileDialog = BindMobileDialog.newInstance(false);
            mobileDialog.setListener(this);
            mobileDialog.show(getChildFragmentManager(), "bindMobileDialog");
            return;
        }
        // The request toggles the setting: type 2 when model.isSetType() is already true, type 1
        // when it is not, and the toast wording follows the same flag.
        int type = model.isSetType() ? 2 : 1;
        showLoading();
        FreeAreaApi.loadFreeTj(getActivity(), type, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                // Loading is hidden before any branch, so the dialog also closes on errors.
                hideLoading();
                String msg;
                if (response.hasException()) {
                    msg = response.getErrorMessage();
                } else {
                    ABaseModel data = response.getData();
                    // Only code 0 counts as success and triggers a reload; any other code shows
                    // the server's errMsg.
                    if (data.getCode() == 0) {
                        msg = model.isSetType() ? "取消成功" : "设置成功";
                        presenter.execute();
                    } else {
                        msg = data.getErrMsg();
                    }
                }
                ToastUtil.getInstance(getContext()).show(msg);
            }
        });
    }

    @Override
    public void onBindSuccess(String msg) {
        EventBus.getDefault().post(new sendPlaySuccess());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ANALYSIS_DETAIL && resultCode == Activity.RESULT_OK) {
            presenter.execute();
        }
    }

    /**
     * Opens HomeTabActivity with the fixed argument "36", a title that follows the same
     * sensitive-data switch as the activity, and a boolean "free" extra set to true.
     */
    @Override
    public void onMoreClick() {
        String title="AI推介";
        if (AppState.isSensitiveData()){
            title="AI方案";
        }
        Intent intent = HomeTabActivity.newIntent(getContext(), "36", title);
        Bundle bundle = new Bundle();
        bundle.putBoolean("free", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AIListItem item) {
        startActivity(AIInfoActivity.createIntent(getContext(), item.getMatchId(), item.getType(), true));
    }

    @Override
    public void showShare(ProductFreeInfo.ShareEntity shareEntity) {
        //显示分享
        ShareFragment shareFragment = ShareFragment.newInstance(
                shareEntity.getTitle(),
                shareEntity.getDesc(),
                shareEntity.getImg(),
                shareEntity.getUrl());
        // The share sheet is added without a container and committed with commitAllowingStateLoss,
        // so the commit does not throw if state has already been saved. Once the user has shared,
        // refreshData calls presenter.onEmptyClick.
        getChildFragmentManager()
                .beginTransaction()
                .add(shareFragment, "share")
                .commitAllowingStateLoss();
        shareFragment.setDismissListener(new ShareFragment.ShareDismissListener() {
            @Override
            public void onShared() {
                refreshData();
            }
        });
    }

    /**
     * The header button for status "0" lands here and hands off to presenter.loadMore.
     */
    @Override
    public void onShareAction() {
        presenter.loadMore();
    }

    /**
     * Also reached from the header row's notifyLimitEnd when its countdown finishes.
     */
    @Override
    public void onFetchAction() {
        // 刷新页面
        presenter.execute();
    }

    /**
     * Opens the analysis detail directly, using the first id, only when tjCount parses to exactly
     * 1 and at least one web id exists. For example, a tjCount of "3" or an empty id list goes to
     * MatchInfoActivity instead.
     */
    @Override
    public void onAnalysisClick(AnalysisListItem itemData) {
        List<String> shareIdList = itemData.getWebId();
        if (NumberUtil.parseInt(itemData.getTjCount()) == 1 && shareIdList.size() > 0) {
            startActivity(AnalysisDetailActivity.createIntent(
                    getContext(), shareIdList.get(0), 1
            ));
        } else {
            startActivity(MatchInfoActivity.createIntent(getContext(), itemData.getMatchId(), "5", true));
        }
    }

    private void refreshData() {
        presenter.onEmptyClick();
    }

    /**
     * This finishing callback reloads the same way pull-to-refresh does.
     */
    @Override
    public void onFinished() {
        onRefresh();
    }

    /**
     * Uses the same navigation as onItemClick(TjListItem, int), so its result also triggers a
     * reload.
     */
    public void onTjItemClick(TjListItem itemData, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(
                getActivity(), itemData.getId(), 1
        ), REQUEST_ANALYSIS_DETAIL);
    }

}
