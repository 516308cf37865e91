/*
 * Hosts one of many home-page fragments in a common single-container screen, chosen by a string
 * tab code. onCreate reads tab, title and optional fragment arguments from the intent, lets
 * IntentParams group data replace the tab and title, then builds the fragment through
 * createFragment. A missing tab or an unknown code closes the screen through onBackPressed.
 * newIntent builds the matching intent for callers.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.attention.UserAttentionFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabFragment;
import com.lansator.bst.biz.homepage.video.ColumnListFragment;
import com.lansator.bst.biz.homepage.home.HomePageFragment;
import com.lansator.bst.biz.homepage.home.list.HomeListFragment;
import com.lansator.bst.biz.homepage.hot.HotNewsFragment;
import com.lansator.bst.biz.homepage.hotProduct.HotProductFragment;
import com.lansator.bst.biz.homepage.newsInfo.HomeBallNewsFragment;
import com.lansator.sportsapp.biz.homepage.index.OddsFragment;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment;
import com.lansator.bst.biz.product.free.ProductFreeFragment;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieFragment;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingFragment;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubFragment;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataFragment;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageFragment;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.TopBarHelper;

public class HomeTabActivity extends BaseActivity {
    /**
     * onCreate reads the tab and title with the literal strings "tab" and "title", which equal
     * these keys.
     */
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ARGS = "args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Intent intent = getIntent();
        String tab = intent.getStringExtra("tab");
        String title = intent.getStringExtra("title");
        Bundle bundle = null;
        // The args bundle is optional; a null bundle leaves the fragment's arguments unset.
        if (intent.hasExtra(EXTRA_ARGS)) {
            bundle = intent.getBundleExtra(EXTRA_ARGS);
        }

        IntentParams intentParams = new IntentParams(getIntent());
        // When IntentParams reports group data, its tab and title replace the plain extras, and
        // each falls back to an empty string, so a missing tab there also ends on the check below.
        if (intentParams.hasGroupData()) {
            tab = intentParams.getString("tab", "");
            title = intentParams.getString("title", "");
        }
        if (TextUtils.isEmpty(tab)) {
            // The return stops setup, so the toolbar and fragment are never created for an empty
            // tab.
            onBackPressed();
            return;
        }

        // Must run after setContentView, because tool_bar is found in activity_common_layout.
        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText(title);

        Fragment fragment = createFragment(tab);
        // An unrecognised tab code gets the same close-and-return handling as an empty one.
        if (fragment == null) {
            onBackPressed();
            return;
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentSwitcher switcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_layout);
        // The fragment goes into container_layout, keyed by its class name.
        switcher.showFragmentInstance(fragment, fragment.getClass().getName());
    }

    // 根据 tab 编号创建对应的 Fragment，未知编号返回 null
    private Fragment createFragment(String tab) {
        Fragment fragment;
        // Several codes share a screen: "23" and "36" both give HomeAIFragment, "44" and "45" both
        // give HomeListFragment.newInstance(""), and "29" and "30" differ only in the second
        // argument to ExpertListFragment.newInstance, 0 or 1.
        switch (tab) {
            case "20": {
                fragment = HomePageFragment.newInstance(true);
                break;
            }
            case "21": {
                fragment = HotNewsFragment.newInstance();
                break;
            }
            case "22": {
                fragment = new HomeBallNewsFragment();
                break;
            }
            case "23": {
                fragment = new HomeAIFragment();
                break;
            }
            case "24": {
                fragment = new ScoreTabFragment();
                break;
            }
            case "25": {
                fragment = new OddsFragment();
                break;
            }
            case "26": {
                fragment = new HomePageDataFragment();
                break;
            }
            case "27": {
                fragment = new GoodsPageFragment();
                break;
            }
            case "28": {
                fragment = new ProductFreeFragment();
                break;
            }
            case "29": {
                fragment = ExpertListFragment.newInstance("", 0);
                break;
            }
            case "30":
                fragment = ExpertListFragment.newInstance("", 1);
                break;
            case "31": {
                fragment = new ProductNewbieFragment();
                break;
            }
            case "32": {
                fragment = NewDKTabFragment.newInstance(false);
                break;
            }
            case "33": {
                fragment = BallKingFragment.newInstance(false);
                break;
            }
            case "34": {
                fragment = new RecommendClubFragment();
                break;
            }
            case "35": {
                fragment = new UserAttentionFragment();
                break;
            }
            case "36": {
                fragment = new HomeAIFragment();
                break;
            }
            case "46": {
                fragment = new HotProductFragment();
                break;
            }
            case "44": {
                fragment = HomeListFragment.newInstance("");
                break;
            }
            case "45": {
                fragment = HomeListFragment.newInstance("");
                break;
            }
            case "49": {
                fragment = new ColumnListFragment();
                break;
            }
            default:
                // The null result makes onCreate close the activity.
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * Same as the four-argument form with a null bundle.
     */
    public static Intent newIntent(Context context, String tab, String title) {
        return newIntent(context, tab, title, null);
    }

    public static Intent newIntent(Context context, String tab, String title, Bundle bundle) {
        Intent intent = new Intent(context, HomeTabActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_TITLE, title);
        // The args key is always written, even when bundle is null; onCreate then reads a null
        // bundle and skips setArguments.
        intent.putExtra(EXTRA_ARGS, bundle);
        return intent;
    }
}
