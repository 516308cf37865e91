/*
 * Shows a vertical list of rewards under a toolbar, built like the achievement screen: layout set,
 * fields bound, then setupViews. setupViews configures the toolbar and hands RewardAdapter six
 * empty placeholder strings, so the list has six rows.
 */
package com.lansator.bst.biz.achievement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.bst.base.BaseActivity;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;

public class UserRewardListActivity extends BaseActivity {

    @BindView(R.id.reward_view)
    RecyclerView mRewardRecyclerView;
    @BindView(R.id.reward_tool_bar)
    Toolbar reward_tool_bar;

    RewardAdapter rewardAdapter;
    TopBarHelper toolbarHelper;
    ArrayList<String> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_reward_list);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        toolbarHelper = new TopBarHelper(this, reward_tool_bar, true);
        // Same title string as the achievement screen.
        toolbarHelper.setTitleText("成就管理");
        for (int i = 0; i < 6; i++) {
            items.add("");
        }

        // A default LinearLayoutManager stacks the rows vertically.
        mRewardRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewardAdapter = new RewardAdapter(this, items);
        mRewardRecyclerView.setAdapter(rewardAdapter);

    }
}
