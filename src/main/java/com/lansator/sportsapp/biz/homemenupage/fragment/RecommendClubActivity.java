/*
 * Inflates the shared fragment host layout, sets up its toolbar through TopBarHelper and adds the
 * fragment once, on first creation.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 盈彩俱乐部页：标题栏下放一个 RecommendClubFragment
 */
public class RecommendClubActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        TopBarHelper toolbarHelper = new TopBarHelper(this, (Toolbar) findViewById(R.id.host_toolbar), true);
        toolbarHelper.setTitleText("盈彩俱乐部");
        // This runs only on a fresh start. After recreation the FragmentManager restores the
        // earlier fragment, and adding again would stack a second copy in host_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_container, new RecommendClubFragment())
                    .commit();
        }
    }
}
