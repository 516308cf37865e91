/*
 * A match-list screen that drives every query from one shared requestParams map and asks the
 * presenter to reload it whenever a tab, calendar day, filter chip or event-bus filter changes.
 * The presenter is built in onCreate and answers through the HomeMatchContract.View methods:
 * showCalendar, showAdvertises, showMatchList and the attention callbacks. Tabs and calendar days
 * are kept consistent with each other by switchTab and onItemClick. Each one may redirect to the
 * other, which then triggers the single refresh. lazyLoad must run before any presenter callback,
 * because it creates the filter and match adapters and registers for EventBus. onDestroyView
 * undoes that setup.
 */
package com.lansator.bst.biz.home.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchExpertEntity;
import com.lansator.bst.model.home.match.MatchTagFilterEvent;
import com.lansator.bst.model.home.match.MatchTagFilterInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.util.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the listener for its own app bar, refresh layout, adapters, popups and
 * presenter, so most behaviour enters through the overridden callbacks below.
 */
public class MatchTabFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener,
        LoadMoreDelegate.LoadMoreListener, HomeMatchFilterPopWin.OnFilterListener,
        MatchCalendarItemDelegate.CalendarClickListener, MatchFilterItemDelegate.FilterSelectListener,
        MatchListItemDelegate.MatchItemListener, HomeMatchContract.View,
        AdvertiseAdapter.OnAdvertiseClickListener, StatusLayoutManager.OnRetryListener,
        RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Tab type codes: switchTab writes the chosen one into requestParams under "type" as a decimal
     * string, and selectedType keeps the same value.
     */
    public static final int TYPE_HOT = 1;
    public static final int TYPE_SCHEDULE = 2;
    public static final int TYPE_PLAYING = 3;
    public static final int TYPE_FINISH = 4;

    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.schedule_tv)
    TextView mScheduleTv;
    @BindView(R.id.playing_tv)
    TextView mPlayingTv;
    @BindView(R.id.finish_tv)
    TextView mFinishTv;

    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.ad_content_rv)
    LooperPageRecyclerView mAdContentRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.calendar_rv)
    RecyclerView mCalendarRv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.filter_rv)
    RecyclerView mFilterRv;

    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Calendar position of today, shared by every instance because it is static. showCalendar
     * overwrites it with the first entry whose isToday is true; otherwise it keeps its previous
     * value, initially 5.
     */
    public static int todayIndex = 5;
    Unbinder unbinder;

    private StatusLayoutManager statusHelper;
    private StatusLayoutManager loadingHelper;
    private HomeMatchContract.Presenter presenter;
    private DiffDelegateAdapter calendarAdapter;
    private DiffDelegateAdapter filterAdapter;
    private DiffDelegateAdapter matchAdapter;
    private MatchCalendarItemDelegate calendarDelegate;
    private MatchFilterItemDelegate filterDelegate;
    private MatchListItemDelegate matchListDelegate;
    /**
     * Every request parameter (type, startDate, endDate, order, cid, leagueId, matchIds, isBig)
     * lives here, and each refresh or loadMore sends the whole map. A key stays set until
     * something overwrites or removes it.
     */
    private Map<String, String> requestParams;
    private List<HomeMatchCalendar.CalendarEntity> calendarEntities;
    private LoadingDialog2 loadingFragment;
    private int scrollOffset = 0;
    private int leagueNumber;
    private String oddsName;
    /**
     * -1 until a calendar day is chosen; compared against todayIndex to tell past, today and
     * future dates apart.
     */
    private int selectedCalendarIndex = -1;
    /**
     * -1 until the first tab is chosen. onItemClick uses this to pick the hot tab on the very
     * first calendar selection.
     */
    private int selectedType = -1;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Updated from every match-list response so that onLoadMore can answer THE_END without issuing
     * a request.
     */
    private boolean hasNextPage = false;
    private String selectedDate;
    HomeMatchFilterPopWin filterPopWin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two status layers: loadingHelper wraps the whole fragment and retries the full
        // presenter.execute(), while statusHelper wraps only the refresh layout and retries just
        // the list with the current parameters.
        loadingHelper = new StatusLayoutManager.Builder(getActivity()).build();
        statusHelper = new StatusLayoutManager.Builder(getActivity()).build();

        loadingHelper.setOnRetryListener(this);
        statusHelper.setOnRetryListener(reloadListener);

        presenter = new HomeMatchPresenterImpl(this);
        requestParams = new HashMap<>();
    }

    private StatusLayoutManager.OnRetryListener reloadListener = new StatusLayoutManager.OnRetryListener() {
        @Override
        public void onRetry() {
            presenter.refresh(requestParams);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through loadingHelper, so the returned root already contains its
        // loading and error states.
        View view = loadingHelper.wrapLayoutDefault(R.layout.fragment_match_tab);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Status wrapping and adapter setup happen here rather than in onCreateView, so list views
        // exist only once lazy loading has fired.
        statusHelper.wrapViewDefault(mRefreshLayout);
        mFilterTv.setVisibility(AppConfig.isLoading ? View.GONE : View.VISIBLE);
        mFilterRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        filterAdapter = new DiffDelegateAdapter(false, null);
        filterDelegate = new MatchFilterItemDelegate(this);
        filterAdapter.delegateManager.addDelegate(filterDelegate);

        mFilterRv.setAdapter(filterAdapter);

        // Only the match adapter gets load-more support. This fragment is passed as its listener,
        // which makes onLoadMore and the footer onRetry below reachable.
        matchAdapter = new DiffDelegateAdapter(true, this);
        matchListDelegate = new MatchListItemDelegate(getContext());
        matchListDelegate.setListener(this);
        matchAdapter.delegateManager.addDelegate(matchListDelegate);
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 1px light gray divider between match items
        mMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .size(1)
                .build());
        mMatchRv.setAdapter(matchAdapter);

        mAppBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setOnRefreshListener(this);

        // Kicks off the initial load whose results come back through showCalendar, showAdvertises
        // and showMatchList.
        presenter.execute();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are unbound, so a late response finds no
        // bound views to touch.
        presenter.cancelRequests();
        unbinder.unbind();
        // Pairs with the registration in lazyLoad.
        EventBus.getDefault().unregister(this);

        if (filterPopWin != null) {
            filterPopWin.destroy();
        }
    }

    @OnClick({R.id.hot_tv, R.id.schedule_tv, R.id.playing_tv, R.id.finish_tv, R.id.filter_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hot_tv) {
            switchTab(view, TYPE_HOT);
        } else if (id == R.id.schedule_tv) {
            switchTab(view, TYPE_SCHEDULE);
        } else if (id == R.id.playing_tv) {
            switchTab(view, TYPE_PLAYING);
        } else if (id == R.id.finish_tv) {
            switchTab(view, TYPE_FINISH);
        } else if (id == R.id.filter_tv) {
            showFilterPopup(view);
        }
    }

    /**
     * Marks the tab selected and stores its type. When the current calendar day does not suit the
     * tab, it jumps to today instead and returns. The jump reaches onItemClick, which sees
     * selectedType already set and refreshes once, so returning avoids a second request. Example:
     * hot tapped while day 7 is selected and todayIndex is 5 sets type 1, then
     * selectCalendarIndex(5) leads to a single refreshData.
     */
    private void switchTab(View view, int type) {
        mHotTv.setSelected(false);
        mScheduleTv.setSelected(false);
        mPlayingTv.setSelected(false);
        mFinishTv.setSelected(false);
        view.setSelected(true);
        requestParams.put("type", String.valueOf(type));

        selectedType = type;

        // Hot and playing accept only today, schedule accepts today or later, and finish accepts
        // today or earlier.
        switch (type) {
            case TYPE_HOT:
                if(selectedCalendarIndex != todayIndex){
                    selectCalendarIndex(todayIndex);
                    return;
                }

                mFilterRv.setVisibility(View.VISIBLE);
                mHeaderLl.setMinimumHeight(AbViewUtil.dip2px(getContext(), 44));
                break;
            case TYPE_SCHEDULE:
                if(selectedCalendarIndex < todayIndex){
                    selectCalendarIndex(todayIndex);
                    return;
                }

                mFilterRv.setVisibility(View.VISIBLE);
                mHeaderLl.setMinimumHeight(AbViewUtil.dip2px(getContext(), 44));
                break;
            case TYPE_PLAYING:
                if(selectedCalendarIndex != todayIndex){
                    selectCalendarIndex(todayIndex);
                    return;
                }

                mFilterRv.setVisibility(View.VISIBLE);
                mHeaderLl.setMinimumHeight(AbViewUtil.dip2px(getContext(), 44));
                break;
            case TYPE_FINISH:
                if(selectedCalendarIndex > todayIndex){
                    selectCalendarIndex(todayIndex);
                    return;
                }

                // The finished tab hides the filter chips and drops any chip state. That clears
                // the selection, turns book mode off and removes "order", so finished results are
                // not ordered by a chip left over from another tab.
                mFilterRv.setVisibility(View.GONE);
                mHeaderLl.setMinimumHeight(0);
                filterDelegate.setSelectedId("");
                matchListDelegate.setBookMode(false);
                filterAdapter.notifyDataSetChanged();
                if (requestParams.containsKey("order")) {
                    requestParams.remove("order");
                }
                break;
        }

        refreshData();
    }

    /**
     * calendarEntities must already be set by showCalendar. Indexes past the end are ignored.
     */
    private void selectCalendarIndex(int index) {
        if(index < calendarEntities.size()){
            onItemClick(calendarEntities.get(index), index);
        }
    }

    @Override
    public void setPresenter(HomeMatchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCalendar(HomeMatchCalendar t) {
        // The list is kept for the tab and day redirects that happen later.
        calendarEntities = t.getCalendar();

        loadingHelper.showContent();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mCalendarRv.setLayoutManager(layoutManager);
        calendarAdapter = new DiffDelegateAdapter(false, null);
        calendarDelegate = new MatchCalendarItemDelegate();
        calendarDelegate.setListener(this);
        calendarAdapter.delegateManager.addDelegate(calendarDelegate);
        mCalendarRv.setAdapter(calendarAdapter);
        // filterAdapter comes from lazyLoad, so this callback relies on lazy loading having run
        // first.
        calendarAdapter.replaceItems(t.getCalendar());
        filterAdapter.replaceItems(t.getFilter());

        // The scroll is posted so that it runs after the new adapter has been laid out; it puts
        // calendar item 3 at the left edge.
        mCalendarRv.post(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(3,0);
            }
        });

        for (int i = 0; i < calendarEntities.size(); i++) {
            if (calendarEntities.get(i).isToday()) {
                todayIndex = i;
                break;
            }
        }

        // Selecting today here is what starts the first list load. selectedType is still -1, so
        // onItemClick falls through to switchTab with the hot tab.
        if (calendarEntities.size() > todayIndex) {
            onItemClick(calendarEntities.get(todayIndex), todayIndex);
        }
    }

    @Override
    public void showError(String msg) {
        loadingHelper.showErrorDefault();
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> t) {
        // An empty or null list hides the banner area entirely.
        if (t == null || t.isEmpty()) {
            mAdLayout.setVisibility(View.GONE);
            return;
        }

        mAdLayout.setVisibility(View.VISIBLE);

        AdvertiseItem item = t.get(0);
        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        // Height keeps the first ad's aspect ratio at full screen width, multiplying before
        // dividing to limit integer truncation. Example: width 1080 and an ad of 750 by 300 give
        // 1080 * 300 / 750 = 432. With no width it falls back to a third of the screen width, 360
        // for 1080.
        int height = item.getFWIDTH() > 0 ?
                ScreenUtil.getScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH() :
                ScreenUtil.getScreenWidth(getActivity()) / 3;
        layoutParams.height = height;
        mAdLayout.setLayoutParams(layoutParams);

        mAdContentRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), t, this);
        mAdContentRv.setAdapter(adapter);

        // The indicator is told the ad count, so it shows one dot per ad.
        mAdIndicatorRv.attachToRecyclerView(t.size(), mAdContentRv);
    }

    @Override
    public void showMatchList(int type, HomeMatchListInfo t) {
        hideLoading();

        // statusHelper is switched back to content only when its state is not 0. refreshData uses
        // the same state to decide whether to show the loading dialog.
        if (statusHelper.getState() != 0) {
            statusHelper.showContent();
        }

        mRefreshLayout.setRefreshing(false);
        // The type argument comes from the presenter and is handed straight to the adapter along
        // with the new list.
        matchAdapter.updateItems(type, t.getList());

        // The footer is known only after onLoadMore or its retry has passed it in. Until then,
        // only hasNextPage is updated from responses.
        hasNextPage = t.isHasNext();
        if(loadMoreFooter == null){
            return;
        }
        loadMoreFooter.setStatus(t.isHasNext() ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
    }

    @Override
    public void showMatchListError(int page, String msg) {
        hideLoading();

        if (statusHelper.getState() != 0) {
            statusHelper.showErrorDefault();
        }

        mRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance(getActivity()).show(msg);
        // A failure on page 1 leaves the footer alone; later pages mark it ERROR so the footer's
        // retry can call onRetry below.
        if (loadMoreFooter != null && page != 1) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onAttentionResultDetail(boolean result, HomeMatchListInfo.ListEntity entity, AttentionResultInfo t, int position, String msg) {
        if (!result) {
            ToastUtil.getInstance(getActivity()).show(msg);
            return;
        }

        // The flag is flipped only after a successful call. Unfollowing also clears the expert
        // fields so the row stops showing them.
        entity.setAttention(!entity.isIsAttention());
        if (!entity.isIsAttention()) {
            entity.setExpert(null);
            entity.setHotExpertList(null);
        }
        matchAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAttentionResult(boolean result, HomeMatchListInfo.ListEntity entity, int position, String msg) {
        if (!result) {
            ToastUtil.getInstance(getActivity()).show(msg);
            return;
        }

        // The message is chosen from the state before the flip: the first text when the match was
        // already followed, the second when it was not.
        ToastUtil.getInstance(getContext()).show(entity.isIsAttention() ? "取消成功" : "关注成功");
        entity.setAttention(!entity.isIsAttention());
        matchAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void onItemClick(HomeMatchCalendar.CalendarEntity item, int position) {
        calendarDelegate.setSelectedDay(item.getDay());
        calendarAdapter.notifyDataSetChanged();
        selectedDate = item.getDate();

        requestParams.put("startDate", item.getDate());
        requestParams.put("endDate", item.getDate());

        selectedCalendarIndex = position;

        //切换到未来的日期，回到赛程，到过去的日期，回到完场
        if (position > todayIndex && selectedType == TYPE_FINISH) {
            switchTab(mScheduleTv, TYPE_SCHEDULE);
        } else if (position < todayIndex && selectedType == TYPE_SCHEDULE) {
            switchTab(mFinishTv, TYPE_FINISH);
        } else if(position > todayIndex && (selectedType == TYPE_HOT || selectedType == TYPE_PLAYING)){
            switchTab(mScheduleTv, TYPE_SCHEDULE);
        } else if(position < todayIndex && (selectedType == TYPE_HOT || selectedType == TYPE_PLAYING)){
            switchTab(mFinishTv, TYPE_FINISH);
        } else {
            // This covers a day the current tab accepts; the only extra case is the very first
            // selection, which has no tab yet.
            if(selectedType == -1){
                switchTab(mHotTv, TYPE_HOT);
            } else {
                refreshData();
            }
        }
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        String url = item.getFURL();
        if (!TextUtils.isEmpty(item.getFURL())) {
            // Paths starting with "/group/" go through the in-app router, and anything starting
            // with "http", which includes https, opens in the web activity. All other URLs are
            // ignored.
            if (url.startsWith("/group/")) {
                Router.getDefault().open(url);
            } else if (url.startsWith("http")) {
                startActivity(CommonWebActivity.createIntent(getActivity(),item.getFURL()));
            }
        }
    }

    @Override
    public void onLoadMore(RecyclerView source, LoadMoreFooterView loadMoreFooter) {
        // The footer is remembered so that later responses can update it; see showMatchList.
        this.loadMoreFooter = loadMoreFooter;
        if(!hasNextPage){
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }
        presenter.loadMore(requestParams);
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        // Same rule as onLoadMore, used when the user taps the footer after an error.
        this.loadMoreFooter = loadMoreFooterView;
        if(!hasNextPage){
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }
        presenter.loadMore(requestParams);
    }

    @Override
    public void onFilterSelected(HomeMatchCalendar.FilterEntity item) {
        String newId = item.getId();

        // Tapping the chip that is already selected clears the selection, leaving an empty id.
        if (TextUtils.equals(item.getId(), filterDelegate.getSelectedId())) {
            newId = "";
        }

        filterDelegate.setSelectedId(newId);
        filterAdapter.notifyDataSetChanged();

        // Id "1" switches the rows into book mode. Any other id, including the empty one, turns it
        // off.
        matchListDelegate.setBookMode(TextUtils.equals(newId, "1"));
        matchListDelegate.setFilterKey(newId);
        matchAdapter.notifyDataSetChanged();

        // "order" is written even when empty, so a cleared chip sends an empty order rather than
        // no key.
        requestParams.put("order", newId);

        refreshData();
    }

    @Override
    public void onSelectClick(HomeMatchListInfo.ListEntity item, final int position) {
        // The user must be logged in; otherwise nothing further happens here.
        if(!LoginChecker.ensureLoggedIn(getActivity())){
            return;
        }

        presenter.toggleAttention(item,position);
    }

    @Override
    public void onExpertClick(final MatchListItemDelegate.MatchHolder holder, final HomeMatchListInfo.ListEntity entity) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // Rows whose isHasTJ is true do not open the expert picker.
        if (entity.isHasTJ()) {
            return;
        }

        //点击之后先隐藏。
        holder.mExpertLayout.setVisibility(View.GONE);

        // The popup is anchored to the row, offset by the row's own height.
        final MatchListSelectExpertPopWin selectPopWin = new MatchListSelectExpertPopWin(getActivity(), entity);
        selectPopWin.show(holder.itemView, holder.itemView.getHeight());
        selectPopWin.setListener(new MatchListSelectExpertPopWin.OnSelectListener() {
            @Override
            public void onDismiss() {
                // On dismissal the row shows either the book button or the expert block, depending
                // on whether an expert was set while the popup was open.
                if (entity.getExpert() == null) {
                    holder.mBookTv.setVisibility(View.VISIBLE);
                    holder.mExpertLayout.setVisibility(View.GONE);
                } else {
                    holder.mBookTv.setVisibility(View.GONE);
                    holder.mExpertLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onExpertSelected(MatchExpertEntity t, String msg) {
                ToastUtil.getInstance(getContext()).show("设置成功");
                entity.setExpert(t);
                // The whole list is notified because only the holder, not its adapter position, is
                // known here.
                matchAdapter.notifyDataSetChanged();
                selectPopWin.hide();
            }
        });
    }

    @Override
    public void showLoading() {
        // One dialog instance is reused. If it is already attached it is shown again; otherwise it
        // is added under the "loading" tag.
        if (loadingFragment == null) {
            loadingFragment = new LoadingDialog2();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (loadingFragment.isAdded()) {
            ft.show(loadingFragment);
        } else {
            ft.add(loadingFragment, "loading");
        }
        // Committing while allowing state loss keeps this from throwing when the host state has
        // already been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        if (loadingFragment != null) {
            loadingFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing.
        // Pull-to-refresh is therefore allowed only when the header is fully open and the list is
        // at its top.
        return scrollOffset < 0 || mMatchRv.canScrollVertically(-1);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        presenter.refresh(requestParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOddsEvent(MatchOddsEvBus evBus) {
        if (evBus == null) {
            return;
        }

        // The odds id replaces "cid" and the list reloads; the name is kept so that the filter
        // popup can show it now or the next time it opens.
        requestParams.put("cid", evBus.getCid());
        refreshData();

        oddsName = evBus.getName();
        if (filterPopWin != null) {
            filterPopWin.setOddsName(oddsName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilterEvent(LeagueFilterData evBus) {
        if (evBus == null) {
            return;
        }

        // The league ids replace "leagueId". The count is kept for the popup the same way as the
        // odds name.
        requestParams.put("leagueId", evBus.getLeagueIds());
        refreshData();

        leagueNumber = evBus.getNumber();
        if (filterPopWin != null) {
            filterPopWin.setLeagueNumber(leagueNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagFilterEvent(MatchTagFilterEvent evBus) {
        // evBus and its tag list must be non-null, since neither is checked.
        List<MatchTagFilterInfo.TagListEntity> list = evBus.getTagList();
        String oddsId = evBus.getOddsId();

        if (!TextUtils.isEmpty(oddsId)) {
            requestParams.put("cid", oddsId);
        }

        // An empty tag list leaves matchIds, leagueId and isBig untouched but still refreshes. A
        // non-empty one overwrites all three keys, even with empty strings, so it also replaces
        // league ids set by onLeagueFilterEvent.
        if (list.size() > 0) {
            StringBuilder matchIdsBuilder = new StringBuilder("");
            StringBuilder leagueIdsBuilder = new StringBuilder("");
            StringBuilder isBigBuilder = new StringBuilder("");

            for (MatchTagFilterInfo.TagListEntity en : list) {
                // Types "1", "2" and "3" fill the match, league and isBig lists; tags of any other
                // type are dropped.
                switch (en.getType()) {
                    case "1":
                        matchIdsBuilder.append(en.getId()).append(",");
                        break;
                    case "2":
                        leagueIdsBuilder.append(en.getId()).append(",");
                        break;
                    case "3":
                        isBigBuilder.append(en.getId()).append(",");
                        break;
                }
            }

            String matchIds = matchIdsBuilder.toString();
            String leagueIds = leagueIdsBuilder.toString();
            String isBig = isBigBuilder.toString();

            // Every id was appended with a trailing comma, so the last comma is always the final
            // character. Example: tags (1,a), (2,b), (1,c) give matchIds "a,c", leagueId "b" and
            // isBig "".
            if (!TextUtils.isEmpty(matchIds)) {
                matchIdsBuilder.deleteCharAt(matchIds.lastIndexOf(","));
                matchIds = matchIdsBuilder.toString();
            }

            if (!TextUtils.isEmpty(leagueIds)) {
                leagueIdsBuilder.deleteCharAt(leagueIds.lastIndexOf(","));
                leagueIds = leagueIdsBuilder.toString();
            }

            if (!TextUtils.isEmpty(isBig)) {
                isBigBuilder.deleteCharAt(isBig.lastIndexOf(","));
                isBig = isBigBuilder.toString();
            }

            requestParams.put("matchIds", matchIds);
            requestParams.put("leagueId", leagueIds);
            requestParams.put("isBig", isBig);
        }

        refreshData();
    }

    public void showFilterPopup(View view){
        // selectedDate is set only by onItemClick, so the popup cannot open before a calendar day
        // has been selected.
        if(TextUtils.isEmpty(selectedDate)){
            return;
        }

        if(filterPopWin == null){
            filterPopWin = new HomeMatchFilterPopWin(getActivity());
        }

        // The single popup instance is refreshed with the latest date, league count and odds name
        // each time it opens.
        filterPopWin.setDate(selectedDate);
        filterPopWin.setLeagueNumber(leagueNumber);
        filterPopWin.setOddsName(oddsName);
        filterPopWin.setListener(this);
        filterPopWin.show(view);
    }

    private void refreshData(){
        // The blocking dialog is used only when statusHelper's state is 0; otherwise the status
        // layer already shows the screen's state.
        if (statusHelper.getState() == 0) {
            showLoading();
        }
        presenter.refresh(requestParams);
    }
}
