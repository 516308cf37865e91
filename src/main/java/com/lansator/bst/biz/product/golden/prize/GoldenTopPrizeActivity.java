/*
 * Builds a reward screen with four tabs, each backed by its own fragment: coupons, discount guides
 * and two different gift lists. The tab titles are registered with the adapter alongside the
 * fragments, and the tab strip takes its tabs from the pager once the adapter is set.
 */
package com.lansator.bst.biz.product.golden.prize;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.golden.prize.coupon.CouponListFragment;
import com.lansator.bst.biz.product.golden.prize.gift2.GiftListFragment;
import com.lansator.bst.biz.product.golden.prize.raider.RaiderListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

public class GoldenTopPrizeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_top_prize);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText("我的奖励");

        PagerSlidingTabStrip tabStrip = findViewById(R.id.tab_strip);
        ViewPager pager = findViewById(R.id.content_vp);

        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(new CouponListFragment(), "优惠券");
        adapter.addFragment(new RaiderListFragment(), "折扣攻略");
        adapter.addFragment(new GiftListFragment(), "场次赠送");
        // The fully qualified name is needed here because a different GiftListFragment, from the
        // gift2 package, is already imported for the tab before.
        adapter.addFragment(new com.lansator.bst.biz.product.golden.prize.gift.GiftListFragment(), "实物赠送");

        pager.setAdapter(adapter);
        // The tab strip is attached only after the pager has its adapter, since it builds its tabs
        // from the pager's pages.
        tabStrip.setViewPager(pager);
        // Using the page count as the offscreen limit keeps all four fragments alive, so switching
        // tabs does not recreate their views.
        pager.setOffscreenPageLimit(adapter.getCount());
    }
}
