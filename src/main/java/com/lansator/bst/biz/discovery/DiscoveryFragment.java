/*
 * Shows the discovery page: a refreshable RecyclerView whose rows are index sections and an ad
 * block, both supplied by DiscoveryPresenterImpl, plus navigation for column taps. The presenter
 * is created in onCreate, the list and its type-keyed delegates are set up in onViewCreated, and
 * the first request goes out from lazyLoad. Pull-to-refresh and the error page's retry both call
 * refresh. Results come back through showIndex, which fills the list or switches the status
 * layout, and through showAdvertise, which the presenter calls only after a successful index load.
 */
package com.lansator.bst.biz.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.biz.discovery.delegate.DiscoveryActivityID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryChatID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryColumnContainerID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryColumnID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryHotGameID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryHotSaleID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryVideoID;
import com.lansator.bst.biz.discovery.game.DiscoveryGameActivity;
import com.lansator.bst.biz.discovery.sign.SignDialogFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 发现页
 */
public class DiscoveryFragment extends LazyLoadFragment implements DiscoveryContract.DiscoveryView, DiscoveryColumnID.ColumnClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    /**
     * Built in onCreate and attached to refreshLayout in onViewCreated; it switches between the
     * content and error pages and calls onRetry from its error page.
     */
    private StatusLayoutManager pageState;
    /**
     * Kept as a field so showIndex can pre-create activity holders with the same delegate instance
     * that is registered under type key 1400.
     */
    private DiscoveryActivityID activityDelegate;

    private DiscoveryContract.DiscoveryPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status manager is built before any view exists, and it only gets something to wrap
        // later, in onViewCreated.
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(getContext());
        pageState = builder.build();
        pageState.setOnRetryListener(this);

        // The presenter's constructor asks this view for its Context, so it is created here, once
        // the fragment is attached.
        presenter = new DiscoveryPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);

        // pageState can switch between pages only after it wraps refreshLayout here.
        pageState.wrapViewDefault(refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a one-pixel light gray divider between every row.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(ContextCompat.getColor(getContext(), R.color.light_gray2))
                .size(1)
                .build());

        // Each delegate is registered under its own fixed type key. showIndex reuses key 1400 when
        // it fills the recycled view pool, so the two values must stay equal.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(1000, new DiscoveryHotGameID());
        adapter.delegateManager.addDelegate(1100, new DiscoveryHotSaleID());
        adapter.delegateManager.addDelegate(1200, new DiscoveryChatID());
        adapter.delegateManager.addDelegate(1300, new AdListItemDelegate());
        activityDelegate = new DiscoveryActivityID();
        adapter.delegateManager.addDelegate(1400, activityDelegate);
        adapter.delegateManager.addDelegate(1500, new SpaceItemDelegate());

        // The column container forwards column taps to onColumnClick on this fragment.
        DiscoveryColumnContainerID columnDelegate = new DiscoveryColumnContainerID();
        columnDelegate.setListener(this);
        adapter.delegateManager.addDelegate(1600, columnDelegate);
        adapter.delegateManager.addDelegate(1700, new DiscoveryVideoID());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // In this presenter, execute and refresh both reload the index.
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void showIndex(boolean isSuccess, String msg, List data) {
        // The refresh spinner is stopped for every outcome, success or failure.
        refreshLayout.setRefreshing(false);
        if (isSuccess) {
            // A successful but empty result shows the error page instead of a blank list.
            if (data.isEmpty()) {
                pageState.showError("");
            } else {
                // 预先创建活动项的ViewHolder并放入复用池
                for (Object o : data) {
                    if (o instanceof DiscoveryIndexInfo.ActEntity) {
                        // Each activity entity gets a holder made with type key 1400 and bound to
                        // it before it goes into the pool, so the adapter can take it instead of
                        // inflating a new one. RecyclerView's pool keeps only a limited number of
                        // holders per type and drops the rest.
                        DiscoveryActivityID.ActivityHolder holder = activityDelegate.createHolder(getLayoutInflater(), recyclerView, 1400);
                        holder.setActivity((DiscoveryIndexInfo.ActEntity) o);
                        recyclerView.getRecycledViewPool().putRecycledView(holder);
                    }
                }
                adapter.replaceItems(data);
                pageState.showContent();
            }
        } else {
            // On failure, the default error page is shown only when the status manager's state is
            // not 0, but the message is toasted in every failure case.
            if (pageState.getState() != 0) {
                pageState.showErrorDefault();
            }
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void setPresenter(DiscoveryContract.DiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onColumnClick(DiscoveryIndexInfo.ColumnEntity columnEntity) {
        // A non-empty URL takes precedence: the column opens in the web page and its type is
        // ignored.
        if (!TextUtils.isEmpty(columnEntity.getUrl())) {
            startActivity(CommonWebActivity.createIntent(getContext(), columnEntity.getUrl()));
        } else {
            // Types are compared as strings, and a type outside "1" to "5" does nothing.
            switch (columnEntity.getType()) {
                case "1":
                    // 签到
                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                        SignDialogFragment fragment = new SignDialogFragment();
                        getChildFragmentManager().beginTransaction().add(fragment, "sign").commitAllowingStateLoss();
                    }
                    break;
                case "2":
                    // 游戏区
                    startActivity(new Intent(getContext(), DiscoveryGameActivity.class));
                    break;
                case "3":
                    // 活动
                    startActivity(ActivityListActivity.createIntent(getContext(), ActivityListActivity.TYPE_DISCOVERY));
                    break;
                case "4":
                    PageRouter.getInstance().openPage(16000, null);
                    break;
                case "5":
                    startActivity(new Intent(getContext(), NewDKTabActivity.class));
                    break;
            }
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> list) {
        // The whole ad list is inserted as one item at position 0, above the index sections that
        // showIndex has just placed.
        adapter.addItemAt(0, list);
    }
}
