/*
 * Shows four ranking tabs in a view pager, titled for likes, fans, popularity and gifts. Each tab
 * is a LiveListFragment whose "type" argument is "1" to "4". The tab layout takes its tabs from
 * the pager, and each tab then gets an inflated custom view carrying its title.
 */
package com.lansator.sportsapp.biz.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.onlinepage.fragment.LiveListFragment;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

/**
 * Description:直播榜单 点赞/粉丝/人气/收礼
 */
@Deprecated
public class LiveListActivity extends AbstractActivity {

    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.li_title)
    LinearLayout liTitle;
    @BindView(R.id.m_view_pager)
    CustomViewPager mViewPager;

    /**
     * Index i matches pager page i, tab i and fragment type i + 1, so the order here fixes which
     * ranking each tab shows.
     */
    private String[] titles = new String[]{"点赞榜", "粉丝榜", "人气榜", "收礼榜"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {
        setTitleBarVisible(false);
        applyStatusBarPadding(liTitle);

        mViewPager.setGlide(false);
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());

        // Builds one fragment per title. For example, i = 2 gives type "3" under the title 人气榜.
        for (int i = 0; i < 4; i++) {
            LiveListFragment fragment = new LiveListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(i + 1));
            fragment.setArguments(bundle);
            fragment.setUserVisibleHint(false);
            adapter.addFragment(fragment, titles[i]);
        }
        mViewPager.setAdapter(adapter);
        // A limit of 4 exceeds the three other pages, so every fragment stays alive when switching
        // tabs.
        mViewPager.setOffscreenPageLimit(4);

        // Creates the tabs from the adapter's pages, so getTabAt(0) to getTabAt(3) return tabs
        // only after this call.
        tablayout.setupWithViewPager(mViewPager);

        setupTabView(0, tablayout.getTabAt(0));
        setupTabView(1, tablayout.getTabAt(1));
        setupTabView(2, tablayout.getTabAt(2));
        setupTabView(3, tablayout.getTabAt(3));
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Replaces the tab's default view with the item_tab_live_list layout. Only position 0 starts
     * with its root selected, matching the pager's first page.
     */
    private void setupTabView(int position, TabLayout.Tab tab) {
        View view = View.inflate(this, R.layout.item_tab_live_list, null);
        RelativeLayout tabRoot = (RelativeLayout) view.findViewById(R.id.re_root);
        TextView tvTabName = (TextView) view.findViewById(R.id.tv_title_name);
        if (position == 0) {
            tabRoot.setSelected(true);
        }
        tvTabName.setText(titles[position]);
        tab.setCustomView(view);
    }

}
