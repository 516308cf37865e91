/*
 * Hosts the group message screen: it sets the common layout, titles the toolbar 社群 through
 * TopBarHelper and places a MessageGroupFragment in container_layout.
 */
package com.lansator.bst.biz.message.group;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 社群消息：按分类列出社群里的消息
 */
public class MessageGroupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        new TopBarHelper(this, toolbar, true).setTitleText("社群");

        // Only on a first start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new MessageGroupFragment())
                    .commitAllowingStateLoss();
        }
    }
}
