/*
 * Shows a promotion page of feature tiles, two groups of red items, a match list and an
 * auto-scrolling news ticker, all filled from one HTTP request. The request runs once the activity
 * is created, and again on retry from the error view or on pull-to-refresh. A successful reply is
 * stored in data and handed section by section to the bind methods, and the status layout then
 * switches to content. The news list, expressList, is shared by the news adapter, the auto-scroll
 * runnable and the item click handler.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkBottomRedAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkFeatureAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkMatchAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkNewsAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyBkTopRedAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.DividerDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendBkFragment extends LazyLoadFragment implements AdapterView.OnItemClickListener ,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener{

    @BindView(R.id.mFeatureRv)
    RecyclerView mFeatureRv;
    @BindView(R.id.mRedTopRv)
    RecyclerView mRedTopRv;
    @BindView(R.id.mRedBottomRv)
    RecyclerView mRedBottomRv;
    @BindView((R.id.mNewsLv))
    ListView mNewsLv;
    @BindView(R.id.mMatchRv)
    RecyclerView mMatchRv;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mNewsEmptyTv)
    TextView mNewsEmptyTv;

    /**
     * Built in onCreate because onCreateView wraps the page layout with it, so it must exist
     * before the view is inflated.
     */
    private StatusLayoutManager statusLayout;
    /**
     * Last successful reply payload, read by every bind method; replaced on each successful load.
     */
    private RecommendBkInfo.DataEntity data;
    /**
     * One instance is reused across loads and passed to the news adapter, so the auto-scroll size
     * check and the click index always see the current items.
     */
    private List<RecommendBkInfo.ExpressEntity> expressList = new ArrayList<>();
    private static final int AUTO_SCROLL_INTERVAL_MS = 2500; // 自动滚动时间间隔;
    private static final int SCROLL_DURATION_MS = 500; // 滚动动画的持续时间
    private int dividerColor;
    private int dividerWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getActivity())
                .build();
        statusLayout.setOnRetryListener(this);
        // Converts 0.5 dp to pixels once, for use as the thickness of every divider decoration
        // below.
        dividerWidth = AbViewUtil.dip2px(getActivity(), 0.5f);
        dividerColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_strategy_bk);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are set up before loadData, because the bind methods and the onFinish callback
        // touch the refresh layout and the lists.
        super.onActivityCreated(savedInstanceState);
        setupRecyclerViews();
        loadData();
    }

    private void setupRecyclerViews() {
        mRefreshLayout.setOnRefreshListener(this);

        // Two-column staggered grid that refuses vertical scrolling, so a drag inside it does not
        // scroll the list itself.
        mFeatureRv.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        RecyclerView.ItemDecoration dividerDecoration = createFeatureDecoration();
        mFeatureRv.addItemDecoration(dividerDecoration);

        mRedTopRv.setLayoutManager(createLinearLayoutManager());
        RecyclerView.ItemDecoration dividerRedDecoration = createRedDecoration();
        mRedTopRv.addItemDecoration(dividerRedDecoration);

        // Three-column grid for the bottom red items, with its own vertical scrolling turned off
        // like the other lists.
        mRedBottomRv.setLayoutManager(new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRedBottomRv.addItemDecoration(createFeatureDecoration());

        mMatchRv.setLayoutManager(createLinearLayoutManager());
    }

    private RecyclerView.ItemDecoration createFeatureDecoration(){
        return new DividerDecoration.Builder(getActivity())
                .setDividerWidth(dividerWidth)
                .setDividerColor(dividerColor)
                .build();
    }

    private RecyclerView.ItemDecoration createRedDecoration(){
        return new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(dividerColor)
                .size(dividerWidth)
                .showLastDivider()
                .build();
    }

    /**
     * Vertical linear manager with scrolling turned off; a fresh instance is built per list
     * because a layout manager cannot be shared between RecyclerViews.
     */
    private LinearLayoutManager createLinearLayoutManager(){
        return new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * 加载数据
     */
    private void loadData(){
        String url = ApiUrls.niuTjIndexUrl;
        new AbHttpUtil(getActivity()).get(url,new AbStringHttpResponseListener(){

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RecommendBkInfo info = JsonHelper.fromJson(content, RecommendBkInfo.class);
                if(info == null){
                    statusLayout.showErrorDefault();
                    return;
                }

                // Only code 0 together with status 1 counts as success; any other pair shows the
                // error view and toasts the server message.
                if(info.getCode() == 0 && info.getStatus() == 1) {
                    if(info.getData() == null){
                        statusLayout.showErrorDefault();
                        return;
                    }
                    data = info.getData();
                    bindExpressNews();
                    bindFeatures();
                    bindTopReds();
                    bindBottomReds();
                    bindMatches();
                    statusLayout.showContent();
                } else {
                    statusLayout.showErrorDefault();
                    ToastUtil.getInstance(getActivity()).show(info.getMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusLayout.showErrorDefault();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so a pull-to-refresh spinner never stays
                // on.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void bindExpressNews(){
        // Replaces the contents in place rather than swapping the list, keeping the runnable and
        // click handler on the same object.
        expressList.clear();
        expressList.addAll(data.getExpress());

        if(expressList.size() == 0){
            mNewsEmptyTv.setVisibility(View.VISIBLE);
            mNewsLv.setAdapter(null);
            return;
        }

        mNewsEmptyTv.setVisibility(View.GONE);

        // Removes any pending scroll before posting a new one, so repeated refreshes do not start
        // several scroll loops at once.
        mNewsLv.removeCallbacks(autoScrollRunnable);
        mNewsLv.setAdapter(new StrategyBkNewsAdapter(getActivity(), expressList));
        mNewsLv.setOnItemClickListener(this);
        mNewsLv.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL_MS);
        // Consumes only move events so the user cannot drag the ticker, while down and up still
        // pass through and item clicks keep working.
        mNewsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    private void bindFeatures(){
        List<RecommendBkInfo.FeaturesEntity> featureList = data.getFeatures();
        // Marks view types for the feature adapter: with three features the types become 1, 2, 2,
        // giving the first tile its own layout.
        for(int i = 0; i < featureList.size(); i++) {
            RecommendBkInfo.FeaturesEntity featuresEntity = featureList.get(i);
            // 第一项使用不同的布局类型
            if (i == 0) {
                featuresEntity.setViewType(1);
            } else {
                featuresEntity.setViewType(2);
            }
        }
        mFeatureRv.setAdapter(new StrategyBkFeatureAdapter(getActivity(), featureList));
    }

    private void bindTopReds(){
        List<RecommendBkInfo.RedsEntity> redsList = data.getReds1();
        mRedTopRv.setAdapter(new StrategyBkTopRedAdapter(getActivity(), redsList));
    }

    private void bindBottomReds(){
        List<RecommendBkInfo.RedsEntity> redsList = data.getReds2();
        mRedBottomRv.setAdapter(new StrategyBkBottomRedAdapter(getActivity(), redsList));
    }

    private void bindMatches(){
        List<RecommendBkInfo.MatchTjListEntity> matchList = data.getMatchTjList();
        mMatchRv.setAdapter(new StrategyBkMatchAdapter(getActivity(), matchList));
    }

    /**
     * Scrolls one row past the current top item over 500 ms, then reposts the runnable, which
     * makes the ticker advance every 2500 ms. For example, with item 4 at the top it scrolls to
     * put item 5 at the top.
     */
    private void scrollNewsToNext() {
        int topPosition = ListViewUtil.getTopPosition(mNewsLv) + 1;
        mNewsLv.smoothScrollToPositionFromTop(topPosition , 0, SCROLL_DURATION_MS);
        mNewsLv.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL_MS);
    }

    /**
     * Each run either stops the loop or scrolls once and schedules the next run through
     * scrollNewsToNext.
     */
    private Runnable autoScrollRunnable = new Runnable() {

        @Override
        public void run() {
            // With fewer than three items the loop ends here, because nothing is reposted.
            if (expressList.size() < 3) {
                // 不合理的Item数量不做自动滚动
                mNewsLv.removeCallbacks(this);
                return;
            }
            scrollNewsToNext();

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is wrapped by the list size. For example, position 10 with 4 items gives
        // index 2, so a position past the end still maps to a real entry.
        int index = position % expressList.size();
        RecommendBkInfo.ExpressEntity entity = expressList.get(index);
        // Compares the member id with the signed-in user, so the same tap opens the user's own
        // center or another member's page.
        boolean isSelf = TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId());
        IntentUtils.openUserCenterOrOther(getActivity(), isSelf, entity.getMemberId());
    }
}
