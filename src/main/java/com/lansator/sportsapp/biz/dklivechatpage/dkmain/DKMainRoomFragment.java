/*
 * Shows one chat room's message list: each time the fragment becomes visible it builds the
 * RecyclerView adapter, loads a page of history through ChatMessageLoader, then subscribes once to
 * live messages through ImMessageDispatcher. History and live messages both keep only sign 50, and
 * live ones must also carry this room's group id. New live messages are inserted at position 0 and
 * the list scrolls there. Adapter item events arrive through the ItemActionListener methods, which
 * open reply, copy, share or report popups, grab red packets over HTTP, and pass reply targets and
 * video state to the host's ChatCallback. onDestroyView releases the loader, unregisters the
 * dispatcher and stops the last reported video player.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dkmain;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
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
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKMainRoomAdapter;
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
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.dialog.ActionSheet;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室逻辑:
 * 1.上下拉页面
 * 2.注册监听类型聊天室;
 * 3.播放器控制;
 */

public class DKMainRoomFragment extends SportsBaseFragment implements DKMainRoomAdapter.ItemActionListener, DKChatEditorManager.ActionGuard {

    private static final String LOG_TAG = "DKMainRoomFragment";

    public static final String ARG_CHAT_ROOM_ID = "params_chat_room_id";    //聊天室
    public static final String ARG_CHAT_MATCH_ID = "params_chat_match_id";//比赛id
    public static final String ARG_CHAT_LIVE_ID = "params_chat_live_id";//直播间id
    @Deprecated
    public static final String ARG_CHAT_ROOM = "params_chat_room";
    @Deprecated
    public static final String ARG_CHAT_LEVEL = "params_chat_level";

    @Deprecated
    public int chatLevel; //房间等级
    @Deprecated
    private String legacyRoomId = "";
    /**
     * Read from the arguments with no default, so every factory puts it there. It is passed to the
     * loader, to report dialogs and to isRoomMessage.
     */
    public String roomId = "";  //新房间号
    public String liveId = "";  //直播间号

    @BindView(R.id.dk_chat_room_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.dk_chat_room_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.dk_chat_room_ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;
    @BindView(R.id.dk_chat_room_login_btn)
    Button mLoginBtn;
    @BindView(R.id.dk_chat_room_login_tip_layout)
    LinearLayout mLoginTipLayout;

    /**
     * Recreated by initViews on every visibility, so earlier adapter state is not kept.
     */
    private DKMainRoomAdapter adapter;
    private EndlessScrollListener scrollListener;
    private ChatMessageLoader roomPresenter;
    /**
     * Holds the one SendMsgHandler added in subscribeMessages and is unregistered in
     * onDestroyView.
     */
    private ImMessageDispatcher msgLoader;
    /**
     * May stay null; every use checks it first.
     */
    private ChatCallback chatListener;

    /**
     * "0" asks for the first page. Each non-empty batch replaces it with its status, so the next
     * load continues from there. Only a pull refresh resets it.
     */
    private String pageCursor = "0";
    /**
     * The player last reported by onVideoStateChanged, kept so onDestroyView can stop and reset
     * it.
     */
    private SimpleVideoPlayer videoPlayerControl;
    View rootView;

    /**
     * Set by the first subscribeMessages and never cleared here, so the live handler is registered
     * at most once even though every load calls subscribeMessages.
     */
    private boolean isLoading;
    /**
     * Counts chained reloads after batches that had no sign-50 messages. Only a pull refresh
     * resets it.
     */
    private int retryCount = 0;

    /**
     * Copied into the red packet dialog extras.
     */
    private String matchId;

    /*聊天室类型*/
    public static DKMainRoomFragment newInstance(String roomId) {
        DKMainRoomFragment fragment = new DKMainRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /*比赛聊天室类型*/
    public static DKMainRoomFragment newInstanceWithMatch(String roomId, String matchID) {
        DKMainRoomFragment fragment = new DKMainRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CHAT_ROOM_ID, roomId);
        bundle.putString(ARG_CHAT_MATCH_ID, matchID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*直播间类型*/
    public static DKMainRoomFragment newInstanceWithLive(String roomId, String matchID, String liveID) {
        DKMainRoomFragment fragment = new DKMainRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CHAT_ROOM_ID, roomId);
        bundle.putString(ARG_CHAT_MATCH_ID, matchID);
        bundle.putString(ARG_CHAT_LIVE_ID, liveID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by one of the factories. A fragment built without them gets null
        // here.
        Bundle arguments = getArguments();
        this.roomId = arguments.getString(ARG_CHAT_ROOM_ID);
        this.matchId = arguments.getString(ARG_CHAT_MATCH_ID, "0");
        this.liveId = arguments.getString(ARG_CHAT_LIVE_ID, "0");
        roomPresenter = new ChatMessageLoader(getActivity(), roomId);
        msgLoader = new ImMessageDispatcher();
    }

    public void setChatListener(ChatCallback callback) {
        this.chatListener = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_chat_room, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        // Runs on every visibility. Views and adapter are rebuilt and the page at the current
        // pageCursor is loaded with reload=true.
        initViews();
        loadInitialMessages();
    }

    private void initViews() {
        adapter = new DKMainRoomAdapter(getActivity());
        adapter.setActionListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // When scrolling nears the end of the list, the next page is appended (reload=false).
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadMessages(false);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The jump button appears once the first visible position passes 3. For example,
                // position 4 shows it and position 3 hides it.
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
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts over: the cursor goes back to the first page, the retry budget
                // is restored and the list is cleared on the first non-empty result.
                pageCursor = "0";
                retryCount = 0;
                loadMessages(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false means a pull gesture never starts a refresh.
                return false;
            }
        });
        // The login tip is only shown here, never hidden.
        if (!LoginChecker.isLoggedIn()) {
            mLoginTipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadInitialMessages() {
        loadMessages(true);
    }

    private void subscribeMessages() {
        if (isLoading) return;
        isLoading = true;
        // The handler is bound to roomId and receives each live message as SendMsgData.
        msgLoader.addHandler(new SendMsgHandler(roomId, new ResultCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                MessageData msg = data.getMessageData();
                if (msg == null) return;

                // Drops messages from other groups or with a sign other than 50.
                if (!isRoomMessage(msg)) return;
                //消息去重
                for (MessageData d : adapter.getData()) {
                    if (d.getMsg_id().equals(msg.getMsg_id())) {
                        return;
                    }
                }
                // Newest messages sit at index 0. Only that one insertion is announced before
                // scrolling to it.
                adapter.prependItem(msg);
                adapter.notifyItemInserted(0);

                scrollToBottom();

                Logger.verbose(LOG_TAG, data.getMessageData().getGroupid() + "聊天室" + data.getMessageData().getFromuser() + "用户发送的消息" + data.getMessageData().getMsg());
            }
        }));
    }

    private void loadMessages(final boolean reload) {
        // Requests the page at pageCursor. Everything below runs in the loader's callback.
        roomPresenter.load(pageCursor, new ChatMessageLoader.LoadCallback() {
            @Override
            public void onLoaded(MessageBatch result) {
                // A batch carrying a group id is only shown as a toast and leaves the list
                // untouched.
                if (result.hasGroupId()) {
                    showToast(result.getGroupId());
                } else {
                    List<MessageData> data = result.getMessages();
                    // An empty batch changes nothing: the cursor stays and no retry is made.
                    if (data.size() != 0) {
                        //移动cursor处理
                        pageCursor = result.getStatus();
                        //数据集过滤
                        List<MessageData> al = new ArrayList<>();
                        for (MessageData temp : data) {
                            // Same sign-50 rule as isRoomMessage, but without the group check.
                            if (temp.getExtData().getSign() == 50) {
                                al.add(temp);
                            }
                        }

                        if (al.size() > 0) {
                            // Clears only when there is something to show, so a reload whose page
                            // filters to nothing keeps the old items.
                            if (reload && al.size() != 0) {
                                adapter.clearItems();
                            }
                            adapter.addItems(al);
                            // Posted to the main looper so the RecyclerView is refreshed on the UI
                            // thread.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                    Logger.info("aaa", "看看有没有反应");
                                }
                            });
                        } else {
                            // retryCount goes 0 to 6, allowing six chained retries. The seventh
                            // filtered-out page stops the chain. The outer callbacks still go on
                            // to subscribeMessages.
                            if (retryCount > 5) return;
                            retryCount++;
                            // Keeps the same reload flag, so a refresh chain still clears the list
                            // on its first usable page.
                            loadMessages(reload);
                        }
                    }
                }
                // Called after every load. The isLoading guard makes only the first call register.
                subscribeMessages();
            }
        });

    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        if (adapter != null) {
            // Stops video in the list while the fragment is not shown.
            adapter.stopPlayback();
        }
    }

    private boolean isRoomMessage(MessageData message) {
        // roomId is on the left of equals, so a message with a null group id gives false.
        return 50 == message.getExtData().getSign() && roomId.equals(message.getGroupid());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (roomPresenter != null) {
            // The loader, the dispatcher and the last player are released when the view goes away,
            // not when the fragment is hidden.
            roomPresenter.release();
        }

        if (msgLoader != null) {
            msgLoader.unregister();
        }
        //关闭播放器
        if (videoPlayerControl != null) {
            videoPlayerControl.stopPlayback();
            videoPlayerControl.reset(true);
        }
    }

    @OnClick({R.id.dk_chat_room_to_bottom_tv, R.id.dk_chat_room_login_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dk_chat_room_to_bottom_tv) {//回到列表当前位置
            scrollToBottom();
        } else if (id == R.id.dk_chat_room_login_btn) {//跳转登陆界面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Started from the activity, so the result with request code 1 goes to the activity's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(intent, 1);
        }
    }


    private void scrollToBottom() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Position 0 holds the newest message.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // ========================= ActionGuard ===========================

    @Override
    public boolean isSendBlocked() {
        // Always shows the image picker and returns true, so every guarded send is blocked.
        showImagePickDialog();
        return true;
    }

    private void showImagePickDialog() {
        new ActionSheet(getActivity()).builder()
                .addSheetItem("从相册里获取", ActionSheet.ActionSheetColor.Blue
                        , new com.lansator.sportsapp.widget.dialog.ActionSheet.SheetItemListener() {
                            @Override
                            public void onItemClick(int which) {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_PICK);
                                // Request code 256 is gallery pick.
                                startActivityForResult(intent, 256);
                            }
                        })
                .addSheetItem("拍照", ActionSheet.ActionSheetColor.Blue
                        , new com.lansator.sportsapp.widget.dialog.ActionSheet.SheetItemListener() {
                            @Override
                            public void onItemClick(int which) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Request code 257 is camera capture.
                                startActivityForResult(intent, 257);
                            }
                        })
                .show();
    }


    @Override
    public void onAvatarClick(View avatarIv, final MessageData messageData) {
        @SuppressLint("InflateParams") View view = View.inflate(getActivity(), R.layout.view_chat_user_at, null);
        TextView atTv = (TextView) view.findViewById(R.id.dk_main_chat_at_tv);
        atTv.setText("@TA");
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with outside-touchable lets a tap outside dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Appears below the avatar, shifted 32dp right and 26dp up.
        popupWindow.showAsDropDown(avatarIv, AbViewUtil.dip2px(getActivity(), 32), -AbViewUtil.dip2px(getActivity(), 26));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatListener != null) {
                    // Tapping the popup makes this message's sender the reply target, then closes
                    // the popup.
                    chatListener.setReplyTarget(messageData);
                }
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onVideoStateChanged(boolean playing, DKMainRoomAdapter.ChatHolder holder, MessageData messageData) {
        // Stores this holder's player, replacing any earlier one, for cleanup in onDestroyView.
        videoPlayerControl = holder.videoView.getVideoPlayerControl();
        if (chatListener != null) {
            chatListener.onVideoStateChanged(playing, videoPlayerControl, messageData);
        }
    }

    @Override
    public void onRedPacketClick(MessageData messageData) {
        grabRedPacket(messageData);
    }

    @Override
    public void onContentClick(final View v, final MessageData message) {
        ChatInfoActionPop pop = new ChatInfoActionPop(getContext());
        pop.setHideReport(true);

        int xOff = (int) ScreenUtil.dpToPx(getContext(), 12);
        int yOff = (int) ScreenUtil.dpToPx(getContext(), 24);

        // The negative y offset lifts the popup by the view's height plus 24dp.
        pop.show(v, xOff, -v.getHeight() - yOff);

        pop.setActionListener(new ChatInfoActionPop.ActionListener() {
            @Override
            public void onAction(int action) {
                // Action codes: 1 reply to the sender, 2 report, 3 copy text, 4 share. Other codes
                // do nothing.
                switch (action) {
                    case 1: // @ 用户
                        if (null != chatListener) {
                            chatListener.setReplyTarget(message);
                        }
                        break;
                    case 3: // 复制文本
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, message.getMsg());
                        clipboard.setPrimaryClip(clip);
                        ToastUtil.getInstance(getContext()).show("复制成功");
                        break;
                    case 4:
                        if (chatListener != null) {
                            chatListener.onShare();
                        }
                        break;
                    case 2: // 举报
                        // The reporter is the current user's nickname. No dialog opens when the
                        // message has no ext data.
                        String reportUid = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData exeData = message.getExtData();
                        if (exeData == null) {
                            return;
                        }
                        ReportUserDialog dialog = ReportUserDialog.newInstance(reportUid, exeData.getUid(), exeData.getNickname(), liveId, message.getMsg_id(), roomId);
                        dialog.show(getChildFragmentManager(), null);
                        break;
                }
            }
        });
    }

    private void grabRedPacket(final MessageData data) {
        String uid = UserManager.getInstance().getUser(getContext()).getMemberId();
        final ExtData extData = data.getExtData();
        final String redID = extData.getRedid();
        // The URL is the status base plus uid and red id, e.g. base + "123/abc" for uid 123 and
        // red id abc.
        final String url = ApiUrls.redpacketStatusAltUrl + uid + "/" + redID;

        httpUtil.get(url, new AbStringHttpResponseListener() {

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

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                DkGrabRedResult result = JsonHelper.fromJson(content, DkGrabRedResult.class);
                // Unparseable content gives a retry toast.
                if (result == null) {
                    showToast("加载失败，请重新点击");
                    return;
                }
                DkGrabRedResult.DataEntity dataEntity = result.getData();
                if (TextUtils.isEmpty(dataEntity.getStatus())) {
                    showToast("加载失败，请重新点击");
                    return;
                }
                // "1" opens the detail screen. "3" shows the dialog as a successful grab. "0", "2"
                // and "4" show it as not grabbed. Any other status is ignored.
                switch (dataEntity.getStatus()) {
                    case "0":
                        showGrabResultDialog(false, extData, result);
                        break;
                    case "1":
                        openRedDetail(dataEntity);
                        break;
                    case "2":
                        showGrabResultDialog(false, extData, result);
                        break;
                    case "3":
                        showGrabResultDialog(true, extData, result);
                        break;
                    case "4":
                        showGrabResultDialog(false, extData, result);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    private void showGrabResultDialog(boolean isGrabResult, ExtData redInfo, DkGrabRedResult result) {
        // The response may arrive after the activity is finishing, so nothing is shown then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            GrabRedPackageExtra grabRedPackageExtra = new GrabRedPackageExtra();
            grabRedPackageExtra.setGrabResult(isGrabResult);
            grabRedPackageExtra.setDesc1(redInfo.getRedDesc3());
            grabRedPackageExtra.setDesc2(redInfo.getRedDesc4());
            grabRedPackageExtra.setMatchId(matchId);
            grabRedPackageExtra.setRedId(redInfo.getRedid());
            grabRedPackageExtra.setKind(String.valueOf(redInfo.getKind()));
            grabRedPackageExtra.setFreeRecommend(result.getData());
            grabRedPackageExtra.setMsg(result.getLMsg());

            GrabRedPackageDialog dialog = GrabRedPackageDialog.newInstance(grabRedPackageExtra);
            // commitAllowingStateLoss lets a late response add the dialog even after state is
            // saved, instead of throwing.
            getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
        }
    }


    private void openRedDetail(DkGrabRedResult.DataEntity status) {
        // Opens the detail screen with the amount, bag image, free image and free link from the
        // status.
        startActivity(RedDetailActivity.newIntent(getContext(), status.getMoney(), status.getBagUrl(), status.getFreeImg(), status.getFreeUrl()));
    }


}
