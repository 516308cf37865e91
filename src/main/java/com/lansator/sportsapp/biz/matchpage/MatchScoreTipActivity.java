/*
 * Shows a short pop-up tip for the match event held in the shared AppState.currentMatchEvent:
 * league, kickoff time or an end notice, both team names cut to five characters, and both scores.
 * onCreate inflates the layout, binds the views, then fills them; onResume fills them again only
 * when the shared event has changed since the last fill. Every fill starts its own one-shot Timer
 * that finishes the activity after three seconds, and the close button finishes it at once.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.MatchEventItem;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球比分播报提示信息
 */
public class MatchScoreTipActivity extends Activity {
    /**
     * Event shown by the last fill; onResume compares it with the shared event to decide whether
     * to refill.
     */
    private MatchEventItem matchItem;                 //比赛事件类
    private TextView leagueView;                           //联赛
    private TextView timeView;                             //比赛时间
    private TextView homeNameView;                         //主队名称
    private TextView awayNameView;                         //客队名称
    private TextView homeScoreView;                        //主队比分
    private TextView awayScoreView;                        //客队比分
    private ImageButton closeButton;                       //关闭按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_matchscoretip);
        // Must run before showMatchInfo, which writes into the view fields set here.
        initViews();
        showMatchInfo();
    }

    private void initViews() {
        homeNameView = (TextView) findViewById(R.id.tv_hname);
        homeScoreView = (TextView) findViewById(R.id.tv_hscore);
        awayNameView = (TextView) findViewById(R.id.tv_aname);
        awayScoreView = (TextView) findViewById(R.id.tv_ascore);
        leagueView = (TextView) findViewById(R.id.tv_league);
        timeView = (TextView) findViewById(R.id.tv_time);

        closeButton = (ImageButton) findViewById(R.id.ib_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //当前事件已变化时刷新显示
        if(matchItem != null && !matchItem.equals(AppState.currentMatchEvent)){
            showMatchInfo();
        }
    }


    /**
     * 显示比赛信息
     */
    private void showMatchInfo() {
        // When the shared event is null, the views keep their layout defaults but the three-second
        // close is still scheduled below.
        matchItem = AppState.currentMatchEvent;
        if (matchItem != null) {
            //时间
            if (!AbStrUtil.isEmpty(matchItem.getStatus()) && matchItem.getStatus().equals("完")) {
                timeView.setText("比赛结束");
            } else {
                // A match time of 3 March 19:30 gives "03-03 19:30"; the year is left out.
                String str = DateFormat.format("MM-dd HH:mm", matchItem.getMatchTime()).toString();
                timeView.setText(str);
            }
            //联赛
            leagueView.setText("[" + matchItem.getLeagueName() + "]");
            //主客队名称
            String hn =  matchItem.getTeamHName();
            // A name of more than five characters keeps its first five plus "...", so "Barcelona"
            // shows as "Barce..."; names of five or fewer are shown whole.
            if( hn.length() > 5){
                hn = hn.substring(0, 5) + "...";
            }
            homeNameView.setText( hn );
            String an = matchItem.getTeamAName();
            if (an.length() > 5) {
                an = an.substring(0, 5) + "...";
            }
            awayNameView.setText(an);
            //比分
            int hScore = matchItem.getHScore();
            int ascore = matchItem.getAScore();
            homeScoreView.setText(String.valueOf(hScore));
            awayScoreView.setText(String.valueOf(ascore));

        }
        // Each fill makes a new timer, so a refill from onResume schedules a further close three
        // seconds later.
        final Timer timer = new Timer();
        //三秒钟后关闭
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                finish();
                // Cancelling inside the task ends this timer's thread after its single run.
                timer.cancel();
            }
        };
        timer.schedule(task,3000);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


}
