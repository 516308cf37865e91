/*
 * Hosts a chat room screen: when inflation finishes, it inflates its own layout into itself, binds
 * a pull-to-refresh message list and a face/input layout, and backs the list with the messages
 * list through ChatRoomMsgAdapter. loadGroup stores a group id, starts the list's first refresh
 * and registers list and send-text listeners. reset restores the initial group marker, calls the
 * onClear hook and empties the messages. Touching the list hides the keyboard, and
 * setSendFaceLayoutVisibility shows or hides the input along with the keyboard.
 */
package com.lansator.sportsapp.widget.chatroom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ChatRoomMsgAdapter;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.widget.FaceLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天室
 */
public class ChatRoomFrameLayout extends FrameLayout {
    /**
     * Assigned by ButterKnife in initViews, so these views are null until onFinishInflate has run.
     */
    @BindView(R.id.m_pull_view)
    AbPullListView mPullView;

    @BindView(R.id.send_face_layout)
    FaceLayout sendFaceLayout;
    private List<MessageData> messages = new ArrayList<>();
    private ChatRoomMsgAdapter adapter;
    /**
     * Initial marker value; hasGroupId reports true for it because it is non-empty.
     */
    private String groupId = "nulldata_init_group_id_all";
    private LiveRoomNumberListener liveRoomNumberListener;
    private String chatRoomTitle;

    public ChatRoomFrameLayout(Context context) {
        super(context);
    }

    public ChatRoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after the layout is inflated here, so binding and list setup
        // must follow this call.
        initViews();
    }


    private void initViews() {
        inflate(getContext(), R.layout.activity_chat_room, this);
        // Binding must come after inflate, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupList();
    }

    private void setupList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendFaceLayout.setFitsSystemWindows(true);
            // The existing layout params are read and set back unchanged, and the cast requires
            // the parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sendFaceLayout.getLayoutParams();
            sendFaceLayout.setLayoutParams(params);
        }

        // Only pull-to-refresh is enabled; load-more stays off.
        mPullView.setPullRefreshEnable(true);
        mPullView.setPullLoadEnable(false);

        mPullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new ChatRoomMsgAdapter(getContext(), messages);
        mPullView.setAdapter(adapter);

        mPullView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sendFaceLayout.hideKeyboard();
                // Returning false leaves the event unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
    }

    public boolean hasGroupId() {
        return !AbStrUtil.isEmpty(groupId);
    }

    public void reset() {
        groupId = "nulldata_init_group_id_all";
        // The onClear hook runs before the messages are emptied.
        onClear();
        clearMessages();
    }


    public void loadGroup(String groupId) {
        this.groupId = groupId;

        // The first refresh is started before the listeners below are registered.
        mPullView.onFirstRefersh();

        mPullView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
            }
        });

        sendFaceLayout.setOnSendTextInterface(new FaceLayout.OnSendTextListener() {
            @Override
            public void onSendText(String msg) {

            }
        });
    }

    private Map<String, Object> buildRequestParams(String groupId, int count) {
        Map<String, Object> params = new HashMap<>();
        LoginChecker.putDeviceInfo(getContext(), params);
        params.put("groupid", groupId);
        // The count argument is stored under the "uid" key.
        params.put("uid", count);

        return params;
    }


    /**
     * A hook that subclasses can override; reset calls it.
     */
    protected void onClear() {
    }


    private void onInitEmpty() {
    }


    public void setLiveRoomNumberListener(LiveRoomNumberListener listener) {
        this.liveRoomNumberListener = listener;
    }

    public void stopLoadMore() {
        mPullView.stopLoadMore();
    }

    public void setSendFaceLayoutVisibility(boolean flag) {
        if (flag) {
            sendFaceLayout.setVisibility(View.VISIBLE);
            sendFaceLayout.showKeyboard();
        } else {
            // INVISIBLE keeps the input's layout space, unlike GONE.
            sendFaceLayout.setVisibility(View.INVISIBLE);
            sendFaceLayout.hideKeyboard();
        }
    }

    public View getInpuBarLayout() {
        return sendFaceLayout.getInpuBarLayout();
    }

    public void clearMessages() {
        messages.clear();
        // The adapter is null until setupList runs, so this can be called before inflation without
        // failing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface LiveRoomNumberListener {
        void onRoomOpened();

        void onRoomNumberChanged(int number);

        void onGroupChanged(String group);

        void onTitleChanged(String title);
    }
}
