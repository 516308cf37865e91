/*
 * Shows the user's coupons in a pull-to-refresh list and lets the user claim or use them. onCreate
 * builds the status layout with a custom empty view, plus both API clients. onCreateView wraps the
 * shared list layout. lazyLoad then wires the refresh listener, the RecyclerView and a delegate
 * adapter holding one CouponDelegate, and needs those views to exist. Retry, pull-to-refresh and a
 * successful claim all reload through loadCoupons. Tapping an unclaimed coupon claims it behind a
 * progress dialog; tapping a claimed one opens the home screen and routes to another page.
 */
package com.lansator.bst.biz.product.golden.prize.coupon;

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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

public class CouponListFragment extends LazyLoadFragment implements CouponItemListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Same value as Android's Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), used to
     * centre the empty view.
     */
    private static final int GRAVITY_CENTER = 17;

    private StatusLayoutManager stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ProductServerApi productApi;
    private HomeServerApi homeApi;
    private LoadingDialog2 progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the status layout manager holds it and shows it when the coupon
        // list comes back empty.
        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_coupon_empty, null);
        stateView = new StatusLayoutManager.Builder(getContext()).putEmptyView(emptyView, GRAVITY_CENTER).build();
        stateView.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
        homeApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status layout manager wraps the list layout so it can switch between content, empty
        // and error views; the passed inflater and container go unused.
        View root = stateView.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) root.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) root.findViewById(R.id.list_rv);

        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Set here rather than in onCreateView, so pull-to-refresh does nothing until the first
        // lazy load runs.
        refreshLayout.setOnRefreshListener(this);

        // dip2px needs a Context, so the spacing is skipped without one. The list gets 16dp top
        // and 12dp side padding, with clipToPadding off so rows scroll through the padding, plus a
        // 16dp divider between rows.
        if (getContext() != null) {
            int space16 = AbViewUtil.dip2px(getContext(), 16);
            int space12 = AbViewUtil.dip2px(getContext(), 12);
            recyclerView.setPadding(space12, space16, space12, 0);
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(DividerFactory.create(getContext(), space16, 0));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The fragment is the delegate's click listener, so status taps land in onCouponClick.
        adapter = new DiffDelegateAdapter(false, null);
        CouponDelegate couponDelegate = new CouponDelegate();
        couponDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(couponDelegate);
        recyclerView.setAdapter(adapter);

        loadCoupons();
    }

    @Override
    public void onRetry() {
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        loadCoupons();
    }

    private void loadCoupons() {
        // Requests the reward info with type "1" and reads only its coupon list.
        productApi.getGoldenRewardInfo("1", new ApiCallback<GoldenRewardInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<GoldenRewardInfo> result) {
                // Stops the refresh spinner first so it ends on every outcome, error and empty
                // included.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    stateView.showErrorDefault();
                    return;
                }

                List<CouponListItem> l = result.getData().getCoupons();
                // An empty result leaves the adapter's previous items in place and only shows the
                // empty view over them.
                if (l.isEmpty()) {
                    stateView.showEmptyView(GRAVITY_CENTER);
                    return;
                }

                adapter.replaceItems(l);
                stateView.showContent();
            }
        });
    }

    @Override
    public void onCouponClick(CouponListItem item, int position) {
        // Stops when ensureLoggedIn returns false, so no navigation or claim happens.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;

        // "1": claimed coupon, go use it; "0": not yet claimed, claim it
        if (TextUtils.equals(item.getStatus(), "1")) {
            // TextUtils.equals tolerates a null status. Status "2" never gets here because its
            // button is disabled, and any other value does nothing.
            startActivity(new Intent(getContext(), HomeActivity.class));
            PageRouter.getInstance().openPage(10000, null);
        } else if (TextUtils.equals(item.getStatus(), "0")) {
            // The claim request sends the coupon's ticketId with type "4".
            Map<String, String> m = new ParamMap<>();
            m.put("ticketId", item.getTicketId());
            m.put("type", "4");

            // Shown before the request and dismissed first thing in its callback, on success and
            // failure alike.
            showProgress();
            homeApi.getFilteredResult(m, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
                @Override
                public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> result) {
                    dismissProgress();
                    if (result.hasException()) {
                        // On failure the error message is toasted and the list is not reloaded.
                        ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
                        return;
                    }

                    // On success the whole list reloads, so the tapped row is rebound with
                    // whatever status the server now reports.
                    onRefresh();
                }
            });
        }
    }

    private void showProgress() {
        // One dialog instance is created lazily and reused for every claim.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2();
        }
        progressDialog.show(getChildFragmentManager(), null);
    }

    private void dismissProgress() {
        // Does nothing if no claim was ever started. The state-loss-tolerant dismiss is used
        // because the claim callback can arrive after the fragment's state is saved.
        if (progressDialog != null)
            progressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both clients are disposed with the view, since their callbacks write to its refresh
        // layout, status layout and adapter.
        productApi.disposeAll();
        homeApi.disposeAll();
    }
}
