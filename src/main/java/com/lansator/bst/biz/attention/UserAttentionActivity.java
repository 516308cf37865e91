/*
 * Hosts UserAttentionFragment in the common container layout under a toolbar with a blank title.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class UserAttentionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText("");
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new UserAttentionFragment()).commitAllowingStateLoss();
        }
    }
}
