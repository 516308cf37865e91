/*
 * Shows the World Cup index as one vertical, pull-to-refresh list whose rows come from several
 * item delegates. The presenter is created in onCreate, and the first load starts in lazyLoad
 * through presenter.execute. After that, pull-to-refresh and the error page's retry both call
 * loadData again. Every result comes back through showIndexInfo. That method stops the refresh
 * spinner, switches the status wrapper to content or error, and on success replaces all the
 * adapter's items. Pending requests are cancelled when the view is destroyed.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class WorldCupFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener, WorldCupContract.WorldCupContractView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager stateView;
    private RefreshLayout refreshLayout;

    private DiffDelegateAdapter adapter;

    private WorldCupIndexPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status manager is built before any view exists; it is attached to the layout later,
        // in onViewCreated.
        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        // The presenter's constructor calls getContext() to build its API client. onCreate runs
        // after the fragment is attached, so a context is available here.
        presenter=new WorldCupIndexPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listRv = view.findViewById(R.id.list_rv);

        // The refresh layout is wrapped before any result can arrive, so the showContent and
        // showErrorDefault calls in showIndexInfo have a view to act on.
        stateView.wrapViewDefault(refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        // The adapter gets this fragment as its load-more listener, but onLoadMore is empty, so
        // all data arrives in one page.
        adapter=new DiffDelegateAdapter(false,this);
        // Each kind of item the presenter builds needs a delegate here. This one takes the column
        // list as a single item, and WorldCupDkTitleDelegate below takes the group titles. The
        // item lists that follow those titles depend on the news, expert and AI delegates
        // registered around them.
        adapter.delegateManager.addDelegate(new WorldCupColumnsDelegate());

        adapter.delegateManager.addDelegate(new HomeAITJItemDelegate());
        adapter.delegateManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new ExpertColumnItemDelegate(getContext()));

        adapter.delegateManager.addDelegate(new WorldCupHotMatchItemDelegate(getContext()));
        adapter.delegateManager.addDelegate(new WorldCupDkTitleDelegate());

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A one-pixel divider in light_gray2 goes between every pair of rows.
        listRv.addItemDecoration( new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.light_gray2)).build());
        listRv.setAdapter(adapter);

    }

    /**
     * Load-more does nothing, because the index is fetched in a single request.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {

    }

    /**
     * This retry belongs to the load-more footer and has no effect; the status page's retry is the
     * no-argument onRetry below.
     */
    @Override
    public void onRetry(LoadMoreFooterView footerView) {

    }

    /**
     * The presenter is built directly in onCreate, so nothing needs to be stored here.
     */
    @Override
    public void setPresenter(WorldCupContract.WorldCupContractPresenter worldCupContractPresenter) {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // execute simply calls loadData, so the first lazy load and later refreshes take the same
        // path.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void showIndexInfo(boolean isSuccess, String msg, List data) {
        // The spinner is stopped for both outcomes, so a failed pull-to-refresh doesn't leave it
        // spinning.
        refreshLayout.setRefreshing(false);
        if(isSuccess){
            stateView.showContent();

            //noinspection unchecked
            adapter.replaceItems(data);

        }else {
            // The error message passed in msg is not shown; the default error state is shown
            // instead.
            stateView.showErrorDefault();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending API requests once the fragment's view is gone.
        presenter.cancelRequest();
    }
}
