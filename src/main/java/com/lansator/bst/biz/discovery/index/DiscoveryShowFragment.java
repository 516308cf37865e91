/*
 * Builds the discovery list of live streams followed by news sections, and pages the news with
 * load-more. onCreate makes the status layout that onCreateView wraps the list layout in. lazyLoad
 * wires the list, adapter and refresh listener, then runs the first onRefresh. Each refresh or
 * retry resets the news cursor, fetches the live list and replaces the adapter content with it,
 * then chains into the news request, whose pages are appended. listEmpty, lastId, hasNext and
 * footerView carry state between these asynchronous callbacks and the load-more path.
 */
package com.lansator.bst.biz.discovery.index;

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
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.discovery.index.item.ColumnNewsDelegate;
import com.lansator.bst.biz.discovery.index.item.DiscoveryShowDkSingleItemDelegate;
import com.lansator.bst.biz.discovery.index.item.DiscoveryShowNormalItemDelegate;
import com.lansator.bst.biz.discovery.index.item.ShowDkDoubleDelegate;
import com.lansator.bst.biz.discovery.index.item.ShowItemDelegate;
import com.lansator.bst.biz.discovery.index.item.ShowTitleDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 发现频道 直播与资讯列表
 */
public class DiscoveryShowFragment extends LazyLoadFragment
        implements LoadMoreDelegate.LoadMoreListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private DiscoveryServerApi serverApi;
    private StatusLayoutManager statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    /**
     * Cursor passed to the news request: empty means the first page, and each successful news
     * response replaces it with that response's last id.
     */
    private String lastId;
    /**
     * Whether the server reported more news; it starts false, so a load-more before any news
     * response ends at THE_END.
     */
    private boolean hasNext = false;
    /**
     * Footer handed in by the load-more callbacks; it stays null until the first load-more or
     * footer retry, so news results before that only update the status view.
     */
    private LoadMoreFooterView footerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView because onCreateView uses it to wrap the list
        // layout; its retry listener sends error-page retries to onRefresh.
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        serverApi = new DiscoveryServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Wired here so pull-to-refresh does nothing until the fragment is first lazily loaded and
        // the adapter exists.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(
                    DividerFactory.create(getContext(),
                            AbViewUtil.dip2px(getContext(), 8f), 0));
            // 添加一段顶部间距
            int margin = AbViewUtil.dip2px(getContext(), 8f);
            // Top padding with clipToPadding off leaves an 8dp gap above the first row, and rows
            // scroll through that gap instead of being clipped at it.
            recyclerView.setPadding(0, margin, 0, 0);
            recyclerView.setClipToPadding(false);
        }

        // This fragment is passed as the load-more listener, so reaching the footer calls
        // onLoadMore below.
        adapter = new DiffDelegateAdapter(true, this);
        adapter.delegatesManager.addDelegate(new ColumnNewsDelegate());
        adapter.delegatesManager.addDelegate(new DiscoveryShowNormalItemDelegate());
        adapter.delegatesManager.addDelegate(new ShowItemDelegate());
        adapter.delegatesManager.addDelegate(new DiscoveryShowDkSingleItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ShowDkDoubleDelegate());
        adapter.delegatesManager.addDelegate(new ShowTitleDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);

        onRefresh();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        this.lastId = "";
        loadDkList();
    }

    /**
     * Set by the live-list callback and read by the news callback: when true, a failed or empty
     * news page shows the full-page error instead of an empty list.
     */
    boolean listEmpty;

    /**
     * 加载Dk列表
     */
    private void loadDkList() {
        serverApi.loadShowDkList(new ApiCallback<DiscoveryShowDkListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DiscoveryShowDkListInfo> result) {
                // A failed live list shows the full-page error and skips the news request.
                if (result.hasException()) {
                    statusView.showErrorDefault();
                } else {
                    DiscoveryShowDkListInfo info = result.getData();
                    if (info.getList().isEmpty()) {
                        // An empty live list still clears the old rows, so the news appended next
                        // starts from an empty adapter.
                        adapter.replaceItems(new ArrayList<>());
                        listEmpty = true;
                    } else {
                        showDkList(info);
                        listEmpty = false;
                        statusView.showContent();
                    }
                    // News is requested only after the live list arrives, so its rows are appended
                    // after the live rows that replaceItems just set.
                    loadNews();
                }
            }
        });
    }

    /**
     * Builds rows in order: the info object itself as the section title, then each live entity.
     * Entities with show type "2" are gathered into lists of at most two. A group is flushed only
     * when a third type-2 entity arrives or at the end, so other entities between them come first:
     * types [2,1,2,2] give title, e1, [e0,e2], [e3].
     */
    private void showDkList(DiscoveryShowDkListInfo info) {
        List<Object> items = new ArrayList<>();
        List<DiscoveryShowDkListInfo.ListEntity> dataList = info.getList();

        items.add(info); // 标题
        List<DiscoveryShowDkListInfo.ListEntity> doubleItems = new ArrayList<>();
        for (DiscoveryShowDkListInfo.ListEntity entity : dataList) {
            if (TextUtils.equals(entity.getShowType(), "2")) {
                if (doubleItems.size() < 2) {
                    doubleItems.add(entity);
                } else {
                    items.add(doubleItems);
                    doubleItems = new ArrayList<>();
                    doubleItems.add(entity);
                }
            } else {
                items.add(entity);
            }
        }
        if (!doubleItems.isEmpty()) { // 剩余的项也加入
            items.add(doubleItems);
        }
        adapter.replaceItems(items);
    }

    /**
     * Requests one news page after lastId. On error, the full-page error is shown only when there
     * are no live rows; otherwise the footer, if known, shows its error state. An empty page with
     * no live rows shows the empty-data message. Any other result appends the page, advances the
     * cursor and sets the footer to hidden or THE_END from hasNext.
     */
    private void loadNews() {
        serverApi.loadShowInfo(this.lastId, new ApiCallback<DiscoveryShowInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DiscoveryShowInfo> result) {
                // Cleared on every outcome, because every refresh whose live list succeeds ends in
                // this callback.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    if (listEmpty) {
                        statusView.showErrorDefault();
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    }
                } else {
                    DiscoveryShowInfo info = result.getData();
                    if (info.getList().isEmpty() && listEmpty) {
                        statusView.showError("暂无相关数据");
                    } else {
                        statusView.showContent();
                        showNews(info);
                        lastId = info.getLastId();
                        hasNext = info.isHasNext();
                        if (footerView != null) {
                            footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                        }
                    }
                }
            }
        });
    }

    /**
     * 展示资讯列表
     */
    private void showNews(DiscoveryShowInfo info) {
        // Sections with no news are skipped entirely, title included. For display type "1" the
        // news are paired into two-element lists, and the last list holds one item when the count
        // is odd: 5 news give (5+1)/2 = 3 rows, [0,1], [2,3], [4]. Other display types add each
        // news item as its own row.
        List<Object> items = new ArrayList<>();
        List<DiscoveryShowInfo.ListEntity> dataList = info.getList();

        for (DiscoveryShowInfo.ListEntity entity : dataList) {
            List<?> listEntities = entity.getNews();
            if (!listEntities.isEmpty()) {
                // 标题
                items.add(entity);

                if (TextUtils.equals("1", entity.getDisplayType())) {
                    int totalSize = listEntities.size();
                    for (int i = 0, len = (totalSize + 1) / 2; i < len; i++) {
                        List<Object> doubleItem = new ArrayList<>();
                        doubleItem.add(listEntities.get(i * 2));
                        if (i * 2 + 1 < totalSize) {
                            doubleItem.add(listEntities.get(i * 2 + 1));
                        }
                        items.add(doubleItem);
                    }
                } else {
                    items.addAll(listEntities);
                }
            }
        }
        // Appended, not replaced, so load-more pages follow earlier ones; a refresh first clears
        // the list through the live-list callback.
        adapter.appendItems(items);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Kept so the news callback can later set this footer's status.
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    private void loadMore() {
        // With no further pages, the footer is marked as ended and no request is made.
        if (hasNext) {
            loadNews();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }
}
