/*
 * Hosts one chat room's message list: it pages stored messages in through ChatMessageLoader, then
 * listens for live messages through an ImMessageDispatcher and joins the room on the EMClient chat
 * room manager. Both paths keep only messages whose ext sign is 50 or 51 and whose group id
 * matches chatRoomId. A live message is dropped if the adapter already holds one with the same
 * msg_id, or the same timestamp when it has no msg_id. Tapping items opens reply, report, copy and
 * share actions or a red packet lookup, and the host receives replies, shares and video state
 * through an optional ChatCallback. onCreate must run before onCreateView, because the loader it
 * builds is used as soon as the view is created.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatCallback;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatMessageLoader;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.fragment.SportsBaseFragment;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.chat.MessageBatch;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.chat.SendMsgHandler;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.dialog.ActionSheet;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 大咖聊天
 */
public class DKChatRoomFragment extends SportsBaseFragment implements DKChatRoomAdapter.OnChatItemListener, DKChatEditorManager.ActionGuard {
    @Deprecated
    public static final String CHAT_ROOM_PARAM = "params_chat_room";

    @Deprecated
    public static final String CHAT_LEVEL_PARAM = "params_chat_level";

    /**
     * Argument keys that onCreate reads; the match and live ids fall back to "0" when absent.
     */
    public static final String CHAT_ROOM_ID_PARAM = "params_chat_room_id";

    public static final String CHAT_MATCH_ID_PARAM = "params_chat_match_id";

    public static final String CHAT_LIVE_ID_PARAM = "params_chat_live_id";

    private static final String LOG_TAG = "DKChatRoomFragment";

    View rootView;
    @BindView(R.id.dk_chat_room_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.dk_chat_room_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.dk_chat_room_ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;
    @BindView(R.id.dk_chat_room_login_tip_tv)
    TextView mLoginTipTv;
    @BindView(R.id.dk_chat_room_login_btn)
    Button mLoginBtn;
    @BindView(R.id.dk_chat_room_login_tip_layout)
    LinearLayout mLoginTipLayout;

    /**
     * Neither this nor legacyRoomParam is read or written anywhere in this class.
     */
    @Deprecated
    public int chatLevel;
    @Deprecated
    private String legacyRoomParam = "";

    /**
     * Room id used to filter every incoming message, to register the live handler and to join the
     * IM room; onCreate overwrites the empty default with the argument.
     */
    public String chatRoomId = "";

    private String matchId;
    private String liveId;

    private DKChatRoomAdapter adapter;
    private EndlessScrollListener scrollListener;
    private ChatMessageLoader chatLoader;

    /**
     * Paging cursor sent to the loader. It starts at "0" and is replaced by the batch status after
     * every non-empty page, so the next load asks for the page after it.
     */
    private String pageCursor = "0";
    /**
     * Counts back-to-back loads that returned messages but none for this room, so loadMessages can
     * stop retrying.
     */
    private int retryCount = 0;
    /**
     * Set on the first subscribe and never cleared, so each fragment instance registers at most
     * one live-message handler.
     */
    private boolean isRequesting = false;

    private ImMessageDispatcher requestManager;
    private ChatCallback chatCallback;
    /**
     * Player of the last item that reported a state change, kept so onDestroyView can stop and
     * reset it.
     */
    private SimpleVideoPlayer videoPlayer;

    /**
     * Stores the room and level under the deprecated keys, while the other factories use the id
     * keys.
     */
    public static DKChatRoomFragment newInstance(int roomId, String level) {
        DKChatRoomFragment fragment = new DKChatRoomFragment();
        Bundle args = new Bundle();
        args.putInt(CHAT_ROOM_PARAM, roomId);
        args.putString(CHAT_LEVEL_PARAM, level);

        fragment.setArguments(args);
        return fragment;
    }

    public static DKChatRoomFragment newInstance(String chatRoomId) {
        DKChatRoomFragment fragment = new DKChatRoomFragment();

        Bundle args = new Bundle();
        args.putString(CHAT_ROOM_ID_PARAM, chatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * liveId defaults to "0", the same value onCreate uses when the key is missing.
     */
    public static DKChatRoomFragment newInstance(String chatRoomId, String matchId) {
        return newInstance(chatRoomId, matchId, "0");
    }

    public static DKChatRoomFragment newInstance(String chatRoomId, String matchId, String liveId) {
        DKChatRoomFragment fragment = new DKChatRoomFragment();

        Bundle args = new Bundle();
        args.putString(CHAT_ROOM_ID_PARAM, chatRoomId);
        args.putString(CHAT_MATCH_ID_PARAM, matchId);
        args.putString(CHAT_LIVE_ID_PARAM, liveId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        chatRoomId = arguments.getString(CHAT_ROOM_ID_PARAM);
        matchId = arguments.getString(CHAT_MATCH_ID_PARAM, "0");
        liveId = arguments.getString(CHAT_LIVE_ID_PARAM,"0");

        // Built here so the first load in onCreateView already has the room id.
        chatLoader = new ChatMessageLoader(getActivity(), chatRoomId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_chat_room, container, false);

        // Binding must come first because initViews and initData touch the bound views.
        ButterKnife.bind(this, rootView);

        initViews();

        initData();
        return rootView;
    }

    public void setChatCallback(ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }

    private void initViews() {
        adapter = new DKChatRoomAdapter(getActivity());

        adapter.setListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Reaching the end of the list loads the next page using the current pageCursor, without
        // clearing the adapter.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadMessages(false);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The jump button appears once the first visible row is past index 3, e.g. after
                // scrolling five rows away from position 0, and hides again near the top.
                if (layoutManager.findFirstVisibleItemPosition() > 3) {
                    mToBottomTv.setVisibility(View.VISIBLE);
                } else {
                    mToBottomTv.setVisibility(View.GONE);
                }
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);

        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh restarts paging from "0" and resets the retry budget before loading
                // with the adapter cleared.
                pageCursor = "0";
                retryCount = 0;
                loadMessages(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Returning false keeps the pull gesture from ever starting a refresh.
                return false;
            }
        });

        // Logged-out users see the login prompt; it is never hidden again in this class.
        if (!LoginChecker.isLoggedIn()) {
            mLoginTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dispatcher must exist before loadMessages, whose callback registers the live handler on
     * it.
     */
    private void initData() {
        requestManager = new ImMessageDispatcher();

        loadMessages(true);
    }

    private void subscribeMessages() {
        // loadMessages calls this after every batch, including each retry, so the guard keeps the
        // handler from being registered more than once.
        if (isRequesting)
            return;
        isRequesting = true;
        requestManager.addHandler(new SendMsgHandler(chatRoomId, new ResultCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                MessageData messageData = data.getMessageData();
                if (messageData == null) {
                    return;
                }

                if (isRoomMessage(messageData)) {
                    List<MessageData> messages = adapter.getData();
                    // A message counts as a duplicate when its msg_id equals one already in the
                    // list; if its msg_id is empty, matching timestamps are used instead.
                    boolean isValid = true;

                    //使用timestamp过滤重复数据
                    if (TextUtils.isEmpty(messageData.getMsg_id())){
                        for (MessageData message : messages) {
                            if (message.getTimestamp() == messageData.getTimestamp()) {
                                isValid = false;
                                break;
                            }
                        }
                    } else {
                        //使用msg_id过滤重复数据
                        for (MessageData message : messages) {
                            if (message.getMsg_id().equals(messageData.getMsg_id())) {
                                isValid = false;
                                break;
                            }
                        }
                    }
                    if (isValid) {
                        // New live messages go in at index 0, and the scroll is posted so it runs
                        // after the insert is laid out.
                        adapter.prependItem(messageData);
                        adapter.notifyItemInserted(0);
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        });
                        Logger.verbose(LOG_TAG, messageData.getGroupid() + "聊天室" + data.getMessageData().getFromuser() + "用户发送的消息" + data.getMessageData().getMsg());
                    }
                }
            }
        }));
    }

    /**
     * 加入聊天室
     */
    private void joinChatRoom() {
        // Join errors are only logged; the list keeps working from the loader and the dispatcher.
        EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, new EMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                onJoinSuccess((EMChatRoom) o);
            }

            public void onJoinSuccess(EMChatRoom emChatRoom) {
                Logger.info(LOG_TAG, "聊天室加入成功");
            }

            @Override
            public void onError(int i, String s) {
                Logger.info(LOG_TAG, "聊天室加入失败 ---> code:" + i + "   msg:" + s);
            }
        });
    }

    private void loadMessages(final boolean refresh) {
        chatLoader.load(pageCursor, new ChatMessageLoader.LoadCallback() {
            @Override
            public void onLoaded(final MessageBatch batch) {
                Logger.info("aaa", "大咖聊天室回调");
                // A batch carrying a group id only shows that id as a toast and adds no messages.
                if (batch.hasGroupId()) {
                    String groupId = batch.getGroupId();
                    showToast(groupId);
                } else {
                    List<MessageData> messages = batch.getMessages();
                    if (messages.size() == 0) {
                        //没有数据不做处理
                    } else {
                        // The cursor advances before the room filter runs, so a retry fetches the
                        // following page rather than the same one.
                        pageCursor = batch.getStatus();
                        List<MessageData> roomMessages = new ArrayList<>();
                        for (MessageData message : messages) {
                            ExtData extData = message.getExtData();

                            if (isRoomMessage(message)) {
                                roomMessages.add(message);
                            }
                        }
                        if (roomMessages.size() > 0) {

                            // On refresh, old items are cleared only when the new page has room
                            // messages, so a refresh that finds none keeps the current list.
                            if (refresh)
                                adapter.clearItems();
                            adapter.addItems(roomMessages);

                            Handler handler = new Handler(Looper.getMainLooper()); //需要在主线程更新ui
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                    Logger.info("aaa", "看看有没有反应");

                                    // The batch flag is passed to the adapter as its loading
                                    // state.
                                    adapter.setLoading(batch.isFlag());
                                }
                            });
                        } else {
                            // With retryCount starting at 0, a run of pages with no room messages
                            // triggers six more loads, after which the seventh empty page ends the
                            // refresh and returns without subscribing or joining.
                            if (retryCount > 5) {
                                if (mPtrLayout != null) {
                                    mPtrLayout.refreshComplete();
                                }
                                return;
                            } else {
                                retryCount++;
                                loadMessages(refresh);
                            }
                        }
                    }
                }
                // Reached after every batch except the one that exhausts the retries, so the room
                // is joined again on each page loaded.
                subscribeMessages();
                joinChatRoom();
            }
        });
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        if (adapter != null) {
            adapter.stopAll();
        }
    }

    private boolean isRoomMessage(MessageData messageData) {
        ExtData extData = messageData.getExtData();
        // Room messages are those with ext sign 50 or 51 whose group id equals chatRoomId, e.g.
        // sign 51 from another room is rejected.
        return (51 == extData.getSign() || 50 == extData.getSign()) && chatRoomId.equals(messageData.getGroupid());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the live handler and any pending load so their callbacks do not touch the views
        // once they are gone.
        if (requestManager != null)
            requestManager.unregister();
        if (chatLoader != null)
            chatLoader.cancel();
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
            videoPlayer.reset(true);
        }
        // Also stops the shared IjkVideoPlayer instance if it is still playing, even if it was not
        // started by this list.
        if (IjkVideoPlayer.getInstance().isPlaying()) {
            IjkVideoPlayer.getInstance().stopPlayback();
        }
    }

    @OnClick({R.id.dk_chat_room_to_bottom_tv, R.id.dk_chat_room_login_btn})
    public void onClick(View v) {
        int id = v.getId();
        // New messages are inserted at position 0, so this jump scrolls there.
        if (id == R.id.dk_chat_room_to_bottom_tv) {
            scrollToBottom();
        } else if (id == R.id.dk_chat_room_login_btn) {
            // Started from the activity with request code 1, so the result goes to the activity
            // rather than this fragment.
            getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
        }
    }

    private void scrollToBottom() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Always opens the image source sheet and returns true, whatever the login or input state.
     */
    @Override
    public boolean isSendBlocked() {
        showImagePicker();

        return true;
    }

    private void showImagePicker() {
        new ActionSheet(getActivity())
                .builder()
                .addSheetItem("从相册里获取",
                        ActionSheet.ActionSheetColor.Blue, new ActionSheet.SheetItemListener() {
                            @Override
                            public void onItemClick(int which) {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_PICK);
                                // Request code 256 marks a gallery pick and 257 a camera capture;
                                // both results arrive in this fragment's onActivityResult.
                                startActivityForResult(intent, 256);
                            }
                        })
                .addSheetItem("拍照", ActionSheet.ActionSheetColor.Blue, new ActionSheet.SheetItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 257);
                    }
                }).show();
    }

    @Override
    public void onAvatarClick(View view, final MessageData data) {
        // Shows a small "@TA" popup next to the avatar; tapping it makes this message the reply
        // target.
        View baseView = View.inflate(getActivity(), R.layout.view_chat_user_at, null);

        ((TextView) baseView.findViewById(R.id.dk_main_chat_at_tv)).setText("@TA");

        final PopupWindow popupWindow = new PopupWindow(baseView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);

        // Offset 32dp to the right and 26dp up from the bottom-left corner of the avatar.
        popupWindow.showAsDropDown(view, AbViewUtil.dip2px(getActivity(), 32), -AbViewUtil.dip2px(getActivity(), 26));

        baseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatCallback != null) {
                    chatCallback.setReplyTarget(data);
                }
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onVideoStateChanged(boolean isPlaying, DKChatRoomAdapter.ChatHolder holder, MessageData messageData) {
        // Only the most recent player is kept, so onDestroyView stops just that one.
        videoPlayer = holder.videoView.getVideoPlayerControl();

        if (chatCallback != null)
            chatCallback.onVideoStateChanged(isPlaying, videoPlayer, messageData);
    }

    @Override
    public void onRedPacketClick(MessageData data) {
        grabRedPacket(data);
    }

    @Override
    public void onContentClick(View view, final MessageData data) {
        final ChatInfoActionPop pop = new ChatInfoActionPop(getContext());
        int offsetX = (int) ScreenUtil.dp2px(getContext(), 12);
        int offsetY = (int) ScreenUtil.dp2px(getContext(), 24);
        // The y offset of minus the view height minus 24dp places the popup above the tapped
        // message instead of below it.
        pop.show(view, offsetX, -view.getHeight() - offsetY);
        pop.setActionListener(new ChatInfoActionPop.ActionListener() {
            @Override
            public void onAction(int type) {
                // Action codes from the popup are 1 reply, 2 report user, 3 copy text and 4 share;
                // any other code does nothing.
                switch (type) {
                    case 1:
                        if (chatCallback != null)
                            chatCallback.setReplyTarget(data);
                        break;
                    case 2:
                        // The reporter's nickname comes from the signed-in user, while the
                        // reported uid and nickname come from the message ext data.
                        String currentUserNick = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData extData = data.getExtData();
                        if (extData == null) return;
                        ReportUserDialog dg = ReportUserDialog.newInstance(currentUserNick, extData.getUid(), extData.getNickname(), liveId, data.getMsg_id(), chatRoomId);
                        dg.show(getChildFragmentManager(), null);
                        break;
                    case 3:
                        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies only the message text, with no clip label.
                        ClipData clip = ClipData.newPlainText(null, data.getMsg());
                        manager.setPrimaryClip(clip);
                        ToastUtil.getInstance(getContext()).show("复制成功");
                        break;
                    case 4:
                        if (chatCallback != null)
                            chatCallback.onShare();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void grabRedPacket(final MessageData data) {
        String userId = MyApplication.getCurrentUser().getMemberId();
        final ExtData extData = data.getExtData();
        String redId = extData.getRedid();

        // Status URL is the base plus "<memberId>/<redId>", e.g. member 12 and red packet 7 give
        // base + "12/7".
        String url = ApiUrls.redpacketStatusAltUrl + userId + "/" + redId;

        final String toastStr = "加载失败，请重新点击";

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DkGrabRedResult result = JsonHelper.fromJson(content, DkGrabRedResult.class);
                if (result == null) {
                    showToast(toastStr);
                    return;
                }
                DkGrabRedResult.DataEntity dataEntity = result.getData();
                // A missing body or an empty status shows the same retry toast.
                if (TextUtils.isEmpty(dataEntity.getStatus())) {
                    showToast(toastStr);
                    return;
                }
                // Statuses "0", "2" and "4" open the dialog with a failed grab, "3" opens it as
                // grabbed, "1" goes to the detail screen, and any other status does nothing.
                switch (dataEntity.getStatus()) {
                    case "0":
                    case "2":
                        showGrabRedPackageDialog(false, extData, result);
                        break;
                    case "1":
                        openRedDetail(dataEntity);
                        break;
                    case "3":
                        showGrabRedPackageDialog(true, extData, result);
                        break;
                    case "4":
                        showGrabRedPackageDialog(false, extData, result);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showToast(toastStr);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * 查看红包详情
     */
    private void openRedDetail(DkGrabRedResult.DataEntity dataEntity) {
        Intent i = RedDetailActivity.newIntent(getContext(), dataEntity.getMoney(), dataEntity.getBagUrl(), dataEntity.getFreeImg(), dataEntity.getFreeUrl());
        startActivity(i);
    }

    private void showGrabRedPackageDialog(boolean isGrab, ExtData extData, DkGrabRedResult result) {
        // The reply may arrive after the fragment has left its activity, so the dialog is skipped
        // then.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        GrabRedPackageExtra extra = new GrabRedPackageExtra();
        extra.setGrabResult(isGrab);
        extra.setDesc1(extData.getRedDesc3());
        extra.setDesc2(extData.getRedDesc4());
        extra.setMatchId(matchId);
        extra.setRedId(extData.getRedid());
        extra.setKind(String.valueOf(extData.getKind()));
        extra.setFreeRecommend(result.getData());
        extra.setMsg(result.getLMsg());
        GrabRedPackageDialog dg = GrabRedPackageDialog.newInstance(extra);
        // commitAllowingStateLoss lets the dialog be added even if the activity has already saved
        // its state.
        getChildFragmentManager()
                .beginTransaction()
                .add(dg, dg.getClass().getName())
                .commitAllowingStateLoss();
    }
}
