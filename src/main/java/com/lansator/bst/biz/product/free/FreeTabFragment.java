/*
 * A lazily loaded fragment that shows two ProductFreeFragment pages, of types "1" and "2", in a
 * ViewPager with a tab strip. onCreateView only inflates the layout and finds the views; the pages
 * and adapter are built in lazyLoad, so nothing loads until the fragment is first shown.
 */
package com.lansator.bst.biz.product.free;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.PagerSlidingTabStrip;

public class FreeTabFragment extends LazyLoadFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_cut, container, false);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) view.findViewById(R.id.content_vp);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The child fragment manager makes both pages children of this fragment, so they follow
        // its lifecycle.
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        ProductFreeFragment gl = ProductFreeFragment.newInstance("1");
        ProductFreeFragment top12 = ProductFreeFragment.newInstance("2");
        adapter.addFragment(gl, "");
        adapter.addFragment(top12, "");

        viewPager.setAdapter(adapter);
        // The strip is attached after the adapter is set because it reads its tabs from the pager.
        tabStrip.setViewPager(viewPager);
    }
}
