/*
 * Shows a master's profile header with up to three statistic rows above two tabbed
 * MasterUserAnalysisFragment lists, all under pull-to-refresh. lazyLoad wires the refresh layout,
 * the app-bar offset listener and the pager, then loadData fetches the user info, which showInfo
 * binds into MasterUserHolder and the statistic rows. A pull reloads the header and asks the
 * current tab to startLoad. The pull is allowed only when the app bar is fully expanded and the
 * current tab's list is at its top, which combines mAppBarOffset with the child's isReady.
 */
package com.lansator.bst.biz.master.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.master.item.MasterUserHolder;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

/**
 * 内容：主子页-用户模块
 */
public class MasterUserFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;

    @BindView(R.id.count_ll)
    LinearLayout mCountLl;
    @BindView(R.id.count_title_tv)
    TextView mCountTitleTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;

    @BindView(R.id.status_ll)
    LinearLayout mStatusLl;
    @BindView(R.id.status_title_tv)
    TextView mStatusTitleTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;

    @BindView(R.id.win_rate_ll)
    LinearLayout mWinRateLl;
    @BindView(R.id.win_rate_title_tv)
    TextView mWinRateTitleTv;
    @BindView(R.id.win_rate_tv)
    TextView mWinRateTv;

    @BindView(R.id.record_title_fl)
    FrameLayout mRecordTitleFl;

    /**
     * Kept at its initial value when the fragment has no arguments.
     */
    private String mMasterId = "";

    private StatusLayoutManager mLoadingHelper;
    private MasterUserHolder mUserHolder;
    private DefaultFragmentListAdapter mPagerAdapter;

    private MasterServerApi mApi;
    private int mAppBarOffset;

    public static MasterUserFragment newInstance(String masterId) {
        Bundle args = new Bundle();

        // Stored under the same key onCreate reads back.
        args.putString("", masterId);
        MasterUserFragment fragment = new MasterUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        mLoadingHelper.setOnRetryListener(this);
        mApi = new MasterServerApi(getContext());

        if (getArguments() != null) {
            mMasterId = getArguments().getString("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = mLoadingHelper.wrapLayoutDefault(R.layout.fragment_master_user);
        // Binding runs on the wrapped view, so all bound views are looked up inside
        // fragment_master_user.
        ButterKnife.bind(this, inflate);
        // The header holder gets the child fragment manager, not the activity's one.
        mUserHolder = new MasterUserHolder(inflate, getChildFragmentManager());
        return inflate;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Refresh and offset callbacks are registered only here, so until lazyLoad runs neither
        // pulls nor app-bar moves reach this fragment.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        mPagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        // Both tabs load the same master id; they differ only in the type argument each is given.
        mPagerAdapter.addFragment(MasterUserAnalysisFragment.newInstance(mMasterId, ""), "");
        mPagerAdapter.addFragment(MasterUserAnalysisFragment.newInstance(mMasterId, ""), "");
        mContentVp.setAdapter(mPagerAdapter);
        mPagerIndicator.setViewPager(mContentVp);

        loadData();
    }

    private void loadData() {
        mApi.loadMasterUserAnalysis(mMasterId, new ApiCallback<MasterAnalysisUserInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MasterAnalysisUserInfo> response) {
                // Refreshing is stopped before branching, so the spinner ends whether the request
                // fails or succeeds.
                mRefreshLayout.setRefreshing(false);

                if (response.hasException()) {
                    // A failure replaces the whole layout with the default error state; its retry
                    // calls onRetry, which reloads.
                    mLoadingHelper.showErrorDefault();
                } else {
                    mLoadingHelper.showContent();
                    showInfo(response.getData());
                }
            }
        });
    }

    /**
     * Each statistic row is hidden when its value is empty, and its title is set only when the
     * value is shown. Example: an empty win rate hides the whole win-rate row, while a non-empty
     * one shows both value and title.
     */
    private void showInfo(MasterAnalysisUserInfo data) {
        mUserHolder.bind(data);

        if (TextUtils.isEmpty(data.getWinCount())) {
            mCountLl.setVisibility(View.GONE);
        } else {
            mCountLl.setVisibility(View.VISIBLE);
            mCountTv.setText(data.getWinCount());
            mCountTitleTv.setText(data.getWinCountTitle());
        }
        if (TextUtils.isEmpty(data.getWinStatus())) {
            mStatusLl.setVisibility(View.GONE);
        } else {
            mStatusLl.setVisibility(View.VISIBLE);
            mStatusTv.setText(data.getWinStatus());
            mStatusTitleTv.setText(data.getWinStatusTitle());
        }
        if (TextUtils.isEmpty(data.getWinRate())) {
            mWinRateLl.setVisibility(View.GONE);
        } else {
            mWinRateLl.setVisibility(View.VISIBLE);
            mWinRateTv.setText(data.getWinRate());
            mWinRateTitleTv.setText(data.getWinRateTitle());
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses; the
        // latest value is kept for isContentAtTop.
        mAppBarOffset = i;
    }

    /*******************下拉刷新相关方法******************/
    @Override
    public void onRefresh() {
        // The header reload and the tab reload run together; the tab part is skipped before
        // lazyLoad creates mPagerAdapter.
        loadData();
        if (null != mPagerAdapter) {
            List<Fragment> fragments = mPagerAdapter.getFragments();
            // getCurrentItem indexes the fragment list in the order tabs were added in lazyLoad.
            Fragment fragment = fragments.get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        // RefreshLayout blocks the pull gesture while this returns true, so pulling works only
        // when the content is at its top.
        return !isContentAtTop();
    }

    /**
     * 判断当前内容是否在顶部
     */
    private boolean isContentAtTop() {
        boolean ready = true; // 子fragment是否为顶部

        // With no adapter, no tabs, or a tab that is not LazyLoadable, ready stays true and only
        // the app-bar offset decides.
        if (null != mPagerAdapter && mPagerAdapter.getCount() != 0) {
            Fragment fragment = mPagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ready = ((LazyLoadable) fragment).isReady();
            }
        }

        // Example: offset -40 with a partly collapsed app bar gives false, so canChildScrollUp is
        // true and no refresh starts; offset 0 with the list at its top allows the pull.
        return mAppBarOffset >= 0 && ready;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Header requests made through mApi are disposed with the view, since their callbacks
        // touch its views.
        mApi.disposeAll();
    }
}
