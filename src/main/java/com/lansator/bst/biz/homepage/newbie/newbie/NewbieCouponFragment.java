/*
 * Shows the newbie coupon list in a lazily loaded fragment and lets a logged-in user claim a
 * coupon. onCreate builds the status layout and the API client, onCreateView wraps the list layout
 * in that status layout, and lazyLoad sets up the RecyclerView and adapter before sending the
 * first request. loadCoupons is called from lazyLoad, onRetry and startLoad, and its result
 * switches the status layout between error, empty and content. A claim request marks the tapped
 * item in place and then refreshes the adapter.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.biz.homepage.newbie.item.CouponListItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 新手福利-优惠券fragment
 */
public class NewbieCouponFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener, CouponItemListener {

    private StatusLayoutManager statusLayout;
    private RecyclerView listRv;
    private DiffDelegateAdapter adapter;
    private HomeServerApi api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout. This fragment is its
        // retry listener, so a retry tap calls onRetry.
        statusLayout = new StatusLayoutManager.Builder(getContext())
                .build();
        statusLayout.setOnRetryListener(this);
        api = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the wrapped layout, so list_rv is looked up inside that view.
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_list_only);
        listRv = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The getContext check guards only the padding and the divider. The value dip2px returns
        // for 12 is used both as the top padding and as the divider argument.
        if (getContext() != null) {
            int padding = AbViewUtil.dip2px(getContext(), 12);
            listRv.setPadding(0, padding, 0, 0);
            listRv.addItemDecoration(DividerFactory.create(getContext(), padding, 0));
        }
        // The loadCoupons callbacks use this adapter, so lazyLoad has to run before startLoad or
        // onRetry can deliver a result.
        adapter = new DiffDelegateAdapter(false, null);
        CouponListItemDelegate itemDelegate = new CouponListItemDelegate();
        itemDelegate.setClickListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);
        listRv.setAdapter(adapter);

        loadCoupons();
    }

    @Override
    public void onRetry() {
        loadCoupons();
    }

    private void loadCoupons() {
        api.getNewbieParkList(new ApiCallback<NewbieParkListData>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkListData> response) {
                // There are three outcomes. A failed request shows the default error. A missing
                // ticket or an empty list shows the empty message. Anything else shows the content
                // and replaces every adapter item with the ticket's list.
                if (response.hasException()) {
                    statusLayout.showErrorDefault();
                } else {
                    NewbieParkListData.TicketEntity ticket = response.getData().getTicket();
                    if (ticket == null || ticket.getList().isEmpty()) {
                        statusLayout.showError("暂无数据");
                    } else {
                        statusLayout.showContent();
                        List<CouponListItem> list = ticket.getList();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onCouponClick(final CouponListItem item, int position) {
        // Nothing is sent when the login check returns false or the item reports it is already
        // claimed, so taps on a claimed coupon do nothing.
        if (!LoginChecker.ensureLoggedIn(getActivity()) || item.isGet()) {
            return;
        }
        Map<String, String> params = new ParamMap<>();
        params.put("ticketId", item.getTicketId());
        // The claim request carries the coupon's ticketId and the fixed type "4".
        params.put("type", "4");

        api.getFilteredResult(params, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                    return;
                }
                // The item object held by the adapter is changed in place, so the full
                // notifyDataSetChanged is what redraws its row. The position argument is not used.
                item.setStatus("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isReady() {
        // Ready only when the list cannot scroll further up, which means it is at its top.
        return !listRv.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        loadCoupons();
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener listener) {

    }
}
