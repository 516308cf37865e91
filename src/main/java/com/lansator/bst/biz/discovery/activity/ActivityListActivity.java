/*
 * Screen that hosts a WorldCupActivityFragment in a common toolbar layout and forwards the
 * activity type it was started with. Callers build the intent through createIntent, which stores
 * the type under EXTRA_KEY. onCreate reads the type back from that key and passes it to the
 * fragment, which stores it in its arguments under the same key.
 */
package com.lansator.bst.biz.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tip: 活动列表页面
 */
public class ActivityListActivity extends BaseActivity {

    public static final String EXTRA_KEY = "";

    /**
     * These are the type values callers pass to createIntent. TYPE_WORLD_CUP also makes the list's
     * presenter load ads once the last page has arrived.
     */
    public static final String TYPE_DISCOVERY = "2001";
    public static final String TYPE_WORLD_CUP = "2009";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTIVITY_ID{

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolBar = findViewById(R.id.tool_bar);

        TopBarHelper topBarHelper = new TopBarHelper(this, toolBar, true);
        topBarHelper.setTitleText("");
        String id = getIntent().getStringExtra(EXTRA_KEY);

        // The fragment is added only on the first creation. After a recreation the fragment
        // manager restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, WorldCupActivityFragment.newInstance(id)).commitAllowingStateLoss();
        }

    }

    /**
     * Callers should start this screen only through this method, since onCreate reads the id back
     * from this same key.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ActivityListActivity.class);
        intent.putExtra(EXTRA_KEY, id);
        return intent;
    }
}
