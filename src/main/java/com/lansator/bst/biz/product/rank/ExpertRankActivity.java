/*
 * Shows the expert ranking in four tabs: a followed-experts page and three ranking lists that
 * differ only in the kind string passed to newInstance. The tab strip follows the ViewPager, and
 * the intent's "tab" extra picks the starting page.
 */
package com.lansator.bst.biz.product.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.rank.attention.ExpertRankAttentionFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankKindFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.PagerSlidingTabStrip;

/**
 * 专家排行榜
 */
public class ExpertRankActivity extends BaseActivity {

    /**
     * Holds the zero-based page index to open first; it is read in initTabs.
     */
    public static final String EXTRA_TAB = "tab";

    /**
     * Index 1 is the second page, "临场", because page 0 is the attention tab.
     */
    public static final int DEFAULT_TAB = 1;
    public static final int TAB_LIMIT = 3;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tap_strip)
    PagerSlidingTabStrip mTapStrip;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_rank);
        // Binding has to come before initTabs, which uses the three bound views.
        ButterKnife.bind(this);

        initTabs();
    }

    /**
     * Without the extra, the default index 1 is used. The index is passed straight to
     * setCurrentItem, which ViewPager clamps to its page range.
     */
    private void initTabs() {
        Intent intent = getIntent();
        int tab = DEFAULT_TAB;
        if (intent.hasExtra(EXTRA_TAB)) {
            tab = intent.getIntExtra(EXTRA_TAB, DEFAULT_TAB);
        }

        new TopBarHelper(this, mToolBar, true).setTitleText("专家排行榜");

        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(new ExpertRankAttentionFragment(), "关注");
        adapter.addFragment(ExpertRankKindFragment.newInstance("1"), "临场");
        adapter.addFragment(ExpertRankKindFragment.newInstance("2"), "竞彩");
        adapter.addFragment(ExpertRankKindFragment.newInstance("3"), "篮球");
        mContentVp.setAdapter(adapter);
        // Using the page count (4) keeps every page alive, so switching tabs does not rebuild the
        // fragments.
        mContentVp.setOffscreenPageLimit(adapter.getCount());
        mTapStrip.setViewPager(mContentVp);

        // Runs after setAdapter and setViewPager, so there are pages to select and the strip
        // follows the selection.
        mContentVp.setCurrentItem(tab);
    }

    /**
     * tab is a zero-based page index, for example 0 for the attention tab.
     */
    public static Intent createIntent(Context context, int tab) {
        Intent intent = new Intent(context, ExpertRankActivity.class);
        intent.putExtra(EXTRA_TAB, tab);

        return intent;
    }
}
