/*
 * Hosts CouponListFragment, either as a plain coupon list or as a coupon picker. The price can
 * come from the EXTRA_PRICE extra or from IntentParams group data; the group data wins when
 * present and falls back to NO_COUPON_ID. The price is passed on to the fragment. When the price
 * is non-empty, the toolbar gets an action that returns NO_COUPON_ID as the choice.
 */
package com.lansator.bst.biz.user.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 个人中心：优惠券
 */
public class UserCouponActivity extends BaseActivity {
    /**不使用优惠券*/
    public static final String NO_COUPON_ID = "-1";

    /**金额,选择优惠券时指定*/
    public static String EXTRA_PRICE = "price";
    /**优惠券id*/
    public static String EXTRA_COUPON_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar mToolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, mToolbar, true);
        topBarHelper.setTitleText("优惠券");

        String price = "";
        Intent intent = getIntent();
        {
            if (intent.hasExtra(EXTRA_PRICE)) {
                price = intent.getStringExtra(EXTRA_PRICE);
            }

            IntentParams params = new IntentParams(intent);
            if (params.hasGroupData()) {
                price = params.getString(EXTRA_PRICE, NO_COUPON_ID);
            }
        }

        // Any non-empty price, including the NO_COUPON_ID fallback, means picker mode. In that
        // mode the opt-out action is added, and it finishes with RESULT_OK and NO_COUPON_ID.
        if (!TextUtils.isEmpty(price)) {
            topBarHelper.addTextAction("不使用优惠券", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_COUPON_ID, NO_COUPON_ID);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so no second list is stacked in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, CouponListFragment.newInstance(price))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 创建Intent
     *
     * @param ctx
     * @param price 优惠券金额
     */
    public static Intent createIntent(Context ctx, String price) {
        // A non-empty price opens the picker; a null or empty price opens the plain list.
        Intent intent = new Intent(ctx, UserCouponActivity.class);
        intent.putExtra(EXTRA_PRICE, price);
        return intent;
    }
}
