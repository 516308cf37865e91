/*
 * Hosts the weekly product package screen. It inflates a shared container layout, sets the toolbar
 * title through TopBarHelper, and adds a ProductWeekFragment into the container the first time it
 * is created.
 */
package com.lansator.bst.biz.product.week;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.product.week </p>
 * <p><b>ClassName:</b> ProductWeekActivity </p>
 * 产品包周
 */

public class ProductWeekActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);

        new TopBarHelper(this, toolbar, true)
                .setTitleText("产品包周");
        // On recreation the fragment manager restores the fragment it already had, so adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, new ProductWeekFragment())
                    .commitAllowingStateLoss();
        }
    }
}
