package com.lansator.bst.biz.share.invitation.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Hosts ShareInviterFragment under a toolbar that has a back arrow.
 */
public class ShareInviterListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);

        TopBarHelper helper = new TopBarHelper(this, toolBar, true);
        helper.setTitleText("查看成功邀请的用户");


        if (savedInstanceState != null) {
            return;
        }

        ShareInviterFragment fragment = new ShareInviterFragment();

        // A new fragment is added only on a fresh start; a restored one is kept. Allowing state
        // loss lets the commit go through after state is saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_layout, fragment)
                .commitAllowingStateLoss();

    }
}
