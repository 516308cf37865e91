/*
 * Shows one match's detail page: a header with league, time, teams, logos, scores, status and live
 * and chat entries, above a ViewPager of tabbed fragments. onCreate wraps the header in a status
 * layout, builds the first four tabs from intent extras (or from groupJson when it holds a match
 * id) and requests the match info. On success, bindMatchInfo fills the header, appends more tabs
 * and picks the starting tab. Score pushes from EventBus update the score for the same match id,
 * the attention icon sends a follow or unfollow request, and the createIntent overloads all lead
 * to one method that writes the extras setupPager reads.
 */
package com.lansator.sportsapp.biz.matchscorepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.bst.biz.homescore.chat.MatchScoreChatFragment;
import com.lansator.bst.biz.product.guess.CompeteGuessFragment;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.biz.matchscorepage.analysis.MatchResultAnalysisFragment;
import com.lansator.sportsapp.biz.matchscorepage.matchodds.MatchOddsFragment;
import com.lansator.sportsapp.biz.matchscorepage.matchresult.MatchResultFragment;
import com.lansator.sportsapp.biz.matchscorepage.promotion.PromotionTabFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：比分直播
 */

public class MatchScoreActivity extends AbstractActivity implements
        MatchScoreChatFragment.MatchChatCallback,
        MatchResultAnalysisFragment.OnTitleClickListener,
        StatusLayoutManager.OnRetryListener {

    /**
     * These are requested tab positions, not fixed fragment types. Positions 0 to 3 are 赛况, 聊球, 数据
     * and 分析, added in setupPager. The rest exist only after bindMatchInfo. With analysis, 4 is
     * 精算, 5 is 推介 and 6 is 竞猜; without it, 4 is 推介 and 5 is 竞猜.
     */
    public static final int TYPE_SCORE = 0,
            TYPE_CHAT = 1,
            TYPE_ODDS = 2,
            TYPE_DATA = 3,
            TYPE_ANALYSIS = 4,
            TYPE_ACTUARY = 5,
            TYPE_PROMOTION = 6;

    public static final String EXTRA_CHAT_ID = "chat_id";
    public static final String EXTRA_IS_FREE = "is_free";

    private static final String EXTRA_PARAMS_TAB = "params_tab";
    /**
     * The keys below are read from groupJson, not from the intent.
     */
    private static final String EXTRA_MATCH_ID = "matchId";
    private static final String EXTRA_TAB_INDEX = "tabIndex";

    @BindView(R.id.match_score_attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.match_score_dk_tv)
    TextView mDkChatTv;
    @BindView(R.id.match_score_game_status_tv)
    TextView mGameStatusTv;
    @BindView(R.id.match_score_header_layout)
    View mHeaderLayout;
    @BindView(R.id.match_score_left_score_tv)
    TextView mLeftScoreTv;
    @BindView(R.id.match_score_left_team_iv)
    ImageView mLeftTeamIv;
    @BindView(R.id.match_score_left_team_tv)
    TextView mLeftTeamTv;
    @BindView(R.id.match_score_live_iv)
    ImageView mLiveIv;
    @BindView(R.id.match_score_right_score_tv)
    TextView mRightScoreTv;
    @BindView(R.id.match_score_right_team_iv)
    ImageView mRightTeamIv;
    @BindView(R.id.match_score_right_team_tv)
    TextView mRightTeamTv;
    @BindView(R.id.match_score_title_tv)
    TextView mTitleTv;
    @BindView(R.id.match_score_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.match_score_content_vp)
    ViewPager mContentVp;
    @BindView(R.id.match_score_half_score_tv)
    TextView mHalfScoreTv;
    @BindView(R.id.match_score_colon_tv)
    TextView mColonTv;
    @BindView(R.id.match_score_live_tv)
    TextView mLiveTv;

    /**
     * The tab requested at launch. It comes from the intent (default TYPE_SCORE) or from
     * groupJson, and setupPager and bindMatchInfo both read it to choose the visible page.
     */
    private int tabIndex = 0;

    private FragmentListAdapter pagerAdapter;

    /**
     * This match id goes into every request URL and is matched against pushed score entries.
     */
    private String matchId = "";
    private String chatId = "";

    private MatchResultAnalysisFragment analysisFragment;

    /**
     * This stays null until the first successful loadScore, so the click handlers and
     * toggleAttention check it before use.
     */
    private MatchScoreInfo.DataEntity matchInfo;

    private StatusLayoutManager statusView;

    /**
     * Set from the EXTRA_IS_FREE extra and passed on to the actuary tab when bindMatchInfo creates
     * it.
     */
    private int actuaryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_score);
        ButterKnife.bind(this);
        // Only the header is wrapped, so the loading error and its retry cover the header; a retry
        // reaches onRetry, which calls loadScore again.
        statusView = new StatusLayoutManager.Builder(this).build();
        statusView.setOnRetryListener(this);
        statusView.wrapViewDefault(mHeaderLayout);

        setTitleBarVisible(false);
        setStatusBarVisible(false);
        setupPager();

        // Registration lets onChangeScorePush receive events on the main thread; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    private void setupPager() {
        tabIndex = getIntent().getIntExtra(EXTRA_PARAMS_TAB, TYPE_SCORE);
        actuaryType = getIntent().getBooleanExtra(EXTRA_IS_FREE, false)
                ? MatchActuaryAnalyzeFragment.TYPE_FREE : MatchActuaryAnalyzeFragment.TYPE_PAID;
        matchId = getIntent().getStringExtra("params_match_id");
        // The lottery code is only passed to the odds tab; the shorter createIntent overloads
        // supply "an".
        String lottery = getIntent().getStringExtra("params_lottery");

        // When groupJson has a match id, its match id, chat id and tab override the intent values;
        // a missing tab key gives 0 through optInt.
        if (groupJson != null && groupJson.has(EXTRA_MATCH_ID)) {
            matchId = groupJson.optString(EXTRA_MATCH_ID, "0");
            chatId = groupJson.optString(EXTRA_CHAT_ID, "");
            tabIndex = groupJson.optInt(EXTRA_TAB_INDEX);
        }

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(MatchResultFragment.newInstance(matchId), "赛况");

        MatchScoreChatFragment chatFragment = MatchScoreChatFragment.newInstance(matchId);
        chatFragment.setListener(this);
        pagerAdapter.addFragment(chatFragment, "聊球");
        pagerAdapter.addFragment(MatchOddsFragment.newInstance(matchId, lottery), "数据");
        analysisFragment = MatchResultAnalysisFragment.newInstance(matchId);
        analysisFragment.setOnTitleClickListener(this);
        pagerAdapter.addFragment(analysisFragment, "分析");
        mContentVp.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mContentVp);
        // The limit equals the four tabs present at this point and is not raised when
        // bindMatchInfo appends more.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());

        // Only tabs that already exist are selected now. For example, tabIndex 2 opens 数据 at once,
        // while 4 and 5 are left for bindMatchInfo after the extra tabs are added.
        if (tabIndex < pagerAdapter.getCount() && (tabIndex != TYPE_ANALYSIS && tabIndex != TYPE_ACTUARY)) {
            mContentVp.setCurrentItem(tabIndex);
        }

        loadScore();
    }


    private void setActuaryTabView() {
        // Position 4 holds the 精算 tab only when hasAnalysis is true, which is the only case in
        // which this is called.
        TabLayout.Tab tab = mTabLayout.getTabAt(TYPE_ANALYSIS);
        if (tab != null) {
            tab.setCustomView(R.layout.view_match_score_actuary_tab);
        }
    }


    //==============================================
    // 响应 极光推送
    //==============================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeScorePush(JPushExtraData extraData) {
        // Only ChangeScore messages are handled; other pushed messages are ignored.
        if (!TextUtils.equals(extraData.getMessage(), "ChangeScore")) {
            return;
        }

        String content = extraData.getContent();
        List<MatchScorePushData> list = JsonHelper.parseList(content, MatchScorePushData.class);

        // Each pushed entry whose mid equals this match's id shows the four score views and sets
        // the home and away scores; the half-time text keeps its last value.
        for (MatchScorePushData data : list) {
            if (TextUtils.equals(matchId, data.getMid())) {
                mLeftScoreTv.setVisibility(View.VISIBLE);
                mRightScoreTv.setVisibility(View.VISIBLE);
                mHalfScoreTv.setVisibility(View.VISIBLE);
                mColonTv.setVisibility(View.VISIBLE);
                mLeftScoreTv.setText(data.getH());
                mRightScoreTv.setText(data.getA());
            }
        }
    }


    @Override
    public void onRetry() {
        loadScore();
    }

    //==============================================
    // 网络请求
    //==============================================

    private void loadScore() {
        String url = ApiUrls.matchByIdAltUrl + "?matchId=" + matchId;

        LogUtil.d("aaa", "获取比分信息url:" + url);

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                MatchScoreInfo info = JsonHelper.fromJson(content, MatchScoreInfo.class);
                if (info != null && info.getData() != null) {
                    matchInfo = info.getData();
                    bindMatchInfo();
                    statusView.showContent();

                } else {
                    statusView.showError("加载失败，请点击重试");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusView.showError("加载失败，请点击重试");
            }
        });
    }


    //==============================================
    // 更新界面
    //==============================================

    private void bindMatchInfo() {
        // Tabs are appended below, so this runs only with loaded match info.
        if (matchInfo == null) return;

        // The analysis tab gets the same match info the header is filled from.
        analysisFragment.setMatchInfo(matchInfo);

        mTitleTv.setText(matchInfo.getMatchTime() + " " + matchInfo.getLeagueName());
        mAttentionIv.setSelected(matchInfo.isAttention());

        loadTeamLogo(matchInfo.getHImg(), mLeftTeamIv);
        loadTeamLogo(matchInfo.getAimg(), mRightTeamIv);

        mLeftTeamTv.setText(matchInfo.getHname());
        mRightTeamTv.setText(matchInfo.getAname());
        mGameStatusTv.setText(matchInfo.getShowStatus());

        boolean hasLive = matchInfo.hasLive();
        mLiveIv.setVisibility(hasLive ? View.VISIBLE : View.GONE);
        mDkChatTv.setVisibility(matchInfo.isHasKa() ? View.VISIBLE : View.GONE);

        // When isShowScore is true, the half-time line is built from both half scores; for
        // example, "1" and "0" give "(半场 1 : 0)". Otherwise all four score views are hidden.
        if (matchInfo.isShowScore()) {
            mLeftScoreTv.setVisibility(View.VISIBLE);
            mRightScoreTv.setVisibility(View.VISIBLE);
            mHalfScoreTv.setVisibility(View.VISIBLE);
            mColonTv.setVisibility(View.VISIBLE);
            mLeftScoreTv.setText(matchInfo.getHScore());
            mRightScoreTv.setText(matchInfo.getAScore());
            String half = String.format(Locale.getDefault(), "(半场 %s : %s)",
                    matchInfo.getHHalfScore(),
                    matchInfo.getAHalfScore());
            mHalfScoreTv.setText(half);
        } else {
            mLeftScoreTv.setVisibility(View.GONE);
            mRightScoreTv.setVisibility(View.GONE);
            mHalfScoreTv.setVisibility(View.GONE);
            mColonTv.setVisibility(View.GONE);
        }

        // The tabs are appended after the four from setupPager in this fixed order, which shifts
        // 推介 and 竞猜 by one position when 精算 is present.
        if (matchInfo.hasAnalysis()) {
            pagerAdapter.addFragment(MatchActuaryAnalyzeFragment.newInstance(matchId, actuaryType), "精算");
        }
        pagerAdapter.addFragment(PromotionTabFragment.newInstance(matchId), "推介");
        pagerAdapter.addFragment(CompeteGuessFragment.newInstance(matchInfo.getLiveId(), matchId), "竞猜");

        // The notify makes the pager and the linked TabLayout create the new tabs.
        // setActuaryTabView must come after it, so that the tab at position 4 exists when its
        // custom view is set.
        pagerAdapter.notifyDataSetChanged();
        if (matchInfo.hasAnalysis()) {
            setActuaryTabView();
        }

        // For tabIndex 1 (chat), the page chosen in setupPager is kept.
        if (tabIndex == 1) {
            return;
        }


        // Worked cases. tabIndex 4 with analysis opens 精算 at position 4. Otherwise, with hasTj, it
        // opens 推介 (position 5 with analysis, 4 without). tabIndex 5 with no hasTj opens position
        // 3, 分析. Any other case keeps the page from setupPager; for example, tabIndex 4 without
        // analysis or hasTj stays on position 0.
        if (tabIndex == TYPE_ANALYSIS && matchInfo.hasAnalysis()) {
            mContentVp.setCurrentItem(TYPE_ANALYSIS);
        } else if (matchInfo.hasTj()) {
            mContentVp.setCurrentItem(matchInfo.hasAnalysis() ? TYPE_ACTUARY : TYPE_ANALYSIS);
        } else if (tabIndex == TYPE_ACTUARY && !matchInfo.hasTj()) {
            mContentVp.setCurrentItem(TYPE_DATA);
        }
    }

    private void loadTeamLogo(String url, ImageView imageView) {
        // No image load is started once the activity is finishing. The default header drawable
        // shows while loading and when a load fails.
        if (isFinishing()) {
            return;
        }
        Glide.with(this)
                .load(url)
                .crossFade()
                .error(R.drawable.bg_default_header_small)
                .placeholder(R.drawable.bg_default_header_small)
                .into(imageView);
    }


    @OnClick({R.id.match_score_back_iv, R.id.match_score_attention_iv, R.id.match_score_dk_tv, R.id.match_score_live_iv, R.id.match_score_live_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.match_score_back_iv:
                onBackPressed();
                break;
            case R.id.match_score_attention_iv:
                toggleAttention();
                break;
            case R.id.match_score_dk_tv:
                if (matchInfo != null) {
                    // The live id is converted with NumberUtil.toLong before DKLiveActivity is
                    // opened.
                    startActivity(DKLiveActivity.createIntent(this, NumberUtil.toLong(matchInfo.getLiveId())));
                }
                break;
            case R.id.match_score_live_iv:
            case R.id.match_score_live_tv:
                // Both live views open the web page only when a live URL is present.
                if (matchInfo != null && !TextUtils.isEmpty(matchInfo.getLiveUrl())) {
                    startActivity(MyWebViewActivity.createIntent(MatchScoreActivity.this, "", matchInfo.getLiveUrl()));
                }
                break;
        }
    }

    //==============================================
    // 关注
    //==============================================

    private void toggleAttention() {
        // The method stops here when ensureLoggedIn returns false.
        boolean loginSucceed = LoginChecker.ensureLoggedIn(this);
        if (!loginSucceed) return;

        if (matchInfo == null) {
            return;
        }

        // The state is captured before the request, so the callback flips it from the value the
        // request was based on.
        final boolean isAttention = matchInfo.isAttention();

        String url = isAttention ? ApiUrls.delMatchAttentionsUrl : ApiUrls.addMatchAttentionsUrl;
        // Follow and unfollow differ only in endpoint and share the same query, with the match id
        // as linkIds.
        url += "?typeid=3&linkIds=" + matchId;

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);

                if (model == null) {
                    showToast("请求失败");
                    return;
                }

                // The server message is shown whatever the status, but only status 1 flips both
                // the icon and matchInfo.
                showToast(model.getMsg());

                if (model.getStatus() == 1) {
                    mAttentionIv.setSelected(!isAttention);
                    matchInfo.setAttention(!isAttention);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showToast("请求失败");
            }

            @Override
            public void onStart() {
                super.onStart();
                // A progress dialog stays open from the start of the request to its finish,
                // whether it succeeds or fails.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onGuessClicked() {
        // This is the last page, which is 竞猜 once bindMatchInfo has appended its tabs; before that
        // it is position 3, 分析.
        mContentVp.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean shouldHideInput(MatchChatInfo info) {
        // 不响应事件
        return false;
    }

    @Override
    public void onTitleClicked() {
        // Position 5 holds 推介 when the 精算 tab was added and 竞猜 otherwise.
        mContentVp.setCurrentItem(TYPE_ACTUARY);
    }


    public static Intent createIntent(Context ctx, int matchId) {
        return createIntent(ctx, String.valueOf(matchId), "");
    }

    public static Intent createIntent(Context ctx, String matchId) {
        return createIntent(ctx, matchId, "");
    }

    @Deprecated
    public static Intent createIntent(Context ctx, int matchId, String chatId) {
        return createIntent(ctx, String.valueOf(matchId), chatId);
    }

    public static Intent createIntent(Context ctx, String matchId, String chatId) {
        // Overloads without a tab open TYPE_ODDS, which is position 2, 数据.
        return createIntent(ctx, matchId, TYPE_ODDS, chatId);
    }

    public static Intent createIntent(Context ctx, String matchId, int tabIndex) {
        return createIntent(ctx, matchId, tabIndex, "");
    }


    public static Intent createIntent(Context ctx, String matchId, int tabIndex, String chatId) {
        // The lottery defaults to "an", and the next overload sets isFree to false.
        return createIntent(ctx, matchId, tabIndex, "an", chatId);
    }

    public static Intent createIntent(Context ctx, String matchId, int tabIndex, String lottery, String chatId) {
        return createIntent(ctx, matchId, tabIndex, lottery, chatId, false);
    }


    public static Intent createIntent(Context ctx, String matchId, int tabIndex, String lottery, String chatId, boolean isFree) {
        Intent intent = new Intent(ctx, MatchScoreActivity.class);
        // The "params_match_id" and "params_lottery" keys must match the literals read in
        // setupPager; the tab and the free flag use the shared constants.
        intent.putExtra("params_match_id", matchId);
        intent.putExtra(EXTRA_PARAMS_TAB, tabIndex);
        intent.putExtra("params_lottery", lottery);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.putExtra(EXTRA_IS_FREE, isFree);
        return intent;
    }

}
