/*
 * Hosts VipPlusFragment in the shared container layout under a toolbar whose title TopBarHelper
 * sets. It creates the fragment only on a fresh start.
 */
package com.lansator.bst.biz.home.plus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * <b>功能描述：</b>vip plus activity<br>
 * <b>使用注意：</b>无<br>
 */
public class VipPlusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);


        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true)
                .setTitleText("购买会员优惠特权");

        // On recreation the FragmentManager restores the earlier fragment, so adding another here
        // would stack a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new VipPlusFragment())
                    .commitAllowingStateLoss();
        }
    }
}
