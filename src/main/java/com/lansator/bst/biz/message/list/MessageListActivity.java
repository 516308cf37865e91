/*
 * Hosts one MessageListFragment for a message type under a toolbar title and connects it to a
 * MessageListPresenter. Type and title come from the newIntent extras or, when IntentParams has
 * group data, from that data, which then takes precedence.
 */
package com.lansator.bst.biz.message.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Describe: 消息列表Activity
 */
public class MessageListActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        String type = "";
        String title = "消息";
        Intent intent = getIntent();
        // The title extra is read only when the type extra exists; otherwise the type stays "" and
        // the title "消息".
        if (intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getStringExtra(EXTRA_TYPE);
            title = intent.getStringExtra(EXTRA_TITLE);
        }
        IntentParams params = new IntentParams(intent);
        // Group data, when present, overrides the values taken from the extras.
        if (params.hasGroupData()) {
            type = params.getString(EXTRA_TYPE, "");
            title = params.getString(EXTRA_TITLE, "消息");
        }

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText(title);

        // After recreation the fragment manager restores the fragment into container_layout, so it
        // is reused rather than added again, while a new presenter is created on every onCreate
        // and set on it.
        MessageListFragment listFragment = (MessageListFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = listFragment != null;
        if (!restored) {
            listFragment = MessageListFragment.newInstance(type);
        }
        MessageListContract.MessageListPresenter2 presenter = new MessageListPresenter(listFragment, type);
        listFragment.setPresenter(presenter);

        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, listFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Builds the intent that onCreate reads back under EXTRA_TYPE and EXTRA_TITLE.
     */
    public static Intent newIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}
