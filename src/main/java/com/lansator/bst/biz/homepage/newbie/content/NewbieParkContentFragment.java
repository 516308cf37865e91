/*
 * Shows the newbie content page once it is lazily loaded: lazyLoad wires the refresh layout, the
 * app bar and three recycler views, then asks the presenter to run, which loads the header first
 * and the list after it. Two StatusLayoutManagers split the states: one wraps the whole layout and
 * reacts to header results, the other wraps only the content list and reacts to list results.
 * Pull-to-refresh, the header retry and onFinished all restart the full header-then-list sequence,
 * while the list retry reloads only the list. The app bar offset is kept for canChildScrollUp.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.newbie.newbie.NewbieHeaderColumnItemDelegate;
import com.lansator.bst.biz.homepage.newbie.newbie.NewbieHeaderServiceItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

/**
 * 新手乐园
 */
public class NewbieParkContentFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, NewbieContentContract.View, AnalysisItemClickHandler.PaySuccessListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Wraps the whole page; its retry goes to onRetry, which reruns both requests.
     */
    private StatusLayoutManager headerLoader;
    /**
     * Wraps only the content list; its retry is retryListener below, which refetches the list
     * without the header.
     */
    private StatusLayoutManager listLoader;

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;
    @BindView(R.id.pager_title)
    PagerTitleStrip mPagerTitle;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.group_rv)
    LooperPageRecyclerView mGroupRv;
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.group_ll)
    LinearLayout mGroupLl;

    private DiffDelegateAdapter columnAdapter;
    private DiffDelegateAdapter groupAdapter;
    private DiffDelegateAdapter contentAdapter;

    /**
     * Last successfully loaded header, set just before bindHeader runs and read only by it.
     */
    private NewbieParkHeader header;

    private StatusLayoutManager.OnRetryListener retryListener = new StatusLayoutManager.OnRetryListener() {
        @Override
        public void onRetry() {
            presenter.loadList();
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onListScrolled();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both managers are built here, before any view exists, because onCreateView needs them to
        // wrap the layout.
        headerLoader = new StatusLayoutManager.Builder(getContext())
                .build();
        headerLoader.setOnRetryListener(this);

        listLoader = new StatusLayoutManager.Builder(getContext()).build();
        listLoader.setOnRetryListener(retryListener);

        // Created in onCreate, before any view exists, so the presenter outlives view recreation;
        // setPresenter can replace it.
        presenter = new NewbieContentPresenter(this);
    }

    /**
     * Last offset reported by the app bar; 0 means fully expanded, and negative values mean it has
     * collapsed by that amount.
     */
    private int verticalOffset;
    private NewbieContentContract.Presenter presenter;
    private LinearLayoutManager contentLayoutManager;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header manager inflates the layout itself and returns a wrapper, so binding must
        // target that returned root.
        View rootView = headerLoader.wrapLayoutDefault(R.layout.fragment_newbie_park_content);
        ButterKnife.bind(this, rootView);
        // This must come after binding, because mContentRv is only set once ButterKnife has run.
        listLoader.wrapViewDefault(mContentRv);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mAppBarLayout.addOnOffsetChangedListener(this);

        // Columns are laid out two per row.
        mColumnRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if(getContext()!=null){
            mColumnRv.addItemDecoration(new DividerDecoration(getContext(), 1, ContextCompat.getColor(getContext(), R.color.gray_line)));
        }

        columnAdapter = new DiffDelegateAdapter(false, null);
        columnAdapter.delegateManager.addDelegate(new NewbieHeaderColumnItemDelegate());
        mColumnRv.setAdapter(columnAdapter);

        mGroupRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 有数据时返回极大数量以实现无限循环滚动
        groupAdapter = new DiffDelegateAdapter(false, null) {
            @Override
            public int getItemCount() {
                return super.getItemCount() > 0 ? Integer.MAX_VALUE : super.getItemCount();
            }
        };
        groupAdapter.delegateManager.addDelegate(new NewbieHeaderServiceItemDelegate());
        mGroupRv.setAdapter(groupAdapter);
        mGroupRv.setClipToPadding(false);

        contentLayoutManager = new LinearLayoutManager(getContext());
        mContentRv.setLayoutManager(contentLayoutManager);
        contentAdapter = new DiffDelegateAdapter(false, null);
        contentAdapter.delegateManager.addDelegate(new AnalysisListItemDelegate());
        // The fragment is passed to the click handler as its PaySuccessListener.
        contentAdapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mContentRv.setAdapter(contentAdapter);
        mContentRv.addOnScrollListener(scrollListener);

        // Loading starts only here, after every adapter exists, since the response callbacks rely
        // on the views and adapters set up above.
        presenter.execute();
    }

    private void bindHeader() {
        // getColumns must not return null; an empty list hides the grid rather than leaving a
        // blank area.
        if (header.getColumns().isEmpty()) {
            mColumnRv.setVisibility(View.GONE);
        } else {
            mColumnRv.setVisibility(View.VISIBLE);
            columnAdapter.replaceItems(header.getColumns());
        }
            final NewbieParkHeader.GroupBean group = header.getGroup();
            // A missing group and an empty group list are treated alike: the title row and the
            // looping strip are both hidden.
            if (group == null || group.getList().isEmpty()) {
                mGroupLl.setVisibility(View.GONE);
                mGroupRv.setVisibility(View.GONE);
            } else {
                mGroupLl.setVisibility(View.VISIBLE);
                mGroupRv.setVisibility(View.VISIBLE);
                String title = group.getTitle();
                mTitleTv.setText(title);
                groupAdapter.replaceItems(group.getList());
                // The listener is set again on every bind, so the title it opens is always the
                // latest group's.
                mMoreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(QuickWinActivity.createIntent(getContext(), group.getTitle()));
                    }
                });
            }
    }

    @Override
    public void onRetry() {
        // Header retry reruns the whole sequence, so the list reloads too once the header
        // succeeds.
        presenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the requests here ties their lifetime to the view, whose fields the callbacks
        // write to.
        presenter.cancel();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // The offset is 0 until the app bar reports otherwise. It returns false only when the bar
        // is fully expanded and the list cannot scroll further up.
        return !(verticalOffset >= 0 && !mContentRv.canScrollVertically(-1));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onHeaderLoaded(ApiRequestResponse2<NewbieParkHeader> response) {
        // The spinner is stopped on any header result, success or failure, so it does not wait for
        // the list request that may follow.
        mRefreshLayout.setRefreshing(false);
        if(response.hasException()){
            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
            // On failure the whole page shows the error view and no list request follows, because
            // the presenter chains the list only after a successful header.
            headerLoader.showErrorDefault();
        }else {
            headerLoader.showContent();
            header = response.getData();
            bindHeader();
        }
    }

    @Override
    public void onListLoaded(ApiRequestResponse2<NewbieParkListData> response) {
        if(response.hasException()){
            // List results only switch the list's own status view; the header stays visible either
            // way.
            listLoader.showErrorDefault();
        }else {
            listLoader.showContent();
        }
    }

    @Override
    public void setPresenter(NewbieContentContract.Presenter presenter) {
        // A presenter set after lazyLoad is used only by later refreshes and retries, because the
        // first execute has already gone to the one made in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void onFinished() {
        onRefresh();
    }

    private void onListScrolled() {
        contentLayoutManager.findFirstVisibleItemPosition();
    }

}
