/*
 * Shows a paged news list for one news type, driven by a NewsContract.Presenter. The fragment
 * forwards pull-to-refresh, status retry and load-more gestures to the presenter. It renders the
 * presenter's callbacks (showAd, showNews, showError) into a DiffDelegateAdapter, a RefreshLayout,
 * a StatusLayoutManager wrapped around the list and the load-more footer. Item and ad taps come
 * back through NewsItemClickListener and AdClickListener; they open an article, an image set or a
 * link, and the click is logged when the type is 1003 or 1004. Both the first request and the
 * adapter setup wait for lazyLoad.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdItem;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.util.Router;

import java.util.Date;
import java.util.List;

public class HomeNewsFragment extends LazyLoadFragment
        implements
        LoadMoreDelegate.LoadMoreListener,
        NewsContract.View,
        AdClickListener,
        NewsItemClickListener,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.ChildScrollUpCallback,
        RefreshLayout.OnRefreshListener {

    /**
     * Argument key for the news type. NewsListActivity's extra uses the same string, but through
     * its own constant.
     */
    public static final String ARG_PARAMS_ID = "params_id";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Built in onCreate and wrapped around the RecyclerView in onCreateView. Its state decides
     * whether results go to the status layout or straight into the list.
     */
    private StatusLayoutManager statusView;

    private NewsContract.Presenter presenter;

    private DiffDelegateAdapter adapter;

    /**
     * The footer handed over by the latest load-more or footer-retry callback. It stays null until
     * the first of those, and footer updates are skipped while it is null.
     */
    private LoadMoreFooterView footerView;

    private String newsType;

    public static HomeNewsFragment newInstance(String newsType) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS_ID, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        // Defaults to 1003 when the key is absent. getArguments() must be non-null, which
        // newInstance ensures.
        newsType = getArguments().getString(ARG_PARAMS_ID, "1003");

        // setPresenter overwrites this field whenever it is called after onCreate.
        presenter = new NewsListPresenter(this, newsType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        ButterKnife.bind(this, view);
        // Wrapping after binding puts the status layout around the list, so it can swap the list
        // for its error view and back.
        statusView.wrapViewDefault(mRecyclerView);
        return view;
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    /**
     * The request starts before setupViews builds the adapter, so showAd and showNews rely on the
     * presenter's results arriving after setupViews has run.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.execute();
        setupViews();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike BallPassFragment, which passes false and null, this adapter receives the fragment
        // itself. onLoadMore and the footer retry are the fragment's LoadMoreListener callbacks.
        adapter = new DiffDelegateAdapter(true, this);
        // Each delegate claims items by type. The news delegates get this fragment so row taps
        // reach onItemClick, and the banner delegate gets it as the AdClickListener.
        adapter.delegatesManager.addDelegate(new NewsBannerDelegate(getActivity(), this));
        adapter.delegatesManager.addDelegate(new NormalItemDelegate(getActivity(), this));
        adapter.delegatesManager.addDelegate(new CommentItemDelegate(getActivity(), this));
        adapter.delegatesManager.addDelegate(new SpecialItemDelegate(getActivity(), this));
        adapter.delegatesManager.addDelegate(new NewsDividerDelegate(getActivity()));

        mRecyclerView.setAdapter(adapter);

        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .size(1).build();
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAd(News ad) {
        // Clearing here means every showAd call also wipes the news rows appended so far. An empty
        // ad list adds no banner row.
        adapter.clearItems();
        if (ad.getAdList().size() != 0)
            adapter.addItem(ad);
    }

    @Override
    public void showNews(int page, boolean hasNext, List<NewsItem> newsItems) {
        // In any status state other than 0, an empty result shows the message in the status layout
        // and returns without appending. A non-empty result switches the status layout to content
        // first. In state 0 items are appended directly.
        if (statusView.getState() != 0) {
            if (newsItems.size() == 0) {
                statusView.showError("暂无数据");
                return;
            } else {
                statusView.showContent();
            }
        }
        adapter.appendItems(newsItems);
        mRefreshLayout.setRefreshing(false);
        // Page 1 never updates the footer. Later pages set it to GONE when hasNext is true and to
        // THE_END otherwise; for example, page 3 with hasNext false shows the end marker.
        if (page != 1 && footerView != null) {
            footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showError(int page, String error) {
        // A page-1 failure outside state 0 shows the default error screen. Any other failure marks
        // a known footer as ERROR, whose retry leads to onRetry(LoadMoreFooterView). The toast and
        // the refresh reset happen in both cases.
        if (statusView.getState() != 0 && page == 1) {
            statusView.showErrorDefault();
        } else if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
        }
        ToastUtil.getInstance(getContext()).show(error);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Keeps the footer so that later showNews and showError calls can set its status.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        presenter.loadMore();
        this.footerView = footerView;
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        presenter.loadMore();
        footerView = loadMoreFooterView;
    }

    /**
     * Outside state 0 this always returns false, so the pull is allowed. In state 0 the result
     * depends on whether the RecyclerView can still scroll up.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        return statusView.getState() == 0 && in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(mRecyclerView);
    }

    @Override
    public void onItemClick(NewsItem item) {
        //文章-新闻-1+图集-2+链接-3
        if (item != null) {
            // FTYPE 1 opens the article screen and 2 the image set. FTYPE 3 opens the item's URL
            // through Router, but only if the URL is non-empty. Other types open nothing but are
            // still logged below.
            switch (item.getFTYPE()) {
                case 1:
                    openNewsDetail(item);
                    break;
                case 2:
                    openNewsImageSet(item);
                    break;
                case 3:
                    if (!AbStrUtil.isEmpty(item.getUrl())) {
                        Router.getDefault().open(item.getUrl(), getActivity());
                    }
                    break;
            }

            // Logging depends only on this fragment's news type, not on FTYPE; types other than
            // 1003 and 1004 are not logged.
            if ("1003".equals(newsType)) {
                ClickLogApi.reportClickPosition2(getActivity(), item.getId());
            } else if ("1004".equals(newsType)) {
                ClickLogApi.reportClickPosition4(getActivity(), item.getId());
            }
        }
    }

    /**
     * The item travels as a Parcelable inside a nested Bundle, with both the Bundle key and the
     * extra key being newsItem. The receiving screen has to read it back the same way.
     */
    private void openNewsDetail(NewsItem item) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", item);
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    private void openNewsImageSet(NewsItem item) {
        Intent intent = new Intent(getActivity(), NewsImageSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", item);
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onAdClick(AdItem item) {
        // An ad with FTYPE "0" is turned into a minimal NewsItem and opened as an article. Its id
        // is parsed with NumberUtil, its summary comes from the ad description, and it gets the
        // current time and a fixed source text. Any other ad goes to LoginChecker.openLink with
        // its URL and title.
        if (TextUtils.equals(item.getFTYPE(), "0")) {
            //新闻
            NewsItem newsItem = new NewsItem();
            newsItem.setId(NumberUtil.parseInt(item.getId()));
            newsItem.setTitle(item.getFTITLE());
            newsItem.setUrl(item.getFURL());
            newsItem.setImg(item.getFIMG());
            newsItem.setFSUMMARY(item.getFDESC());
            newsItem.setPostTime(new Date());
            newsItem.setSource("示例资讯");
            openNewsDetail(newsItem);
        } else {
            LoginChecker.openLink(getActivity(), item.getFURL(), item.getFTITLE());
        }
    }

    @Override
    public LazyLoadFragment getLifecycleProvider() {
        return this;
    }
}
