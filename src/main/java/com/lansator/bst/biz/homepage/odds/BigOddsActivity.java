/*
 * Hosts a BigOddsFragment under a toolbar titled 大指数, using the shared single-container layout.
 */
package com.lansator.bst.biz.homepage.odds;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsFragment;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 大指数
 */
public class BigOddsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("大指数");

        // Outside a view pager the fragment loads as soon as its view is created.
        if (savedInstanceState == null) {
            // The fresh-start check keeps a restored activity from stacking a second fragment.
            // commitAllowingStateLoss avoids the exception that a plain commit throws once state
            // has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, BigOddsFragment.newInstance(false))
                    .commitAllowingStateLoss();
        }
    }
}
