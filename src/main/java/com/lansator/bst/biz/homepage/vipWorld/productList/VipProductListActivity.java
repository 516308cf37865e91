/*
 * Opens a screen that lists VIP products from one of several server paths and takes its title from
 * the intent. The newIntent helpers put type, path and title into plain extras. onCreate reads
 * them, lets values found through IntentParams group data override type and path, sets the toolbar
 * title, and hands path and type to VipProductListFragment.
 */
package com.lansator.bst.biz.homepage.vipWorld.productList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class VipProductListActivity extends BaseActivity {
    /**
     * Path names passed on to the fragment, which uses them to choose the request; each of the
     * three shortcut factories below picks one.
     */
    public static final String PATH_TASTE = "getTjTasteV2";
    public static final String PATH_LIMITS = "getLimitsV2";
    public static final String PATH_RECOMMEND = "getRecommend";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        final Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);

        Intent intent = getIntent();

        // Defaults used when neither source supplies values: type 0, with an empty path and title.
        int type = 0;
        String path = "";
        String title = "";
        if (intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getIntExtra(EXTRA_TYPE, 0);
            path = intent.getStringExtra(EXTRA_PATH);
            title = intent.getStringExtra(EXTRA_TITLE);
        }
        IntentParams params = new IntentParams(intent);
        if (params.hasGroupData()) {
            // Group data wins for type and path but falls back to the values read above; the title
            // still comes from the plain extra.
            type = params.getInt(EXTRA_TYPE, type);
            path = params.getString(EXTRA_PATH, path);
            title = intent.getStringExtra(EXTRA_TITLE);
        }

        topBarHelper.setTitleText(title);


        // Adding the fragment only when there is no saved state avoids a second copy after
        // recreation, since the restored one is already attached.
        if (savedInstanceState == null) {
            VipProductListFragment fragment = VipProductListFragment.newInstance(path, type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }

    }


    public static Intent newIntent(Context context, int type, String path, String title) {
        Intent intent = new Intent(context, VipProductListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    public static Intent newTasteIntent(Context context, int productType, String title) {
        return newIntent(context, productType, PATH_TASTE, title);
    }

    public static Intent newLimitsIntent(Context context, int productType, String title) {
        return newIntent(context, productType, PATH_LIMITS, title);
    }

    public static Intent newRecommendIntent(Context context, int productType, String title) {
        return newIntent(context, productType, PATH_RECOMMEND, title);
    }
}
