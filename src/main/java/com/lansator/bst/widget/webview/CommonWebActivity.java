/*
 * Hosts a single WebViewFragment2 in a container below a toolbar and listens to it for page
 * titles. onCreate reads the url and title from plain extras, then overrides them from
 * IntentParams group data when that is present, with the extras kept as defaults. The fragment is
 * reused after recreation and added only when none exists. Back presses go to the fragment first,
 * and the static builders write the same two extras that onCreate reads.
 */
package com.lansator.bst.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Shows a web page in a WebViewFragment2 under a toolbar. The url and an optional title come from
 * plain extras or, for routed pages, from IntentParams. Without a title the page's own title is
 * shown. Back steps back through the page's history first.
 */
public class CommonWebActivity extends BaseActivity implements WebViewFragment2.WebPageListener {

    /**
     * Extra keys shared by the builders and onCreate; the same names are also looked up inside
     * IntentParams group data.
     */
    public static final String KEY_URL = "url", KEY_TITLE = "title";

    private WebViewFragment2 fragment;
    private TopBarHelper topBar;
    /**
     * True when the intent carried a non-empty title; that title then wins over any title the page
     * reports through onTitle.
     */
    private boolean fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        topBar = new TopBarHelper(this, toolbar, true);

        Intent intent = getIntent();
        String url = intent.getStringExtra(KEY_URL);
        String title = intent.getStringExtra(KEY_TITLE);
        IntentParams params = new IntentParams(intent);
        // Routed values replace the extras only when group data exists, and each lookup falls back
        // to the extra, so a missing key keeps the extra's value.
        if (params.hasGroupData()) {
            url = params.getString(KEY_URL, url);
            title = params.getString(KEY_TITLE, title);
        }
        fixedTitle = !TextUtils.isEmpty(title);
        if (fixedTitle) {
            topBar.setTitleText(title);
        }

        // After recreation the fragment manager may already hold the fragment, so it is looked up
        // first to avoid adding a second copy. The listener is set on both paths, so a fragment
        // found here also reports titles to this activity.
        fragment = (WebViewFragment2) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = WebViewFragment2.newInstance(url);
        }
        fragment.setListener(this);
        if (!restored) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onProgress(int progress) {
        // The fragment shows the loading state itself.
    }

    @Override
    public void onTitle(String title) {
        if (!fixedTitle) {
            topBar.setTitleText(title);
        }
    }

    public static Intent createIntent(Context context, String url) {
        return createIntent(context, url, null);
    }

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    public static Intent newIntent(Context context, String url) {
        return createIntent(context, url);
    }
}
