/*
 * Shows one tab of the message center as a pull-to-refresh list whose row types depend on the
 * message type argument. Lazy loading builds the adapter, using welfare delegates for type "5" and
 * chat, group and system delegates otherwise, and then starts the presenter. Results come back
 * through setOnReadyListener, which switches the status layout between content and error and
 * updates the load-more footer. Row clicks open a chat, a web page, a routed native page or a
 * join-group dialog. Returning from a chat redraws the rows, and returning from a web page posts a
 * count change event.
 */
package com.lansator.bst.biz.message.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.biz.message.list.welfare.WelfareImgItemDelegate;
import com.lansator.bst.biz.message.list.welfare.WelfareNormalItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MessageListItem;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.util.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        MessageListContract.GroupClickListener, MessageListContract.ItemClickListener,
        MessageListContract.MessageListView, ChatClickListener, LazyLoadable, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Argument key for the message type, read back in onCreate.
     */
    public static final String TYPE_KEY = "type";

    /**
     * Request codes matched in onActivityResult. A chat return redraws the rows, and a web return
     * posts a system count event.
     */
    private final static int REQUEST_CODE_CHAT = 0x02;
    private final static int REQUEST_CODE_WEB = 0x11;

    private DiffDelegateAdapter adapter;

    private LoadMoreFooterView loadMoreFooter;

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;

    private StatusLayoutManager pageHelper;

    private MessageListContract.MessageListPresenter2 presenter;

    /**
     * Stays null when no arguments were set. In that case the non-welfare delegates are used,
     * because TextUtils.equals(null, "5") is false.
     */
    private String messageType;

    /**
     * Updated from each successful result. It decides whether reaching the footer asks the
     * presenter for another page or just shows the end.
     */
    private boolean hasMore = false;

    public static MessageListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView wraps the list layout with this helper, so it must exist
        // first.
        pageHelper = new StatusLayoutManager.Builder(getContext()).build();
        pageHelper.setOnRetryListener(this);

        if (getArguments() != null) {
            messageType = getArguments().getString(TYPE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = pageHelper.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.list_rv);
        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Uses the views found in onCreateView, so this must run after that method.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new DiffDelegateAdapter(true, this);

        // Type "5" lists welfare messages with image and plain row delegates. Every other type
        // mixes private chats, groups and system messages, and also gets a divider decoration.
        if (TextUtils.equals(messageType, "5")) {
            // 福利相关的
            WelfareImgItemDelegate imgItemDelegate = new WelfareImgItemDelegate();
            imgItemDelegate.setListener(this);
            adapter.delegateManager.addDelegate(imgItemDelegate);

            WelfareNormalItemDelegate normalItemDelegate = new WelfareNormalItemDelegate();
            normalItemDelegate.setListener(this);
            adapter.delegateManager.addDelegate(normalItemDelegate);
        } else {
            recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

            // 私聊
            MessageServiceItemDelegate chatDelegate = new MessageServiceItemDelegate();
            chatDelegate.setListener(this);
            adapter.delegateManager.addDelegate(chatDelegate);

            // 群聊
            MessageGroupItemDelegate msgDelegate = new MessageGroupItemDelegate();
            msgDelegate.setItemClickListener(this);
            adapter.delegateManager.addDelegate(msgDelegate);

            // 系统消息
            MessageSystemItemDelegate sysDelegate = new MessageSystemItemDelegate();
            sysDelegate.setListener(this);
            adapter.delegateManager.addDelegate(sysDelegate);
        }

        recyclerView.setAdapter(adapter);

        getPresenter().execute();
    }

    @Override
    public void onRetry() {
        // The status-layout retry and pull-to-refresh both reload the list from the start.
        getPresenter().refresh();
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh();
    }

    @Override
    public void setPresenter(MessageListContract.MessageListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setOnReadyListener(MessageListContract.MessageListResult listener) {
        // The refresh spinner is stopped first for every outcome, whether the load succeeded or
        // failed.
        refreshLayout.setRefreshing(false);

        if (listener.isSuccess()) {
            // 成功了
            List<Object> items = listener.getItems();
            // A refresh with no items shows the empty-data message and returns, leaving the old
            // rows in place. A non-empty refresh clears the old rows before appending.
            if (listener.isRefresh()) {
                if (items.isEmpty()) {
                    pageHelper.showError("暂无相关数据");
                    return;
                }
                adapter.clearItems();
            }

            pageHelper.showContent();
            adapter.appendItems(items);

            // GONE keeps the footer hidden while more pages exist, and THE_END marks the last
            // page. The footer stays null until onLoadMore or its retry has run once.
            hasMore = listener.isHasMore();
            if (loadMoreFooter != null) {
                loadMoreFooter.setStatus(hasMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }

        } else {
            // A failed refresh replaces the page with the default error view. A failed load-more
            // only puts the footer into its error state, so the existing rows stay.
            if (listener.isRefresh()) {
                pageHelper.showErrorDefault();
            } else {
                if (loadMoreFooter != null) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer is kept so that later results can update its status.
        loadMoreFooter = footerView;
        loadMoreIfAvailable();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        loadMoreFooter = footerView;
        loadMoreIfAvailable();
    }

    private void loadMoreIfAvailable() {
        if (hasMore) {
            // Uses the presenter field rather than getPresenter, so it depends on setPresenter
            // having been called.
            presenter.loadMore();
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onGroupClick(MessageChatListInfo.ListEntity item) {
        // Opens the one-to-one chat for the row's type and uid. Any return from it redraws the
        // rows, whatever the result code.
        startActivityForResult(MessageChatActivity.newIntent(getContext(), item.getType(), item.getUid()), REQUEST_CODE_CHAT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These are two separate checks, but the request codes differ, so at most one of them
        // matches.
        if (requestCode == REQUEST_CODE_CHAT) {
            notifyDataChanged();
        }

        if (requestCode == REQUEST_CODE_WEB) {
            EventBus.getDefault().post(MsgCountChangeEvent.createSysEvent());
        }
    }

    @Override
    public void notifyDataChanged() {
        // Rebinds every row from the adapter's current items without sending a new request.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter to release its pending work once the views are gone.
        getPresenter().onDetach();
    }

    public MessageListContract.MessageListPresenter2 getPresenter() {
        // Nothing is stored here, so until setPresenter is called each call may return a separate new
        // presenter.
        return presenter == null ? new MessageListPresenter(this, messageType) : presenter;
    }

    @Override
    public void onItemClick(MessageListItem item) {
        // Rows without a URL do nothing. A URL starting with http opens the in-app web page. Paths
        // starting with /group/ or /page/ go to the router. Any other URL is ignored.
        if (TextUtils.isEmpty(item.getUrl())) {
            return;
        }

        String url = item.getUrl();
        if (url.startsWith("http")) {

            // 启动web页
            startActivityForResult(CommonWebActivity.createIntent(getContext(), item.getUrl()), REQUEST_CODE_WEB);
        } else if (url.startsWith("/group/") || url.startsWith("/page/")) {

            // 跳转原生
            Router.getDefault().open(url);
        }
    }

    @Override
    public void onGroupClick(MessageGroupListInfo.ListEntity item) {

        // 如果有权限，直接跳转聊天室
        if (TextUtils.equals(item.getStatus(), MessageListContract.FLAG_OFF)) {
            // The expert name fills the placeholder. Non-empty jump tips from the entry replace
            // this default text.
            String tip = String.format("您当前还未进入该群聊，购买任意%s专家的推介，可以自动加入群聊哦！", item.getExpertName());

            if (!TextUtils.isEmpty(item.getJumpTips())) {
                tip = item.getJumpTips();
            }

            new CommonTipsDialog.Builder(this)
                    .setContent(tip)
                    .setLeftButton("再想想", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("现在购买", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();

                            // VIP entries with a jump URL open that page in the web view. All
                            // other entries open the expert's detail screen.
                            if (item.isVip() && !TextUtils.isEmpty(item.getJumpUrl())) {
                                startActivity(CommonWebActivity.createIntent(getContext(), item.getJumpUrl()));
                            } else {
                                startActivity(ExpertDetailActivity.start(getContext(), item.getExpertId()));
                            }
                        }
                    })
                    .showDialog();
        } else {
            // Any status other than FLAG_OFF, including null, opens the group chat room directly.
            startActivity(MessageChatGroupActivity.newIntent(getContext(), item.getGroupId(), item.getRoomId(), item.getTitle()));
        }
    }

    @Override
    public boolean isReady() {
        // Ready only when the list is at its top, meaning it cannot scroll any further up.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable LazyLoadable.OnReadyListener listener) {

    }

    @Override
    public void startLoad() {
        // Uses the presenter field directly, so it needs setPresenter to have been called first.
        presenter.refresh();
    }

    @Override
    public void stopLoad() {

    }
}
