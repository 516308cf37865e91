/*
 * Hosts the recharge list fragment below a toolbar with a fixed title.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class BoleRechargeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText("充值");

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it into the container, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            BoleRechargeFragment fragment = new BoleRechargeFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
