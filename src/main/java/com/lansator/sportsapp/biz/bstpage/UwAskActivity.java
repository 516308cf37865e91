/*
 * Full-screen host for AskExpertFM: it hides the shared title bar, clears the background and adds
 * that fragment into root_ll on creation, leaving all page behaviour to the fragment.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AskExpertFM;
import com.lansator.sportsapp.util.FragmentSwitcher;

public class UwAskActivity extends AbstractActivity {
    private FragmentSwitcher fragmentSwitcher;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_uw_ask);
        hideTitleLayout();
        clearBackground();
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        fragmentSwitcher.addFragment(R.id.root_ll,new AskExpertFM(),false,null);
    }
}
