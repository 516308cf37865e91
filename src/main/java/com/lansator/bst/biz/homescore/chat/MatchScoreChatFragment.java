/*
 * Match chat pane. onCreate reads the match id, builds a status layout whose empty view is a login
 * prompt, and creates the presenter. onCreateView wraps the chat layout in that status layout, and
 * lazyLoad prepares the prop list and starts the presenter. showChatInfo adds the chat list as a
 * child fragment and, unless the host's callback hides the input, sets up the input editor, to
 * which activity results are forwarded. Each prop message stays on screen for three seconds.
 * onDestroyView releases the shared video player and detaches the presenter.
 */
package com.lansator.bst.biz.homescore.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.liveroom.chat.ChatListFragment;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.PropDisplayItemDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.VisitorDisplayItemDelegate;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatCallback;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 比分聊天介面片段
 * <p/>
 */
public class MatchScoreChatFragment extends LazyLoadFragment implements ScoreChatContract.View, DKChatEditorManager.ActionGuard, ChatCallback, StatusLayoutManager.OnRetryListener {

    /**
     * Arguments key for the match id; onCreate reads it with "0" as the fallback.
     */
    public static final String PARAMS_MATCH_ID_KEY = "params_match_id";

    /**
     * Used both to place the login view in the status layout and to show it, so the two stay
     * aligned.
     */
    private static final int CENTER_GRAVITY = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    @BindView(R.id.chat_input_layout)
    FrameLayout mChatInputLayout;

    @BindView(R.id.marquee_tv)
    TextView mMarqueeTv;

    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;

    @BindView(R.id.show_prop_rv)
    RecyclerView mPropRv;

    @BindView(R.id.periscope_layout)
    PeriscopeLayout mPeriscopeLayout;

    private View rootView;

    /**
     * Status layout that wraps the whole fragment view and switches between the chat content and
     * the login-tips empty view.
     */
    private StatusLayoutManager popupDialog;

    private String matchId;

    private ScoreChatContract.Presenter presenter;

    private DKChatEditorManager chatEditorManager;

    /**
     * Set by showChatInfo; until then isSendBlocked treats the role as unknown and offers only the
     * image items.
     */
    private MatchChatInfo matchChatInfo;

    /**
     * Host callback. It must be set before showChatInfo runs, or the input is always shown and
     * guess clicks are dropped.
     */
    private MatchChatCallback listener;

    private DiffDelegateAdapter propAdapter;

    /**
     * Props on screen, newest first; shared between showProp and its delayed removal.
     */
    private List<MessageData> propMessages = new ArrayList<>();

    public static MatchScoreChatFragment newInstance(String matchId) {

        Bundle args = new Bundle();
        args.putString(PARAMS_MATCH_ID_KEY, matchId);

        MatchScoreChatFragment fragment = new MatchScoreChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "0" fallback only covers a missing key; getArguments() itself is null unless the
        // fragment came from newInstance.
        this.matchId = getArguments().getString(PARAMS_MATCH_ID_KEY, "0");

        // Inflated without a parent and handed to the status layout as its empty view; its button
        // opens the login dialog.
        View errorView = View.inflate(getActivity(), R.layout.view_login_tips, null);
        errorView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginChecker.showLoginDialog(getActivity());
            }
        });
        popupDialog = new StatusLayoutManager.Builder(getActivity())
                .putEmptyView(errorView, CENTER_GRAVITY)
                .build();

        popupDialog.setOnRetryListener(this);

        // Created before any view exists; it is only started by execute in lazyLoad.
        this.presenter = new ScoreChatPresenter(this, matchId, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status layout's wrapper around the chat layout. Binding and the
        // editor both use this root, so views are looked up inside it.
        rootView = popupDialog.wrapLayoutDefault(R.layout.fragment_match_score_chat);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The prop adapter exists only after lazyLoad, so showProp must not run before it.
        mPropRv.setLayoutManager(new LinearLayoutManager(getContext()));
        propAdapter = new DiffDelegateAdapter(false, null);
        propAdapter.delegateManager.addDelegate(new PropDisplayItemDelegate());
        propAdapter.delegateManager.addDelegate(new VisitorDisplayItemDelegate());
        mPropRv.setAdapter(propAdapter);

        // Started last, once the prop list is ready to receive items.
        presenter.execute();
    }

    @Override
    public void setPresenter(ScoreChatContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showChatInfo(MatchChatInfo chatInfo) {
        // Switches from the login view to the content before the chat list is added.
        popupDialog.showContent();
        this.matchChatInfo = chatInfo;

        ChatListFragment fragment = ChatListFragment.newInstance(chatInfo.getHxchatroom(), matchId, chatInfo.getLiveid(), 2);
        fragment.setCallback(this);
        // commitAllowingStateLoss keeps a late callback from throwing after the fragment's state
        // is saved, though such a commit can be lost on restore. Each call adds another
        // ChatListFragment to the container.
        getChildFragmentManager().beginTransaction()
                .add(R.id.chat_content_layout, fragment)
                .commitAllowingStateLoss();

        // With no host callback the input is shown. It is hidden only when the callback says so,
        // and then no editor is built.
        if (listener != null && listener.shouldHideInput(chatInfo)) {
            mChatInputLayout.setVisibility(View.GONE);
        } else {
            mChatInputLayout.setVisibility(View.VISIBLE);

            /**
             * 初始化 InputManager
             */
            chatEditorManager = new DKChatEditorManager(getActivity(), rootView
                    , chatInfo.getHxchatroom(), chatInfo.getRole(), chatInfo.getLiveid(),
                    chatInfo.getChatLevel(), chatInfo.getChatRoomId());

            // Registers this fragment, which implements DKChatEditorManager.ActionGuard, with the
            // editor.
            chatEditorManager.setListener(this);
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showEmpty() {
        // Shows the login-tips view registered in onCreate.
        popupDialog.showEmptyView(CENTER_GRAVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 0x100, 0x101, 0x10 and 0x110 from isSendBlocked only reach
        // the editor when the input is visible.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 交给键盘管理
         */
        if (null != chatEditorManager)
            chatEditorManager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public Fragment asFragment() {
        // This fragment starts the media activities below, so their results arrive in its
        // onActivityResult.
        return this;
    }

    /**
     * Always shows the media menu and returns true. Every user gets image pick (0x100) and photo
     * capture (0x101). Roles "1", "4" and "5" also get video pick (0x10) and video capture
     * (0x110). For role "4" the sheet has four items plus cancel; for role "2" or a null
     * matchChatInfo it has two.
     */
    @Override
    public boolean isSendBlocked() {

        BottomSheetListDialog.Builder builder = new BottomSheetListDialog.Builder(getActivity())
                .setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        new PermissionRequest.Builder(getActivity())
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setRationaleMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                .setGrantedListener(new GrantedCallback() {
                                    @Override
                                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                        // The picker opens whenever this callback fires, even when
                                        // allGranted is false; only the camera items check it.
                                        Intent intent = SelectMediaActivity.newIntent(getActivity(), 4);
                                        startActivityForResult(intent, 0x100);
                                    }
                                }).build();

                    }
                }).addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        new PermissionRequest.Builder(getActivity())
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setRationaleMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                                .setGrantedListener(new GrantedCallback() {
                                    @Override
                                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                        if (allGranted) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            startActivityForResult(intent, 0x101);
                                        }
                                    }
                                }).build();
                    }
                });

        // TextUtils.equals returns false for a null role, so such a user gets the image items
        // only.
        if (null != matchChatInfo && (TextUtils.equals(matchChatInfo.getRole(), String.valueOf(1))
                || TextUtils.equals(matchChatInfo.getRole(), String.valueOf(4))
                || TextUtils.equals(matchChatInfo.getRole(), String.valueOf(5)))) {

            builder.addItem("选择视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View v, BottomSheetListDialog.Item item) {
                    new PermissionRequest.Builder(getActivity())
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setRationaleMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                            .setGrantedListener(new GrantedCallback() {
                                @Override
                                public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                    Intent intent = SelectMediaActivity.newIntent(getActivity(), 2);
                                    startActivityForResult(intent, 0x10);
                                }
                            }).build();


                }
            }).addItem("录视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View v, BottomSheetListDialog.Item item) {

                    new PermissionRequest.Builder(getActivity())
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setRationaleMessage("您已拒绝拍照权限，请到设置页面打开所需权限")
                            .setGrantedListener(new GrantedCallback() {
                                @Override
                                public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                    if (allGranted) {
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        startActivityForResult(intent, 0x110);
                                    }
                                }
                            }).build();

                }
            });

        }
        builder.show();
        return true;
    }

    @Override
    public void addMessage(MessageData messages) {
    }

    @Override
    public void showMessages(List<MessageData> messages, boolean isLast) {

    }

    @Override
    public void showRedResult(boolean isClean, ExtData extData, DkGrabRedResult result) {
        // 不使用
    }

    @Override
    public void showVideoPlayer(boolean isVoice, SimpleVideoPlayer videoPlayer, MessageData messageData) {
        // 不使用
    }

    /**
     * Inserts the prop at the front and refreshes the list, then removes that same message 3000 ms
     * later. Example: prop A at 0 s and prop B at 1 s give [B, A]; at 3 s A goes, leaving [B]; at
     * 4 s the list is empty.
     */
    @Override
    public void showProp(final MessageData messages) {
        Logger.info("aaa", "道具来了");
        propMessages.add(0, messages);

        propAdapter.replaceItems(propMessages);

        // 3 秒后移除该道具
        mPropRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // remove uses equals, so if an equal message is listed more than once, the first
                // match is taken out.
                if (propMessages.contains(messages))
                    propMessages.remove(messages);

                // Refreshed even when nothing was removed; the runnable runs on the main thread
                // through the RecyclerView's post queue.
                propAdapter.replaceItems(propMessages);
            }
        }, 3000);

    }

    @Override
    public void onReset() {
        // Adds one heart to mPeriscopeLayout on each reset.
        mPeriscopeLayout.addHeart();
    }

    @Override
    public void openRedDetail(DkGrabRedResult.DataEntity dataEntity) {
        // 不使用
    }

    @Override
    public void onRoomClosed() {
        // 不使用
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }


    @OnClick({R.id.love_iv, R.id.guess_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.love_iv:
                // The love button asks the presenter to refresh rather than sending anything.
                presenter.refresh();
                break;
            case R.id.guess_iv: // 竞猜点击
                if (null != listener) {
                    listener.onGuessClicked();
                }
                break;
        }
    }

    @Override
    public void onChatMessage(MessageData messageData) {
        // The reply target is set only when the input is shown, since the editor exists only then.
        if (null != chatEditorManager) {
            chatEditorManager.setReplyTarget(messageData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Releases the shared player from IjkVideoPlayer.getInstance() and posts MediaPlayEvent(3)
        // on the default EventBus; the presenter is detached last.
        IjkVideoPlayer.getInstance().release();

        EventBus.getDefault().post(new MediaPlayEvent(3));

        presenter.detach();
    }


    /**
     * Must be called before showChatInfo for the input-hiding choice to apply.
     */
    public void setListener(MatchChatCallback listener) {
        this.listener = listener;
    }

    /**
     * 对话监听接口
     */
    public interface MatchChatCallback {

        /**
         * 是否隐藏输入框
         *
         * @return true - yes; false - no;
         */
        boolean shouldHideInput(MatchChatInfo info);

        // 竞猜点击
        void onGuessClicked();
    }
}
