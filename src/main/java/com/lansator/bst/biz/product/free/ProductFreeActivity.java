/*
 * Hosts a tabbed screen whose first page is always a ProductFreeFragment and whose second page, a
 * BargainTabFragment, exists only when the stored IsShowData reports isBargin. The starting tab
 * comes from the EXTRA_TAB int extra, which createIntent writes, and the same key inside
 * IntentParams can override it. When the second page is present, a tab strip is shown and the
 * pager jumps to that tab. Otherwise the strip is hidden and the page title goes to the toolbar
 * instead. onNewIntent re-reads EXTRA_TAB and moves the pager when an existing instance receives a
 * new intent.
 */
package com.lansator.bst.biz.product.free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.free.a.BargainTabFragment;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

public class ProductFreeActivity extends BaseActivity {
    /**
     * These are page indices in the pager; TAB_BARGAIN only exists as a page when the bargain
     * fragment is added.
     */
    public static final int TAB_FREE_PLAN = 0;
    public static final int TAB_BARGAIN = 1;

    public static final String EXTRA_TAB = "tab";
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private int currentTab = TAB_FREE_PLAN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_park);
        ButterKnife.bind(this);
        TopBarHelper topBarHelper = new TopBarHelper(this, mToolBar, true);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TAB)) {
            currentTab = intent.getIntExtra(EXTRA_TAB, TAB_FREE_PLAN);
        }
        IntentParams intentParams = new IntentParams(intent);
        // A valid IntentParams overrides the plain extra when it holds EXTRA_TAB.
        if (intentParams.hasGroupData()) {
            currentTab = intentParams.getInt(EXTRA_TAB, currentTab);
        }
        IsShowData isShowData = PreferenceStore.getInstance(this).get(IsShowData.class);
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        // This title is used both as the first tab label and, when there is only one page, as the
        // toolbar title; sensitive-data mode swaps it for the alternative wording.
        String freePlanTitle = "免费推介";
        if (AppState.isSensitiveData()){
            freePlanTitle = "免费方案";
        }
        adapter.addFragment(new ProductFreeFragment(), freePlanTitle);
        if (isShowData != null && isShowData.isBargin()) {
            adapter.addFragment(new BargainTabFragment(), "一起砍价");
        }
        mContentVp.setAdapter(adapter);
        if (isShowData != null && isShowData.isBargin()) {
            mTabStrip.setVisibility(View.VISIBLE);
            mTabStrip.setViewPager(mContentVp);
            mContentVp.setCurrentItem(currentTab);
        } else {
            // In the single-page case currentTab is never applied, so a requested TAB_BARGAIN is
            // ignored.
            mTabStrip.setVisibility(View.GONE);
            topBarHelper.setTitleText(freePlanTitle);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) {
            currentTab = intent.getIntExtra(EXTRA_TAB, TAB_FREE_PLAN);
            mContentVp.setCurrentItem(currentTab);
        }
    }

    /**
     * 打开免费方案
     */
    public static Intent createIntent(Context context, int tab) {
        Intent intent = new Intent(context, ProductFreeActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }
}
