/*
 * Hosts the purchase-center screen: it sets up the shared toolbar layout, works out a product id
 * from the launching intent and adds a ProductBuyCenterFragment built with that id into the
 * container. createIntent launches it, storing the id under EXTRA_ID.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class ProductBuyCenterActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, mToolbar, true);

        final Intent intent = getIntent();
        // The id defaults to an empty string when the extra is absent. When IntentParams reports
        // group data, its value under the same key wins, with the extra as the fallback.
        String id = intent.hasExtra(EXTRA_ID) ? intent.getStringExtra(EXTRA_ID) : "";
        IntentParams intentParams = new IntentParams(intent);
        if (intentParams.hasGroupData()) {
            id = intentParams.getString(EXTRA_ID, id);
        }
        topBarHelper.setTitleText("购买中心");

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ProductBuyCenterFragment fragment = ProductBuyCenterFragment.newInstance(id);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ProductBuyCenterActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }
}
