/*
 * Hosts the same list fragment with its toolbar hidden, in this screen's own layout and toolbar.
 * The fragment is added only on a fresh start; unlike the list activity, it uses a plain commit.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class NewDKTabActivity extends BaseActivity {

    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_dk_tab);
        toolBar = findViewById(R.id.tool_bar_view);
        new TopBarHelper(this, toolBar, true).setTitleText("");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, NewDKTabFragment.newInstance(false)).commit();
        }
    }
}
