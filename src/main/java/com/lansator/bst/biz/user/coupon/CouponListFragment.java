/*
 * Shows the user's coupons as a paged list with pull-to-refresh, and lets the user redeem a promo
 * code. When the fragment first becomes visible, lazyLoad builds the adapter around a
 * UserCouponItemDelegate and calls onRefresh. Refresh, retry and load-more all lead into
 * loadCoupons, which sends the shared params map (price, pageSize, pageIndex). Its callback fills
 * the list, switches the status layout and advances pageIndex. A non-empty price argument turns on
 * select mode, where tapping a coupon returns its id to the host activity; otherwise a tap opens
 * HomeActivity. A successful redeem reloads page one.
 */
package com.lansator.bst.biz.user.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.home.user.MyCouponListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 我的优惠券列表
 *
 */
public class CouponListFragment extends LazyLoadFragment
        implements View.OnClickListener, LoadMoreDelegate.LoadMoreListener,
        UserCouponItemDelegate.OnCouponClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Built in onCreate, before any view exists. It switches between the list, the default error
     * page and an empty message, and its retry button calls onRetry().
     */
    private StatusLayoutManager stateManager;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tipsView;
    private LinearLayout promoLayout;
    private ClearEditText promoInput;

    private DiffDelegateAdapter adapter;

    /**
     * One-based index of the page to request next. onRefresh resets it to 1, and each successful
     * reply that reports more data increments it, so a value of 1 inside the callback means the
     * reply is a first page.
     */
    private int pageIndex = 1;
    /**
     * Taken from the last successful reply. While it is false, loadMore only marks the footer as
     * finished and sends no request.
     */
    private boolean hasNext;
    /**
     * Footer supplied by the adapter's load-more callbacks. It stays null until the first
     * load-more, which is why the reply handler checks it before use.
     */
    private LoadMoreFooterView footerView;

    private UserColumnApi api;
    /**
     * One map reused by every loadCoupons call. pageIndex is overwritten on each request, while
     * price and pageSize keep the values set in onCreate.
     */
    private Map<String, String> params;

    /**
     * True when a non-empty price was passed in, meaning the user is picking a coupon for a
     * payment.
     */
    private boolean selectMode = false;

    /**
     * The price is stored in the arguments: a null or empty string gives browse mode, and any
     * other value gives select mode.
     */
    public static CouponListFragment newInstance(String price) {
        Bundle args = new Bundle();
        args.putString(UserCouponActivity.EXTRA_PRICE, price);

        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new StatusLayoutManager.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        api = new UserColumnApi(getContext());

        params = new ParamMap<>();
        if (getArguments() != null) {
            String price = getArguments().getString(UserCouponActivity.EXTRA_PRICE, "");
            params.put("price", price);

            // For example, a price of "30" turns on selectMode, while a missing or empty price
            // keeps the plain list with the promo-code entry.
            selectMode = !TextUtils.isEmpty(price);
        }
        // Page size stays at 15 for every request.
        params.put("pageSize", "15");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_user_coupon, container, false);

        promoLayout = contentView.findViewById(R.id.promo_ll);

        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.list_rv);
        tipsView = contentView.findViewById(R.id.tips_tv);
        promoInput = contentView.findViewById(R.id.promo_edt);

        contentView.findViewById(R.id.promo_tv).setOnClickListener(this);

        stateManager.wrapViewDefault(refreshLayout);

        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Select mode shows the tips text and hides the promo-code entry; browse mode shows the
        // entry.
        if (selectMode) {
            tipsView.setVisibility(View.VISIBLE);

            promoLayout.setVisibility(View.GONE);
        } else {
            promoLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.setOnRefreshListener(this);

        if (getContext() != null) {
            // h (16dp) becomes the top padding and is also passed to the divider factory; v (12dp)
            // becomes the left and right padding. With clip-to-padding off, items scroll through
            // the padded area.
            int h = AbViewUtil.dip2px(getContext(), 16);
            int v = AbViewUtil.dip2px(getContext(), 12);
            recyclerView.setPadding(v, h, v, 0);
            recyclerView.setClipToPadding(false);

            recyclerView.addItemDecoration(DividerFactory.create(getContext(), h, 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The fragment is passed as the adapter's load-more listener, which is how onLoadMore and
        // onRetry(footer) get called.
        adapter = new DiffDelegateAdapter(true, this);

        UserCouponItemDelegate delegate = new UserCouponItemDelegate();
        delegate.setListener(this);

        adapter.delegateManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        onRefresh();
    }

    @Override
    public void onRetry() {
        // A retry from the error page always restarts at page one.
        onRefresh();
    }

    @Override
    public void onLoadMore(RecyclerView rv, LoadMoreFooterView footer) {
        // Keeps the footer so the reply to this request can update its status.
        this.footerView = footer;

        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footer) {
        this.footerView = footer;

        loadMore();
    }

    /**
     * Example: after a reply with hasNext false, the next scroll to the bottom shows the end state
     * without any network call.
     */
    private void loadMore() {
        if (hasNext) {
            loadCoupons();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the adapter and treat the reply as a fresh first
        // page.
        pageIndex = 1;

        loadCoupons();
    }

    /**加载优惠券信息*/
    private void loadCoupons() {
        // The callback reads pageIndex again when the reply arrives, so it sees the value at reply
        // time, not at request time.
        params.put("pageIndex", String.valueOf(pageIndex));
        api.getCoupons(params, new ApiCallback<MyCouponListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MyCouponListInfo> response) {
                // Stops the pull spinner on every reply, whether it succeeded or failed.
                refreshLayout.setRefreshing(false);

                // A failed first page shows the full error page, with retry through onRetry. A
                // failed later page sets the footer to its error state so the user can retry from
                // the footer. Only when there is no footer does a toast show the message.
                if (response.hasException()) {
                    if (pageIndex == 1) {
                        stateManager.showErrorDefault();
                    } else if (footerView != null){
                        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    }else {
                        ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                    }
                } else {
                    MyCouponListInfo data = response.getData();

                    List<CouponListItem> list = data.getList();
                    // A first page replaces all items. An empty first page shows the no-coupons
                    // message and returns before hasNext and the footer are updated.
                    if (pageIndex == 1) {
                        adapter.clearItems();

                        if (list.isEmpty()) {
                            stateManager.showError("暂无优惠券");
                            return;
                        }
                    }

                    stateManager.showContent();

                    adapter.appendItems(list);

                    // Example: on page 1 with hasNext true, pageIndex becomes 2 for the next
                    // load-more. When hasNext is false the index stays as it is and the footer
                    // shows the end.
                    hasNext = data.isHasNext();
                    if (hasNext) {
                        pageIndex++;
                    }

                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });
    }

    @Override
    public void onCouponClick(CouponListItem item) {
        // There is no activity to return a result to, or to start from, once the fragment is
        // detached.
        if (getActivity() == null)
            return;

        // Select mode returns the chosen coupon's id to the caller with RESULT_OK and closes the
        // picker.
        if (selectMode) {
            Intent intent = new Intent();
            intent.putExtra(UserCouponActivity.EXTRA_COUPON_ID, item.getId());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }else {
            //跳转首页
            startActivity(new Intent(getContext(), HomeActivity.class));
            PageRouter.getInstance().openPage(10000,null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the redeem button uses this listener, so the view argument is not inspected. An
        // empty code stops with a prompt before any request is sent.
        String code = promoInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance(getContext()).show("请输入兑换码");
            return;
        }

        // The dialog stays up until the redeem reply arrives.
        showProgress();

        api.exchangeCoupon(code, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                hideProgress();

                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                } else {
                    ToastUtil.getInstance(getContext()).show("领取成功");

                    // After a successful redeem, the list reloads from page one so it reflects the
                    // account's current coupons.
                    onRefresh();
                }
            }
        });
    }

    /**
     * Created on first use and reused for later redeems.
     */
    private LoadingDialog2 progressDialog;

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2();
        }
        progressDialog.show(getChildFragmentManager(), "");
    }

    private void hideProgress() {
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
