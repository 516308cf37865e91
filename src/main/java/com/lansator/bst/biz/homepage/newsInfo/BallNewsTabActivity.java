/*
 * A screen with a toolbar titled 球经 that hosts a HomeBallNewsFragment in container_ball_news_tab;
 * ButterKnife binds the toolbar view before TopBarHelper uses it.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class BallNewsTabActivity extends BaseActivity {

    @BindView(R.id.ball_tool_bar)
    Toolbar mToolBar;
    TopBarHelper toolBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ball_news_tab);
        ButterKnife.bind(this);

        toolBarHelper=new TopBarHelper(this, mToolBar, true);
        toolBarHelper.setTitleText("球经");

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            HomeBallNewsFragment fragment = new HomeBallNewsFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_ball_news_tab, fragment)
                    .commitAllowingStateLoss();
        }
    }


}
