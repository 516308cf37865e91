/*
 * Screen that hosts the hot comment detail fragment under a toolbar with an empty title. It
 * resolves the news id from the launching intent, preferring a value from IntentParams group data,
 * and adds the fragment once. getStartIntent builds a launch intent under the same extra key that
 * onCreate reads.
 */
package com.lansator.bst.biz.homepage.hot.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 热点-热评-详情
 */

public class HotNewsCommentDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar tb = findViewById(R.id.tool_bar);
        TopBarHelper tpHelper = new TopBarHelper(this, tb, true);
        tpHelper.setTitleText("");

        Intent intent = getIntent();

        // Falls back to an empty id when the intent carries no such extra.
        String id = intent.hasExtra(EXTRA_ID) ? intent.getStringExtra(EXTRA_ID) : "";

        IntentParams params = new IntentParams(intent);
        // When the intent carries group data, its value under the same key overrides the plain
        // extra. The plain value is used as the default.
        if (params.hasGroupData()) {
            id = params.getString(EXTRA_ID, id);
        }

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = HotNewsCommentDetailFragment.newInstance(id);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public static Intent getStartIntent(Context context, String newsId) {
        Intent intent = new Intent(context, HotNewsCommentDetailActivity.class);
        intent.putExtra(EXTRA_ID, newsId);
        return intent;
    }
}
