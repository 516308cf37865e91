/*
 * Hosts a two-page ViewPager under a PagerTitleStrip, with a promotion product list on page 0 and
 * an attention match list on page 1, both held as child fragments. newInstance stores a boolean
 * argument that onActivityCreated reads back before it builds the strip, the adapter and the
 * pager. Page swipes move the strip indicator through the pager listener, and setCurrentPage moves
 * the pager to a given position. Views are bound in onCreateView, so the setup in
 * onActivityCreated relies on running after it.
 */
package com.lansator.bst.biz.product.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.attention.product.AttentionProductFragment;
import com.lansator.bst.biz.product.attention.promotion.UserPromotionProductFragment;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PageListener;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

/**
 * @Description : 用户行为，关注
 */
public class UserActionProductFragment extends LazyLoadFragment implements View
        .OnClickListener, PagerTitleStrip.OnPageSelectListener, PageListener {

    /**
     * Bundle key shared by newInstance, which writes the flag, and onActivityCreated, which reads
     * it.
     */
    public static String pageTypeKey = "pageType";

    @BindView(R.id.pagertitle)
    PagerTitleStrip pagerTitle;

    @BindArray(R.array.user_attention_title)
    String[] tabTitles;

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    RefreshLayout refreshLayout;
    MatchScoresItem currentItem;
    MatchScoresItem selectedItem;

    boolean attentionOnly = false;
    int selectedPosition;

    FragmentListAdapter adapter;

    /**
     * Builds the fragment with its flag in the arguments so the value is still there when the
     * fragment is recreated from those arguments.
     */
    public static UserActionProductFragment newInstance(boolean attentionOnly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(pageTypeKey, attentionOnly);
        UserActionProductFragment fragment = new UserActionProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_useraction, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, for example when the fragment is built with the plain constructor,
        // attentionOnly keeps its default of false.
        if (args != null) {
            attentionOnly = args.getBoolean(pageTypeKey);
        }
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Sizes the strip at a quarter of the screen width per tab, e.g. a 1080 px screen with 2
        // titles gives 1080 * 2 / 4 = 540 px; multiplying before dividing keeps the integer result
        // exact.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(getContext()) * tabTitles.length / 4;
        adapter = new FragmentListAdapter(getChildFragmentManager());
        // The adapter's own titles are separate from the strip's tabTitles; the strip only shows
        // the resource array.
        adapter.addFragment(new UserPromotionProductFragment(), "完场");
        adapter.addFragment(new AttentionProductFragment(), "即时");
        viewpage.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both child fragments alive, so swiping between
        // them does not rebuild their views or reload their lists.
        viewpage.setOffscreenPageLimit(adapter.getCount());
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip indicator in step when the user swipes instead of tapping a tab.
                pagerTitle.setCurrentIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void setCurrentPage(int position) {
        // Drives the pager from outside; the pager listener above then moves the indicator to the
        // same position.
        viewpage.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
    }

}
