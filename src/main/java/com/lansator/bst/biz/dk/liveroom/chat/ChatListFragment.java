/*
 * Hosts a live-room chat list. It reads ids and a type from its arguments and builds a
 * ChatRoomPresenter in onCreate, but sets up the RecyclerView, its item delegates and the first
 * presenter.execute call only in lazyLoad. The presenter feeds messages back through the ChatView
 * methods. Item delegates report clicks through ChatItemListener, which opens a
 * reply/report/copy/share popup, grabs red packets or coordinates media playback. Paging runs
 * through onLoadMore and the hasMore flag. One video player is tracked at a time, and it is
 * released on new playback, on a MediaPlayEvent with value 1, and in onDestroyView.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatCallback;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天室列表
 */
public class ChatListFragment extends LazyLoadFragment implements View.OnClickListener, LoadMoreDelegate.LoadMoreListener, ChatContract.ChatView,
        ChatItemListener, StatusLayoutManager.OnRetryListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_LIVE_ID = "params_live_id";
    private static final String KEY_CHAT_ID = "params_chat_id";
    private static final String KEY_MATCH_ID = "params_match_id";
    private static final String KEY_TYPE = "params_type";
    /**
     * Values for the type argument, which onCreate forwards to ChatRoomPresenter; TYPE_2 is used
     * when the argument is missing.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private ChatContract.ChatPresenter presenter;
    private StatusLayoutManager statusLayout;
    /**
     * Footer handed in by the load-more callbacks. It stays null until the first onLoadMore or
     * footer retry, which is why appendMessages checks it.
     */
    private LoadMoreFooterView footerView;
    private int type = TYPE_2;
    private String chatId;
    private String matchId;
    private String liveId;
    private LoadingDialog2 loadingDialog;

    private ChatCallback callback;
    private VideoPlayLayout videoPlayLayout;
    private View loginTipLayout;

    /**
     * Packs the ids and type into the fragment arguments so they are restored with the fragment;
     * onCreate reads them back.
     */
    public static ChatListFragment newInstance(String chatId, String matchId, String liveId, int type) {
        Bundle args = new Bundle();
        args.putString(KEY_CHAT_ID, chatId);
        args.putString(KEY_MATCH_ID, matchId);
        args.putString(KEY_LIVE_ID, liveId);
        args.putInt(KEY_TYPE, type);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * hasMore gates onLoadMore. messageCount holds the size of the last prepended batch and is the
     * index where live messages are inserted.
     */
    private boolean hasMore = true;
    private int messageCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // chatId and matchId fall back to an empty string when missing. liveId has no fallback and
        // can be null; it is only passed on to the report dialog.
        chatId = getArguments().getString(KEY_CHAT_ID, "");
        matchId = getArguments().getString(KEY_MATCH_ID, "");
        liveId = getArguments().getString(KEY_LIVE_ID);
        type = getArguments().getInt(KEY_TYPE, TYPE_2);
        // The status manager wraps the layout in onCreateView and switches between content and
        // error states; its retry calls onRetry().
        statusLayout = new StatusLayoutManager.Builder(getContext())
                .build();
        statusLayout.setOnRetryListener(this);
        // Created before any view exists. Loading starts later in lazyLoad, and setPresenter may
        // replace this instance.
        presenter = new ChatRoomPresenter(this, chatId, matchId, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the status wrapper rather than the bare layout, so showContent and
        // showErrorDefault can swap between the list and the error view.
        return statusLayout.wrapLayoutDefault(R.layout.fragment_dk_chat_list_new);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list_rv);
        loginTipLayout = view.findViewById(R.id.login_tip_layout);
        view.findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The list, adapter and delegates are built here rather than in onViewCreated. The adapter
        // therefore stays null until the first lazy load, and every ChatView method that touches
        // it depends on this method having run.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .build());
        // Hands this fragment to the adapter; the fragment implements the load-more listener
        // methods further down.
        adapter = new DiffDelegateAdapter(true, this);
        // Each chat delegate gets this fragment as its ChatItemListener, so taps on text, images,
        // red packets and media in these rows arrive in the callbacks below.
        NormalChatItemDelegate normalItemDelegate = new NormalChatItemDelegate(getContext());
        normalItemDelegate.setListener(this);
        AdminChatItemDelegate adminItemDelegate = new AdminChatItemDelegate(getContext());
        adminItemDelegate.setListener(this);
        MyChatItemDelegate myItemDelegate = new MyChatItemDelegate(getContext());
        myItemDelegate.setListener(this);
        ExpertChatItemDelegate expertChatItemDelegate = new ExpertChatItemDelegate(getContext());
        expertChatItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(normalItemDelegate);
        adapter.delegateManager.addDelegate(adminItemDelegate);
        adapter.delegateManager.addDelegate(myItemDelegate);
        adapter.delegateManager.addDelegate(expertChatItemDelegate);
        adapter.delegateManager.addDelegate(new AdListItemDelegate());
        // Lists of TjListItem placed among the chat messages are drawn as one horizontal row.
        adapter.delegateManager.addDelegate(new ChatAnalysisGroupDelegate());
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so results delivered through
        // appendMessages or prependMessages have a target.
        presenter.execute();
        statusLayout.showContent();
        // The login tip is only ever made visible here; nothing in this class hides it again.
        if (!LoginChecker.isLoggedIn()) {
            loginTipLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setPresenter(ChatContract.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void appendMessages(List<MessageData> messages, boolean hasMore) {
        // New pages go to the end of the adapter. The footer becomes GONE while more pages exist
        // and THE_END otherwise.
        adapter.appendItems(messages);
        this.hasMore = hasMore;

        if (footerView != null) {
            footerView.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showError() {
        statusLayout.showErrorDefault();
    }

    @Override
    public void addMessage(MessageData message) {
        // Live messages are inserted at messageCount, just after the last prepended batch, not at
        // the end. Example: after prependMessages with 5 items, messageCount is 5. A new message
        // lands at index 5, and the next one also lands at index 5, pushing the earlier one to 6.
        adapter.addItemAt(messageCount, message);
        scrollToLatest();
    }

    @Override
    public void showLoadingDialog() {
        // One LoadingDialog2 is reused: it is shown again if already attached, otherwise added
        // under the tag "loading". commitAllowingStateLoss avoids the exception a plain commit
        // throws after the state has been saved.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            transaction.show(loadingDialog);
        } else {
            transaction.add(loadingDialog, "loading");
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismissLoadingDialog() {
        // Expects showLoadingDialog to have created the dialog first.
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        // A retry from the full-screen error view reruns the initial load and swaps back to the
        // content view at once, before any result arrives.
        presenter.execute();
        statusLayout.showContent();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // Once hasMore is false, the footer shows THE_END and the presenter is not asked for
        // another page.
        if (!hasMore) {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }
        presenter.loadMore();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // Footer retry skips the hasMore check and requests the page again.
        presenter.loadMore();
    }

    private void scrollToLatest() {
        // Posted so the scroll runs after the insertion just made has been laid out. It targets
        // messageCount, the slot where addMessage puts new messages.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(messageCount);
            }
        });
    }

    @Override
    public void onMessageLongClick(MessageData item) {
        // NormalChatItemDelegate reports taps on its red-packet box here, and the presenter then
        // tries to grab the packet.
        presenter.grabRedPacket(item);
    }

    @Override
    public void onVideoPlayClick(VideoPlayLayout videoPlayLayout) {
        // Only one video player is tracked. The previous one is released before the new one is
        // stored. A MediaPlayEvent with value 1, the value onMediaPlayEvent reacts to, is posted
        // to the bus.
        if (this.videoPlayLayout != null) {
            this.videoPlayLayout.release();
        }
        EventBus.getDefault().post(new MediaPlayEvent(1));
        this.videoPlayLayout = videoPlayLayout;
    }

    @Override
    public void onAudioPlayClick(NormalAudioPlayButton playButton) {
        // Starting audio stops any tracked video and posts the same event; the field keeps its
        // reference.
        if (videoPlayLayout != null) {
            videoPlayLayout.release();
        }
        EventBus.getDefault().post(new MediaPlayEvent(1));
    }

    @Override
    public void onMessageClick(View v, final MessageData message) {
        ChatInfoActionPop actionPop = new ChatInfoActionPop(getContext());
        // The popup sits to the right of the tapped view by xOffset and above it by the view's
        // height plus yOffset. Example: if dpToPx gives 24 and 48 pixels, a 100px tall view gets a
        // y offset of -148.
        final int xOffset = (int) ScreenUtil.dpToPx(getContext(), 12);
        final int yOffset = (int) ScreenUtil.dpToPx(getContext(), 24);
        actionPop.show(v, xOffset, -v.getHeight() - yOffset);
        actionPop.setActionListener(new ChatInfoActionPop.ActionListener() {
            @Override
            public void onAction(int type) {
                // Action codes from ChatInfoActionPop: 1 sets the reply target, 2 reports the
                // sender, 3 copies the text, and 4 shares. The callback actions do nothing until
                // setCallback has been called.
                switch (type) {
                    case 1:
                        if (callback != null) {
                            callback.setReplyTarget(message);
                        }
                        break;
                    case 2:
                        String nickName = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData extData = message.getExtData();
                        // Reporting needs the sender's uid and nickname from ExtData, so without
                        // ExtData the action is dropped silently.
                        if (extData == null) {
                            return;
                        }
                        ReportUserDialog.newInstance(nickName, extData.getUid(), extData.getNickname(), liveId,
                                message.getMsg_id(), chatId)
                                .show(getChildFragmentManager(), null);
                        break;
                    case 3:
                        ClipboardManager cmb = (ClipboardManager) getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null,
                                message.getMsg()));
                        ToastUtil.with(getContext()).show("复制成功");
                        break;
                    case 4:
                        if (callback != null) {
                            callback.onShare();
                        }
                        break;
                    default:
                            break;
                }
            }
        });
    }

    @Override
    public void showGrabResult(boolean isSuccess, ExtData extData, DkGrabRedResult bean) {
        // The result can arrive after the activity has gone; no dialog is shown then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Combines the message's red-packet details with the grab response. Both extData and bean
        // are dereferenced, so neither may be null.
        GrabRedPackageExtra extra = new GrabRedPackageExtra();
        extra.setGrabResult(isSuccess);
        extra.setDesc1(extData.getRedDesc3());
        extra.setDesc2(extData.getRedDesc4());
        extra.setMatchId(matchId);
        extra.setRedId(extData.getRedid());
        extra.setKind(String.valueOf(extData.getKind()));
        extra.setFreeRecommend(bean.getData());
        extra.setMsg(bean.getLMsg());
        GrabRedPackageDialog dialog = GrabRedPackageDialog.newInstance(extra);
        getChildFragmentManager().beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void openRedDetail(DkGrabRedResult.DataEntity bean) {
        startActivity(RedDetailActivity.createIntent(getContext(), bean.getMoney(),
                bean.getBagUrl(), bean.getFreeImg(), bean.getFreeUrl()));
    }

    @Override
    public void prependMessages(List list) {
        // messageCount is overwritten with this batch's size, not added to. A second prepend
        // therefore moves the insertion point for live messages to the end of the new batch.
        messageCount = list.size();
        adapter.insertItemsAt(0, list);
    }

    /**
     * Optional receiver of the reply-target and share actions from the message popup.
     */
    public void setCallback(ChatCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main thread; an event with value 1 releases the tracked video player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayEvent(MediaPlayEvent event) {
        if (event.getEvent() == 1 && videoPlayLayout != null) {
            videoPlayLayout.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter and any tracked video when the view is torn down.
        presenter.release();
        if (videoPlayLayout != null) {
            this.videoPlayLayout.release();
        }
    }

    @Override
    public void onClick(View v) {
        // The login button is the only view this class registers itself on, so every click opens
        // LoginActivity. Starting it through the activity with request code 1 delivers the result
        // to the activity, not to this fragment.
        getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
    }
}
