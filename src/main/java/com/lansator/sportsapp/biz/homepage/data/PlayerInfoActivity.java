/*
 * Shows one player of a team: a header pager of the team's players above two content tabs, basic
 * info and statistics. onCreate reads the team and player ids from the intent, creates both
 * fragments, wires the views and the header manager, then requests the roster. setPlayerList
 * filters and sorts the roster, binds it to the header and moves to the requested player. Every
 * header page selection then requests that player's basic info and statistics, and the replies
 * fill the two fragments and the header's team name. Tab clicks and content swipes both end in
 * selectTab, which keeps the tab styling and the content page in step.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ToastResponseListener;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.data.player.PlayerBaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.model.ballManModel;
import com.lansator.sportsapp.model.data.PlayerBasicInfo;
import com.lansator.sportsapp.model.data.PlayerStatisticInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 球员信息：包含：基础信息，统计
 */
public class PlayerInfoActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * The tab ids double as content pager page indexes.
     */
    public static final int TAB_BASIC = 0;
    public static final int TAB_STATISTIC = 1;

    /**
     * Extra keys filled by createIntent and read in initPage, replacing the empty defaults.
     */
    public static final String PARAM_TEAM_ID = "param_team_id";
    public static final String PARAM_PLAYER_ID = "param_player_id";

    private ViewPager headerPager, contentPager;
    private AppBarLayout appBarLayout;
    private LinearLayout basicInfoLayout, statisticsLayout;
    private TextView basicInfoTv, statisticsTv;
    private ImageButton backButton;

    private String teamId = "", playerId = "";
    /**
     * Roster in header page order: header page i shows playList.get(i).
     */
    private List<PlayListEntity> playList = new ArrayList<>();

    private PlayerHeaderManager headerManager;
    private PlayerBaseFragment baseFragment;
    private PlayerStatisticFragment statisticFragment;

    /**
     * Turns content swipes into tab selection, so the tab styling follows the visible page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Returns the two instances made in initPage rather than new ones. The page count is fixed
     * at 2.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return baseFragment;
            }
            return statisticFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager hands back its own instances; keep those.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Position 1 is the statistics page.
            if (position == 0) {
                baseFragment = (PlayerBaseFragment) fragment;
            } else {
                statisticFragment = (PlayerStatisticFragment) fragment;
            }
            return fragment;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_info);
        setTitleBarVisible(false);
        initPage();
        // The order matters. initPage builds the views and fragments that selectTab and
        // loadPlayers use. Selecting the basic tab first shows page 0 before the roster arrives.
        selectTab(TAB_BASIC);
        loadPlayers();
    }

    private void initPage() {
        Intent intent = getIntent();
        teamId = intent.getStringExtra(PARAM_TEAM_ID);
        playerId = intent.getStringExtra(PARAM_PLAYER_ID);

        baseFragment = PlayerBaseFragment.newInstance();
        statisticFragment = PlayerStatisticFragment.newInstance();
        bindViews();
    }

    private void bindViews() {
        appBarLayout = (AppBarLayout) findViewById(R.id.player_info_app_bar_layout);
        // Uses the same id that the header manager looks up under the app bar.
        headerPager = (ViewPager) findViewById(R.id.player_info_header_pager);
        contentPager = (ViewPager) findViewById(R.id.player_info_content_pager);

        basicInfoLayout = (LinearLayout) findViewById(R.id.player_info_header_basic_info_layout);
        statisticsLayout = (LinearLayout) findViewById(R.id.player_info_header_statistics_layout);

        basicInfoTv = (TextView) findViewById(R.id.player_info_header_basic_info_tv);
        statisticsTv = (TextView) findViewById(R.id.player_info_header_statistics_tv);

        backButton = (ImageButton) findViewById(R.id.player_info_back_btn);

        // Created after setContentView so it can find the header views under the app bar; its
        // constructor wires its own pager and offset listeners.
        headerManager = new PlayerHeaderManager(this, appBarLayout);

        contentPager.setAdapter(pagerAdapter);
        contentPager.addOnPageChangeListener(pageChangeListener);

        basicInfoLayout.setOnClickListener(this);
        statisticsLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        applyStatusBarPadding(appBarLayout);
        applyStatusBarPadding(backButton);

        headerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores a selection made before the roster is set or past its end. Otherwise
                // both detail requests use that page's player id.
                if (playList.size() <= position) return;
                String playId = String.valueOf(playList.get(position).getPlayerId());
                loadPlayerBasicInfo(playId);
                loadPlayerStatistics(playId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载球队球员列表
     */
    private void loadPlayers() {
        // teamId comes from the intent. The reply is parsed into ballManModel, and its groups
        // reach setPlayerList only when the code is 0; a nonzero code shows the server's message
        // instead.
        String url = ApiUrls.teamPlayerUrl + "?teamid=" + teamId;
        Logger.info("api", "url:" + url);
        // The progress dialog is shown when the request starts and dismissed when it finishes,
        // whatever the outcome.
        new AbHttpUtil<ballManModel>(this).get(url, new ToastResponseListener(this) {

            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                if (content != null && content instanceof ballManModel) {
                    ballManModel model = (ballManModel) content;
                    if (model.getCode() != 0) {
                        PlayerInfoActivity.this.showToast(model.getErrMsg());
                        return;
                    }
                    List<ballManModel.DataEntity> items = model.getData();
                    setPlayerList(items);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PlayerInfoActivity.this.dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                PlayerInfoActivity.this.showProgressDialog();
            }
        }, ballManModel.class);
    }

    /**
     * 请求球员基础信息
     *
     * @param playerId 球员id
     */
    private void loadPlayerBasicInfo(final String playerId) {
        // Like the roster request, this shows and dismisses the progress dialog. A nonzero code
        // shows the server message, and null data leaves the fragment and header unchanged.
        String url = ApiUrls.playerInfoUrl + "?teamid=" + teamId + "&playerid=" + playerId;
        Logger.info("api", "url:" + url);
        new AbHttpUtil<PlayerBasicInfo>(this).get(url, new ToastResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                PlayerInfoActivity.this.showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                if (content == null || !(content instanceof PlayerBasicInfo)) return;

                PlayerBasicInfo info = (PlayerBasicInfo) content;
                if (info.getCode() != 0) {
                    PlayerInfoActivity.this.showToast(info.getErrMsg());
                    return;
                }
                PlayerBasicInfo.DataEntity data = info.getData();
                if (data == null) return;
                // Writes into whichever basic-info instance the content pager currently holds,
                // since instantiateItem may have replaced the one made in initPage.
                baseFragment.bindData(data);
                //设置header区域的球队名称
                headerManager.setTeamName(data.getTeamName());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PlayerInfoActivity.this.dismissProgressDialog();
            }
        }, PlayerBasicInfo.class);
    }

    private void loadPlayerStatistics(String playerId) {
        // The statistics list goes to statisticFragment, which keeps it even if its view has not
        // been built yet.
        String url = ApiUrls.playerStatisticUrl + "?teamid=" + teamId + "&playerid=" + playerId;
        Logger.info("api", "url:" + url);
        new AbHttpUtil<PlayerStatisticInfo>(this).get(url, new ToastResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                PlayerInfoActivity.this.showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);
                if (content == null || !(content instanceof PlayerStatisticInfo)) return;
                PlayerStatisticInfo info = (PlayerStatisticInfo) content;
                if (info.getCode() != 0) {
                    PlayerInfoActivity.this.showToast(info.getErrMsg());
                    return;
                }
                PlayerStatisticInfo.DataEntity data = info.getData();
                if (data != null) {
                    statisticFragment.setStatistics(data.getStatisticInfo());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PlayerInfoActivity.this.dismissProgressDialog();
            }
        }, PlayerStatisticInfo.class);
    }

    /**
     * Skips the coach group and flattens the rest into playList. It then sorts ascending by
     * getPlayerNum, binds the header and selects the page of the player named in the intent.
     */
    private void setPlayerList(List<ballManModel.DataEntity> items) {
        for (ballManModel.DataEntity item : items) {
            if ("教练".equals(item.getPostion()))
                continue;//去除教练
            playList.addAll(item.getPlayList());
        }
        //按照球衣号码排序
        Collections.sort(playList, new Comparator<PlayListEntity>() {
            @Override
            public int compare(PlayListEntity o1, PlayListEntity o2) {
                // Equal numbers compare as 0, and Collections.sort is stable, so players with the
                // same number keep their group order.
                if (o1.getPlayerNum() > o2.getPlayerNum()) {
                    return 1;
                }
                if (o1.getPlayerNum() < o2.getPlayerNum()) {
                    return -1;
                }
                return 0;
            }
        });

        // Must come before the selection loop: with no adapter set, the pager has no page i to
        // move to.
        headerManager.bindPlayers(playList);
        //设置默认选中的球员
        for (int i = 0; i < playList.size(); i++) {
            String playId = String.valueOf(playList.get(i).getPlayerId());
            if (playerId.equals(playId)) {
                // For i > 0 this fires onPageSelected, which updates the number and loads both
                // details. If no player matches the intent's id, nothing is selected or loaded.
                headerPager.setCurrentItem(i);
                //第0页不会触发onPageSelected，需手动加载
                if (i == 0) {
                    headerManager.updateNumber(0);
                    loadPlayerBasicInfo(playerId);
                    loadPlayerStatistics(playerId);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.player_info_header_basic_info_layout) {
            selectTab(TAB_BASIC);
        } else if (id == R.id.player_info_header_statistics_layout) {
            selectTab(TAB_STATISTIC);
        } else if (id == R.id.player_info_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Gives the chosen tab its drawable and the other tab a white background, then moves the
     * content pager. Setting the page the pager already shows fires no new selection, so the call
     * from onPageSelected does not loop.
     */
    private void selectTab(int tab) {
        if (tab == TAB_BASIC) {
            basicInfoTv.setSelected(true);
            statisticsTv.setSelected(false);
            basicInfoLayout.setBackgroundResource(R.drawable.bg_player_info_basic_tab);
            statisticsLayout.setBackgroundColor(Color.WHITE);
        } else if (tab == TAB_STATISTIC) {
            basicInfoTv.setSelected(false);
            statisticsTv.setSelected(true);
            basicInfoLayout.setBackgroundColor(Color.WHITE);
            statisticsLayout.setBackgroundResource(R.drawable.bg_player_info_statistic_tab);
        }
        contentPager.setCurrentItem(tab);
    }

    public static Intent createIntent(Context context, String teamId, String playerId) {
        Intent intent = new Intent(context, PlayerInfoActivity.class);
        intent.putExtra(PARAM_TEAM_ID, teamId);
        intent.putExtra(PARAM_PLAYER_ID, playerId);
        return intent;
    }

}
