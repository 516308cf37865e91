/*
 * Shows one match's header (league, time, both teams with logos, handicap text) above a two-page
 * tabbed pager of analysis lists. Pull-to-refresh reloads the header and the visible page. The
 * match id comes from the intent extra, may be overridden by IntentParams group data, and is then
 * given to both page fragments and to the header request. The AppBarLayout offset is stored in
 * mVerticalOffset. That offset is joined with the current page's LazyLoadable readiness to decide
 * whether the refresh gesture may start. It is also compared with the collapsing layout's scrim
 * trigger to show or clear the toolbar title.
 */
package com.lansator.bst.biz.master.match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.PagerSlidingTabStrip;

public class MasterMatchDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Key written by newIntent; the same key is also looked up in IntentParams group data.
     */
    public static final String EXTRA_MATCH_ID = "match_id";

    @BindView(R.id.league_tv)
    TextView mLeagueTv; // 联赛

    @BindView(R.id.time_tv)
    TextView mTimeTv;   // 时间

    @BindView(R.id.host_iv)
    ImageView mHostIv;  // 主队图片

    @BindView(R.id.host_tv)
    TextView mHostTv;   // 主队名

    @BindView(R.id.rq_tv)
    TextView mRqTv;     // 让球

    @BindView(R.id.away_iv)
    ImageView mAwayIv;  // 客队图片

    @BindView(R.id.away_tv)
    TextView mAwayTv;   // 客队名

    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.collapsingLayout)
    CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.tap_strip)
    PagerSlidingTabStrip mTapStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Text put into mTitleTv once the header has collapsed past the scrim trigger; bindMatchInfo
     * sets it.
     */
    private String mTitle = "";
    /**
     * Last offset reported by AppBarLayout: 0 when fully expanded, and increasingly negative as
     * the bar collapses.
     */
    private int mVerticalOffset;
    private DefaultFragmentListAdapter mPagerAdapter;
    private StatusLayoutManager mStatusHelper;

    private MasterServerApi mApi;
    private String mMatchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_match_detail);
        // Binding has to come first, because the next lines use mToolBar and mHeaderFl.
        ButterKnife.bind(this);
        new TopBarHelper(this, mToolBar, true);

        mStatusHelper = new StatusLayoutManager.Builder(this).build();
        mStatusHelper.setOnRetryListener(this);
        // Only the header frame is wrapped, so the showErrorDefault and showContent calls in
        // loadData act on the match header area rather than on the pager.
        mStatusHelper.wrapViewDefault(mHeaderFl);

        mApi = new MasterServerApi(this);
        // The plain extra is read first. If group data is present, its value wins, and the extra's
        // value serves as the default. With neither source, mMatchId stays null.
        if (getIntent().hasExtra(EXTRA_MATCH_ID)) {
            mMatchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        }
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            mMatchId = params.getString(EXTRA_MATCH_ID, mMatchId);
        }

        initViews();

    }

    private void initViews() {

        {
            // From KitKat on, the toolbar gets a top margin equal to the status bar height. On
            // older versions statusBarHeight stays 0 and the margin is left unchanged.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                statusBarHeight = ScreenUtil.getStatusBarHeight(this);
                params.topMargin = statusBarHeight;
                mToolBar.setLayoutParams(params);
            }

            // The scrim trigger is the status bar height in pixels plus 72dp converted to pixels.
            // Example: a 72px status bar at density 3 gives 72 + 216 = 288px.
            int scrimVisibleHeightTrigger = statusBarHeight + AbViewUtil.dip2px(this, 72);
            mCollapsingLayout.setScrimVisibleHeightTrigger(scrimVisibleHeightTrigger);
        }

        // The activity acts as both refresh listener and scroll-up callback; the offset listener
        // keeps mVerticalOffset current for that callback.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mPagerAdapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        // Pages are added in order 0 and 1. isChildAtTop and onRefresh look them up in
        // getFragments by the pager's current item, so this order must match the pager order.
        mPagerAdapter.addFragment(MasterAnalysisListFragment.newInstance(mMatchId, ""), "");
        mPagerAdapter.addFragment(MasterAnalysisListFragment.newInstance(mMatchId, ""), "");
        mContentVp.setAdapter(mPagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so it is attached after
        // setAdapter.
        mTapStrip.setViewPager(mContentVp);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        mApi.loadMasterMatchInfo(mMatchId, new ApiCallback<MasterMatchInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MasterMatchInfo> response) {
                // Refreshing is cleared on every response, whether it succeeded or failed, so the
                // spinner stops in either case.
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    mStatusHelper.showErrorDefault();
                } else {
                    mStatusHelper.showContent();
                    bindMatchInfo(response.getData());
                }
            }
        });
    }

    private void bindMatchInfo(MasterMatchInfo data) {
        mTitle = String.format("", data.getHTeam(), data.getATeam());
        mLeagueTv.setText(data.getLeague());
        mTimeTv.setText(data.getMatchTime());
        ImageLoader.load(data.getHImg(), mHostIv);
        mHostTv.setText(data.getHTeam());
        ImageLoader.load(data.getAImg(), mAwayIv);
        mAwayTv.setText(data.getATeam());
        mRqTv.setText(data.getRp());
    }

    /**
     * Returns true only when the app bar is fully expanded (offset >= 0) and the current page is
     * either not LazyLoadable or reports isReady. With no pages, only the offset counts. Example:
     * an offset of -10 gives false, whatever the page reports.
     */
    private boolean isChildAtTop() {
        boolean isAdapterReady = true;
        if (mPagerAdapter != null && mPagerAdapter.getCount() != 0) {
            int currentItem = mContentVp.getCurrentItem();
            Fragment fragment = mPagerAdapter.getFragments().get(currentItem);
            // 当fragment不是懒加载的 或者 已经可加载的状态
            if (!(fragment instanceof LazyLoadable && !((LazyLoadable) fragment).isReady())) {
                isAdapterReady = true;
            } else {
                isAdapterReady = false;
            }
        }
        return mVerticalOffset >= 0 && isAdapterReady;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: with a trigger of 288, an offset of -300 is below -288, so the title shows; an
        // offset of -200 clears it.
        mVerticalOffset = verticalOffset;
        int height = mCollapsingLayout.getScrimVisibleHeightTrigger();
        if (mVerticalOffset < -height) {
            mTitleTv.setText(mTitle);
        } else {
            mTitleTv.setText("");
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the header, and asks only the page now shown to reload through startLoad; the
        // other page is left as it is.
        loadData();

        if (mPagerAdapter != null) {
            int currentItem = mContentVp.getCurrentItem();
            Fragment fragment = mPagerAdapter.getFragments().get(currentItem);
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // The callback asks whether the content can still scroll up, which is the opposite of
        // isChildAtTop, so the result is negated.
        return !isChildAtTop();
    }

    /**
     * Sets only the plain extra; the IntentParams group-data path in onCreate is not fed by this
     * builder.
     */
    public static Intent newIntent(Context context, String matchId) {
        Intent intent = new Intent(context, MasterMatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        return intent;
    }
}
