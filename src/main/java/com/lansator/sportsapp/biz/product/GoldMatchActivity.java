/*
 * Builds one tab per product of the GoldEntity passed in the intent. Each tab is a
 * BstProductionFragment for that product, with the entity's type as its goldType and the product
 * title as its tab label. Tabs are built only when the entity holds at least one product;
 * otherwise the screen stays empty.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.List;

@Deprecated
public class GoldMatchActivity extends AbstractActivity {
    static final String ARG_GOLD_ENTITY = "GoldEntity";

    RecommendStrategyInfo.GoldEntity goldEntity;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.goldmatch_viewpage)
    ViewPager mViewpage;
    List<RecommendStrategyInfo.ProductEntity> productList;

    /**
     * Packs the entity as a parcelable extra that onCreate reads back under the same key.
     */
    public static Intent createIntent(Context context, RecommendStrategyInfo.GoldEntity goldEntity) {
        Intent intent = new Intent(context, GoldMatchActivity.class);
        intent.putExtra(ARG_GOLD_ENTITY, goldEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goldmatch);
        ButterKnife.bind(this);
        goldEntity = getIntent().getParcelableExtra(ARG_GOLD_ENTITY);
        // Title and tabs are set only when the entity and its product list are present and
        // non-empty.
        if (goldEntity != null && goldEntity.getProduct() != null
                && goldEntity.getProduct().size() > 0) {
            setTitle(goldEntity.getTitle());
            productList = goldEntity.getProduct();
            initTabs();
        }
    }

    /**
     * Tab栏 读取推介信息
     */
    private void initTabs() {
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        for (int i = 0; i<productList.size(); i++) {
            Log.d("aaaaa", productList.get(i).getProductId());
            adapter.addFragment(BstProductionFragment.newInstance(productList.get(i), goldEntity.getType()), productList.get(i).getTitle());
        }
        mViewpage.setAdapter(adapter);
        // Setting the limit to the page count keeps every product fragment alive, so swiping does
        // not recreate them or repeat their loading.
        mViewpage.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewpage);
        // Fixed mode spreads all tabs across the width instead of scrolling them.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

}
