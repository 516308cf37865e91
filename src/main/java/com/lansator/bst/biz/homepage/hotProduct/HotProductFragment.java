/*
 * Hosts the home page's hot-products tab: a TabLayout over a ViewPager with four child pages. The
 * pages are football products, basketball products, experts and groups. onCreateView only inflates
 * and finds the two views. The pager and its pages are built in lazyLoad, so they are created only
 * when LazyLoadFragment decides to load.
 */
package com.lansator.bst.biz.homepage.hotProduct;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.hotProduct.expert.HotExpertTabFragment;
import com.lansator.bst.biz.homepage.hotProduct.group.HotGroupTabFragment;
import com.lansator.bst.biz.homepage.hotProduct.product.HomeHotProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

/**
 * 首页"热门产品"页签：足球、篮球产品，专家和组合
 */
public class HotProductFragment extends LazyLoadFragment {

    /**
     * Assigned in onCreateView and used in lazyLoad, which must therefore run after the view
     * exists.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot_product_tab, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The child fragment manager is used because the pages are nested inside this fragment and
        // must follow its lifecycle.
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        // The pages come in this order, so the tabs read football, basketball, experts, groups
        // from left to right.
        adapter.addFragment(HomeHotProductFragment.newInstanceOne(), "足球");
        adapter.addFragment(HomeHotProductFragment.newInstanceTwo(), "篮球");
        adapter.addFragment(new HotExpertTabFragment(), "专家");
        adapter.addFragment(new HotGroupTabFragment(), "组合");
        viewPager.setAdapter(adapter);
        // The limit equals the page count, which is 4 here, so all four pages stay alive off
        // screen. Switching tabs then does not destroy and rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // This is called after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
