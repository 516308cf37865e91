/*
 * Test screen that shows one OddsFragment in R.id.fragment_container, with the base activity's
 * background and title bar turned off.
 */
package com.lansator.sportsapp.biz.actuarypage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.homepage.index.OddsFragment;
import com.lansator.sportsapp.util.FragmentSwitcher;

public class TestOddsActivity extends AbstractActivity {

    FragmentSwitcher fragmentSwitcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_odds);

        clearBackground();
        hideTitleLayout();

        // Built on the support fragment manager, so the fragment lives in this activity's fragment
        // manager.
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());

        fragmentSwitcher.addFragment(R.id.fragment_container,new OddsFragment(),false,null);
    }
}
