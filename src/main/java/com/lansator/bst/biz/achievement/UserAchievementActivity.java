/*
 * Shows the achievement screen: a toolbar with a fixed title, a three-column grid filled by
 * AchievementAdapter, and a tappable view that opens UserRewardDialog in its upgrade mode.
 * onCreate sets the layout first, then binds the annotated fields through ButterKnife. Only after
 * that does it call setupViews, because setupViews reads those bound fields.
 */
package com.lansator.bst.biz.achievement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.R;
import com.lansator.bst.base.BaseActivity;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;

public class UserAchievementActivity extends BaseActivity {

    @BindView(R.id.user_achievement_view)
    RecyclerView mUserAchievementRecyclerView;
    @BindView(R.id.reward_tool_bar)
    Toolbar reward_tool_bar;

    AchievementAdapter achievementAdapter;
    TopBarHelper toolbarHelper;
    /**
     * Backing list handed to AchievementAdapter; setupViews appends six empty strings, so the grid
     * shows six cells in two rows of three.
     */
    ArrayList<String> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_achievement);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        toolbarHelper = new TopBarHelper(this, reward_tool_bar, true);
        toolbarHelper.setTitleText("成就管理");
        for (int i = 0; i < 6; i++) {
            items.add("");
        }
        mUserAchievementRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        achievementAdapter = new AchievementAdapter(this, items);
        mUserAchievementRecyclerView.setAdapter(achievementAdapter);
    }

    @OnClick({ R.id.user_reward_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_reward_list:
                // Opens the dialog in upgrade mode on this activity's support fragment manager,
                // under the tag userRewardDialog.
                UserRewardDialog.newInstance(UserRewardDialog.TYPE_UPGRADE).show(getSupportFragmentManager(),"userRewardDialog");
                break;
        }
    }
}
