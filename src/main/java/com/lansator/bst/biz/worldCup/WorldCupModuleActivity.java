/*
 * Hosts one of six world-cup module screens in a single activity. createIntent and
 * createIntentWithExtras store a module number under "module", plus any extra bundle. onCreate
 * reads that number back, lets group data read through IntentParams override it, and picks a
 * fragment for it. It then gives the fragment the whole extras bundle as arguments and adds it to
 * the container only on a fresh start. Any number outside the six constants finishes the activity
 * at once.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.discovery.activity.WorldCupActivityFragment;
import com.lansator.bst.biz.worldCup.news.NewsListFragment;
import com.lansator.bst.biz.worldCup.data.WorldCupDataFragment;
import com.lansator.bst.biz.worldCup.team.TeamFragment;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.TopBarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Desc: 世界杯多模块页面
 */
public class WorldCupModuleActivity extends BaseActivity {

    private static final String MODULE_EXTRA_KEY = "module";

    /**
     * The source-only IntDef lets lint flag int arguments that are not one of the six constants.
     * Nothing checks this at runtime, so onCreate's default branch has to deal with bad values.
     */
    @IntDef({MODULE_ACTIVITY, MODULE_TEAM, MODULE_DATA, MODULE_NEWS, MODULE_ANALYSIS, MODULE_EXPERT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODULE {
    }

    public final static int MODULE_ACTIVITY = 1;
    public final static int MODULE_TEAM = 2;
    public final static int MODULE_DATA = 3;
    public final static int MODULE_NEWS = 4;
    public final static int MODULE_ANALYSIS = 5;
    public final static int MODULE_EXPERT = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);

        TopBarHelper title = new TopBarHelper(this, toolbar, true);

        Intent intent = getIntent();
        // The default of 0 matches no constant, so an intent that lacks the extra ends in the
        // default branch and finishes.
        @MODULE int module = intent.getIntExtra(MODULE_EXTRA_KEY, 0);
        IntentParams params = new IntentParams(intent);
        if (params.hasGroupData()) {
            // When group data is present, the module comes from a string under the same key and
            // replaces the int extra. A string that parses to anything outside 1 to 6 also ends in
            // finish.
            module = NumberUtil.parseInt(params.getString(MODULE_EXTRA_KEY, ""));
        }

        Fragment fragment;
        String titleText = "";
        // On the createIntentWithExtras path the extras always hold "module", so this bundle is
        // non-null there. This same bundle object is edited below and then handed to the fragment.
        Bundle arguments = getIntent().getExtras();
        switch (module) {
            case WorldCupModuleActivity.MODULE_ACTIVITY:
                titleText = "";
                fragment = WorldCupActivityFragment.newInstance("");
                break;
            case WorldCupModuleActivity.MODULE_TEAM:
                titleText = "";
                fragment = new TeamFragment();
                break;
            case WorldCupModuleActivity.MODULE_DATA:
                titleText = "";
                fragment = new WorldCupDataFragment();
                break;
            case WorldCupModuleActivity.MODULE_NEWS:
                titleText = "";
                fragment = new NewsListFragment();
                // The news, analysis and expert modules all use NewsListFragment. They differ only
                // in the "category" string written into the arguments: 191, 189 and 190.
                if (arguments != null)
                    arguments.putString("category", "191");
                break;
            case WorldCupModuleActivity.MODULE_ANALYSIS:
                titleText = "";
                fragment = new NewsListFragment();
                if (arguments != null)
                    arguments.putString("category", "189");
                break;
            case WorldCupModuleActivity.MODULE_EXPERT:
                titleText = "";
                fragment = new NewsListFragment();
                if (arguments != null)
                    arguments.putString("category", "190");
                break;
            default:
                // The return keeps the still-unassigned fragment from reaching setArguments and
                // the transaction below.
                finish();
                return;
        }

        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        title.setTitleText(String.format("", titleText));

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // again would stack a second copy. In that case the fragment built above is simply
        // dropped.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container_layout, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public static Intent createIntent(Context context, @MODULE int module) {
        // Same as createIntentWithExtras with no extra bundle, so the intent carries only the
        // module number.
        return createIntentWithExtras(context, module, null);
    }

    public static Intent createIntentWithExtras(Context context, @MODULE int module, Bundle extras) {
        Intent intent = new Intent(context, WorldCupModuleActivity.class);
        // putExtras runs after the module is written, so a "module" key inside extras replaces the
        // module argument.
        intent.putExtra(MODULE_EXTRA_KEY, module);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
