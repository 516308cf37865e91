/*
 * Hosts a row of server-provided tabs for one type, each tab backed by its own fragment in a
 * ViewPager. onCreate resolves the type and an optional preselected tab from the launching Intent,
 * stores the type in requestParams and calls loadTabs. A successful, non-empty response reaches
 * showTabs, while errors and empty lists show the retryable error view, whose retry calls loadTabs
 * again. showTabs builds the page adapter, links the tab strip, selects the requested page and,
 * for type "1" only, tracks page selections. The static newIntent methods build the Intents this
 * activity reads.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.biz.product.inexpensive.ProductInexpensiveFragment;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.star.ProductStarTab;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;
import java.util.Map;

public class ProductStarActivity extends BaseActivity implements StatusLayoutManager.OnRetryListener {
    public static final String KEY_TYPE = "type";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";

    public static final String KEY_TAB = "tab";
    public static final String TAB_0 = "0";
    public static final String TAB_1 = "1";
    public static final String TAB_2 = "2";

    /**
     * Defaults that apply when the Intent carries neither the extras nor group data.
     */
    private String type = "1";
    private String tab = "";

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private StatusLayoutManager statusHelper;
    private ProductServerApi productApi;
    private Map<String, String> requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the three @BindView fields
        // from it.
        setContentView(R.layout.activity_newbie_park);

        productApi = new ProductServerApi(this);
        ButterKnife.bind(this);

        new TopBarHelper(this, mToolBar, true);

        statusHelper = new StatusLayoutManager.Builder(this).build();
        statusHelper.setOnRetryListener(this);
        // Needs mContentVp to be bound already, so this step comes after ButterKnife.bind. The
        // pager is wrapped so that the error and content states can replace it.
        statusHelper.wrapViewDefault(mContentVp);

        requestParams = new ParamMap<>();
        Intent extra = getIntent();
        if (extra.hasExtra(KEY_TYPE)) {
            type = extra.getStringExtra(KEY_TYPE);
        }
        if (extra.hasExtra(KEY_TAB)) {
            tab = extra.getStringExtra(KEY_TAB);
        }
        IntentParams intentParams = new IntentParams(extra);
        // Group data takes precedence over the plain extras read above. Keys missing from it fall
        // back to "1" and "", not to the extras.
        if (intentParams.hasGroupData()) {
            type = intentParams.getString(KEY_TYPE, "1");
            tab = intentParams.getString(KEY_TAB, "");
        }

        // Only the type is sent with the tab request.
        requestParams.put(KEY_TYPE, type);

        loadTabs();
    }

    private void loadTabs() {
        productApi.getStarTabs(requestParams, new ApiCallback<List<ProductStarTab>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<ProductStarTab>> response) {
                if (response.hasException()) {
                    statusHelper.showErrorDefault();
                } else {
                    List<ProductStarTab> list = response.getData();
                    if (list.isEmpty()) {
                        statusHelper.showErrorDefault();
                    } else {
                        statusHelper.showContent();
                        showTabs(list);
                    }
                }
            }
        });
    }

    private void showTabs(List<ProductStarTab> list) {
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getSupportFragmentManager());
        int matched = -1;
        for (int i = 0; i < list.size(); i++) {
            ProductStarTab tab = list.get(i);
            // A tab with gid "1501" gets a ProductInexpensiveFragment; every other tab gets a
            // ProductStarFragment built from its own type and gid.
            if (TextUtils.equals(tab.getGid(), "1501")) {
                ProductInexpensiveFragment fragment = new ProductInexpensiveFragment();
                adapter.addFragment(fragment, tab.getName());
            } else {
                Fragment fragment = ProductStarFragment.newInstance(tab.getType(), tab.getGid());
                adapter.addFragment(fragment, tab.getName());
            }
            // && binds tighter than ||, so each line is one gid/tab pair. The loop keeps the last
            // matching index: with this.tab "1" and gids [1201, 1301, 1501], matched ends as 1.
            if (TextUtils.equals(tab.getGid(), "1201") && TextUtils.equals(this.tab, ProductStarActivity.TAB_0)
                    || TextUtils.equals(tab.getGid(), "1301") && TextUtils.equals(this.tab, ProductStarActivity.TAB_1)
                    || TextUtils.equals(tab.getGid(), "1501") && TextUtils.equals(this.tab, ProductStarActivity.TAB_2)) {
                matched = i;
            }
        }

        mContentVp.setAdapter(adapter);
        mTabStrip.setViewPager(mContentVp);
        // Setting the limit to the page count retains all pages rather than recreating fragments
        // when the user switches tabs.
        mContentVp.setOffscreenPageLimit(adapter.getCount());
        // With no match, for example an empty or unknown tab value, the pager stays on its first
        // page.
        if (matched != -1) mContentVp.setCurrentItem(matched);
        // The listener is attached after setCurrentItem, so selecting the matched page does not
        // fire it; the initial view is tracked separately here. Only type "1" gets page tracking.
        if (TextUtils.equals(type, TYPE_1)) {
            mContentVp.addOnPageChangeListener(pageChangeListener);
            StatisticHelper.trackEvent(this, "");
        }
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            String gid = "";
            // Position 0 and position 1 map to their own ids, and every later position shares the
            // third id.
            if (position == 0) {
                gid = "66";
            } else if (position == 1) {
                gid = "67";
            } else gid = "68";
            StatisticHelper.trackEvent(ProductStarActivity.this, gid);
        }
    };


    public static Intent newIntent(Context context, String type, String tab) {
        Intent intent = new Intent(context, ProductStarActivity.class);
        intent.putExtra(KEY_TYPE, type);
        // An empty tab adds no extra, so the activity keeps its default tab and preselects no
        // page.
        if (!TextUtils.isEmpty(tab)) intent.putExtra(KEY_TAB, tab);
        return intent;
    }

    /**
     * Type "1" without a preselected tab.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, TYPE_1, "");
    }

    /**
     * Type "2" without a preselected tab.
     */
    public static Intent newIntentForType(Context context) {
        return newIntentForTab(context, "");
    }

    /**
     * Type "2"; tab "0", "1" or "2" preselects the tab with gid 1201, 1301 or 1501.
     */
    public static Intent newIntentForTab(Context context, String tab) {
        return newIntent(context, TYPE_2, tab);
    }
}
