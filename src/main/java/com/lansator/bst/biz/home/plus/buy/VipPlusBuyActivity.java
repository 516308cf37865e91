/*
 * Hosts the PLUS membership purchase screen: it sets the shared layout, titles the toolbar and
 * puts a VipPlusBuyFragment into the container.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 购买PLUS会员；购买成功后页面以 RESULT_OK 返回
 */
public class VipPlusBuyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("购买会员");

        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new VipPlusBuyFragment())
                    .commitAllowingStateLoss();
        }
    }
}
