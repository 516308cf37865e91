/*
 * Hosts the quick-win package list: it resolves a toolbar title from the launching intent, shows
 * it in the top bar and, on first creation only, adds a QuickWinFragment into the shared container
 * layout. Callers build the launching intent with createIntent.
 */
package com.lansator.bst.biz.product.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * <p>
 * 快赢套餐
 */

public class QuickWinActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        // The title resolves in two steps: the plain "title" extra, else this default. If
        // IntentParams then reports group data, its "title" value replaces that result, with the
        // same default as fallback.
        String defaultTitle = "畅盈套餐";
        String title = getIntent().hasExtra(EXTRA_TITLE)
                ? getIntent().getStringExtra(EXTRA_TITLE) : defaultTitle;

        IntentParams params = new IntentParams(getIntent());
        title = params.hasGroupData() ? params.getString(EXTRA_TITLE, defaultTitle) : title;

        new TopBarHelper(this, toolbar, true).setTitleText(title);
        // After a recreation the fragment manager restores the existing fragment, so adding
        // another here would stack a duplicate over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new QuickWinFragment())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Stores the title under the extra key that onCreate reads back.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, QuickWinActivity.class);
        intent.putExtra(EXTRA_TITLE, title);

        return intent;
    }
}
