/*
 * Shows a collapsing header with the two teams, a description and the league and time, above a
 * two-tab pager of analysis fragments for one match. A statistics event is recorded on each tab
 * change. onCreate reads match id, type and a free flag from the intent extras, and lets group
 * data in IntentParams override them. It then wraps the header in a status layout, builds the
 * toolbar and pager, and asks the presenter for match info. Of the presenter callbacks, only
 * onMatchInfoLoaded and onMatchInfoFailed do anything. The title built on load appears in the
 * toolbar only once the app bar has collapsed past the scrim trigger.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.MatchInfoContract;
import com.lansator.bst.biz.match.MatchInfoPresenterImpl;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

/**
 * Description : AI比赛推荐详情
 */

public class AIInfoActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, MatchInfoContract.MatchInfoView, StatusLayoutManager.OnRetryListener {
    @BindView(R.id.host_icon_iv)
    ImageView mHostIconIv;
    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;
    @BindView(R.id.away_icon_iv)
    ImageView mAwayIconIv;
    @BindView(R.id.away_name_tv)
    TextView mAwayNameTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.match_info_tv)
    TextView mMatchInfoTv;
    @BindView(R.id.match_info_layout)
    LinearLayout mMatchInfoLayout;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    public static final String EXTRA_MATCH_ID = "match_id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FREE = "free";
    private StatusLayoutManager loadingHelper;
    private MatchInfoContract.MatchInfoPresenter presenter;

    private String matchId;
    private String type;
    /**
     * Empty until match info loads, so a collapsed bar shows no title before then.
     */
    private String titleText = "";
    /**
     * 0 or 1, taken from the boolean free extra; passed to both tabs as an int.
     */
    private int freeFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_info);
        ButterKnife.bind(this);
        new TopBarHelper(this, mToolBar, true);
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        type = getIntent().getStringExtra(EXTRA_TYPE);

        boolean free = getIntent().getBooleanExtra(EXTRA_FREE, false);

        IntentParams intentParams = new IntentParams(getIntent());
        // Group data, when present, replaces all three values with its own defaults. A missing
        // type becomes "20" and a missing match id becomes an empty string instead of null.
        if (intentParams.hasGroupData()) {
            matchId = intentParams.getString(EXTRA_MATCH_ID, "");
            type = intentParams.getString(EXTRA_TYPE, "20");

            free = intentParams.getBoolean(EXTRA_FREE, false);
        }
        freeFlag = free ? 1 : 0;

        loadingHelper = new StatusLayoutManager.Builder(this).build();
        loadingHelper.setOnRetryListener(this);
        // Wrapped before the request below is made, so the load callbacks find the status layout
        // set up.
        loadingHelper.wrapViewDefault(mHeaderLl);
        presenter = new MatchInfoPresenterImpl(this, matchId, "-1", false, false);

        // matchId and freeFlag must be settled before setupViewPager, which copies them into the
        // tab arguments.
        setupToolbar();
        setupViewPager();
        presenter.loadMatchInfo();
    }

    private void setupToolbar() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        // From KitKat on, the toolbar gets a top margin equal to the status bar height so it sits
        // below the status bar. Older versions keep the margin from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);
            mToolBar.setLayoutParams(layoutParams);
        }
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    private void setupViewPager() {
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());

        // AI亚盘
        MatchActuaryAnalyzeFragment fragmentAI = new MatchActuaryAnalyzeFragment();

        Bundle args = new Bundle();
        args.putString("params_match_id", matchId);
        args.putString("ai_type", "20");
        // Both tabs get the same free flag; only ai_type differs.
        args.putInt("free", freeFlag);
        fragmentAI.setArguments(args);
        adapter.addFragment(fragmentAI, "AI亚盘");

        // AI竞彩
        MatchActuaryAnalyzeFragment fragmentAI2 = new MatchActuaryAnalyzeFragment();
        Bundle args2 = new Bundle();
        args2.putString("params_match_id", matchId);
        args2.putString("ai_type", "21");
        args2.putInt("free", freeFlag);
        fragmentAI2.setArguments(args2);
        adapter.addFragment(fragmentAI2, "AI竞彩");

        mContentVp.setAdapter(adapter);
        mPagerIndicator.setViewPager(mContentVp);
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The tag uses the 1-based page number: position 0 gives "11010" and position 1
                // gives "11020". The label ends with that tab's title.
                String pageTag = String.format("110%d0", position + 1);
                String label = "首页-AI推介详细页" + "-" + adapter.getPageTitle(position);
                StatisticsManager.recordDefault(getContext(), pageTag, label);
            }
        });
        // Type "21" opens the second tab once the posted runnable runs after the adapter is set.
        // Null or any other type stays on the first tab.
        if (TextUtils.equals(type, "21")) {
            mContentVp.post(new Runnable() {
                @Override
                public void run() {
                    mContentVp.setCurrentItem(1);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onRetry() {
        presenter.loadMatchInfo();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void setPresenter(MatchInfoContract.MatchInfoPresenter matchInfoPresenter) {

    }

    @Override
    public void onMatchInfoLoaded(MatchScoreInfo.DataEntity matchInfo) {
        // Content is shown before the fields are filled. titleText is only stored here and reaches
        // the toolbar on the next offset change.
        loadingHelper.showContent();
        ImageLoader.loadImage(matchInfo.getHImg(), mHostIconIv);
        mHostNameTv.setText(matchInfo.getHname());
        ImageLoader.loadImage(matchInfo.getAimg(), mAwayIconIv);
        mAwayNameTv.setText(matchInfo.getAname());
        mDescTv.setText(matchInfo.getJsInfo());
        // League and match time share one text view on two lines.
        mMatchInfoTv.setText(String.format("%s\n%s", matchInfo.getLeagueName(), matchInfo.getMatchTime()));
        titleText = String.format("%s VS %s", matchInfo.getHname(), matchInfo.getAname());
    }

    @Override
    public void onMatchInfoFailed(String s) {
        loadingHelper.showErrorDefault();
    }

    @Override
    public void onAttentionResult(boolean b, boolean b1, String s) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void onTeamSupportResult(boolean b, TeamSupportResult teamSupportResult, String s) {

    }

    @Override
    public void onMatchInfoTab(MatchInfoTab matchInfoTab) {

    }

    @Override
    public Context getContext() {
        // The activity serves as its own Context for the view contract.
        return this;
    }

    public static Intent createIntent(Context context, String matchId, String type) {
        return createIntent(context, matchId, type, false);
    }

    /**
     * The shorter overload passes false, so free is 0 unless a caller asks for it.
     */
    public static Intent createIntent(Context context, String matchId, String type, boolean free) {
        Intent intent = new Intent(context, AIInfoActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_FREE, free);
        return intent;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        // With a scrim trigger of 200, an offset of -250 shows the title and -150 clears it.
        if (verticalOffset < -mCollapsingLayout.getScrimVisibleHeightTrigger()) {
            mTitleTv.setText(titleText);
        } else {
            mTitleTv.setText("");
        }
    }
}
