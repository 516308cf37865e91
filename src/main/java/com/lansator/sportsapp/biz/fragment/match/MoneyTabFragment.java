/*
 * Hosts the two money-record tabs, income first and withdrawals second, in a ViewPager tied to a
 * TabLayout, and reports its own page to the analytics agent while resumed. initViews creates the
 * child fragments under the child fragment manager, so they exist only after onCreateView has run.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;
import com.umeng.analytics.MobclickAgent;

public class MoneyTabFragment extends LazyLoadFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MoneyWithdrawFragment withdrawFragment; // 提现
    private MoneyIncomeFragment incomeFragment; // 收入
    private View rootView;


    public static Handler handler;

    public MoneyTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static final String pageName = "MoneyFM";

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the two calls must stay
        // balanced.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_hint, container, false);

        initViews();

        return rootView;
    }

    private void initViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);

        // The child fragment manager keeps the tab fragments owned by this fragment rather than by
        // the activity.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());


        withdrawFragment = new MoneyWithdrawFragment();
        incomeFragment = new MoneyIncomeFragment();

        // Tab order follows the addFragment order, so income is page 0 and withdrawals are page 1.
        adapter.addFragment(incomeFragment, "收入清单");
        adapter.addFragment(withdrawFragment, "提现记录");


        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);


    }


    /**
     * Refreshes only the withdrawal list, and must not be called before onCreateView has created
     * withdrawFragment.
     */
    public void refresh() {
        withdrawFragment.refresh();
    }
}
