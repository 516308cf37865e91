/*
 * Hosts the carefree package list in a common toolbar layout. Its title comes from the plain title
 * extra and is overridden by the grouped intent parameters when they are present.
 */
package com.lansator.bst.biz.product.carefree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class ProductCarefreeActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        // Falls back to an empty title when the extra is absent.
        String title = getIntent().hasExtra(EXTRA_TITLE) ? getIntent().getStringExtra(EXTRA_TITLE) : "";
        IntentParams params = new IntentParams(getIntent());
        // Grouped intent data takes precedence over the plain extra for the same key.
        if (params.hasGroupData()) {
            title = params.getString(EXTRA_TITLE, "");
        }

        new TopBarHelper(this,
                toolbar,
                true)
                .setTitleText(
                        title
                );

        // On recreation the fragment manager restores the fragment itself, so a second copy is
        // only avoided by adding it on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new CarefreeFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * Stores the title under the same key that onCreate reads.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, ProductCarefreeActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}
