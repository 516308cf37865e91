/*
 * Shows the message center's first page, with one row per message category and its latest message,
 * loaded through MessageAllPresenter. A StatusLayoutManager wraps the list so that the loading,
 * empty, error and content states share one view. Its retry callback, pull-to-refresh and the lazy
 * first load all go through presenter.execute(). The presenter answers through setOnReadyListener,
 * which either fills the DiffDelegateAdapter or shows an error. Tapping a row opens a group, chat
 * or list screen for a result, and the request code that comes back decides whether the data is
 * reloaded or the rows are only redrawn.
 */
package com.lansator.bst.biz.message.all;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.message.all.item.MessageAllItemDelegate;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.group.MessageGroupActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心-首页，显示各个消息栏目的最新消息
 */
public class MessageAllFragment extends LazyLoadFragment implements MessageAllItemDelegate.OnItemClickListener,
        MessageListContract.MessageListView, LazyLoadable, StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener {

    /**
     * These request codes let onActivityResult tell which screen returned; the values only need to
     * differ from each other.
     */
    private static final int REQUEST_LIST = 17;
    private static final int REQUEST_CHAT = 34;
    private static final int REQUEST_GROUP = 51;

    /**
     * Created in onCreate, so it exists before any view callback runs; setPresenter can replace it
     * later.
     */
    private MessageListContract.MessageListPresenter2 presenter;

    private StatusLayoutManager loadingView;
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView asks it to wrap the layout, and retries must
        // already point back at this fragment before any error state can be shown.
        loadingView = new StatusLayoutManager.Builder(getContext()).build();
        loadingView.setOnRetryListener(this);

        // The presenter registers itself with EventBus in its constructor, so it stays subscribed
        // until onDestroyView calls onDetach.
        presenter = new MessageAllPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // wrapLayoutDefault returns the wrapping view, so the RecyclerView has to be looked up
        // inside that returned view.
        View view = loadingView.wrapLayoutDefault(R.layout.fragment_list_only);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    /**
     * The adapter stays null until this deferred setup runs, so setOnReadyListener and
     * notifyDataChanged rely on the first lazy load having happened.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        MessageAllItemDelegate messageItemDelegate = new MessageAllItemDelegate();
        messageItemDelegate.setListener(this);
        // The delegate only claims MessageItem objects, so the presenter's items must be of that
        // type to be drawn.
        adapter.delegateManager.addDelegate(messageItemDelegate);
        recyclerView.setAdapter(adapter);

        // execute both loads the list and attaches the chat message listener, while refresh only
        // loads the list.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        // Retry and pull-to-refresh use execute, so each of them also replaces the presenter's
        // chat listener.
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    /**
     * Handles each load result. A successful but empty list shows an error state with a no-data
     * message. A failed load shows the default error and leaves the adapter's earlier items in
     * place.
     */
    @Override
    public void setOnReadyListener(MessageListContract.MessageListResult result) {
        if (result.isSuccess()) {
            List<Object> items = result.getItems();
            if (items.isEmpty()) {
                loadingView.showError("暂无相关数据");
            } else {
                loadingView.showContent();
                adapter.replaceItems(items);
            }

        } else {
            loadingView.showErrorDefault();
        }
    }

    /**
     * Redraws the current rows without fetching. The presenter calls it when a chat message
     * arrives or when a type 0 count event is posted.
     */
    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(MessageListContract.MessageListPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Routes a row by its type string: "3" opens the group screen, "4" opens the chat screen, and
     * any other type opens the message list. For example, type "1" with title T opens
     * MessageListActivity with ("1", T).
     */
    @Override
    public void onItemClick(MessageAllListInfo.MessageItem item) {
        switch (item.getType()) {
            case "3": // 社群
                startActivityForResult(new Intent(getContext(), MessageGroupActivity.class), REQUEST_GROUP);
                break;
            case "4": // 客服
                startActivityForResult(MessageChatActivity.newIntent(getContext(),
                        "0", ""), REQUEST_CHAT);
                break;
            default: // 其余类型打开消息列表
                startActivityForResult(MessageListActivity.newIntent(getContext(), item.getType(), item.getTitle()),
                        REQUEST_LIST);
                break;
        }
    }

    /**
     * resultCode is ignored, so these actions run however the child screen was closed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_LIST:
                // 通知刷新数据
                presenter.refresh();
                // 更新系统消息、消息总数
                EventBus.getDefault().post(MsgCountChangeEvent.createSysEvent());
                break;
            case REQUEST_CHAT:
            case REQUEST_GROUP:
                // The chat and group screens do not trigger a refetch; the rows are only redrawn
                // from the data already held.
                notifyDataChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's requests, its chat listener and its EventBus subscription
        // together with the view.
        presenter.onDetach();
    }

    public MessageToaster toaster;
    public interface MessageToaster {
        void show(String msg);
    }

    public void setToaster(MessageToaster toaster) {
        this.toaster = toaster;
    }

    @Override
    public boolean isReady() {
        // Before onCreateView this returns false; afterwards it is true only while the list cannot
        // scroll further up, meaning it sits at its top.
        return recyclerView != null && !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // Reloads the data without replacing the chat listener.
        presenter.refresh();
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener onReadyListener) {

    }
}
