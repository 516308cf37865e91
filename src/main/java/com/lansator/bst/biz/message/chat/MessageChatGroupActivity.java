/*
 * Opens a group chat screen from a group id, a room id and a title taken from plain intent extras
 * or from an IntentParams group payload. It sets the toolbar title right away, then hosts a
 * MessageChatFragment in the common container. A fragment restored by the FragmentManager is
 * reused, and a new ChatPresenter built from the group and room ids is attached on every onCreate.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 我的消息详情
 *
 */

public class MessageChatGroupActivity extends BaseActivity {

    public static final String KEY_GROUP_ID = "group_id",
            KEY_ROOM_ID = "room_id",
            KEY_TITLE = "title";


    public static Intent newIntent(Context context, String groupId, String roomId, String title) {
        Intent intent = new Intent(context, MessageChatGroupActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Intent intent = getIntent();
        String groupId = "", roomId = "", title = "";
        // The room id and title are read only when the group id extra is present; otherwise all
        // three stay empty unless IntentParams supplies them.
        if (intent.hasExtra(KEY_GROUP_ID)) {
            groupId = intent.getStringExtra(KEY_GROUP_ID);
            roomId = intent.getStringExtra(KEY_ROOM_ID);
            title = intent.getStringExtra(KEY_TITLE);
        }

        IntentParams i = new IntentParams(intent);
        if (i.hasGroupData()) {
            // Unlike the one-to-one screen, the fallback here is an empty string, so a group
            // payload that lacks a key clears the value read from the plain extras.
            groupId = i.getString(KEY_GROUP_ID, "");
            roomId = i.getString(KEY_ROOM_ID, "");
            title = i.getString(KEY_TITLE, "");
        }

        Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBar = new TopBarHelper(this, toolbar, true);
        topBar.setTitleText(title);

        // Reusing a restored fragment avoids adding a duplicate, and the restored flag skips the
        // add transaction below.
        MessageChatFragment fragment = (MessageChatFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new MessageChatFragment();
        }
        ChatPresenter presenter = new ChatPresenter(groupId, roomId, fragment);
        fragment.setPresenter(presenter);

        if (!restored) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

}
