/*
 * Shows a three-page pager (a points mall web page, a ranking list and a red-packet pool) under a
 * row of tabs with a sliding indicator bar. After the activity is created, setupViewPager sizes
 * the indicator to a third of the screen and fills the pager, adding the mall page only when its
 * URL could be built. Tab clicks jump to a fixed page index. Pager scroll callbacks shift the
 * indicator layout so the bar follows the swipe.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PrizeFragment extends LazyLoadFragment implements ViewPager.OnPageChangeListener{

    @BindView(R.id.game_bk_tab_indicator_view)
    View mIndicatorView;

    @BindView(R.id.prize_tab_indicator_layout)
    LinearLayout mIndicatorLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Indicator bar width in pixels; onPageScrolled reuses it as the per-page step.
     */
    private int indicatorWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_prize, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here, after onCreateView has bound the views that setupViewPager touches.
        setupViewPager();
    }

    @OnClick({R.id.prize_mall, R.id.prize_rank, R.id.red_package_pool})
    public void OnClick(View view) {
        int viewId = view.getId();
        // Indices follow the order in which setupViewPager adds pages: mall 0, ranking 1,
        // red-packet pool 2.
        if (viewId == R.id.prize_mall) {
            mViewpager.setCurrentItem(0);
        } else if (viewId == R.id.prize_rank) {
            mViewpager.setCurrentItem(1);
        } else if (viewId == R.id.red_package_pool) {
            mViewpager.setCurrentItem(2);
        }
    }

    /**
     * 更新tab指针大小
     */
    private void updateIndicatorWidth() {
        int raidus = 1; //1dp
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());

        // 三等分屏幕宽度，减去间隔
        indicatorWidth = (screenWidth - AbViewUtil.dip2px(getActivity(), raidus) * 3) / 3;

        ViewGroup.LayoutParams lp = mIndicatorView.getLayoutParams();
        lp.width = indicatorWidth;
        mIndicatorView.setLayoutParams(lp);
    }

    private void setupViewPager() {
        // 更新指针大小
        updateIndicatorWidth();
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        //加载商城页
        String mallUrl = buildMallUrl();
        if (!TextUtils.isEmpty(mallUrl)) {
            WebViewFragment frg = WebViewFragment.newInstance(mallUrl);
            adapter.addFragment(frg, "商城");
        }

        RankingListFragment rankingListFragment = new RankingListFragment();
        adapter.addFragment(rankingListFragment, "排行榜");

        RedPkgPoolFragment redPkgPoolFragment = RedPkgPoolFragment.newInstance(true);
        adapter.addFragment(redPkgPoolFragment, "红包池");

        mViewpager.setAdapter(adapter);
        // The limit equals the page count, so no page is destroyed when scrolled away.
        mViewpager.setOffscreenPageLimit(adapter.getCount());

        mViewpager.addOnPageChangeListener(this);
    }

    private String buildMallUrl() {
        String mallUrl = "";
        String baseUrl = "https://points.example/v.html#!/integralExchange";
        try {
            // Login parameters are appended to the target page, then the whole target is encoded
            // as the url query of the login entry.
            String destUrl = baseUrl + LoginChecker.buildUrlParams(getActivity());
            mallUrl = "https://points.example/app/login.aspx?url=" + URLEncoder.encode(destUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the empty result makes setupViewPager skip the mall page.
            e.printStackTrace();
        }
        return mallUrl;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 指针滚动X轴的距离
        int scrollX = (int) ((position + positionOffset) * (indicatorWidth + AbViewUtil.dip2px(getActivity(), 1)));
        // The step is bar width plus the 1dp gap: position 1 and offset 0.5 with 357 + 3px give
        // 540. Negating it makes scrollTo move the layout content right.
        mIndicatorLayout.scrollTo(-scrollX, mIndicatorView.getScrollY());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
