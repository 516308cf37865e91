/*
 * Shows a paged, pull-to-refresh list of hot matches and lets the user open a match or toggle
 * following it. A presenter is created in onCreate, and when LazyLoadFragment calls lazyLoad it
 * requests the first page. The presenter reports back through showList, showAttentionResult and
 * the loading dialog methods. A status layout wraps the content to give error, empty and retry
 * screens, and hasNextPage decides whether footer load-more requests reach the presenter. Each
 * successful page also pushes its title to the registered title listener.
 */
package com.lansator.bst.biz.match.hotList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class HotMatchListFragment extends LazyLoadFragment implements
        LoadMoreDelegate.LoadMoreListener,
        HotMatchListItemDelegate.OnMatchItemActionListener,
        HotMatchContract.HotMatchView,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate, and setPresenter can replace it.
     */
    private HotMatchContract.HotMatchPresenter presenter;

    private StatusLayoutManager statusView;
    /**
     * Footer handed over by the adapter on load-more or retry; it is null until the first of
     * those, which is why showList checks it.
     */
    private LoadMoreFooterView footerView;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private DiffDelegateAdapter adapter;
    /**
     * Set from the last successful page and false until then, so a load-more before any response
     * only shows the end footer.
     */
    private boolean hasNextPage = false;
    private LoadingDialog2 loadingDialog;
    private OnTitleChangedListener titleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        // Created here rather than with the view, so the presenter and its page counter survive
        // when the view is destroyed and rebuilt.
        presenter = new HotMatchListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the layout in the status manager so that error and empty screens can take the
        // place of the list.
        return statusView.wrapLayoutDefault(R.layout.fragment_hot_match_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        refreshLayout.setOnRefreshListener(this);

        adapter = new DiffDelegateAdapter(true, this);
        HotMatchListItemDelegate itemDelegate = new HotMatchListItemDelegate();
        itemDelegate.setOnMatchItemActionListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .build()
        );

        recyclerView.setAdapter(adapter);
    }

    /**
     * execute goes to refresh, which resets the presenter to page 1, so the first visible load
     * starts the list from the beginning.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.execute();
    }

    @Override
    public void setPresenter(HotMatchContract.HotMatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(ApiRequestResponse2<HomeMatchListInfo> result, int page) {
        // The spinner is stopped for both outcomes and for both refresh and load-more responses.
        refreshLayout.setRefreshing(false);
        if (result.hasException()) {
            ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
            // The status screen is switched only when the manager reports a state other than 0. In
            // state 0 a failure shows just the toast.
            if (statusView.getState() != 0) {
                statusView.showErrorDefault();
            }
        } else {
            HomeMatchListInfo data = result.getData();
            List<HomeMatchListInfo.ListEntity> list = data.getList();
            if (statusView.getState() != 0) {
                if (list.size() == 0) {
                    statusView.showError("暂无相关数据");
                } else {
                    statusView.showContent();
                }
            }
            // Passes the page the presenter requested. Example: a refresh reports page 1 and moves
            // the counter to 2, so the next load-more response arrives as page 2.
            adapter.updateItems(page, data.getList());
            hasNextPage = data.isHasNext();
            if (footerView != null) {
                // The footer is hidden while more pages exist and marked as the end otherwise.
                footerView.setStatus(hasNextPage ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
            // The title comes from each successful response, so it can change on every page.
            if (titleListener != null){
                titleListener.onTitleChanged(data.getTitle());
            }
        }
    }

    /**
     * On success the entity's flag is flipped in place and only that row is rebound, with no
     * reload of the list. position is the adapter position captured when the row was tapped.
     */
    @Override
    public void showAttentionResult(ApiRequestResponse2<AttentionResultInfo> result, HomeMatchListInfo.ListEntity entity, int position) {
        if (result.hasException()) {
            ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
        }else {
            ToastUtil.getInstance(getContext()).show(entity.isIsAttention() ? "" : "");
            entity.setAttention(!entity.isIsAttention());
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Keeps the footer so that showList can update it when the page arrives.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        if (hasNextPage) {
            presenter.loadMore();
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * The footer's retry follows the same rule as onLoadMore.
     */
    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        if (hasNextPage) {
            presenter.loadMore();
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * A retry from the full-screen status view starts again from page 1.
     */
    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void showLoading() {
        // A single dialog instance is reused. If it is already added it is shown again rather than
        // added a second time under the same tag.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            ft.show(loadingDialog);
        } else {
            ft.add(loadingDialog, "loading");
        }
        // Allowing state loss lets the commit go through even when a response arrives after the
        // fragment's state was saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created a dialog.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Pull-to-refresh resets paging to page 1 through the presenter.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onAttentionClick(HomeMatchListInfo.ListEntity entity, int position) {
        // A toggle needs a logged-in user; when ensureLoggedIn returns false, no request is sent.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            presenter.setAttention(entity, position);
        }
    }

    @Override
    public void onMatchClick(HomeMatchListInfo.ListEntity entity) {
        // The TJ flag takes priority over analysis, and with neither flag showType stays empty.
        // The value goes to MatchInfoActivity unchanged.
        String showType = "";
        if (entity.isHasTJ()){
            showType = "5";
        }else if (entity.isHasAnalysis()){
            showType = "7";
        }

        getContext().startActivity(MatchInfoActivity.createIntent(getContext(), entity.getFmatchrid(), showType, false, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through the presenter this reaches HomeMatchApi.disposeAll each time the view is torn
        // down.
        presenter.refreshTitle();
    }

    /**
     * 以下方法供给外部使用
     */

    public void setOnTitleChangedListener(OnTitleChangedListener listener){
        // The activity sets this in onCreate on first launch and after a restore, so it is in
        // place before lazyLoad triggers showList.
        this.titleListener = listener;
    }

    /**
     * Implemented by the host activity to receive each page's title.
     */
    interface OnTitleChangedListener{
        void onTitleChanged(String title);
    }
}
