/*
 * Hosts the gift-times list. It sets the shared single-container layout, titles the toolbar
 * through TopBarHelper, and puts a UserGiftTimesFragment into the container.
 */
package com.lansator.bst.biz.user.gift;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class UserGiftTimesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);
        topBarHelper.setTitleText("赠送场次");

        // Only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, and adding it again would stack a second list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new UserGiftTimesFragment())
                    .commitAllowingStateLoss();
        }
    }
}
