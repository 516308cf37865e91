/*
 * Shows the home page "数据" (data) screen. It sets the layout, binds the toolbar with ButterKnife,
 * titles the toolbar through TopBarHelper and places a HomePageDataFragment in the container
 * layout.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Package: com.lansator.sportsapp.biz.homepage.data
 * ClassName: HomeDataActivity
 * Description: 首页-数据
 */
public class HomeDataActivity extends BaseActivity {

    @BindView(R2.id.tool_bar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_data);
        ButterKnife.bind(this);
        new TopBarHelper(this, toolbar, true).setTitleText("数据");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one added before, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            HomePageDataFragment fragment = new HomePageDataFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commit();
        }
    }
}
