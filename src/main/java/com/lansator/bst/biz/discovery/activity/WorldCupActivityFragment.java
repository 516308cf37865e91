/*
 * Paged, refreshable list of activities for one activity type, read from the fragment arguments.
 * lazyLoad and the error page's retry call execute, and pull-to-refresh calls refresh. The
 * adapter's load-more footer calls onLoadMore or onRetry, which ask for the next page only while
 * hasNextPage is true. showActivities clears the list for page 1 and appends otherwise, flattens
 * each activity through buildItems, and records hasNextPage for the footer. The presenter's
 * requests are disposed in onDestroyView.
 */
package com.lansator.bst.biz.discovery.activity;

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
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActCoverDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLabelItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActLocTimeItemDelegate;
import com.lansator.bst.biz.dk.activityList.itemDelegate.DkActTitleItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tip: 世界杯活动列表页
 */

public class WorldCupActivityFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, WorldCupActivityContract.WorldCupActivityView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * The footer most recently handed over by a load-more callback. It is null until the first
     * callback, so showActivities checks it before updating.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Set from each successful response. It is false until the first one, so a load-more callback
     * before any data only shows the end state.
     */
    private boolean hasNextPage;

    private RefreshLayout refreshLayout;
    private StatusLayoutManager pageState;
    private DiffDelegateAdapter adapter;
    private WorldCupActivityContract.WorldCupActivityPresenter presenter;

    public static WorldCupActivityFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString(ActivityListActivity.EXTRA_KEY, id);
        WorldCupActivityFragment fragment = new WorldCupActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(getContext());
        pageState = builder.build();
        pageState.setOnRetryListener(this);

        // Falls back to an empty type when the fragment has no arguments; the type is passed
        // unchanged to every page request.
        String activityType = getArguments() != null ? getArguments().getString(ActivityListActivity.EXTRA_KEY) : "";
        presenter = new WorldCupActivityPresenterImpl(this, activityType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status manager inflates the layout and returns its wrapper as the root view, so
        // onViewCreated searches inside that wrapper.
        return pageState.wrapLayoutDefault(R.layout.fragment_world_cup_activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.list_rv);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike on the discovery page, the adapter is built with true and with this fragment as
        // its LoadMoreListener, so footer callbacks arrive in onLoadMore and
        // onRetry(LoadMoreFooterView).
        adapter = new DiffDelegateAdapter(true, this);

        adapter.delegateManager.addDelegate(new DkActCoverDelegate(getContext(),false));
        adapter.delegateManager.addDelegate(new DkActLocTimeItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new DkActLabelItemDelegate(getChildFragmentManager()));
        adapter.delegateManager.addDelegate(new DkActTitleItemDelegate(getContext()));

        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        presenter.execute();
    }


    @Override
    public void onRetry() {
        // A retry from the error page starts over from page 1, because execute calls refresh.
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposes the presenter's requests when the view is torn down, since the fragment itself
        // may outlive its view.
        presenter.cancelRequest();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView view) {
        loadMoreFooter = view;
        refreshLoadMoreState();
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        loadMoreFooter = view;
        refreshLoadMoreState();
    }

    /**
     * When another page exists, it is requested and the footer is hidden until the response sets
     * it again. Otherwise the footer shows the end marker.
     */
    private void refreshLoadMoreState() {
        if (hasNextPage) {
            presenter.loadMore();
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setPresenter(WorldCupActivityContract.WorldCupActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showActivities(int page, ApiRequestResponse2<WorldCupActivityInfo> response) {
        refreshLayout.setRefreshing(false);
        // On an error the current rows are kept and hasNextPage is left unchanged. The default
        // error page appears only when the state is not 0, and the message is toasted every time.
        if (response.hasException()) {
            if (pageState.getState() != 0) {
                pageState.showErrorDefault();
            }
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
        } else {
            WorldCupActivityInfo data = response.getData();
            List<DkActivity.ListBeanX.ListBean> list = data.getList();
            // An empty page keeps the current rows and shows the no-data message, again only when
            // the state is not 0. hasNextPage is still updated below.
            if (list.isEmpty()) {
                if (pageState.getState() != 0) {
                    pageState.showError("暂无相关数据");
                }
            } else {
                // Page 1 means a first load or a refresh, so the old rows are cleared before the
                // new ones are appended. Later pages only append.
                if (page == 1) {
                    adapter.clearItems();
                }
                adapter.appendItems(buildItems(list));
                pageState.showContent();
            }
            hasNextPage = data.isHasNext();
            LoadMoreFooterView footer = loadMoreFooter;
            // The footer is null until a load-more callback has supplied one.
            if (footer != null) {
                footer.setStatus(hasNextPage ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> data) {
        if (data.size() > 0) {
            // Ads go at the end of the list after a 12dp spacer, as one item holding the whole
            // list. The presenter calls this only after the last page of the world cup type has
            // loaded.
            adapter.addItem(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(getContext(), 12.0f), 0));
            adapter.addItem(data);
        }
    }

    /**
     * Each activity becomes the bean, then its zdlist entries, then a LabelWrapper for its label.
     * Example: an activity with two zdlist entries yields [bean, entry0, entry1, label], and one
     * with a null or empty zdlist yields [bean, label].
     */
    private List<Object> buildItems(List<DkActivity.ListBeanX.ListBean> list) {
        List<Object> items = new ArrayList<>();

        for (DkActivity.ListBeanX.ListBean bean : list) {
            items.add(bean);

            List<DkActivity.ListBeanX.ListBean.ZdlistBean> zdlist = bean.getZdlist();
            if (zdlist != null && !zdlist.isEmpty()) {
                // Only the last zdlist entry gets the activity's part_num parsed to a number. This
                // writes into the response's model object, so the value stays on that entry.
                DkActivity.ListBeanX.ListBean.ZdlistBean zdlistBean = zdlist.get(zdlist.size() - 1);
                zdlistBean.setPartNum(NumberUtil.parseNumber(bean.getPart_num()));

                items.addAll(zdlist);
            }
            items.add(new DkActivity.LabelWrapper(bean.getLabel()));
        }

        return items;
    }
}
