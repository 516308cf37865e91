/*
 * Hosts the chat room screen for one activity type: the type id passed in through newIntent is
 * read back in onCreate and handed to a single DkActChatFragment placed in the layout container,
 * after a toolbar titled "大咖活动" is set up.
 */
package com.lansator.bst.biz.dk.activityChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 大咖活动聊天室界面
 */

public class DkActChatActivity extends BaseActivity {

    private static final String TYPE_ID_EXTRA = "type_id";
    private static final String FRAGMENT_TAG = "dk_chat_fragment_tag";

    /**
     * Builds the launch intent; typeId is the only extra and may be null, in which case the
     * fragment receives null as well.
     */
    public static Intent newIntent(Context context,String typeId) {
        Intent intent = new Intent(context, DkActChatActivity.class);
        intent.putExtra(TYPE_ID_EXTRA,typeId);
        return intent;
    }

    private String typeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_act_chat);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);
        topBarHelper.setTitleText("大咖活动");

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            typeId = intent.getExtras().getString(TYPE_ID_EXTRA);
        }

        // Looking the fragment up by tag first means that when the activity is recreated and the
        // manager has restored it, that instance is reused instead of a second one being added to
        // the container.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = DkActChatFragment.newInstance(typeId);
        }
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.dk_act_chat_fragment,fragment,FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }
}
