/*
 * Hosts a MasterUserFragment under a toolbar, passing it a master id read from the launch intent.
 * The id comes from the plain extra first and is then overridden by IntentParams group data when
 * present.
 */
package com.lansator.bst.biz.master.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 内容：主子页 带有用户模块
 */

public class MasterUserActivity extends BaseActivity {
    public static final String EXTRA_MASTER_ID = "";

    /**
     * Puts the id under EXTRA_MASTER_ID, the same key onCreate reads back.
     */
    public static Intent newIntent(Context context, String masterId) {
        Intent intent = new Intent(context, MasterUserActivity.class);
        intent.putExtra(EXTRA_MASTER_ID, masterId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        final Toolbar topbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, topbar, true);
        helper.setTitleText("");

        String id = "";
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_MASTER_ID)) {
            id = intent.getStringExtra(EXTRA_MASTER_ID);
        }

        // The group lookup passes the plain extra's value as its default, so that value is kept
        // when the group data lacks the key.
        IntentParams params = new IntentParams(intent);
        if (params.hasGroupData()) {
            id = params.getString(EXTRA_MASTER_ID, id);
        }
        // Only added on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, MasterUserFragment.newInstance(id))
                    .commitAllowingStateLoss();
        }
    }
}
