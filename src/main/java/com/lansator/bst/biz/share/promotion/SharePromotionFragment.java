/*
 * Hosts the share-promotion screen: a collapsing header with the user's nickname, share code and
 * rule text, a pull-to-refresh layout, and two tabs. The tabs swap SeePromotionFragment and
 * UserSharePromotionFragment into frame_view through a FragmentSwitcher. The header text comes
 * from the see tab, which calls onShareInfoLoaded once invite info arrives. The ShareModel and
 * rule stored there then feed the share sheet and the rule dialog. currentTab decides which child
 * a pull-to-refresh is sent to, and the app bar's last offset decides whether the gesture may
 * start.
 */
package com.lansator.bst.biz.share.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.share.ShareModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.widget.RefreshLayout;

public class SharePromotionFragment extends LazyLoadFragment implements ShareInfoListener, RefreshLayout.OnRefreshListener {
    public static int defaultTab;
    public static int SHARE_TAB = 1;
    public static String ARG_TYPE = "type";
    public static String ARG_ID = "id";
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.line_two)
    ImageView line_two;
    @BindView(R.id.line_one)
    ImageView line_one;
    @BindView(R.id.see_promotion_view)
    RelativeLayout see_promotion_view;
    @BindView(R.id.share_view)
    RelativeLayout share_view;
    @BindView(R.id.user_code_view)
    TextView user_code_view;
    @BindView(R.id.rule_tv)
    TextView ruleText;
    @BindView(R.id.share_code_tv)
    TextView share_code_tv;
    @BindView(R.id.new_sign_bar_layout)
    AppBarLayout new_sign_bar_layout;
    private FragmentSwitcher fragmentSwitcher;
    SeePromotionFragment seePromotionFragment;
    UserSharePromotionFragment userShareFragment;
    int currentTab;
    String shareRule;
    ShareModel shareModel;

    int appBarOffset;
    int tabType;
    int tabIndex;

    boolean refreshEnabled = true;

    /**
     * The tab type is stored as an argument and read back in onActivityCreated; 1 opens the share
     * tab and 0 opens the see tab.
     */
    public static SharePromotionFragment newInstance(int tabType) {
        SharePromotionFragment sign = new SharePromotionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, tabType);
        sign.setArguments(bundle);
        return sign;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share_promotion, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments tabType stays 0, so the see tab opens.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabType = bundle.getInt(ARG_TYPE);
        }
        line_two.setVisibility(View.INVISIBLE);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout asks this callback, which checks the app bar offset, instead of
        // checking the child view.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return SharePromotionFragment.this.canChildScrollUp();
            }
        });

        user_code_view.setText(UserManager.getInstance().getUser(getActivity()).getNickName());
        // verticalOffset is 0 while the app bar is fully expanded and negative as it collapses;
        // the last value is kept for canChildScrollUp.
        new_sign_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });

        seePromotionFragment = new SeePromotionFragment();
        userShareFragment = new UserSharePromotionFragment();
        // The listener is set before the see fragment is added, so its first invite-info result
        // reaches the header.
        seePromotionFragment.setShareInfoListener(this);
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        line_one.setVisibility(View.VISIBLE);
        line_two.setVisibility(View.INVISIBLE);
        see_promotion_view.setSelected(true);
        share_view.setSelected(false);
        fragmentSwitcher.addFragment(R.id.frame_view, seePromotionFragment, false, SeePromotionFragment.TAG, true);
        // Any tabType other than 1 sets currentTab to 0. For example, tabType 2 leaves the see
        // fragment added above on screen, selectTab changes nothing, and refresh still goes to the
        // see tab.
        currentTab = tabType == 1 ? 1 : 0;
        selectTab(tabType);
    }

    /**
     * Updates the indicator lines and selected states, then swaps the matching child into
     * frame_view. Indexes other than 0 and 1 are ignored, and only the see fragment is given a
     * tag.
     */
    private void selectTab(int itemIndex) {
        if (itemIndex == 0) {
            line_one.setVisibility(View.VISIBLE);
            line_two.setVisibility(View.INVISIBLE);
            see_promotion_view.setSelected(true);
            share_view.setSelected(false);
            fragmentSwitcher.addFragment(R.id.frame_view, seePromotionFragment, false, SeePromotionFragment.TAG, true);
        } else if (itemIndex == 1) {
            line_one.setVisibility(View.INVISIBLE);
            line_two.setVisibility(View.VISIBLE);
            see_promotion_view.setSelected(false);
            share_view.setSelected(true);
            fragmentSwitcher.addFragment(R.id.frame_view, userShareFragment, false, null, true);
        }
    }

    private boolean canChildScrollUp() {
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        return appBarOffset != 0;
    }

    @OnClick({R.id.see_promotion_view,R.id.share_view,R.id.see_info_tv,R.id.share_imageview})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.see_info_tv) {
            StatisticsManager.recordDefault(getActivity(),"10803","首页-热点-共享推介-共享推介-点击规则详情");
            UserSharePromotionDialog.newInstance(UserSharePromotionDialog.TYPE_SHARE_RULE,shareRule).show(getChildFragmentManager(),"UserShare");
        } else if (id == R.id.see_promotion_view) {
            StatisticsManager.recordDefault(getActivity(),"10804","首页-热点-共享推介共享推介-切换子页面-查阅推介");
            currentTab = 0;
            selectTab(currentTab);
        } else if (id == R.id.share_view) {
            StatisticsManager.recordDefault(getActivity(),"10804","首页-热点-共享推介共享推介-切换子页面-共享推介");
            currentTab = 1;
            selectTab(currentTab);
        } else if (id == R.id.share_imageview) {
            StatisticsManager.recordDefault(getActivity(),"10802","首页-热点-共享推介-共享推介-点击邀请");
            showShareDialog();
        }
    }

    @Override
    public void onShareInfoLoaded(String shareCode, String rule,ShareModel model) {
        shareRule = rule;
        shareModel = model;
        share_code_tv.setText(shareCode);
        shareRule = shareRule.replace("\\n", "\n");
        ruleText.setText(shareRule);
    }

    /**
     * Does nothing until share info has loaded. Otherwise it records the event and opens the share
     * sheet with the stored title, description, image and URL, but only when ensureLoggedIn
     * returns true.
     */
    public void showShareDialog() {
        if (shareModel == null) return;
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            StatisticsManager.recordDefault(getActivity(),"10801","首页-热点-共享推介-点击分享");
            ShareFragment.newInstanceWithType(2, shareModel.getTitle(), shareModel.getDesc(), shareModel.getImg(), shareModel.getUrl()).show(getChildFragmentManager(), "ShareFragment");
        }
    }

    @Override
    public void onRefresh() {
        if (currentTab == 0 && seePromotionFragment != null) {
            seePromotionFragment.loadData(mRefreshLayout);
        } else if (currentTab == 1 && userShareFragment != null) {
            userShareFragment.setRefreshLayout(mRefreshLayout);
        } else {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(false);
                }
            },300);
        }
    }
}
