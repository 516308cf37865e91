/*
 * Hosts the partner index screen: it sets a shared container layout, gives the toolbar its title
 * and adds a PartnerIndexFragment into the container.
 */
package com.lansator.bst.biz.user.partner;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Description：合伙人首页
 */

public class PartnerIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText("合伙人");

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new PartnerIndexFragment()).commitAllowingStateLoss();
        }
    }
}
