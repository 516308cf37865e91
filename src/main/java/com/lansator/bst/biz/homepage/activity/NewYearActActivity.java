/*
 * Hosts the activity page: it sets a shared layout, gives the toolbar a fixed title and places one
 * NewYearFragment in the container.
 */
package com.lansator.bst.biz.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Description :新春活动
 */
public class NewYearActActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("新春活动");

        // Runs only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new NewYearFragment()).commitAllowingStateLoss();
        }
    }
}
