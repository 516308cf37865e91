/*
 * Shows the score screen. onCreate sets the layout, binds the toolbar, fills four popup labels,
 * sets the toolbar title and puts a ScoreTabFragment into the container, reusing the one the
 * fragment manager restored if there is one. onClick handles two view ids. The first calls
 * PopupUtil.showPromotionListPopup with those labels and scoreSelectIndex. The second calls
 * PopupUtil.showTimeFilterPicker and posts the picked values on the default EventBus as a
 * MatchData. Tab changes from the fragment are received but ignored.
 */
package com.lansator.bst.biz.homescore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.evbus.MatchData;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeScoreActivity extends BaseActivity implements View.OnClickListener, ScoreTabFragment.OnTabChangeListener {

    @BindView(R.id.tool_bar_view)
    Toolbar toolbar;

    /**
     * Filled on every onCreate with four entries in a fixed order.
     */
    ArrayList<String> optionLabels;

    View anchorView;

    int scoreSelectIndex;

    int rateFilterIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_score);
        ButterKnife.bind(this);

        optionLabels = new ArrayList<>();
        optionLabels.clear();
        optionLabels.add("赛事赛选");
        optionLabels.add("回报率筛选");
        optionLabels.add("上下显示");
        optionLabels.add("比分设置");

        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);
        topBarHelper.setTitleText("比分");

        // After a configuration change the fragment manager re-creates the fragment itself, so
        // adding a new one here would stack a second copy in the container.
        ScoreTabFragment fragment = (ScoreTabFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new ScoreTabFragment();
        }
        // The listener is set before the fragment is added (or, when restored, before it is
        // started), so the fragment already has it when its first tab callback fires.
        fragment.setTabListener(this);
        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_score_one:
                PopupUtil.showPromotionListPopup(this, v, optionLabels, 0, scoreSelectIndex, "", "");
                break;
            case R.id.home_score_two:
                // Passes 2 and rateFilterIndex through unchanged; the picked values come back
                // through onTimeSelected.
                PopupUtil.showTimeFilterPicker(this, 2, rateFilterIndex, new PopupUtil.OnMatchSelectedListener() {
                    @Override
                    public void onTimeSelected(int type, String date, String time) {
                        Logger.info("aaaatype", type + "");
                        Logger.info("aaaadate", date + "");
                        Logger.info("aaaatime", time + "");
                        // Other code gets the picked type, date and time only through this
                        // EventBus post; nothing is stored on the activity.
                        MatchData matchData = new MatchData(type, date, time);
                        EventBus.getDefault().post(matchData);
                    }
                });
                break;
        }
    }

    @Override
    public void onTabChanged(int selectTab) {
    }
}
