/*
 * Hosts PartnerTjShareFragment in the shared container layout, under a toolbar titled 名家推介分享.
 */
package com.lansator.bst.biz.user.partner.tjShare;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 方案分享列表页
 */
public class PartnerTjShareListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this,toolbar,true);
        helper.setTitleText("名家推介分享");

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so it is not added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout,new PartnerTjShareFragment())
                    .commitAllowingStateLoss();
        }
    }

}
