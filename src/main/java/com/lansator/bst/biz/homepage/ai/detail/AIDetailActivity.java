/*
 * Opens a screen that hosts one AIDetailFragment under a toolbar whose title comes from the
 * launching intent. createIntent stores the match id, title and type under the EXTRA_ keys.
 * onCreate reads those same keys back, sets the title and hands the id and type to the fragment.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Description : 智能赛事详情
 */

@Deprecated
public class AIDetailActivity extends BaseActivity {
    public static final String EXTRA_MATCH_ID = "match_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";

    public static Intent createIntent(Context context, String matchId, String title) {
        // Defaults type to "20", which leaves the fragment on its first tab; only "21" moves it to
        // the second.
        return createIntent(context, matchId, title, "20");
    }

    public static Intent createIntent(Context context, String matchId, String title, String type) {
        Intent intent = new Intent(context, AIDetailActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);

        Intent intent = getIntent();
        String matchId = intent.getStringExtra(EXTRA_MATCH_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String type = intent.getStringExtra(EXTRA_TYPE);
        topBarHelper.setTitleText(title);

        AIDetailFragment detailFragment = AIDetailFragment.newInstance(matchId, type);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the earlier instance, so adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, detailFragment)
                    .commitAllowingStateLoss();
        }
    }
}
