/*
 * Hosts the newbie hot list: sets up the toolbar with an empty title and places a
 * NewbieHotFragment in the common container.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 新客热单展示
 */
public class NewbieHotActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true)
                .setTitleText("");

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new NewbieHotFragment())
                    .commitAllowingStateLoss();
        }
    }
}
