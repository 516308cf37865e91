/*
 * Shows a two-column grid of live chat rooms that loads through BallKingDataLoader and refreshes
 * on pull. onCreate creates the loader and RecyclerHelper, and onViewCreated covers the root with
 * a progress view and wires the grid, adapter and refresh listener. loadData asks the loader to
 * fetch with this fragment as the callback. onLiveChatRoomLoaded clears the cover and spinner,
 * then either fills the adapter with a per-item span rule or shows an error cover whose retry
 * reloads.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.helper.RecyclerHelper;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter.LiveChatRoomAdapter;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class NewDKChatRoomFragment extends LazyLoadFragment implements ApiCallbacks.LiveChatRoomCallback, RefreshLayout.OnRefreshListener {
    /**
     * Passed with every load request made by this fragment.
     */
    private static final String logTag = NewDKChatRoomFragment.class.getCanonicalName();
    private BallKingDataLoader presenter;
    private LiveChatRoomAdapter chatAdapter;
    private RecyclerHelper recyclerHelper;

    @BindView(R.id.live_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private GridLayoutManager gridLayoutManager;
    private BlankClickListener retryClickListener;

    public static NewDKChatRoomFragment newInstance() {
        NewDKChatRoomFragment fragment = new NewDKChatRoomFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BallKingDataLoader();
        recyclerHelper = new RecyclerHelper(this);
    }

    @Override
    public void loadData() {
         // Does not add a progress cover, since onViewCreated has already shown one for the first
         // load.
         loadData(false);
    }
    private void loadData(boolean b) {
        // Only the retry path passes true, because the error cover must be replaced by a progress
        // view while reloading.
        if (b) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
        }
        presenter.loadLiveChatRoom(getContext(), logTag, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_chat_room, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        CoverViewManager.getInstance().showProgress(rootFl, null);

        super.onViewCreated(view, savedInstanceState);

        // Shared by every error cover, so each retry tap goes through loadData(true) and shows
        // progress.
        retryClickListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };

        chatAdapter = new LiveChatRoomAdapter(this);
        // Two spans per row, so a span size of 1 is half a row and 2 is a full row.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerHelper.attach(recyclerView);
        recyclerView.setAdapter(chatAdapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLiveChatRoomLoaded(int code, @Nullable final LiveChatRoom data) {
        // The callback can arrive after the activity is gone or finishing. Returning here avoids
        // touching views that no longer have a live host.
        if(getActivity()==null || getActivity().isFinishing()) return;
        CoverViewManager.getInstance().removeCover(rootFl);
        // Stops the pull spinner on every result, including failures, so a refresh never stays
        // stuck.
        refreshLayout.setRefreshing(false);

        if (code == 200 && data!=null) {
            final List list = data.getList();
            // Horizontal-type items take one column, everything else spans the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object o = list.get(position);
                    if (o != null && o instanceof LiveChatRoom.Type) {
                        // For example, two horizontal-type rooms in a row get 1 span each and sit
                        // side by side, while a header-like Type takes both spans.
                        return (((LiveChatRoom.Type)o).itemViewType() == R.layout.item_home_live_chat_room_horizontal_type) ? 1 : 2;
                    }
                    return 2;
                }
            });
            // Items are set after the lookup so the grid lays them out with the matching span
            // rule.
            chatAdapter.setItems(list);
        } else {
            // A 404 shows the tap-to-reload text. Any other failure, including a 200 with null
            // data, shows the no-data text, and both covers use the same retry listener.
            String msg = code == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootFl, null, msg,retryClickListener);
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh skips the progress cover because the refresh spinner already shows
        // activity.
        loadData(false);
    }
}
