/*
 * Shows a ranking screen whose content depends on two pieces of state: the match type set by the
 * tab strip and the rank kind set by two toggle views. Both onPageSelected and onViewClicked
 * update mMatchType and mRankKind, then call updateRankView. That method relabels the headers and
 * asks the FragmentSwitcher to show a MasterRankFragment for that pair. The profit toggle maps to
 * a different kind on each tab: KIND_WIN_RATE under TYPE_LIVE and KIND_PROFIT under TYPE_CONTEST.
 * Views must be bound and mPagerHelper created before any tab is selected.
 */
package com.lansator.bst.biz.master.rank;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MasterRankActivity extends BaseActivity implements PagerTitleStrip.OnPageSelectListener {

    @BindView(R2.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R2.id.profit_tv)
    TextView mProfitTv;
    @BindView(R2.id.pop_tv)
    TextView mPopTv;
    @BindView(R2.id.title_strip)
    PagerTitleStrip mTapStrip;
    @BindView(R2.id.rank_name_tv)
    TextView mRankNameTv;
    @BindView(R2.id.container_fl)
    FrameLayout mContainerFl;

    /**
     * Shows one fragment at a time inside container_fl. It is created in onCreate before
     * selectDefaultTab, so a tab selection can already display a fragment.
     */
    private FragmentSwitcher mPagerHelper;

    /**
     * Positions in the tab strip, in the order of the titles passed to setTitles.
     */
    private static final int TAB_LIVE_INDEX = 0,  // 临场
            TAB_CONTEST_INDEX = 1; // 竞彩

    /**
     * 周胜率
     */
    private static final String KIND_WIN_RATE = "1";
    /**
     * 周人气
     */
    private static final String KIND_POPULARITY = "2";
    /**
     * 周盈利率
     */
    private static final String KIND_PROFIT = "3";
    /**
     * 临场
     */
    private static final String TYPE_LIVE = "1";
    /**
     * 竞彩
     */
    private static final String TYPE_CONTEST = "2";

    private String mMatchType = TYPE_LIVE;
    /**
     * Starts empty and is first set in selectDefaultTab. updateRankView switches on it, so a value
     * matching no case leaves the label text unchanged.
     */
    private String mRankKind = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_rank);
        ButterKnife.bind(this);
        new TopBarHelper(this, mToolBar, true).setTitleText("达人排行榜");
        mTapStrip.setTitles(new String[]{"临场", "竞彩"});
        mTapStrip.setOnPageSelectListener(this);
        // 禁止tab取消选中状态的功能
        mTapStrip.setCanCancelState(false);
        mPagerHelper = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_fl);
        selectDefaultTab();
    }

    /**
     * The profit toggle is selected before the tab is set because onPageSelected reads mProfitTv's
     * selected state to decide whether to replace the kind with that tab's rate kind.
     */
    private void selectDefaultTab() {
        mProfitTv.setSelected(true);
        mRankKind = KIND_PROFIT;
        mTapStrip.setCurrentTab(0);
    }

    @OnClick({R2.id.profit_tv, R2.id.pop_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.profit_tv) {
            // A click on an already selected toggle returns early, so the same fragment is not
            // requested again.
            if (view.isSelected()) {
                return;
            }
            mProfitTv.setSelected(true);
            mPopTv.setSelected(false);
            // Example: on the TYPE_CONTEST tab this picks KIND_PROFIT, "3"; on TYPE_LIVE it picks
            // KIND_WIN_RATE, "1".
            if (TextUtils.equals(mMatchType, TYPE_LIVE)) {
                mRankKind = KIND_WIN_RATE;
            } else {
                mRankKind = KIND_PROFIT;
            }
            updateRankView();
        } else if (id == R.id.pop_tv) {
            if (view.isSelected()) {
                return;
            }
            mProfitTv.setSelected(false);
            mPopTv.setSelected(true);
            mRankKind = KIND_POPULARITY;
            updateRankView();
        }
    }

    private void updateRankView() {
        // KIND_POPULARITY leaves mProfitTv's text as it was; only the two rate kinds rename that
        // toggle.
        switch (mRankKind) {
            case KIND_POPULARITY:
                mRankNameTv.setText("周人气");
                break;
            case KIND_WIN_RATE:
                mRankNameTv.setText("周胜率");
                mProfitTv.setText("周胜率榜");
                break;
            case KIND_PROFIT:
                mRankNameTv.setText("周盈利率");
                mProfitTv.setText("周盈利率榜");
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString(MasterRankFragment.ARG_TYPE, String.valueOf(mMatchType));
        bundle.putString(MasterRankFragment.ARG_KIND, mRankKind);
        // Type and kind are single characters, so the key is unique per pair. For example,
        // TYPE_LIVE with KIND_POPULARITY gives the class name followed by "12", which lets the
        // switcher tell each combination's fragment apart.
        String key = MasterRankFragment.class.getName() + mMatchType + mRankKind;
        mPagerHelper.showFragment(MasterRankFragment.class, key, bundle);
    }

    @Override
    public void onPageSelected(int pos) {
        switch (pos) {
            case TAB_LIVE_INDEX:
                // 临场
                mMatchType = TYPE_LIVE;
                // The kind follows the tab only while the profit toggle is active. With popularity
                // selected, the kind stays KIND_POPULARITY and only the type changes.
                if (mProfitTv.isSelected()) {
                    mRankKind = KIND_WIN_RATE;
                }
                break;
            case TAB_CONTEST_INDEX:
                // 竞彩
                mMatchType = TYPE_CONTEST;
                if (mProfitTv.isSelected()) {
                    mRankKind = KIND_PROFIT;
                }
                break;
        }
        // Runs for any position, so an index other than the two tabs reloads with the current type
        // and kind.
        updateRankView();
    }
}
