/*
 * Hosts the featured recommendation list. newIntent packs a list type and a toolbar title into
 * extras. onCreate reads them back, shows the title in the shared common layout and adds a
 * VipWorldChoiceTjListFragment for that type into container_layout.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 精选推荐列表页
 */

public class VipWorldChoiceTjActivity extends BaseActivity {

    public static Intent newIntent(Context context,int type, String title) {
        Intent intent = new Intent(context, VipWorldChoiceTjActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar barRl = findViewById(R.id.tool_bar);
        TopBarHelper mTopBarHelper = new TopBarHelper(this, barRl, true);
        // A caller that omits the type extra gets type 1.
        int type = getIntent().getIntExtra("type", 1);
        String title = getIntent().getStringExtra("title");
        mTopBarHelper.setTitleText(title);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it only on a fresh start keeps a second copy from being stacked into
        // container_layout.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, VipWorldChoiceTjListFragment.newInstance
                    (type)
            ).commitAllowingStateLoss();
        }
    }

}
