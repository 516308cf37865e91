/*
 * Runs the match detail screen. onCreate reads the match id, type and free flag from the launching
 * intent and builds a match fragment and a product fragment, showing the match fragment first; the
 * title strip then swaps between them. The header is loaded from the server on start, on
 * pull-to-refresh and after a successful vote, and bindHeader fills it with league, teams,
 * history, odds and support shares. The odds tabs rewrite six text views from whichever topModel
 * is current when a tab is picked. loadList fills raceDetails when a callback of type "999"
 * arrives or the error text is tapped while type is 0.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.bst.biz.product.match.DRProductFragment;
import com.lansator.bst.biz.product.match.teamagainst.TeamAgainstFragment;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.RaceDetailsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.TeamModel;
import com.lansator.sportsapp.model.teamAgainst.RaceDetailsTypeModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstTopModel;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 赛事详情的
 */

public class TeamAgainstActivity extends AbstractActivity implements View.OnClickListener, RaceDetailsAdapter.OnDataSelectedListener,
        Callback<ArrayMap>, PagerTitleStrip.OnPageSelectListener {
    /**
     * Intent extra keys shared by newIntent/newIntentWithFree, which write them, and onCreate,
     * which reads them back.
     */
    public static String EXTRA_TITLE = "Title";
    public static String EXTRA_MATCH_ID = "matchId";
    public static String EXTRA_TYPE = "Type";
    public static String EXTRA_FREE = "free";
    private com.lansator.sportsapp.biz.homepage.score.ScorePresenter scoreManager;
    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.Teama_RefreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Rows built by loadList, each wrapped with view type 1; the list is cleared only when page is
     * 1.
     */
    ArrayList<RaceDetailsTypeModel> raceDetails = new ArrayList<>();

    private FragmentSwitcher fragmentSwitcher;
    private DRProductFragment productFragment;
    private TeamAgainstFragment matchFragment;


    String title;
    String matchId;
    int type;
    int free;
    /**
     * Page number for loadList; 1 means the next successful load replaces raceDetails instead of
     * appending to it.
     */
    int page = 1;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, negative as it
     * collapses.
     */
    int scrollOffset;
    boolean ready;
    RaceDetailsAdapter adapter;
    @BindArray(R.array.ball_king_game_list_title)
    String[] tabTitles;
    /**
     * Latest parsed header response, replaced on every successful header request before its code
     * is checked, so readers must null-check it and its data.
     */
    TeamAgainstTopModel topModel;
    @BindView(R.id.head_view)
    LinearLayout head_view;
    ViewHolder viewHelper;
    /**
     * Labels for the three odds tabs, rebuilt on each bindHeader so a re-bind does not stack
     * duplicates.
     */
    ArrayList<String> tabLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_teamagainst);
        ButterKnife.bind(this);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        viewHelper = new ViewHolder(this, head_view);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        // Defaults to -1 when the extra is absent, so neither retry branch in onClick matches.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        // newIntent does not write this extra, so screens opened through it get free = 0.
        free = getIntent().getIntExtra(EXTRA_FREE, 0);
        setTitle("赛事详情");
        productFragment = DRProductFragment.newInstanceWithFreeState(matchId, free);
        matchFragment = TeamAgainstFragment.newInstanceWithFreeState(matchId, free);
        // The match fragment goes in first to match tab 0 selected below; onPageChanged swaps
        // fragments later.
        fragmentSwitcher.addFragment(R.id.FrameLayout, matchFragment, false, null, true);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Strip width is a quarter of the screen per title, multiplied before dividing to keep
        // integer precision: 2 titles on a 1080 px screen give 2160 / 4 = 540 px.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(this) * tabTitles.length / 4;
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only reloads the header (through reloadHeader). Resetting
                // page affects loadList only.
                page = 1;
                reloadHeader();
            }
        });
        // Keeps scrollOffset current so the refresh callback below can tell whether the app bar is
        // fully expanded.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // Reports the child as scrollable whenever the app bar is not at offset 0, so the refresh
        // layout treats the content as scrolled until the bar is expanded again.
        refreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return hasScrollOffset();
            }
        });
        // The header is the only request made at startup; the list loads only through onCallback
        // or the retry tap.
        startLoading();
    }

    private boolean hasScrollOffset(){
        return scrollOffset!=0;
    }

    private void startLoading() {
        reloadHeader();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The retry tap picks its reload by type: 0 reloads the list, 1 goes through reload, any
        // other value does nothing.
        if (id == R.id.default_load_error_text) {
            if (this.type == 0) {
                loadList();
            } else if (this.type == 1) {
                reload();
            }
        } else if (id == R.id.img_praise) {
            vote(1);
        }else if (id == R.id.img_nopraise) {
            vote(2);
        }
    }

    @Override
    public void onDataSelected(CattleManModel.DataEntity data) {
        type = 1;
        page = 1;
        reload();
    }

    private void reloadHeader() {
        loadHeader();
    }

    private void loadList() {
        // Query values are concatenated directly into the URL with the current user id as
        // memberId.
        String url = ApiUrls.tjProductListForMatchUrl + "?" + "matchId" + "=" + matchId + "&" + "memberId" + "=" + AppState.getCurrentUserId();
        Logger.info("aaaa", "initGetTjListForMatch>>" + url);
        httpClient.get(url, new
                AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Logger.info("aaaa", "列表数据》》" + content);
                        TeamAgainstModel model = JsonHelper.fromJson(content, TeamAgainstModel.class);
                        // A response counts only when it parses, has code 0 and carries data;
                        // anything else leaves raceDetails as it was.
                        if (null != model && 0 == model.getCode() && model.getData() != null) {
                            if (page == 1) {
                                raceDetails.clear();
                            }
                            if (model.getData().size() > 0) {
                                for (TeamAgainstModel.DataEntity data : model.getData()) {
                                    raceDetails.add(new RaceDetailsTypeModel(1, data));
                                }
                                // The adapter is notified only when rows were added, and only if
                                // it has been set.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                    }
                }

        );
    }

    /**
     * Fetches the header summary for matchId; success reveals the app bar and binds it, and every
     * request ends by stopping the refresh indicator.
     */
    private void loadHeader() {
        String url = ApiUrls.matchTjInfoUrl + "?" + "matchId" + "=" + matchId + "&" + "memberId" + "=" + AppState.getCurrentUserId();
        Logger.info("aaaa", "头部数据》》》" + url);
        httpClient.get(url, new
                AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        topModel = JsonHelper.fromJson(content, TeamAgainstTopModel.class);
                        // A non-zero code or missing data leaves the old header on screen, though
                        // topModel already holds the new response.
                        if (null != topModel && 0 == topModel.getCode() && topModel.getData() != null) {
                            mAppBarLayout.setVisibility(View.VISIBLE);
                            bindHeader();

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Placed in onFinish so the spinner started by pull-to-refresh stops
                        // whether the request succeeded or not.
                        refreshLayout.setRefreshing(false);
                    }


                }

        );
    }

    /**
     * Fills the header views from topModel, assuming its data is present, which loadHeader checks
     * before calling here.
     */
    private void bindHeader() {
        // The first line joins league name, three spaces and the start time formatted as
        // yyyy-MM-dd HH:mm. The odds rows start with the _an values so they agree with tab 0,
        // which addTab selects first.
        viewHelper.setText(R.id.tv_team_name, topModel.getData().getLeagueName() + "   " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(topModel.getData().getMatchStartTime()))
                .setText(R.id.left_name, topModel.getData().getHTeamName())
                .setImage(R.id.left_image, topModel.getData().getHTeamImg())
                .setImage(R.id.right_img, topModel.getData().getATeamImg())
                .setText(R.id.tv_right, topModel.getData().getATeamName())
                .setText(R.id.tv_historyHWin, " 主胜" + topModel.getData().getHistoryHWin())
                .setText(R.id.tv_historyDraw, topModel.getData().getHistoryDraw() + "平")
                .setText(R.id.tv_historyAWin, "客胜" + topModel.getData().getHistoryAWin())
                .setText(R.id.tv_topone, topModel.getData().getFirstHOdds_an() + "")
                .setText(R.id.tv_toptwo, topModel.getData().getFirstConcede_an() + "")
                .setText(R.id.tv_topthere, topModel.getData().getFirstAOdds_an() + "")
                .setText(R.id.tv_btone, topModel.getData().getNowHOdds_an() + "")
                .setText(R.id.tv_bttwo, topModel.getData().getNowConcede_an() + "")
                .setText(R.id.tv_btthere, topModel.getData().getNowAOdds_an() + "")
                .setText(R.id.tv_ateamvote, topModel.getData().getaTeamSupport() + "%支持")
                .setText(R.id.tv_hteamvote, topModel.getData().gethTeamSupport() + "%支持")
                .setText(R.id.tv_allvote, topModel.getData().getAllVote() + "参与")
                .setOnClickListener(R.id.img_praise, this)
                .setOnClickListener(R.id.img_nopraise, this);
        ProgressBar seekBar = (ProgressBar) viewHelper.findView(R.id.seekbar);
        // The bar only shows the home support share, so user input is switched off.
        seekBar.setEnabled(false);
        // Support is converted to double and truncated to int, so a share of 62.7 shows as 62 on
        // the bar.
        seekBar.setProgress((int) Double.valueOf(topModel.getData().gethTeamSupport()).doubleValue());
        tabLabels.clear();
        tabLabels.add("亚盘");
        tabLabels.add("大小");
        tabLabels.add("欧赔");
        TabLayout tabLayout = (TabLayout) viewHelper.findView(R.id.team_tab);
        // Old tabs are removed first because bindHeader runs again after every refresh or
        // successful vote.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabLabels.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabLabels.get(i)));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Reads topModel when a tab is chosen, not when the listener is made, so it shows the
        // latest header data.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (topModel == null || topModel.getData() == null)
                    return;
                // Tab positions map to field sets: 0 uses the _an values, 1 the _ou values, 2 the
                // _ep values. The top row shows the First values and the bottom row the Now
                // values.
                switch (tab.getPosition()) {
                    case 0:
                        viewHelper.setText(R.id.tv_topone, topModel.getData().getFirstHOdds_an() + "")
                                .setText(R.id.tv_toptwo, topModel.getData().getFirstConcede_an() + "")
                                .setText(R.id.tv_topthere, topModel.getData().getFirstAOdds_an() + "")
                                .setText(R.id.tv_btone, topModel.getData().getNowHOdds_an() + "")
                                .setText(R.id.tv_bttwo, topModel.getData().getNowConcede_an() + "")
                                .setText(R.id.tv_btthere, topModel.getData().getNowAOdds_an() + "");
                        break;
                    case 1:
                        viewHelper.setText(R.id.tv_topone, topModel.getData().getFirstHOdds_ou() + "")
                                .setText(R.id.tv_toptwo, topModel.getData().getFirstConcede_ou() + "")
                                .setText(R.id.tv_topthere, topModel.getData().getFirstAOdds_ou() + "")
                                .setText(R.id.tv_btone, topModel.getData().getNowHOdds_ou() + "")
                                .setText(R.id.tv_bttwo, topModel.getData().getNowConcede_ou() + "")
                                .setText(R.id.tv_btthere, topModel.getData().getNowAOdds_ou() + "");
                        break;
                    case 2:
                        viewHelper.setText(R.id.tv_topone, topModel.getData().getFirstHOdds_ep() + "")
                                .setText(R.id.tv_toptwo, topModel.getData().getFirstConcede_ep() + "")
                                .setText(R.id.tv_topthere, topModel.getData().getFirstAOdds_ep() + "")
                                .setText(R.id.tv_btone, topModel.getData().getNowHOdds_ep() + "")
                                .setText(R.id.tv_bttwo, topModel.getData().getNowConcede_ep() + "")
                                .setText(R.id.tv_btthere, topModel.getData().getNowAOdds_ep() + "");
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Sends a vote for matchId by the current user, where support is 1 or 2 as set in onClick.
     */
    private void vote(int support) {
        String url = ApiUrls.addVoteUrl + "?" + "matchId" + "=" + matchId + "&" + "memberId" + "=" + AppState.getCurrentUserId() + "&" + "vote" + "=" + support;
        Logger.info("aaaa", "initGetTjListForMatch>>" + url);
        httpClient.get(url, new
                AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        TeamModel model = JsonHelper.fromJson(content, TeamModel.class);
                        // An unparsable reply is dropped silently, with no toast and no header
                        // reload.
                        if (null == model) {
                            return;
                        }
                        if (0 == model.getCode()) {
                            // On code 0 the header is fetched again so the counts and percentages
                            // include the new vote; other codes show the server's error message.
                            loadHeader();
                        } else {
                            ToastUtil.showToast(TeamAgainstActivity.this, model.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                    }
                }

        );
    }


    @Override
    public void onCallback(ArrayMap arrayMap) {
        String type = (String) arrayMap.get("type");
        switch (type) {
            case "999":
                loadList();
                break;
        }
    }

    private void reload() {
    }


    /**
     * Stores matchStatue under the type extra and no free flag, so onCreate falls back to free =
     * 0.
     */
    public static Intent newIntent(Context context, String title, String matchID, int matchStatue) {

        Intent intent = new Intent(context, TeamAgainstActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MATCH_ID, matchID);
        intent.putExtra(EXTRA_TYPE, matchStatue);
        return intent;
    }

    /**
     * Same as newIntent, plus the free flag that onCreate passes to both fragments.
     */
    public static Intent newIntentWithFree(Context context, String title, String matchID, int matchStatue, int free) {

        Intent intent = new Intent(context, TeamAgainstActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MATCH_ID, matchID);
        intent.putExtra(EXTRA_TYPE, matchStatue);
        intent.putExtra(EXTRA_FREE, free);
        return intent;
    }

    @Override
    public void onPageChanged(int position) {
        if (position == 0) {
            fragmentSwitcher.addFragment(R.id.FrameLayout, matchFragment, false, null, true);
        } else if (position == 1) {
            fragmentSwitcher.addFragment(R.id.FrameLayout, productFragment, false, null, true);
        }
    }

}
