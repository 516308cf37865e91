/*
 * Shows the guess detail for one match. createIntent packs the match ID and a home-VS-away label
 * into extras. onCreate reads them back, uses the label as the toolbar title, and hosts a
 * GuessDetailFragment for that match ID in container_ball_king. Callers should build the start
 * intent with createIntent, because onCreate only reads the two private extra keys it writes.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 猜比赛详情
 */
public class GuessDetailActivity extends BaseActivity {
    private static final String TEAM_EXTRA_KEY = "Team";
    private static final String MATCH_ID_EXTRA_KEY = "matchid";

    /**
     * 创建启动此Activity的Intent
     *
     * @param context 上下文
     * @param matchId 赛事ID
     */
    public static Intent createIntent(Context context, String teamH, String teamA, String matchId) {
        Intent intent = new Intent(context, GuessDetailActivity.class);
        // With teamH "A" and teamA "B" the label is "AVSB", with no spaces around VS.
        String teamInfo =  String.format("%sVS%s", teamH, teamA);
        intent.putExtra(MATCH_ID_EXTRA_KEY, matchId);
        intent.putExtra(TEAM_EXTRA_KEY, teamInfo);
        return intent;
    }

    @BindView(R.id.guess_detail_tool_bar)
    Toolbar mToolBar;

    TopBarHelper toolbarHelper;

    private String matchId, teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guess_detail_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // If either extra is missing, that field stays null, and the fragment then receives a null
        // match ID.
        if (intent != null) {
            matchId = intent.getStringExtra(MATCH_ID_EXTRA_KEY);
            teamName = intent.getStringExtra(TEAM_EXTRA_KEY);
        }

        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        // The team label becomes the toolbar title, styled at size 15 in white.
        toolbarHelper.setTitleStyle(teamName, 15, Color.WHITE);

        // On recreation the fragment manager restores the earlier fragment itself. Adding only on
        // a fresh start keeps a second copy from stacking in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.container_ball_king, GuessDetailFragment.newInstance(matchId)).commitAllowingStateLoss();
        }
    }
}
