/*
 * Lists free products in a pull-to-refresh RecyclerView below a header that offers login, phone
 * binding, or following and unfollowing free picks. newInstance stores whether to show the
 * fragment's own toolbar, and setup happens lazily in lazyLoad. After that, every full reload goes
 * through loadFreeProducts, whose FreeProductListCallback result replaces the items list and
 * redraws both the header and the list. onLoadMore and onRetry append NewFreeModel pages onto that
 * same list. Login events, phone binding and a successful follow action all reset page to 1 and
 * reload. Loader callbacks are told apart by the type of their model argument.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFreeAreaFragment extends LazyLoadFragment
        implements View.OnClickListener, LoadMoreDelegate.LoadMoreListener, ProductListItemDelegate.OnItemClickListener, AnalysisListItemDelegate.OnItemClickListener, FreeAreaCallbacks.NewFreeCallback, FreeAreaCallbacks.FreeProductListCallback, FreeAreaCallbacks.FreeTjListCallback, FreeAreaCallbacks.ActionResultCallback, BindMobileDialog.BindSuccessListener, RefreshLayout.OnRefreshListener {
    public static final String FREE_TOOL_BAR_KEY = "free_tool_bar";
    /**
     * Action codes sent with loadActionResult and handed back in the ActionResultCallback, where
     * they pick the success toast.
     */
    private static final int FOLLOW_FREE_TJ = 1;
    private static final int UNFOLLOW_FREE_TJ = 2;
    @BindView(R.id.new_free_img)
    ImageView new_free_img;
    @BindView(R.id.new_free_info)
    TextView new_free_info;
    @BindView(R.id.new_free_tv)
    TextView new_free_tv;
    @BindView(R.id.id_free_recycler_view)
    RecyclerView mFreeRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    TopBarHelper toolBarHelper;
    FreeAreaLoader freeListLoader;
    Context context;
    /**
     * True when the server's get field equals "0"; it decides whether the header button sends a
     * follow or an unfollow action.
     */
    boolean canFollow;
    boolean hasNext;
    boolean hasActivityToolBar;
    LoadingDialog loadingDialog;
    private DiffDelegateAdapter adapter;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * List shared by the first page and the load-more pages; NewFreeModel results append to it and
     * then redraw the adapter from the whole list.
     */
    ArrayList<Object> items = new ArrayList<>();
    /**
     * One-based page number for loadNewFree; it is incremented before each load-more request and
     * reset to 1 on every full reload.
     */
    int page = 1;
    boolean showToolBar = true;

    /**
     * initViews reads this flag back; when no arguments are present the toolbar is shown by
     * default.
     */
    public static NewFreeAreaFragment newInstance(boolean showToolBar) {
        Bundle args = new Bundle();
        NewFreeAreaFragment instance = new NewFreeAreaFragment();
        args.putBoolean(FREE_TOOL_BAR_KEY, showToolBar);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in onCreateView when needed, since onDestroyView unregisters
        // it while the fragment may still get a new view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.act_new_free_area, container, false);
        ButterKnife.bind(this, inflate);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflate;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        context = getActivity();
        initViews();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(getActivity());
        new_free_info.setSelected(true);
        Bundle args = getArguments();
        if (args != null) {
            showToolBar = args.getBoolean(FREE_TOOL_BAR_KEY);
        }

        if (getActivity() instanceof AppCompatActivity) {
            hasActivityToolBar = true;
            toolBarHelper = new TopBarHelper(((AppCompatActivity) getActivity()), mToolBar, true);
            toolBarHelper.setTitleText("免费推介");
        }
        mToolBar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        mMultipleStatusView.setOnRetryClickListener(this);
        freeListLoader = new FreeAreaLoader();

        // Two delegates let the same adapter list hold both analysis items and product items.
        adapter = new DiffDelegateAdapter(false, null);

        AnalysisListItemDelegate analysisDelegate = new AnalysisListItemDelegate();
        analysisDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(analysisDelegate);

        ProductListItemDelegate productDelegate = new ProductListItemDelegate(getActivity());
        productDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(productDelegate);

        mFreeRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mFreeRecyclerView.setAdapter(adapter);

        //add itemDecoration
        int colorPrimary = ContextCompat.getColor(context, R.color.light_gray);
        int dividerHeight = Math.round(ScreenUtil.dip2px(context, 1f));

        mFreeRecyclerView.addItemDecoration(new DividerDecoration(1, dividerHeight, colorPrimary));

        mMultipleStatusView.showLoading();

        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout consults this callback before starting a pull, so a refresh only
        // begins once the list cannot scroll any further up.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return NewFreeAreaFragment.this.canChildScrollUp();
            }
        });
        loadFreeProducts();
    }

    /**
     * canScrollVertically with -1 tests upward scrolling, so it is false only at the top of the
     * list. Without a RecyclerView it reports true, which keeps a pull from starting.
     */
    private boolean canChildScrollUp() {
        if (mFreeRecyclerView != null) {
            return ViewCompat.canScrollVertically(mFreeRecyclerView, -1);
        }
        return true;
    }


    @Override
    public void onResult(boolean isSucceed, String errMsg, NewFreeModel freeList) {
        if (isSucceed) {
            items.addAll(freeList.getList());
            hasNext = freeList.isHasNext();
            if (loadMoreFooter != null)
                loadMoreFooter.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            if (items.size() > 0) {
                //展示list
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.appendItems(items);
            } else {
                //展示空列表
                mMultipleStatusView.showEmpty();
            }
        } else {
            if (items.size() > 0) {
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.appendItems(items);
            } else {
                //展示空列表
                mMultipleStatusView.showEmpty();
            }
        }
    }

    @Override
    public void onLoadMore(RecyclerView parent, LoadMoreFooterView view) {
        // The footer is kept so the result callback can set its status.
        loadMoreFooter = view;
        page++;
        freeListLoader.loadNewFree(context, page, this);
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        loadMoreFooter = view;
        // page is not incremented here, so a retry asks again for the page whose load last failed.
        freeListLoader.loadNewFree(context, page, this);
    }

    @Override
    public void onResult(boolean isSucceed, String errMsg, FreeTjListModel freeTjListModel) {
        mRefreshLayout.setRefreshing(false);
        if (isSucceed) {
            canFollow = "0".equals(freeTjListModel.getGet());
            if (!LoginChecker.isLoggedIn()) {
                //未登录
                new_free_img.setImageResource(R.drawable.free_img_03);
                new_free_info.setText("请登陆后查看免费推介内容");
                new_free_tv.setText("登陆");
            } else if (AppState.currentUser != null && (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile()))) {
                //登陆但未绑定手机号
                new_free_info.setText("绑定手机后可查看免费推介内容");
                new_free_tv.setText("手机提醒");
                new_free_img.setImageResource(R.drawable.free_img_02);
            }
            else if (canFollow) {
                new_free_img.setImageResource(R.drawable.free_img_01);
                new_free_info.setText(freeTjListModel.getMsg());
                new_free_tv.setText("关注");
            } else {
                new_free_img.setImageResource(R.drawable.free_img_01);
                new_free_info.setText(freeTjListModel.getMsg());
                new_free_tv.setText("取消");
            }
            if (freeTjListModel.getData().size() > 0) {
                //展示list
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.appendItems(freeTjListModel.getData());
            } else {
                //展示空列表
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFreeProducts();
    }

    @OnClick(R.id.new_free_tv)
    @Override
    public void onClick(View v) {
        // default_load_error_text comes from the status view's retry listener set in initViews;
        // free_subscription is treated like the header button.
        int i = v.getId();
        if (i == R.id.default_load_error_text) {
            mMultipleStatusView.showLoading();
            loadFreeProducts();
        } else if (i == R.id.new_free_tv || i == R.id.free_subscription) {
            // Continues only when ensureLoggedIn returns true. A logged-in user without a mobile
            // number gets the bind dialog, whose onBindSuccess reloads the list. Anyone else sends
            // the follow or unfollow action behind a progress dialog.
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                //如果已经登陆
                if (AppState.currentUser != null && TextUtils.isEmpty(AppState.currentUser.getMobile())) {
                    //未绑定手机号码
                    BindMobileDialog bindMobileDialog = BindMobileDialog.newInstance(false);
                    bindMobileDialog.setListener(this);
                    bindMobileDialog.show(getFragmentManager(), "bindMobileDialog");
                } else {
                    //已经绑定手机号码
                    loadingDialog.show();
                    // canFollow true sends FOLLOW_FREE_TJ (1), false sends UNFOLLOW_FREE_TJ (2).
                    int action = canFollow ? FOLLOW_FREE_TJ : UNFOLLOW_FREE_TJ;
                    freeListLoader.loadActionResult(getActivity(), action, this);
                }
            }
        }
    }

    @Override
    public void onResult(boolean isSucceed, String errMsg, ABaseModel baseModel, int action) {
        // The dialog is dismissed in every case, and a failed call or null model shows nothing
        // more. Code 0 toasts success for the echoed action and reloads from page 1; any other
        // code toasts the server message.
        loadingDialog.dismiss();
        if (isSucceed && baseModel!=null) {
            if (baseModel.getCode() == 0) {
                ToastUtil.getInstance(getActivity()).showToast(action == FOLLOW_FREE_TJ ? "关注成功" : "取消成功");
                page = 1;
                loadFreeProducts();
            } else {
                ToastUtil.getInstance(getActivity()).showToast(baseModel.getErrMsg());
            }
        }
    }

    @Override
    public void onItemClick(TjListItem item, int type) {
        // Starts the detail screen from the stored context, which lazyLoad set to the host
        // activity.
        context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId(), 1));
    }

    @Override
    public void onBindSuccess(String mobile) {
        ToastUtil.getInstance(getActivity()).showToast(mobile);
        page = 1;
        loadFreeProducts();

    }

    /**
     * Single entry point for full reloads; its result arrives in the FreeProductListCallback
     * onResult, which replaces items.
     */
    private void loadFreeProducts() {
        freeListLoader.loadFreeProductList(context, this);
    }

    @Override
    public void onResult(boolean isSucceed, String errMsg, FreeProductListModel freeProductListModel) {
        // The refresh spinner stops before anything else, whatever the outcome.
        mRefreshLayout.setRefreshing(false);
        if (isSucceed) {
            canFollow = "0".equals(freeProductListModel.getGet());
            // The header state is chosen in this order: not logged in, then logged in with a null
            // or empty mobile number, then follow or unfollow according to canFollow.
            if (!LoginChecker.isLoggedIn()) {
                //未登录
                new_free_img.setImageResource(R.drawable.free_img_03);
                new_free_info.setText("请登陆后查看免费推介内容");
                new_free_tv.setText("登陆");
            } else if (AppState.currentUser != null && (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile()))) {
                //登陆但未绑定手机号
                new_free_info.setText("绑定手机后可查看免费推介内容");
                new_free_tv.setText("绑定手机");
                new_free_img.setImageResource(R.drawable.free_img_02);
            } else if (canFollow) {
                new_free_img.setImageResource(R.drawable.free_img_01);
                new_free_info.setText(freeProductListModel.getMsg());
                new_free_tv.setText("关注");
            } else {
                new_free_img.setImageResource(R.drawable.free_img_01);
                new_free_info.setText(freeProductListModel.getMsg());
                new_free_tv.setText("取消");
            }
            // Clearing items makes this result the first page that later load-more pages append
            // to; an empty data list still clears items and then shows the empty state.
            items.clear();
            items.addAll(freeProductListModel.getData());
            if (freeProductListModel.getData().size() > 0) {
                //展示list
                mMultipleStatusView.showContent();
                adapter.clearItems();
                adapter.appendItems(freeProductListModel.getData());
            } else {
                //展示空列表
                mMultipleStatusView.showEmpty();
            }
        } else {
            // A failed reload shows the error view, whose retry text comes back to onClick.
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // The product id is converted with NumberUtil.toInt before the detail intent is built.
        startActivity(BstProductDetailActivity.createIntent(getActivity(), NumberUtil.toInt(item.getProductId()), 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent mode) {
        page = 1;
        loadFreeProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the check in onCreateView that registers again when the
        // view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
