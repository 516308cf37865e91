/*
 * Shows the news list of one column, with the column name as its title. A caller builds the launch
 * intent with either factory, which puts the id and name in as extras. onCreate then reads the
 * name for the toolbar and the id for the list fragment.
 */
package com.lansator.bst.biz.homepage.newsInfo.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsContract;
import com.lansator.bst.biz.homepage.newsInfo.NewsSearchResultFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 专题资讯：一个专栏下的资讯列表，标题为专栏名
 */
public class NewsTopicActivity extends BaseActivity {

    private static final String EXTRA_TOPIC_ID = "topic_id";
    private static final String EXTRA_TOPIC_NAME = "topic_name";

    public static Intent newIntent(Context context, String topicId, String topicName) {
        Intent intent = new Intent(context, NewsTopicActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        intent.putExtra(EXTRA_TOPIC_NAME, topicName);
        return intent;
    }

    /**
     * Delegates to newIntent, so both factories produce identical intents.
     */
    public static Intent createIntent(Context context, String topicId, String topicName) {
        return newIntent(context, topicId, topicName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // getStringExtra returns null when the extra is absent, so an intent not built by these
        // factories gives a null title.
        new TopBarHelper(this, toolbar, true).setTitleText(getIntent().getStringExtra(EXTRA_TOPIC_NAME));

        // After recreation the fragment manager restores the earlier fragment. Adding the fragment
        // only on a fresh start keeps a second copy out of container_layout.
        if (savedInstanceState == null) {
            // The topic id is the key of the typed column list.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, NewsSearchResultFragment.newInstance(BallNewsContract.TYPE_COLUMN,
                            getIntent().getStringExtra(EXTRA_TOPIC_ID)))
                    .commitAllowingStateLoss();
        }
    }
}
