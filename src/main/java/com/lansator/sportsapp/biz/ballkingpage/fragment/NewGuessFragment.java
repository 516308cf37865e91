/*
 * Lists the newest expert guesses with a filter and a sort choice, loading twenty items per page.
 * Every load path (first content load, becoming visible, pull-to-refresh and retry) first fetches
 * the filter and sort options. Only when that request finishes, whether it succeeds or fails, does
 * the fragment register for page-switch events and load page 1. Choosing a filter, a sort order or
 * a lottery type from a page-switch event updates filterId or sortOrder and reloads from page 1,
 * and the endless scroll listener requests later pages. A status layout wraps the list for its
 * content and error states, and a loading dialog covers first-page loads.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.NewGuessAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.FilterPopup;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.NiuPlayeTopItem;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.PageListener;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>最新竞猜</p>
 */

public class NewGuessFragment extends PageFragment implements StatusLayoutManager.OnRetryListener, PageListener {

    /**
     * Argument key read from a SwitchPageAction's args; onSwitchPage compares its value against
     * the three LOTTERY_TYPE constants below.
     */
    public static final String KEY_LOTTERY_TYPE = "params_lottery_type";

    public static final String LOTTERY_TYPE_ONE = "1";

    public static final String LOTTERY_TYPE_TWO = "2";

    public static final String LOTTERY_TYPE_THREE = "3";

    @BindView(R.id.new_guess_divider_view)
    View mDividerView;
    @BindView(R.id.new_guess_filter_tv)
    TextView mFilterTv;
    @BindView(R.id.new_guess_sort_tv)
    TextView mSortTv;
    @BindView(R.id.new_guess_empty_tip_tv)
    TextView mEmptyTipTv;
    @BindView(R.id.new_guess_recycler_view)
    RecyclerView mRecyclerView;
    private StatusLayoutManager statusLayout;
    private RefreshLayout refreshLayout;
    private LoadingDialog3 loadingDialog;

    private NewGuessAdapter adapter;

    private EndlessScrollListener scrollListener;

    private View rootView;

    private FilterPopup filterPopup;
    private FilterPopup sortPopup;

    private List<NiuPlayeTopItem.DataEntity.FilterListEntity> filterList = new ArrayList<>();
    private List<NiuPlayeTopItem.DataEntity.SortListEntity> sortList = new ArrayList<>();

    /**
     * Sent as the filterId and Order query parameters. These defaults apply until a filter or sort
     * is chosen.
     */
    private String filterId = "";
    private String sortOrder = "0";

    /**
     * Positions in filterList for each lottery type, read by onSwitchPage. These defaults hold
     * unless loadFilters finds matching names.
     */
    private int typeTwoIndex = 1;
    private int typeOneIndex = 2;
    private int typeThreeIndex = 3;

    /**
     * 置为 true 后，下次 onResume 时重新加载第一页
     */
    public static boolean needsReload;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView wraps the recycler in it, and onRetry is driven
        // by its retry callback.
        statusLayout = new StatusLayoutManager.Builder(getActivity()).build();
        statusLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_new_guess, container, false);
        ButterKnife.bind(this, rootView);
        initRecycler();

        return rootView;
    }

    private void initRecycler() {
        // Must run before any showContent or showError call in loadPage.
        statusLayout.wrapViewDefault(mRecyclerView);

        loadingDialog = new LoadingDialog3(getActivity());

        adapter = new NewGuessAdapter(getActivity());
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(LoginChecker.dpToPx(getContext(), 4.0F))
                .colorResId(R.color.gray_window_color)
                .build());
        mRecyclerView.setAdapter(adapter);
        // The listener keeps its own page count. Resetting it to 1 alongside every loadPage(1)
        // keeps that count in step with the adapter.
        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int pageIndex) {
                loadPage(pageIndex);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void loadContent() {
        loadFilters();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the fragment becomes visible, the filters and then the first page are fetched
        // again.
        loadFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared by all instances. It is cleared first so each setting
        // triggers exactly one reload.
        if (needsReload) {
            needsReload = false;
            scrollListener.setCurrentPage(1);
            loadPage(1);
        }
    }

    @Override
    public void onFragmentResumed() {
        super.onFragmentResumed();
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
        // Stops the pull-to-refresh spinner once a page request finishes. refreshLayout stays null
        // until onRefresh runs.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        loadContent();
    }

    @Override
    public boolean shouldReload() {
        // A reload is allowed when the list is not built yet or is scrolled to its top, where
        // canChildScrollUp returns false.
        return mRecyclerView == null || !PtrDefaultHandler.canChildScrollUp(mRecyclerView);
    }

    private void loadFilters() {

        final String url = ApiUrls.niuPlayerListConditionUrl + "?type=" + "9";
        Logger.info("aaa", "获取过滤类别" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaa", "" + content);
                NiuPlayeTopItem data = JsonHelper.fromJson(content, NiuPlayeTopItem.class);
                // On a failed or unparsable response the earlier lists stay, so the popups keep
                // the last known options.
                if (data != null && data.getCode() == 0 && data.getData() != null) {
                    filterList = data.getData().getFilterList();
                    sortList = data.getData().getSortList();
                }

                // remember where each lottery type sits in the filter list
                for (int i = 0; i < filterList.size(); i++) {
                    // A name must pass both the hash test and the equals test to set an index.
                    // Names that match no test leave the indexes unchanged.
                    String name = filterList.get(i).getName();
                    int hashCode = name.hashCode();
                    if (hashCode == 654206 && name.equals("")) {
                        typeOneIndex = i;
                    } else if (hashCode == 22693179 && name.equals("")) {
                        typeTwoIndex = i;
                    } else if (hashCode == 682174 && name.equals("")) {
                        typeThreeIndex = i;
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Registering here, guarded by isRegistered, avoids double registration across
                // repeated loadFilters calls. It also means page-switch events arrive only after
                // the first filter request completes.
                if (!EventBus.getDefault().isRegistered(NewGuessFragment.this)) {
                    EventBus.getDefault().register(NewGuessFragment.this);
                }

                // Runs even when the filter request failed, so the list still loads with the
                // current filterId and sortOrder.
                scrollListener.setCurrentPage(1);
                loadPage(1);
            }
        });
    }

    /**
     * 处理跳转页面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {

        // dispatchIfCurrent decides whether to call back. Inside the callback, action is the
        // callback's own parameter, not this method's argument.
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                String lotteryName = action.getArgs().getString(KEY_LOTTERY_TYPE);
                if (TextUtils.isEmpty(lotteryName)) {
                    return;
                }
                // An unrecognised lottery type leaves typeIndex at 0 and selects the first filter.
                // For example, the value "2" with the default indexes picks typeTwoIndex 1. With
                // five filters loaded, the second filter's id is applied and the list reloads from
                // page 1.
                int typeIndex = 0;
                switch (lotteryName) {
                    case LOTTERY_TYPE_ONE:
                        typeIndex = typeOneIndex;
                        break;
                    case LOTTERY_TYPE_TWO:
                        typeIndex = typeTwoIndex;
                        break;
                    case LOTTERY_TYPE_THREE:
                        typeIndex = typeThreeIndex;
                        break;
                }

                // The size check skips the switch when the filters are not loaded or the recorded
                // index is out of range.
                if (filterList.size() > typeIndex) {
                    NiuPlayeTopItem.DataEntity.FilterListEntity listEntity = filterList.get(typeIndex);
                    filterId = listEntity.getId();
                    mFilterTv.setText(listEntity.getName());
                    reloadList();
                }

            }
        });


    }

    private void loadPage(final int pageIndex) {

        // Reads filterId and sortOrder at call time, so a new selection takes effect on the next
        // request. Every request asks for a page size of 20.
        final String url = ApiUrls.niuExpertListV5Url + "?type=" + "9"
                + "&filterId=" + this.filterId
                + "&Order=" + this.sortOrder
                + "&pageIndex=" + pageIndex + "&pageSize=20"
                + "&memberId=" + AppState.getCurrentUserId();

        Logger.info("aaa", "" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaa", "牛人返回数据：" + content);
                CattleManModel model = JsonHelper.fromJson(content, CattleManModel.class);
                if (model != null && model.getStatus() == 1) {
                    List<CattleManModel.DataEntity> list = model.getData();
                    if (list != null && list.size() != 0) {
                        // Stops before touching any views once the activity is gone, since the
                        // response can arrive after the screen has closed.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        PreferenceStore.saveNewGuessRefreshTime(getActivity());

                        statusLayout.showContent();
                        // Page 1 replaces the adapter's items; later pages append to them.
                        if (pageIndex == 1) {
                            adapter.clearItems();
                        }
                        adapter.addItems(list);
                        adapter.notifyDataSetChanged();
                        adapter.setLoadingAndLoadMore(model.isHasNext(), true);

                        // Runs the page-switch handling again after each filled page. The
                        // callback's action comes from PageSwitchManager, not from this null
                        // argument.
                        onSwitchPage(null);
                    } else {
                        // An empty later page changes nothing and leaves the current list in
                        // place.
                        if (pageIndex == 1) {
                            statusLayout.showError("暂无最新数据，请您稍后关注");
                        }
                    }
                } else {
                    ToastUtil.getInstance(getActivity()).showToast(model == null ? "" : model.getMsg());
                    // The error view replaces the list only when the state is not 0. onStart
                    // applies the same state test to decide whether to show the dialog.
                    if (statusLayout.getState() != 0) {
                        statusLayout.showErrorDefault();
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (getActivity() == null || getActivity().isFinishing() || loadingDialog == null) {
                    return;
                }
                // Only first pages loaded while the state is 0 show the dialog, so appended pages
                // load without it.
                if (pageIndex == 1 && statusLayout.getState() == 0) {
                    loadingDialog.show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs in onFinish so the spinner stops and the dialog closes after success and
                // after failure alike.
                notifyChanged();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Any failure shows the default error view, including a failure while loading a
                // later page.
                statusLayout.showErrorDefault();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in loadFilters's onFinish.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.new_guess_filter_tv, R.id.new_guess_sort_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_guess_filter_tv:
                showFilterPopup();
                break;
            case R.id.new_guess_sort_tv:
                showSortPopup();
                break;
        }
    }

    private void showFilterPopup() {
        // Until the filters have loaded there is nothing to choose, and a popup built now would
        // stay empty.
        if (filterList.isEmpty()) return;
        if (filterPopup == null) {
            List<String> typeList = new ArrayList<>();
            for (NiuPlayeTopItem.DataEntity.FilterListEntity listEntity : filterList) {
                typeList.add(listEntity.getName());
            }

            filterPopup = new FilterPopup(getActivity(), typeList);
            filterPopup.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String filterName) {

                    // position indexes the current filterList, while the popup's names were
                    // captured when it was first built. The two stay aligned only while
                    // loadFilters has not replaced the list since then.
                    filterId = filterList.get(position).getId();
                    mFilterTv.setText(filterName);

                    filterPopup.dismiss();
                    reloadList();
                }
            });
        }
        filterPopup.show(mDividerView);
    }

    private void showSortPopup() {
        if (sortList.isEmpty()) return;
        if (sortPopup == null) {
            List<String> typeList = new ArrayList<>();
            for (NiuPlayeTopItem.DataEntity.SortListEntity sortEntity : sortList) {
                typeList.add(sortEntity.getName());
            }
            sortPopup = new FilterPopup(getActivity(), typeList);
            sortPopup.setFilterListener(new RecommendFilterAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int position, String filterName) {
                    // The chosen entry's id becomes the Order parameter for the reload.
                    sortOrder = sortList.get(position).getId();
                    mSortTv.setText(filterName);
                    sortPopup.dismiss();
                    reloadList();
                }
            });
        }
        sortPopup.show(mDividerView);
    }

    private void reloadList() {
        // The dialog shown here is dismissed in loadPage's onFinish.
        loadingDialog.show();
        scrollListener.setCurrentPage(1);
        loadPage(1);
    }

    @Override
    public void onRetry() {
        // A retry restarts from the filter request, which then reloads page 1.
        loadFilters();
    }
}
