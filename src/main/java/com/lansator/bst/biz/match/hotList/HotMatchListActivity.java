/*
 * Hosts the hot match list fragment under a toolbar and copies each title the fragment reports
 * into that toolbar.
 */
package com.lansator.bst.biz.match.hotList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class HotMatchListActivity extends BaseActivity implements HotMatchListFragment.OnTitleChangedListener {
    private static final String EXTRA_TITLE = "title";
    private TopBarHelper topBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        topBarHelper = new TopBarHelper(this, toolbar, true);
        // After a restore the fragment manager already holds the fragment, so it is reused instead
        // of being added a second time. The title listener is still reattached, because the new
        // activity instance is a different object.
        HotMatchListFragment fragment = (HotMatchListFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new HotMatchListFragment();
        }
        fragment.setOnTitleChangedListener(this);
        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Builds the launch intent with the title as an extra; the toolbar text itself is set through
     * onTitleChanged.
     */
    public static Intent createIntent(Context context, String title){
        Intent intent = new Intent(context, HotMatchListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void onTitleChanged(String title) {
        topBarHelper.setTitleText(title);
    }
}
