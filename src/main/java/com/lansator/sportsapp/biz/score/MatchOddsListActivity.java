/*
 * Shows the odds for one match under three play-type tabs, each backed by its own
 * CompanyListFragment. createIntent packs the match id and the starting play type. onCreate binds
 * the views, builds the FragmentSwitcher and shows the starting tab. The first show and every tab
 * click both go through switchLottery. It marks the selected tab, then shows the fragment tagged
 * with that play type, so each play type keeps one fragment.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

/**
 * Package：com.lansator.sportsapp.biz.score
 * Description：比赛指数列表
 */
public class MatchOddsListActivity extends AbstractActivity {

    @BindView(R.id.odds_list_ep_tv)
    TextView mEpTv;
    @BindView(R.id.odds_list_an_tv)
    TextView mAnTv;
    @BindView(R.id.odds_list_ou_tv)
    TextView mOuTv;

    private String matchId;
    /**
     * Null until the first switch; used to ignore taps on the tab that is already shown.
     */
    private String currentLottery;

    private FragmentSwitcher switcher;

    /**
     * @param matchId 比赛id
     * @param lottery 选中的玩法 {@link MatchOddsConstants#LOTTERY_EP}
     * @return 代意图
     */
    public static Intent createIntent(Context context, String matchId, String lottery) {
        Intent intent = new Intent(context, MatchOddsListActivity.class);
        intent.putExtra(MatchOddsConstants.KEY_MATCH_ID, matchId);
        intent.putExtra(MatchOddsConstants.KEY_LOTTERY, lottery);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds_list);
        // Must run before switchLottery, which uses the bound tab views.
        ButterKnife.bind(this);
        setStatusBarVisible(false);
        setTitle("指数详情");

        // Every play-type fragment is placed in odds_list_container_layout.
        switcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.odds_list_container_layout);

        //初始化数据
        matchId = getIntent().getStringExtra(MatchOddsConstants.KEY_MATCH_ID);

        // If the extra is missing, TextUtils.equals(null, null) is true, so no tab is selected and
        // no fragment is shown until a tab is tapped.
        switchLottery(getIntent().getStringExtra(MatchOddsConstants.KEY_LOTTERY));
    }

    @OnClick({R.id.odds_list_ep_tv, R.id.odds_list_an_tv, R.id.odds_list_ou_tv})
    public void onClick(View view) {
        // Each tab id maps to exactly one play-type constant.
        int id = view.getId();

        if (id == R.id.odds_list_ep_tv) {
            switchLottery(MatchOddsConstants.LOTTERY_EP);
        } else if (id == R.id.odds_list_an_tv) {
            switchLottery(MatchOddsConstants.LOTTERY_AN);
        } else if (id == R.id.odds_list_ou_tv) {
            switchLottery(MatchOddsConstants.LOTTERY_OU);
        }
    }

    /**
     * 切换指数的玩法
     */
    private void switchLottery(String lottery) {
        //选中的没有改变，直接返回
        if (TextUtils.equals(currentLottery, lottery)) {
            return;
        }
        //reset
        mAnTv.setSelected(false);
        mEpTv.setSelected(false);
        mOuTv.setSelected(false);

        //设置选中
        switch (lottery) {
            // A code matching none of these cases leaves every tab unselected, but a fragment is
            // still shown for it.
            case MatchOddsConstants.LOTTERY_EP:
                mEpTv.setSelected(true);
                break;
            case MatchOddsConstants.LOTTERY_AN:
                mAnTv.setSelected(true);
                break;
            case MatchOddsConstants.LOTTERY_OU:
                mOuTv.setSelected(true);
                break;
        }
        currentLottery = lottery;

        //fragment
        String tag = CompanyListFragment.class.getName() + lottery;
        // For "an" the tag is CompanyListFragment's class name followed by "an". Returning to a
        // tab therefore reuses its fragment, and this bundle only applies the first time that
        // fragment is created.
        Bundle bundle = new Bundle();
        bundle.putString(MatchOddsConstants.KEY_LOTTERY, lottery);
        bundle.putString(MatchOddsConstants.KEY_MATCH_ID, matchId);
        switcher.showFragment(CompanyListFragment.class, tag, bundle);
    }
}
