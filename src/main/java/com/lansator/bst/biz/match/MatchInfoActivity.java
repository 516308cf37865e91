/*
 * Hosts the match detail screen as a single MatchInfoFragment inside a common layout with a
 * toolbar. Callers build the launch Intent with the createIntent overloads, which fill missing
 * arguments with defaults and chain down to the five-argument form. onCreate reads those extras
 * back and passes them to MatchInfoFragment.newInstance. The fragment then reports the real team
 * names through TitleListener, which replaces the placeholder toolbar title.
 */
package com.lansator.bst.biz.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 赛事详情页
 */
public class MatchInfoActivity extends BaseActivity {

    /**
     * Tab ids are strings that match the cases MatchInfoFragment.switchTab handles; TAB_TYPE_VIDEO
     * and TAB_TYPE_GUESS are the ids the fragment selects by itself from the analysis title click
     * and the guess button.
     */
    public static final String TAB_TYPE_CHAT = "1";
    public static final String TAB_TYPE_VIDEO = "5";

    /**
     * 竞猜
     */
    public static final String TAB_TYPE_GUESS = "6";
    public static final String TAB_TYPE_ANALYSIS = "7";

    /**
     * Overloads fill one default at a time: (context, matchId) passes tabId "", the three-argument
     * form passes isFree false, and the four-argument form passes simple true to the form that
     * builds the Intent.
     */
    public static Intent createIntent(Context context, String matchId, String tabId) {
        return createIntent(context, matchId, tabId, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initFragment();
    }

    private void initFragment() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        final TopBarHelper mTopHelper = new TopBarHelper(this, toolbar, true);
        mTopHelper.setTitleText("主队 VS 客队");

        // Extras may be absent, in which case getStringExtra returns null; the fragment's Bundle
        // defaults then turn a null matchId or tabId into "" and a null ai_type into "0". No
        // createIntent overload sets ai_type, so it is present only if the caller adds it.
        String matchId = getIntent().getStringExtra("matchId");
        String tabId = getIntent().getStringExtra("tabId");
        boolean isFree = getIntent().getBooleanExtra("isFree", false);
        boolean simple = getIntent().getBooleanExtra("simple", true);
        String ai_type = getIntent().getStringExtra("ai_type");

        // When IntentParams has group data, its matchId and tabId replace the plain extras, with
        // "" as the fallback; isFree, simple and ai_type still come from the extras.
        IntentParams params = new IntentParams(getIntent());
        if (params.hasGroupData()) {
            matchId = params.getString("matchId", "");
            tabId = params.getString("tabId", "");
        }

        // After recreation the fragment manager restores the existing fragment into the container,
        // so a new one is created and added only on first launch; adding it again would stack a
        // second copy.
        MatchInfoFragment fragment = (MatchInfoFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        if (fragment == null) {
            fragment = MatchInfoFragment.newInstance(matchId, tabId, isFree, simple, ai_type);

            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }

        // The listener is set on every call, including for a restored fragment, because it lives
        // in a plain field that does not survive recreation; without it the toolbar would keep the
        // placeholder title.
        fragment.setTitleListener(new MatchInfoFragment.TitleListener() {
            @Override
            public void onTitleChanged(String title) {
                mTopHelper.setTitleText(title);
            }
        });
    }

    public static Intent createIntent(Context context, String matchId) {
        return createIntent(context, matchId, "");
    }

    public static Intent createIntent(Context context, String matchId, String tabId, boolean isFree) {
        return createIntent(context, matchId, tabId, isFree, true);
    }

    public static Intent createIntent(Context context, String matchId, String tabId, boolean isFree, boolean simple) {
        Intent mIntent = new Intent(context, MatchInfoActivity.class);
        mIntent.putExtra("matchId", matchId);
        mIntent.putExtra("tabId", tabId);
        mIntent.putExtra("isFree", isFree);
        mIntent.putExtra("simple", simple);
        return mIntent;
    }


}
