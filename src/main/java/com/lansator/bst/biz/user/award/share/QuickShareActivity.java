/*
 * Hosts QuickShareFragment in the shared container layout under a toolbar titled by TopBarHelper.
 * The fragment is added only on first creation, because after a recreation the fragment manager
 * restores the existing instance and a second add would stack a duplicate.
 */
package com.lansator.bst.biz.user.award.share;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class QuickShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);

        topBarHelper.setTitleText("快速分享");

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new QuickShareFragment()).commitAllowingStateLoss();
        }
    }
}
