/*
 * Shows a home feed in a six-column grid, filled by a loader request and refreshed by pull-down or
 * by a retry tap. The newInstance() flag decides when the first request fires: in lazy loadData(),
 * or straight away in onViewCreated(). onDataLoaded() keeps the response and binds it to the
 * adapter. onScorePush() later edits that kept data in place and redraws only the row at the
 * changed module's index in the stored list.
 */
package com.lansator.sportsapp.biz.homepage.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.helper.RecyclerHelper;
import com.lansator.sportsapp.biz.homepage.adapter.HomePageAdapter;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomePageFragment extends LazyLoadFragment implements ApiCallbacks.HomePageCallback, RefreshLayout.OnRefreshListener {
    private static final String TAG = HomePageFragment.class.getCanonicalName();

    /**
     * Argument key whose boolean is copied into autoLoad in onCreate(). True defers the first
     * request to loadData(); false makes onViewCreated() request at once.
     */
    private static final String INSIDE_VP_KEY = "inside_vp";

    /**
     * 为true时在loadData()中加载数据，否则在onViewCreated()中直接加载
     */
    private boolean autoLoad = true;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private HomePageAdapter homePageAdapter;

    private BallKingDataLoader presenter;

    /**
     * Last successful response. onScorePush() edits it in place; it stays null until a code-200
     * response arrives, and until then pushes are ignored.
     */
    private HomePageData homePageData;

    /**
     * Attached to the RecyclerView in onViewCreated() before the adapter is set.
     */
    private RecyclerHelper exposureHelper;

    /**
     * The flag ends up as autoLoad, so it picks the moment of the first request.
     */
    public static HomePageFragment newInstance(boolean insideVp) {
        HomePageFragment fragment = new HomePageFragment();

        Bundle args = new Bundle();
        args.putBoolean(INSIDE_VP_KEY, insideVp);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadData() {
        if (autoLoad) {
            requestData();
        }
    }

    private void requestData() {
        presenter.loadHomePage(getContext(), TAG, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onCreateView() so they exist once per fragment instance,
        // even when its view is rebuilt.
        presenter = new BallKingDataLoader();
        exposureHelper = new RecyclerHelper(this);

        Bundle args = getArguments();
        if (null != args) {
            // Without arguments, autoLoad keeps its default of true.
            autoLoad = args.getBoolean(INSIDE_VP_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);

        // onCreateView() can run more than once for one fragment instance, and EventBus throws
        // when the same subscriber registers twice, so registration is guarded. The matching
        // unregister happens only in onDestroy().
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //显示加载视图
        CoverViewManager.getInstance().showProgress(rootFl, null);

        super.onViewCreated(view, savedInstanceState);

        homePageAdapter = new HomePageAdapter(getContext());
        // Grid width in columns; each item's span comes from its binder below.
        int spanCount = 6;
        //创建RecyclerView的GridLayoutManager，并设置SpanSizeLookup为自动跨列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object data = homePageAdapter.getItem(position);
                @SuppressWarnings("rawtypes")
                ItemBinder binder = homePageAdapter.getBinder(data.getClass());
                int spanCount = 6;
                if (null != binder) {
                    // A binder's getViewType() value doubles as the item's span. The banner binder
                    // returns 6 and so fills a whole row; a value of 3 would give half a row. -1,
                    // or no binder at all, also falls back to the full 6 columns.
                    return binder.getViewType() != -1 ? binder.getViewType() : spanCount;
                } else {
                    return spanCount;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        // 设置重用池
        initRecycledViewPool();

        // Order: the helper is attached before the adapter is set, so it is already watching when
        // the first items are laid out.
        exposureHelper.attach(recyclerView);
        recyclerView.setAdapter(homePageAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);

        // Used by onDataLoaded() on the error cover; it shows the progress cover again and repeats
        // the request. It is assigned here, so it exists only once the view has been created.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewManager.getInstance().showProgress(rootFl, null);
                requestData();
            }
        };

        // The non-lazy path; the lazy path runs through loadData() instead.
        if (!autoLoad) {
            requestData();
        }
    }

    /**
     * 初始化RecycleViewPool
     * 添加对应的各种类型的ViewHolder
     */
    private void initRecycledViewPool() {
        // Pre-filled pool: six news holders, one chat-room holder and two holders each for the
        // three column-grid types, all created before any data arrives. Each type keeps at most 8
        // recycled views.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        int initCount = 2;
        int newsType = homePageAdapter.indexOfType(HomePageData.NewsBean.class);
        int twoColumnType = homePageAdapter.indexOfType(HomePageData.TwoColumnGolds.class);
        int threeColumnType = homePageAdapter.indexOfType(HomePageData.ThreeColumnGolds.class);
        int picThreColumnType = homePageAdapter.indexOfType(HomePageData.PicThreeColumnGolds.class);
        int chatRoomType = homePageAdapter.indexOfType(HomePageData.ChatRoomWrapper.class);
        int[] types = new int[]{newsType, twoColumnType, threeColumnType, picThreColumnType, chatRoomType};
        for (int type : types) {
            // For example, the news type gets 6 holders, the chat-room type 1 and every other
            // listed type initCount, which is 2.
            int localCount = type == newsType ? 6 : type == chatRoomType ? 1 : initCount;
            for (int i = 0; i < localCount; i++) {
                RecyclerView.ViewHolder viewHolder = homePageAdapter.createViewHolder(recyclerView, type);
                recycledViewPool.putRecycledView(viewHolder);
                recycledViewPool.setMaxRecycledViews(type, 8);
            }
        }
        recyclerView.setRecycledViewPool(recycledViewPool);
    }


    @Override
    public void onDataLoaded(int code, @Nullable HomePageData data) {

        // Both the cover and the refresh spinner are cleared first, whatever the result.
        CoverViewManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);

        // Data is bound only for code 200 with a body. Any other result, including 200 with null
        // data, shows the network-error cover with the retry listener. Code 404 gets the reload
        // prompt and every other code the no-data text.
        if (code == 200 && data != null) {
            homePageData = data;
            homePageAdapter.bindData(data);
        } else {
            String msg = code == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootFl, null, msg, retryListener);
        }
    }

    /**
     * 推送过来的比分信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScorePush(JPushExtraData pushData) {
        //当前数据不存在或者当前数据为空
        if (homePageData == null || homePageData.getData() == null || homePageData.getData().isEmpty() ||
                homePageAdapter == null) {
            return;
        }

        // Only pushes whose message equals ChangeScore are handled; the content is parsed as a
        // JSON list of score records.
        if (!TextUtils.equals(pushData.getMessage(), "ChangeScore")) {
            return;
        }

        String match = pushData.getContent();
        List<MatchScorePushData> matchPushList = JsonHelper.parseList(match, MatchScorePushData.class);
        if (matchPushList == null || matchPushList.isEmpty()) {
            return;
        }

        //获得最新的比赛数据
        MatchScorePushData newestData = matchPushList.get(matchPushList.size() - 1);
        // Both names are cut to at most four characters before they go into the text.
        String hostName = abbreviateTeamName(newestData.getHn());
        String awayName = abbreviateTeamName(newestData.getAn());

        // Layout is time, a space, then host name, host score, a dash, away score and away name.
        // For example, time 75', host Manchester, score 2-1 and away Chelsea give "75'
        // Manc2-1Chel".
        String matchDesc = String.format("%s %s%s-%s%s", newestData.getTime(), hostName, newestData.getH(),
                newestData.getA(), awayName);

        int position = 0;
        //从原数据中查找type为3的模块
        List<Object> list = homePageData.getList(homePageAdapter.isEnabled());
        // The first ModulesBean whose type converts to 3 gets the new text; later matches are left
        // as they are.
        HomePageData.ModulesBean soccerJackpot = null;
        for (Object data : list) {
            if (data == null || !(data instanceof HomePageData.ModulesBean)) {
                // Every element, modules or not, advances position, so it ends as the matched
                // module's index in the list.
                position++;
                continue;
            }

            HomePageData.ModulesBean jackpot = (HomePageData.ModulesBean) data;
            //找到type为3的模块后更新描述
            if (3 == NumberUtil.toInt(jackpot.getType())) {
                jackpot.setDesc(matchDesc);
                soccerJackpot = jackpot;
                break;
            }

            position++;
        }

        if (soccerJackpot == null) {
            return;
        }

        // The module object is passed as the payload, so only that row is redrawn and not the
        // whole list.
        homePageAdapter.notifyItemChanged(position, soccerJackpot);
    }

    /**
     * 获得简化的球队名称
     *
     * @param teamName 球队名称
     */
    private String abbreviateTeamName(String teamName) {
        // Null or empty names give "". Names longer than 4 keep their first 4 characters, so
        // "Barcelona" becomes "Barc", while "Roma" is returned unchanged.
        if (!TextUtils.isEmpty(teamName) && teamName.length() > 4) {
            return teamName.substring(0, 4);
        }
        return TextUtils.isEmpty(teamName) ? "" : teamName;
    }

    /**
     * Pull-to-refresh repeats the request without showing the progress cover; onDataLoaded() stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * 重新请求数据监听器
     */
    private BlankClickListener retryListener;
}
