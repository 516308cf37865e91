/*
 * Hosts WelfareActFragment under a toolbar whose title comes from the launching intent. The title
 * is taken first from a plain "title" extra, then from IntentParams group data when there is any,
 * and falls back to 福利活动 when the result is empty. createIntent builds a launch intent that
 * carries only the plain extra.
 */
package com.lansator.bst.biz.user.welfareAct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 福利活动
 */
public class WelfareActActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        String defaultTitle = "福利活动";

        Intent intent = getIntent();

        // The group data check runs after this one, so its title wins when both are present.
        if (intent.hasExtra(EXTRA_TITLE)) {
            defaultTitle = intent.getStringExtra(EXTRA_TITLE);
        }
        IntentParams params = new IntentParams(intent);
        if (params.hasGroupData()) {
            defaultTitle = params.getString(EXTRA_TITLE, defaultTitle);
        }

        TopBarHelper barHelper = new TopBarHelper(this, toolbar, true);
        // Covers a null or empty title from either source.
        barHelper.setTitleText(TextUtils.isEmpty(defaultTitle) ? "福利活动" : defaultTitle);

        // Skipped after recreation, because the restored fragment is still there.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, new WelfareActFragment())
                    .commitAllowingStateLoss();
        }
    }


    /**
     * Sets only the plain extra; a null title still ends up showing the default title.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, WelfareActActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

}
