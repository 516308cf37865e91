/*
 * Pages through a chat room's past messages and shows them with the live chat's adapter. The room
 * id comes from the arguments set by newInstance. The first page loads when the view is created
 * and again on loadContent; later pages come from the endless scroll listener while the last
 * response said more exist. Avatar taps and video state changes go to the ChatCallback from
 * setCallback, and are dropped while none is set.
 */
package com.lansator.sportsapp.biz.dklivechatpage.review;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DKChatRoomAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatCallback;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.MessageListModel;
import com.lansator.sportsapp.pull.EndlessScrollListener;

/**
 * 直聊间的“回顾”页：分页加载聊天室的回顾消息（reviewListUrl），用聊天列表的样式显示。
 * 点头像回复这条消息，视频的播放状态交给宿主。
 */
public class ReviewFragment extends PageFragment implements DKChatRoomAdapter.OnChatItemListener {

    public static final String CHAT_ROOM_ID_KEY = "chatRoomId";

    /**
     * 0 when the fragment was created without arguments; a request is still sent with that value.
     */
    private int chatRoomId;
    private RecyclerView recyclerView;
    private DKChatRoomAdapter adapter;
    private EndlessScrollListener scrollListener;
    private ChatCallback callback;

    public static ReviewFragment newInstance(int chatRoomId) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putInt(CHAT_ROOM_ID_KEY, chatRoomId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dk_review, container, false);
        // Read here rather than in onCreate, so the id is set before the loadReviews(1) call at
        // the end of this method.
        chatRoomId = getArguments() == null ? 0 : getArguments().getInt(CHAT_ROOM_ID_KEY);
        recyclerView = (RecyclerView) view.findViewById(R.id.dk_review_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DKChatRoomAdapter(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The list can be scrolled to its end after the last response said there is no
                // next page; this check keeps the listener from requesting pages past the end.
                if (adapter.getLoadMoreEnabled()) {
                    loadReviews(page);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        loadReviews(1);
        return view;
    }

    @Override
    public void loadContent() {
        // Before onCreateView has built the list there is nothing to reload into, so the call is
        // ignored.
        if (scrollListener == null) {
            return;
        }
        // Puts the scroll listener back to page 1 before reloading, so later scroll loads count on
        // from the fresh first page.
        scrollListener.setPage(1);
        loadReviews(1);
    }

    /**
     * Page numbers start at 1. A page-1 response replaces the list and any other page is appended,
     * e.g. page 3 adds to the items of pages 1 and 2.
     */
    private void loadReviews(final int page) {
        String url = ApiUrls.reviewListUrl + "?chatRoomId=" + chatRoomId + "&page=" + page;
        adapter.setLoading(true);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                MessageListModel model = JsonHelper.fromJson(content, MessageListModel.class);
                // adapter is null once onDestroyView has run, so a response arriving after the
                // view is gone is ignored, as is a body that does not parse.
                if (model == null || adapter == null) {
                    return;
                }
                if (page == 1) {
                    adapter.clearItems();
                }
                adapter.addItems(model.getData());
                // A hasNext of exactly 1 is the only value that keeps loading more pages enabled.
                adapter.setLoadMoreEnabled(model.getHasNext() == 1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (adapter != null) {
                    adapter.setLoading(false);
                }
                notifyChanged();
            }
        });
    }

    @Override
    public void onRedPacketClick(MessageData data) {
        // 回顾里的红包已经结束，不再领取
    }

    @Override
    public void onContentClick(View view, MessageData data) {
    }

    @Override
    public void onAvatarClick(View view, MessageData data) {
        if (callback != null) {
            callback.setReplyTarget(data);
        }
    }

    @Override
    public void onVideoStateChanged(boolean resetState, DKChatRoomAdapter.ChatHolder holder, MessageData data) {
        if (callback != null) {
            callback.onVideoStateChanged(resetState, holder.videoView.getVideoPlayerControl(), data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops whatever the adapter is playing before dropping it; the null is what the response
        // handlers test to ignore late replies.
        adapter.stopAll();
        adapter = null;
    }
}
