/*
 * Opens a titled screen with a vertical RecyclerView that RacePromotionAdapter fills from
 * promotionList, using one item layout for every row. createIntent packs the product id and name
 * as extras, and onCreate reads them back, sets the title, adds five default-constructed models
 * and attaches the adapter.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.RacePromotionAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.product.RacePromotionInfoModel;

import java.util.ArrayList;

/**
 * 文件名：RacePromotionInfoActivity
 * 描述：竞彩推介组详情
 */
@Deprecated
public class RacePromotionInfoActivity extends AbstractActivity {
    static final String PRODUCT_NAME_KEY = "product_Name";
    static final String PRODUCT_ID_KEY = "product_Id";

    @BindView(R.id.race_promotion_recycler)
    RecyclerView mRecyclerView;

    String productId;
    String productName;

    RacePromotionAdapter adapter;

    /**
     * Either argument may be null. A null or empty name makes onCreate fall back to the fixed
     * title.
     */
    public static Intent createIntent(Context context, String productId, String productName) {
        Intent intent = new Intent(context, RacePromotionInfoActivity.class);

        intent.putExtra(PRODUCT_ID_KEY, productId);
        intent.putExtra(PRODUCT_NAME_KEY, productName);

        return intent;
    }

    /**
     * Starts empty on each instance, and onCreate appends exactly five rows to it.
     */
    ArrayList<RacePromotionInfoModel> promotionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_race_promotion_info);
        ButterKnife.bind(this);

        productId = getIntent().getStringExtra(PRODUCT_ID_KEY);
        productName = getIntent().getStringExtra(PRODUCT_NAME_KEY);

        // TextUtils.isEmpty treats null and "" alike, so both show the default title.
        setTitle(TextUtils.isEmpty(productName) ? "产品详情" : productName);

        for (int i = 0; i < 5; i++) {
            RacePromotionInfoModel itemModel = new RacePromotionInfoModel();
            promotionList.add(itemModel);
        }

        // The adapter gets the same list object, so later changes to promotionList show after a
        // notify.
        adapter = new RacePromotionAdapter(this, R.layout.item_race_promotion_info, promotionList);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);

        adapter.notifyDataSetChanged();
    }
}
