/*
 * Hosts a HomeNewsFragment for the news type and title passed through createIntent, and shows the
 * title in the toolbar. On first creation it adds a new fragment to container_layout. After
 * recreation it reuses the fragment the FragmentManager restored. On both paths it hands the
 * fragment a new NewsListPresenter for the same type.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 新闻列表
 */

public class NewsListActivity extends BaseActivity {

    private final static String EXTRA_PARAMS_ID = "params_id";

    private final static String EXTRA_PARAMS_NAME = "params_name";

    public static Intent createIntent(Context context, String newsType, String name){
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra(EXTRA_PARAMS_ID, newsType);
        intent.putExtra(EXTRA_PARAMS_NAME, name);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this,toolbar,true);
        String paramsId = getIntent().getStringExtra(EXTRA_PARAMS_ID);
        topBarHelper.setTitleText(getIntent().getStringExtra(EXTRA_PARAMS_NAME));

        // Looking for an existing fragment keeps a second copy from being added on top of the one
        // restored after recreation.
        HomeNewsFragment fragment = (HomeNewsFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = HomeNewsFragment.newInstance(paramsId);
        }
        // The presenter is set before the add transaction is committed, and on both the new and
        // the restored path.
        fragment.setPresenter(new NewsListPresenter(
                fragment,
                paramsId));
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,fragment).commit();
        }
    }
}
