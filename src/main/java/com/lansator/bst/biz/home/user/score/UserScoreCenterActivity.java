/*
 * Hosts ScoreCenterFragment inside the shared container layout and adds it only when the activity
 * is first created.
 */
package com.lansator.bst.biz.home.user.score;

import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

/**
 * 积分中心
 */
public class UserScoreCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_container);

        // On recreation the fragment manager restores the fragment already in the container, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new ScoreCenterFragment())
                    .commitAllowingStateLoss();
        }
    }

}
