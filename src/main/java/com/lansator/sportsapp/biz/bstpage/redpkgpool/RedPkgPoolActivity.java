/*
 * Screen that hosts a RedPkgPoolFragment, created with newInstance(false), inside container_layout
 * of a shared container layout.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

/**
 * 红包池页面
 */
public class RedPkgPoolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_container);

        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, RedPkgPoolFragment.newInstance(false))
                    .commitAllowingStateLoss();
        }
    }
}
