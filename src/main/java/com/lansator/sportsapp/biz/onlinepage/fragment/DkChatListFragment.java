/*
 * Shows a list of chat rooms loaded from the chat room list API inside a status layout that
 * switches between loading, empty, error and content views. The page-visible callback builds the
 * RecyclerView and adapter over a list kept in this fragment, then starts the request. A reply
 * that parses fills that list in place, refreshes the adapter and shows the content. Retry and
 * page reload both repeat the same request.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.DkChatListAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.dklive.DkChatListInfo;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DkChatListFragment extends PageFragment implements StatusLayoutManager.OnRetryListener {
    private View rootView;
    private StatusLayoutManager loadingHelper;
    private RecyclerView recyclerView;
    private DkChatListAdapter adapter;
    /**
     * The adapter is built over this list object, so the load replaces its contents in place
     * instead of assigning a new list.
     */
    private List<DkChatListInfo.ChatRoomInfo> chatRoomList = new ArrayList<>();
    private VideoPlayLayout videoPlayLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView relies on it to wrap the page layout.
        loadingHelper = new StatusLayoutManager.Builder(getActivity()).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned root is the status wrapper, so the RecyclerView is found through it later.
        rootView = loadingHelper.wrapLayoutDefault(R.layout.fragment_dk_chat_list);
        return rootView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The RecyclerView and adapter are set up again each time the page becomes visible, before
        // the request starts.
        initRecyclerView();
        loadChatRooms();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dk_chat_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DkChatListAdapter(getActivity(), chatRoomList);
        recyclerView.setAdapter(adapter);
    }

    private void loadChatRooms() {
        String apiUrl = ApiUrls.liveChatRoomListApiUrl;
        httpUtil.get(apiUrl, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // An unparseable reply yields null from the JSON helper and shows the error view.
                DkChatListInfo result = JsonHelper.fromJson(content, DkChatListInfo.class);
                if (null == result) {
                    loadingHelper.showErrorDefault();
                    return;
                }
                // The empty check uses getData(), while the rows copied below come from
                // getChatRoomList().
                if (result.getData().size() == 0) {
                    loadingHelper.showEmptyDefault();
                    return;
                }
                chatRoomList.clear();
                chatRoomList.addAll(result.getChatRoomList());
                adapter.notifyDataSetChanged();
                loadingHelper.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable e) {
                super.onFailure(statusCode, content, e);
                loadingHelper.showErrorDefault();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the page base is told the load ended
                // either way.
                notifyChanged();
            }
        });
    }

    @Override
    public void loadContent() {
        loadChatRooms();
    }

    @Override
    public boolean shouldReload() {
        // Reload is allowed when the list has not been built yet or cannot scroll further up, that
        // is, when it is at the top.
        return recyclerView == null || !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(recyclerView);
    }

    @Override
    public void onRetry() {
        loadChatRooms();
    }

}
