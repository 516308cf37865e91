/*
 * Screen that hosts the live room and activity list fragment under its own toolbar, in the shared
 * container layout. The fragment is asked to hide its toolbar, and it is added only on a fresh
 * start, since a restored activity gets its fragments back from the fragment manager.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 直播和活动列表的Activity
 */

public class DkListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this,toolbar,true).setTitleText("");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,NewDKTabFragment.newInstance(false)).commitAllowingStateLoss();
        }

    }
}
