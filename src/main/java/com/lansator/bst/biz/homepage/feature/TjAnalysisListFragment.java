/*
 * Shows a paged list of analysis items fetched with getMergeTjList, with each item followed by its
 * group-buy entries and an 8 dp spacer. All requests share one params map: type and pageSize are
 * set in onCreate, pageIndex is written before each request, and onConfirm merges in filter
 * choices. startLoad returns to page 1, and the load-more footer asks for the next page while
 * hasNext holds. Each response first calls stopLoad, so a parent's ready listener learns that the
 * load has finished. Errors or empty results on page 1 go to the status layout, and later-page
 * errors go to the footer.
 */
package com.lansator.bst.biz.homepage.feature;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.AnalysisFilterPopWin;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.list2.GroupBuyInfoDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate.SpaceItem;
import com.lansator.bst.image.ParamMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.home.TjMergeListInfo;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TjAnalysisListFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        AnalysisFilterPopWin.AnalysisFilterConfirmListener, AnalysisListItemDelegate.OnItemClickListener, LazyLoadable, StatusLayoutManager.OnRetryListener {
    private StatusLayoutManager loadingHelper;
    private RecyclerView recyclerView;

    private AnalysisFilterPopWin filterPopup;

    private ProductServerApi productApi;
    private DiffDelegateAdapter adapter;

    private String type;
    /**
     * Never cleared, so filter values merged by onConfirm also apply to later pages and refreshes.
     */
    private Map<String, Object> params = new ParamMap<>();
    /**
     * The next page to request; it starts at 1 and advances only after a successful response that
     * reports more pages.
     */
    private int pageIndex = 1;
    private boolean hasNext = false;
    /**
     * Set by the parent; while null, stopLoad does nothing.
     */
    private OnReadyListener refreshCallback;
    /**
     * The footer last passed to onLoadMore or onRetry; while it is null, a later-page error shows
     * a toast instead.
     */
    private LoadMoreFooterView footerView;


    public static TjAnalysisListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        // The type is kept in the arguments bundle so that it survives the fragment being
        // recreated; onCreate reads it back.
        bundle.putString("type", type);
        TjAnalysisListFragment fragment = new TjAnalysisListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView already needs it for the layout.
        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        if (getArguments() != null) {
            // Without arguments, type stays null and no type parameter is sent.
            type = getArguments().getString("type", "");
            params.put("type", type);
        }

        productApi = new ProductServerApi(getContext());
        params.put("pageSize", "20");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = loadingHelper.wrapLayoutDefault(R.layout.fragment_list_only);
        recyclerView = layout.findViewById(R.id.list_rv);

        return layout;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists only from here on and loadData writes into it, so the first request
        // is made at the end of lazyLoad; this fragment is the load-more listener.
        adapter = new DiffDelegateAdapter(true, this);

        AnalysisListItemDelegate analysisItemDelegate = new AnalysisListItemDelegate();
        analysisItemDelegate.setItemClickListener(this);
        GroupBuyInfoDelegate groupBuyInfoDelegate = new GroupBuyInfoDelegate();
        adapter.delegatesManager.addDelegate(analysisItemDelegate);
        adapter.delegatesManager.addDelegate(groupBuyInfoDelegate);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        recyclerView.setAdapter(adapter);

        loadData();
    }

    public void showFilterPopup() {
        // Created once and reused, so its selections persist between openings.
        if (filterPopup == null) {
            filterPopup = new AnalysisFilterPopWin(getContext(), type, "0", "1");
            filterPopup.setListener(this);
        }
        filterPopup.show(recyclerView);
    }

    @Override
    public void onConfirm(AnalysisFilterPopWin filterPopWin, Map<String, Object> params, String model) {
        // Merges instead of replacing, so keys missing from the new selection keep their earlier
        // values; the list then reloads from page 1.
        this.params.putAll(params);
        startLoad();
    }

    private void loadData() {
        params.put("pageIndex", String.valueOf(pageIndex));
        productApi.getMergeTjList(params, new ApiCallback<TjMergeListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<TjMergeListInfo> response) {
                // Called first for both outcomes, so the parent's spinner stops whether or not the
                // request failed.
                stopLoad();

                if (response.hasException()) {
                    // A failed first page swaps the list for the error view, whose retry calls
                    // onRetry; a failed later page keeps the loaded rows and sets the footer to
                    // its error state.
                    if (pageIndex == 1) {
                        loadingHelper.showErrorDefault();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        } else {
                            ToastUtil.getInstance(getContext()).show(response.getErrorMessage());
                        }
                    }
                } else {
                    TjMergeListInfo mergeListInfo = response.getData();
                    List<TjListItem> items = mergeListInfo.getList();
                    if (pageIndex == 1) {
                        // An empty first page shows a no-data message and returns before touching
                        // the adapter or hasNext.
                        if (items.isEmpty()) {
                            loadingHelper.showError("暂无相关数据");
                            return;
                        }

                        // Old rows are cleared only once a new first page has arrived.
                        adapter.clearItems();
                    }
                    loadingHelper.showContent();
                    adapter.appendItems(wrapItems(items));

                    // Example: page 1 returns with hasNext true, so pageIndex becomes 2 and the
                    // next load-more asks for page 2. With hasNext false, pageIndex stays put and
                    // loadMore only shows the end state.
                    hasNext = mergeListInfo.hasNext();
                    if (hasNext) {
                        pageIndex++;
                    }

                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
    }

    /**
     * 在Item分隔处插入空白项
     */
    private List<Object> wrapItems(List<TjListItem> items) {
        // Example: two items, the first with two merge entries and the second with none, give six
        // rows: item, merge, merge, spacer, item, spacer.
        List<Object> list = new ArrayList<>();
        for (TjListItem item : items) {
            list.add(item);
            // 添加合买条目
            List<TjMergeInfo> merges = item.getMerge();
            if (!merges.isEmpty()) list.addAll(merges);
            // 添加分隔条目
            SpaceItem spaceItem = new SpaceItem(ScreenUtils.dpToPx(getContext(), 8), 0);
            list.add(spaceItem);
        }
        return list;
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener callback) {
        this.refreshCallback = callback;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView view) {
        this.footerView = view;
        // Both footer callbacks store the footer so that loadData can update its status.
        loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        this.footerView = view;
        loadMore();
    }

    private void loadMore() {
        // Requests only when the last response reported more pages; footerView is always set by
        // the caller first.
        if (hasNext) {
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public boolean isReady() {
        // True when the list cannot scroll further toward its top; the parent allows
        // pull-to-refresh only then.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Returning to page 1 makes the response clear the adapter and replace the list.
        pageIndex = 1;
        loadingHelper.showLoading();
        loadData();
    }

    @Override
    public void stopLoad() {
        if (refreshCallback != null) {
            refreshCallback.onReady();
        }
    }

    @Override
    public void onRetry() {
        // Reloads without resetting pageIndex; the status layout shows errors only for page 1,
        // where pageIndex is still 1.
        loadData();
    }
}
