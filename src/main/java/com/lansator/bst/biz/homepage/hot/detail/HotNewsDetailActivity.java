/*
 * Hosts the hot-news detail screen and wires it together. onCreate takes the news id from the
 * plain extra, or from IntentParams group data when that is present. It then sets up the toolbar
 * and its share action, and reuses or creates the detail fragment. A new presenter is built and
 * handed to the fragment on every onCreate. The fragment is added to the container only when none
 * was restored. Back presses go through the fragment's canLeave check before the default handling
 * runs.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 热点详情页
 */
public class HotNewsDetailActivity extends BaseActivity {

    /**
     * Key read back in onCreate and written by newIntent, so both must keep using this one
     * constant.
     */
    public static final String EXTRA_ID = "id";
    private HotNewsDetailFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Intent data = getIntent();

        // Stays empty when the intent carries neither the extra nor group data.
        String id = "";
        if (data.hasExtra(EXTRA_ID)) {
            id = data.getStringExtra(EXTRA_ID);
        }

        IntentParams intentParams = new IntentParams(data);
        // Group data overrides the plain extra; if the group has no "id" key the id becomes "0".
        if (intentParams.hasGroupData()) {
            id = intentParams.getString("id", "0");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);
        topBarHelper.setTitleText("详情");

        // After recreation the FragmentManager has already restored the fragment into
        // container_layout, so look it up first to avoid adding a second copy.
        contentFragment = (HotNewsDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        boolean isNewFragment = contentFragment == null;
        if (isNewFragment) {
            contentFragment = new HotNewsDetailFragment();
        }
        // The presenter is not kept across recreation, so even a restored fragment needs a fresh
        // one before its lazyLoad calls presenter.execute().
        HotNewsDetailPresenterImpl presenter = new HotNewsDetailPresenterImpl(contentFragment, id);
        contentFragment.setPresenter(presenter);

        // share() returns without doing anything until the detail has loaded, so an early tap is
        // ignored.
        topBarHelper.addImageAction(R.drawable.icon_chat_room_share, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentFragment.share();
            }
        });

        // Only a newly created fragment is added; commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, contentFragment)
                    .commitAllowingStateLoss();
        }
    }

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, HotNewsDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // When the fragment refuses to leave, the press is swallowed and the activity stays.
        if (contentFragment.canLeave()) {
            super.onBackPressed();
        }
    }
}
