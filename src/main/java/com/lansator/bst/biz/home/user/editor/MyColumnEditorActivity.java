/*
 * Hosts MyColumnEditorFragment under a toolbar whose "完成" action calls that fragment's submit. A
 * fragment already in the container is reused rather than adding a second copy when the activity
 * is recreated. The action is wired to whichever instance ends up in the container.
 */
package com.lansator.bst.biz.home.user.editor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Des: 个人栏目编辑
 */

public class MyColumnEditorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText("我的应用编辑");

        final MyColumnEditorFragment existing = (MyColumnEditorFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        // The final reference lets the click listener below call submit on the same instance that
        // sits in the container.
        final MyColumnEditorFragment fragment = existing != null ? existing : new MyColumnEditorFragment();
        if (existing == null) {
            getSupportFragmentManager().beginTransaction()
                                       .add(R.id.container_layout, fragment)
                                       .commitAllowingStateLoss();
        }

        helper.addTextAction("完成", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.submit();
            }
        });
    }
}
