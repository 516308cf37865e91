/*
 * Holds a three-tab ranking pager whose tabs are LiveListTimeFragment pages sharing one ranking
 * type. Nothing is built until lazyLoad, which reads the type from this fragment's arguments and
 * then creates the pages, adapter and custom tab views in that order. Each page receives the
 * shared type and its own time type through its arguments bundle.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

/**
 * 排行榜
 */

public class LiveListFragment extends LazyLoadFragment {

    public static final String KEY_TYPE     = "type";
    public static final String KEY_TIME_TYPE = "timeType";
    private String liveType;

    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Tab titles in page order; initTab indexes this array, so it must have one entry per page.
     */
    private String[] tabTitles = {"日榜", "周榜", "月榜"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, null);
        ButterKnife.bind(this, view);
        return view;
    }


    private void initViewPager() {
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        for (int i = 0; i < 3; i++) {
                LiveListTimeFragment fragment = new LiveListTimeFragment();
                Bundle bundle = new Bundle();
                bundle.putString(KEY_TYPE, liveType);
                // The first page gets time type "3", the middle page "2" and the last "1", so the
                // order runs opposite to the tab index.
                if (i == 0) {
                    bundle.putString(KEY_TIME_TYPE, "3");
                } else if (i == 2) {
                    bundle.putString(KEY_TIME_TYPE, "1");
                } else {
                    bundle.putString(KEY_TIME_TYPE, "2");
                }
                fragment.setArguments(bundle);
                // Pages start marked not visible to the user.
                fragment.setUserVisibleHint(false);
                adapter.addFragment(fragment, tabTitles[i]);
        }
        mViewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so none of them is destroyed while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates the tabs, so the getTabAt calls below only work after it.
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Each tab gets a custom view; only the first starts selected, matching the pager's first
        // page.
        initTab(0, tablayout.getTabAt(0));
        initTab(1, tablayout.getTabAt(1));
        initTab(2, tablayout.getTabAt(2));
    }

    private void initTab(int i, TabLayout.Tab tabAt) {
        View view = View.inflate(getActivity(), R.layout.item_tab_live_time_list, null);


        RelativeLayout reRoot = (RelativeLayout) view.findViewById(R.id.re_root);
        TextView tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
        // The first tab's root is marked selected up front, since the custom views are attached
        // after the pager has already settled on page 0.
        if (i == 0) {
            reRoot.setSelected(true);
        }
        tv_title_name.setText(tabTitles[i]);

        tabAt.setCustomView(view);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The ranking type comes from the arguments, so this fragment must be created with a
        // KEY_TYPE entry before it loads.
        liveType = getArguments().getString(KEY_TYPE);
        initViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
