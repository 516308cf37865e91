/*
 * Hosts HomeUserFragment inside the act_home_user layout, after binding the activity's views with
 * ButterKnife.
 */
package com.lansator.bst.biz.home.user;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lansator.R;
import com.lansator.bst.base.BaseActivity;

public class HomeUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_user);

        ButterKnife.bind(this);

        // On recreation the fragment manager restores the earlier fragment itself, so a new one is
        // added only on first creation to avoid two copies.
        if (savedInstanceState == null) {
            HomeUserFragment homeUserFragment = new HomeUserFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, homeUserFragment)
                    .commit();
        }
    }
}
