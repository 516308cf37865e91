/*
 * Builds a store screen: inflates a host layout with a toolbar, sets the title through
 * TopBarHelper, and places one GoodsPageFragment in the container.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 商店页：标题栏下放一个 GoodsPageFragment
 */
public class GoodsPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        TopBarHelper toolbarHelper = new TopBarHelper(this, (Toolbar) findViewById(R.id.host_toolbar), true);
        toolbarHelper.setTitleText("商店");
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a second copy in host_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_container, new GoodsPageFragment())
                    .commit();
        }
    }
}
