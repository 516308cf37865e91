/*
 * Shows a tabbed pager of quick-profit groups handed over by the caller. start packs the list and
 * the tab to open into the Intent; onCreate reads them back and, when the list has entries,
 * initTabs turns each entry into a page whose fragment depends on the entry's type. The tab strip
 * is tied to the pager, so tab titles come from the adapter, and the pager then opens at the
 * requested position.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.RealSuccessFragment;
import com.lansator.sportsapp.biz.product.ThreeSixProductFragment;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FastProfitProductActivity extends AbstractActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.fast_profit_viewpage)
    ViewPager mViewpage;


    /**
     * Extra keys shared by start and onCreate; both sides must use these same names.
     */
    public static final String EXTRA_GROUP_LIST = "GroupListEntityList";
    public static final String EXTRA_POSITION = "position";

    List<RecommendStrategyInfo.FastEntity> fastProfitList;
    int currentPosition=0;


    /**
     * An ArrayList is taken because the list travels as a Serializable extra, so its elements must
     * be serializable as well.
     */
    public static void start(Context context, int position, ArrayList<RecommendStrategyInfo.FastEntity> list) {
        Intent starter = new Intent(context, FastProfitProductActivity.class);
        starter.putExtra(EXTRA_POSITION, position);
        starter.putExtra(EXTRA_GROUP_LIST, list);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fast_profit_product);
        ButterKnife.bind(this);
        setTitle("快速盈利");

        // Unchecked cast of the Serializable extra; the result is null when the extra is absent.
        fastProfitList= (List<RecommendStrategyInfo.FastEntity>) getIntent().getSerializableExtra(EXTRA_GROUP_LIST);
        // Falls back to the first tab when no position was passed.
        currentPosition=getIntent().getIntExtra(EXTRA_POSITION,0);
        Logger.info("aaaa","position>>>"+currentPosition);
        // A missing or empty list builds no pages at all.
        if(fastProfitList==null||fastProfitList.size()<=0){

        }else {
            initTabs();
        }
    }

    private void initTabs() {

        FragmentListAdapter adapter=new FragmentListAdapter(getSupportFragmentManager());

        for (int i=0;i<fastProfitList.size();i++){
            // Type "1" adds a ThreeSixProductFragment and "2" a RealSuccessFragment, both given
            // the group id as a string; any other type adds no page. Page indexes therefore count
            // only the kept entries: types [1, 3, 2] yield two pages.
            switch (fastProfitList.get(i).getType()){

            case "1":
                adapter.addFragment(ThreeSixProductFragment.newInstance("" + fastProfitList.get(i).getGroupId(),fastProfitList.get(i).getTitle()),fastProfitList.get(i).getTitle());
                break;

            case "2":
                adapter.addFragment(RealSuccessFragment.newInstance(true,""+fastProfitList.get(i).getGroupId()),fastProfitList.get(i).getTitle());
                break;
            }
        }
        mViewpage.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive instead of being recreated
        // when it scrolls off screen.
        mViewpage.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewpage);
        // Fixed mode spreads all tabs across the strip's width.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Runs after the adapter is set, so the requested index can be applied.
        mViewpage.setCurrentItem(currentPosition);

    }
}
