/*
 * Lists recharge packages with the user's balance and starts payment for a tapped package.
 * onCreate creates the status layout and the api and registers with the default EventBus.
 * onViewCreated hands the list to the status layout and builds the adapter with the item delegate.
 * lazyLoad fills in the balance and requests the package list. A tap opens a pay dialog as a child
 * fragment, and a successful payment reloads the list and posts sendPlaySuccess. Login changes
 * update the balance through onLoginEvent.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoleRechargeFragment extends LazyLoadFragment implements
        BoleRechargeItemDelegate.ItemClickListener,
        SelectSinglePayDialog.OnPayResultListener,
        StatusLayoutManager.OnRetryListener {
    private StatusLayoutManager stateLayout;
    private DiscoveryServerApi api;
    /**
     * Shows the user's bet score as the balance, or "0" after a logout event.
     */
    private TextView balanceTv;

    private DiffDelegateAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new StatusLayoutManager.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);
        api = new DiscoveryServerApi(getContext());
        // Registered here so login events reach the fragment. onDestroyView removes the
        // registration after checking isRegistered.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bole_recharge_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        balanceTv = view.findViewById(R.id.pineapple_tv);

        RecyclerView mRecyclerView = view.findViewById(R.id.list_rv);

        // Only the RecyclerView is handed to the status layout, not the whole inflated root.
        stateLayout.wrapViewDefault(mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 8f))
                .color(0)
                .build());

        // The adapter gets no listener here; the package list comes from a single request with no
        // paging.
        adapter = new DiffDelegateAdapter(false, null);
        BoleRechargeItemDelegate delegate = new BoleRechargeItemDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // When ensureLoggedIn returns false, the balance text is left unchanged, but the package
        // list still loads.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            User user = UserManager.getInstance().getUser(getContext());
            balanceTv.setText(String.valueOf(user.getBetScore()));
        }

        loadList();
    }

    /**
     * 登录状态变化时刷新余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Runs on the main thread, as the Subscribe annotation requests, so it can update
        // balanceTv directly.
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getInstance().getUser(getContext());
            balanceTv.setText(String.valueOf(user.getBetScore()));
        } else {
            balanceTv.setText("0");
        }
    }

    @Override
    public void onRetry() {
        loadList();
    }

    /**
     * A successful non-empty response replaces all items. An empty list shows the empty-data
     * message and keeps the previous items, and a failure shows the default error view.
     */
    private void loadList() {
        api.loadPayBoloList(new ApiCallback<BoleRechargeListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<BoleRechargeListInfo> response) {
                if (response.hasException()) {
                    stateLayout.showErrorDefault();
                } else {
                    BoleRechargeListInfo data = response.getData();
                    if (data.getList().isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                    } else {
                        adapter.replaceItems(data.getList());
                        stateLayout.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onEntityClicked(BoleRechargeListInfo.ListEntity entity) {
        // A tap while logged out opens no dialog.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance("8", entity.getId(), entity.getMoney());
            dialog.setResultListener(this);
            // The tag joins the dialog class name with the package id, so dialogs for different
            // packages get different tags.
            String fTag = dialog.getClass().getName() + entity.getId();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(dialog, fTag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onResult(boolean isSuccess) {
        // A payment that does not succeed changes nothing. A success reloads the packages and
        // posts sendPlaySuccess for other subscribers.
        if (isSuccess) {
            loadList();
            //支付成功发送
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending api requests are disposed together with the view.
        api.disposeAll();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
