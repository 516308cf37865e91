/*
 * Hosts the chat room for one match, whose id arrives through the arguments set by newInstance.
 * onCreate builds a status layout with a login-tips state, creates a ScoreChatPresenter and a
 * reusable loading dialog. lazyLoad builds the message list, then either shows the login tips or
 * calls presenter.execute(); login events and retry repeat that choice. The presenter calls back
 * into the view methods to fill the list, which keeps the newest message at position 0. Those
 * callbacks also float prop messages for three seconds, open red-packet dialogs and toggle
 * loading. showChatInfo creates the editor manager, so reply, media results and keyboard hiding
 * reach the editor only after chat info has arrived.
 */
package com.lansator.bst.biz.homescore.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.chatroom.PropDisplayAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :  比赛聊天室
 */

public class ScoreChatFragment extends LazyLoadFragment
        implements ScoreChatContract.View, DKChatRoomAdapter.OnChatItemListener, DKChatEditorManager.ActionGuard, StatusLayoutManager.OnRetryListener {

    /**
     * Key of the login-tips empty view registered with statusLayout in onCreate and passed back to
     * showEmptyView whenever no user is logged in.
     */
    private static final int STATE_LOGIN_TIPS = 1;

    private String matchId;     // 赛事id

    /**
     * Wraps fragment_score_chat so the screen can switch between content, the default error view
     * and the login-tips view; its retry callback is this fragment's onRetry.
     */
    private StatusLayoutManager statusLayout;
    private DKChatRoomAdapter chatAdapter;
    private EndlessScrollListener scrollListener;
    private SimpleVideoPlayer videoPlayerControl;  //视频播放器
    private DKChatEditorManager editorManager;
    /**
     * Set by showChatInfo and null until then; the report, share and video-option paths check it
     * before reading room, live id, share data or role.
     */
    private MatchChatInfo matchChatInfo;

    private View rootView;  // 根布局

    @BindView(R.id.marquee_tv)
    TextView mMarqueeTv;
    @BindView(R.id.chat_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.dk_chat_room_to_bottom_tv)
    TextView mToBottomTv;   // 到最新一条文本视图
    // 道具列表View
    @BindView(R.id.show_prop_rv)
    RecyclerView mPropRv;

    // 道具播放列表
    private List<MessageData> propList;
    /**
     * Shares propList, so every add or remove on that list below is followed by a notify call on
     * this adapter.
     */
    private PropDisplayAdapter propAdapter;

    /**
     * One dialog instance is created here and reused by every showLoading and hideLoading pair.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * onCreate assigns this after constructing ScoreChatPresenter, so a value set earlier through
     * setPresenter is overwritten.
     */
    private ScoreChatContract.Presenter presenter;


    /**
     * The match id is stored under MATCH_ID_KEY. onCreate reads it with getArguments() and no null
     * check, so the fragment has to be created through this factory.
     */
    public static ScoreChatFragment newInstance(String matchId) {
        ScoreChatFragment fragment = new ScoreChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_KEY, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String MATCH_ID_KEY = "match_id";

    @Override
    public void setPresenter(ScoreChatContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchId = getArguments().getString(MATCH_ID_KEY);

        // The login-tips view exists before any layout is inflated; its button only opens the
        // login dialog and does not load chat data itself.
        View loginTipsView = View.inflate(getActivity(), R.layout.view_login_tips, null);
        loginTipsView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginChecker.showLoginDialog(getActivity());
            }
        });

        statusLayout = new StatusLayoutManager.Builder(getActivity())
                .putEmptyView(loginTipsView, STATE_LOGIN_TIPS)
                .build();
        statusLayout.setOnRetryListener(this);

        // lazyLoad, onLoginEvent, onRetry, onRedPacketClick and onDestroyView all call the
        // presenter without a null check, so it is created here in onCreate.
        presenter = new ScoreChatPresenter(this, matchId);

        loadingDialog = new LoadingDialog2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds against the wrapper returned by statusLayout, so the bound views are
        // the ones from fragment_score_chat inside it.
        rootView = statusLayout.wrapLayoutDefault(R.layout.fragment_score_chat);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The list is built before the login check, so the adapter exists even while the login
        // tips are shown and later showMessages or addMessage calls have something to fill.
        initChatList();

        if (!LoginChecker.isLoggedIn()) {
            statusLayout.showEmptyView(STATE_LOGIN_TIPS);
        } else {
            presenter.execute();
        }
    }

    /**
     * 初始化聊天列表
     */
    private void initChatList() {
        chatAdapter = new DKChatRoomAdapter(getActivity());
        chatAdapter.setListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chatAdapter);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Paging is delegated to the presenter each time the endless listener asks for
                // more; currentPage is not used.
                presenter.loadMore();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The newest message sits at position 0, so the first visible position shows how
                // far the user has scrolled back. For example, 4 shows the to-latest button and 3
                // hides it.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position > 3) {
                    mToBottomTv.setVisibility(View.VISIBLE);
                } else {
                    mToBottomTv.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        initPropList();

        // 点击键盘消失
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editorManager != null) {
                    editorManager.hideInput();
                    editorManager.clearFocus();
                }
                return false;
            }
        });
    }

    /**
     * 初始化道具展示列表
     */
    private void initPropList() {
        propList = new ArrayList<>();
        propAdapter = new PropDisplayAdapter(getActivity(), propList);
        // reverseLayout true stacks from the bottom, so the prop inserted at index 0 appears at
        // the bottom. Scrolling is disabled because props only appear and expire by timer.
        mPropRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPropRv.setAdapter(propAdapter);
    }

    @Override
    public void showChatInfo(MatchChatInfo chatInfo) {
        statusLayout.showContent();

        matchChatInfo = chatInfo;
        // A new editor manager is built on every call from this chat's room id, role and live id;
        // reply, activity results and the touch handler all use whichever instance is current.
        editorManager = new DKChatEditorManager(getActivity(), rootView, chatInfo.getHxchatroom(), chatInfo.getRole(), chatInfo.getLiveid());
        editorManager.setListener(this);
    }

    @Override
    public void showEmpty() {
        // Uses the status layout's default error view, not the login-tips view.
        statusLayout.showErrorDefault();
    }

    @Override
    public void onVideoStateChanged(boolean isPlaying, DKChatRoomAdapter.ChatHolder chatHolder, MessageData messageData) {
        // Only the player from the latest callback is kept, whatever isPlaying is; that one player
        // is released in onDestroyView.
        videoPlayerControl = chatHolder.videoView.getVideoPlayerControl();
    }

    @Override
    public void onRedPacketClick(MessageData message) {
        // A red-packet tap is forwarded unchanged to the presenter's sendMessage.
        presenter.sendMessage(message);
    }

    @Override
    public void onAvatarClick(View view, MessageData message) {

    }

    @Override
    public void onContentClick(View view, final MessageData message) {
        ChatInfoActionPop chatInfoActionPop = new ChatInfoActionPop(getContext());
        // Offsets are in dp converted to pixels; the y offset is the view's height plus 24 dp,
        // negated. For example, a 100 px bubble at density 2 gets xOff 24 and yOff -148.
        int xOff = (int) ScreenUtil.dip2px(getContext(), 12);
        int yOff = (int) ScreenUtil.dip2px(getContext(), 24);
        chatInfoActionPop.show(view, xOff, -view.getHeight() - yOff);
        chatInfoActionPop.setActionListener(new ChatInfoActionPop.ActionListener() {
            @Override
            public void onAction(int action) {
                switch (action) {
                    case 1: // 回复
                        // editorManager is created only in showChatInfo, so replying relies on
                        // chat info having arrived.
                        editorManager.setReplyTarget(message);
                        break;
                    case 2: // 举报
                        // Reporting needs the live id and room id from matchChatInfo and the uid
                        // and nickname from the message's ext data; if either is missing it
                        // returns quietly.
                        if (matchChatInfo == null) {
                            return;
                        }
                        String userName = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData extData = message.getExtData();
                        if (extData == null) {
                            return;
                        }
                        ReportUserDialog.newInstance(userName, extData.getUid(), extData.getNickname(),
                                matchChatInfo.getLiveid(), message.getMsg_id(), matchChatInfo.getHxchatroom())
                                .show(getChildFragmentManager(), null);
                        break;
                    case 3: // 复制
                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The message's msg text goes to the clipboard as plain text with no
                        // label.
                        ClipData mClipData = ClipData.newPlainText(null, message.getMsg());
                        cmb.setPrimaryClip(mClipData);
                        ToastUtil.getInstance(getContext()).showToast("复制成功");
                        break;
                    case 4: // 分享
                        shareRoom();
                        break;
                }
            }
        });
    }

    private void shareRoom() {
        if (matchChatInfo == null) {
            return;
        }
        // The same text, built from the current user's nickname, is used as both title and
        // description of the share sheet, with the chat info's cover and URL.
        String desc = String.format("【%s】邀请你一起来讨论这场比赛！", MyApplication.getCurrentUser().getNickName());
        ShareFragment.newInstance(desc, desc, matchChatInfo.getShareCover(), matchChatInfo.getShareUrl())
                .show(getChildFragmentManager(), "share");
    }

    @Override
    public void showRedResult(boolean isSuccess, ExtData extData, DkGrabRedResult grabResultBean) {
        // A result that arrives after the activity is gone or finishing is dropped rather than
        // opening a dialog.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // The dialog extra merges the packet's ext data (two descriptions, red id, kind as a
        // string) with the grab response's data and message, plus this fragment's match id.
        GrabRedPackageExtra extra = new GrabRedPackageExtra();
        extra.setGrabResult(isSuccess);
        extra.setDesc1(extData.getRedDesc3());
        extra.setDesc2(extData.getRedDesc4());
        extra.setMatchId(matchId);
        extra.setRedId(extData.getRedid());
        extra.setKind(String.valueOf(extData.getKind()));

        extra.setFreeRecommend(grabResultBean.getData());
        extra.setMsg(grabResultBean.getLMsg());

        GrabRedPackageDialog dialog = GrabRedPackageDialog.newInstance(extra);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; it may then be lost on restore.
        getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void openRedDetail(DkGrabRedResult.DataEntity data) {
        startActivity(RedDetailActivity.newIntent(getContext(), data.getMoney(), data.getBagUrl(), data.getFreeImg(), data.getFreeUrl()));
    }

    @Override
    public void showMessages(List<MessageData> list, final boolean isLoading) {
        // Items go into the adapter immediately. The full refresh and the loading flag are posted
        // to the main looper and run after this call returns.
        chatAdapter.addItems(list);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                Logger.info("aaa", "看看有没有反应");
                chatAdapter.setLoading(isLoading);
            }
        });
    }

    @Override
    public void addMessage(final MessageData message) {
        // A live message goes to position 0, the newest end. The scroll is posted so it runs after
        // the insertion has been laid out.
        chatAdapter.prependItem(message);
        chatAdapter.notifyItemInserted(0);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void showProp(final MessageData message) {
        Logger.info("aaa", "道具来了");
        // The newest prop goes to index 0, the bottom of the prop list, and each one is removed
        // 3000 ms later. For example, props shown 1 s apart vanish at 3 s and 4 s.
        propList.add(0, message);
        propAdapter.notifyItemInserted(0);
        // 道具三秒后过期
        mPropRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // remove(Object) drops the first entry equal to message, and the full notify
                // afterwards redraws whatever remains.
                if (propList.contains(message)) {
                    propList.remove(message);
                }
                propAdapter.notifyDataSetChanged();
            }
        }, 3000);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login re-runs the presenter, and a logout puts the login tips back over the content.
        if (event.isLogin) {
            presenter.execute();
        } else {
            statusLayout.showEmptyView(STATE_LOGIN_TIPS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view is torn down here, so the fragment keeps its presenter field. A later
        // lazyLoad or login event calls execute() on that same presenter.
        presenter.detach();

        if (videoPlayerControl != null) {
            videoPlayerControl.release();
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @OnClick(R.id.dk_chat_room_to_bottom_tv)
    public void onViewClicked() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the media and camera requests started in isSendBlocked come back here; they
        // are handed to the editor only if showChatInfo has created it.
        if (editorManager != null) {
            editorManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isSendBlocked() {
        BottomSheetListDialog.Builder builder = new BottomSheetListDialog.Builder(getActivity()).setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        Intent intent = SelectMediaActivity.newIntent(getActivity(), 4);
                        startActivityForResult(intent, 256);
                    }
                })
                .addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 257);
                    }
                });

        // The role is compared as a string, so a null role or any value other than "1", "4" or "5"
        // gets only the two image items.
        if (matchChatInfo != null && (TextUtils.equals(matchChatInfo.getRole(), String.valueOf(1))
                || TextUtils.equals(matchChatInfo.getRole(), String.valueOf(4))
                || TextUtils.equals(matchChatInfo.getRole(), String.valueOf(5)))) {
            builder.addItem("选择视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View v, BottomSheetListDialog.Item item) {
                    Intent intent = SelectMediaActivity.newIntent(getActivity(), 2);
                    startActivityForResult(intent, 16);
                }
            }).addItem("录视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View v, BottomSheetListDialog.Item item) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(intent, 272);
                }
            });
        }

        builder.show();
        return true;
    }

    @Override
    public void showLoading() {
        // The same dialog instance is added under the tag "loadding" on each call, and state loss
        // is allowed just as in hideLoading.
        getChildFragmentManager().beginTransaction().add(loadingDialog, "loadding").commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }
}
