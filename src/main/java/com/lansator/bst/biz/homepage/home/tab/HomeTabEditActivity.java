/*
 * Hosts HomeTabEditFragment in the common container under a toolbar. The toolbar's text action
 * calls the fragment's submit.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 *  <per>
 *     首页标签管理页
 *  </per>
 */

public class HomeTabEditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);

        // After recreation the FragmentManager has already restored the fragment, so it is reused;
        // adding another would stack a second copy.
        HomeTabEditFragment restored = (HomeTabEditFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        final HomeTabEditFragment fragment = restored != null ? restored : new HomeTabEditFragment();

        helper.setTitleText("");

        if (restored == null) {
            // commitAllowingStateLoss keeps the add from throwing if the activity state was
            // already saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }

        helper.addTextAction("", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds the fragment actually attached, either restored or new, so
                // submit reaches the live instance.
                fragment.submit();
            }
        });
    }
}
