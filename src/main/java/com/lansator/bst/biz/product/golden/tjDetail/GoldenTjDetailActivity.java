/*
 * Shows a recommendation detail screen by hosting one TjDetailFragment under a toolbar with a
 * fixed title. The product id comes from the plain "id" extra first. If IntentParams reports group
 * data, its "id" value replaces that extra, falling back to "0". newIntent builds an Intent that
 * supplies only the plain extra.
 */
package com.lansator.bst.biz.product.golden.tjDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class GoldenTjDetailActivity extends BaseActivity {
    public static final String idKey = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);
        topBarHelper.setTitleText("金顶服务");

        Intent intent = getIntent();
        String id = "";
        if (intent.hasExtra(idKey)) {
            id = intent.getStringExtra(idKey);
        }
        // Group data is checked after the plain extra, so its value wins when both are present.
        IntentParams params = new IntentParams(intent);
        if (params.hasGroupData()) {
            id = params.getString(idKey, "0");
        }

        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, TjDetailFragment.newInstance(id))
                    .commitAllowingStateLoss();
        }
    }

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, GoldenTjDetailActivity.class);
        intent.putExtra(idKey, id);
        return intent;
    }
}
