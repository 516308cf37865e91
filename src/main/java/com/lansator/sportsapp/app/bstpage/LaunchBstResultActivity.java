/*
 * Shows the result summary of a launched recommendation, built from a LaunchBstModle.DataEntity
 * passed under EXTRA_DATA_KEY. initViews inflates one row per match into li_matchlist, and one row
 * per winner and per loser into li_winder and li_loser. Winner and loser rows share one item
 * layout: winners read "获 … 回报积分" in orange and losers read "扣 … 回报积分" in blue.
 */
package com.lansator.sportsapp.app.bstpage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.model.LaunchBstModle;

import java.util.List;

/**
 * Describle: Bst发起成功Activity
 */
public class LaunchBstResultActivity extends AbstractActivity {

    /**
     * Intent extra key under which the caller must put a serializable DataEntity.
     */
    public static final String EXTRA_DATA_KEY = "datakey";

    private LaunchBstModle.DataEntity dataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_bst_result);

        // When the extra is missing, the activity finishes at once without setting a title or
        // building rows.
        dataEntity = (LaunchBstModle.DataEntity) getIntent().getSerializableExtra(EXTRA_DATA_KEY);
        if (dataEntity == null) {
            finish();
        } else {
            setupTitle();
            initViews();
        }

    }

    private void initViews() {

        // The tv_complete button gets a CompleteClickListener built with this activity.
        findViewById(R.id.tv_complete).setOnClickListener(new CompleteClickListener(this));

        LinearLayout matchLy = (LinearLayout) findViewById(R.id.li_matchlist);
        LinearLayout winderLy = (LinearLayout) findViewById(R.id.li_winder);
        LinearLayout loserLy = (LinearLayout) findViewById(R.id.li_loser);

        List<LaunchBstModle.DataEntity.MatchListEntity> matchs = dataEntity.getMatchList();
        // A null or empty match list adds no rows; each match adds one row showing its matchVs and
        // info text.
        if (matchs != null && matchs.size() > 0) {
            for (int i = 0; i < matchs.size(); i++) {
                View root = View.inflate(this, R.layout.launch_bst_result_item_matchlist, null);
                TextView vsText = (TextView) root.findViewById(R.id.tv_vs);
                TextView infoText = (TextView) root.findViewById(R.id.tv_info);
                vsText.setText(matchs.get(i).getMatchVs());
                infoText.setText(matchs.get(i).getInfo());

                matchLy.addView(root);

            }
        }

        List<LaunchBstModle.DataEntity.WinnerEntity> winders = dataEntity.getWinner();
        if (winders != null && winders.size() > 0) {
            for (int i = 0; i < winders.size(); i++) {
                View root = View.inflate(this, R.layout.launch_bst_result_item, null);
                TextView titleText = (TextView) root.findViewById(R.id.tv_title);
                View titleBottom = root.findViewById(R.id.view_line_title);

                TextView pointsText = (TextView) root.findViewById(R.id.tv_points);
                View bottom = root.findViewById(R.id.view_line_bottom);

                LaunchBstModle.DataEntity.WinnerEntity winder = winders.get(i);
                String tempTitle = winder.getTitle();
                // An empty title hides both the title text and its divider, so the row shows only
                // the points line.
                if (AbStrUtil.isEmpty(tempTitle)) {
                    titleText.setVisibility(View.GONE);
                    titleBottom.setVisibility(View.GONE);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    titleBottom.setVisibility(View.VISIBLE);
                    titleText.setText(tempTitle);
                }
                // The scoreDetail value is placed inside the font tag and parsed as HTML.
                pointsText.setText(Html.fromHtml("获 <font color='#FF8014'>" + winder.getScoreDetail() + "</font> 回报积分"));
                // Only the last row hides its bottom divider, e.g. with 3 winners, rows 0 and 1
                // keep theirs.
                if (i == winders.size() - 1) {
                    bottom.setVisibility(View.GONE);
                }
                winderLy.addView(root);

            }
        }

        List<LaunchBstModle.DataEntity.LoserEntity> losers = dataEntity.getLoser();
        if (losers != null && losers.size() > 0) {
            for (int i = 0; i < losers.size(); i++) {
                View root = View.inflate(this, R.layout.launch_bst_result_item, null);
                TextView titleText = (TextView) root.findViewById(R.id.tv_title);
                View titleBottom = root.findViewById(R.id.view_line_title);

                TextView pointsText = (TextView) root.findViewById(R.id.tv_points);
                View bottom = root.findViewById(R.id.view_line_bottom);

                LaunchBstModle.DataEntity.LoserEntity loser = losers.get(i);
                String tempTitle = loser.getTitle();
                // Same rule as for winners: an empty title hides the title and its divider.
                if (AbStrUtil.isEmpty(tempTitle)) {
                    titleText.setVisibility(View.GONE);
                    titleBottom.setVisibility(View.GONE);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    titleBottom.setVisibility(View.VISIBLE);
                    titleText.setText(tempTitle);
                }

                // Loser rows use the deduction text "扣" and the blue colour instead of the
                // winners' orange.
                pointsText.setText(Html.fromHtml("扣 <font color='#53c3f1'>" + loser.getScoreDetail() + "</font> 回报积分"));
                if (i == losers.size() - 1) {
                    bottom.setVisibility(View.GONE);
                }
                loserLy.addView(root);

            }
        }
    }

    /**
     * Called only when a data entity is present, after the null check in onCreate.
     */
    private void setupTitle() {
        setTitle("确定发布");
    }

}
