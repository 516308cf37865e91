/*
 * Renders a DkOnline entry flagged as focus as one outer row that holds its own two-column
 * RecyclerView of chat rooms. The outer adapter calls isForViewType, then onCreateViewHolder2 and
 * onBindViewHolder2, which forward to createParentViewHolder and bindParent. The holder owns a
 * DiffDelegateAdapter whose only delegate is DKOnlineFocusItemDelagate. The nested list takes its
 * holders from the outer list's RecycledViewPool.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.dkOnline.more.DkLiveMoreActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * Describe:大咖在线关注组件 代理
 */

public class DKOnlineFocusDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createParentViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindParent(items, (DkOnline) data, adapter, (DKOnlineFocusParentVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only a DkOnline whose isFocus() is true matches. Other DkOnline entries fall through to
        // other delegates, such as DkOnlineGridParentItemDelegate, which checks isLive().
        return item instanceof DkOnline && ((DkOnline) item).isFocus();
    }

    public DKOnlineFocusParentVH createParentViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_online_focus_parent, parent, false);
        // Casting parent to RecyclerView requires this delegate to be used inside a RecyclerView.
        // The pool passed on lets the nested grid share holders with the outer list.
        return new DKOnlineFocusParentVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindParent(List<?> items, DkOnline data, RecyclerView.Adapter adapter, DKOnlineFocusParentVH holder, int position) {
        // Each bind passes the room list straight through, and updateRooms decides whether the
        // inner adapter needs new items.
        holder.updateRooms(data.getList());
    }


    static class DKOnlineFocusParentVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        DiffDelegateAdapter adapter;

        List<HomePageBean.ChatRoomsBean> rooms;

        public DKOnlineFocusParentVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            // Binding must come first, because recyclerView is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            this.adapter = new DiffDelegateAdapter(false, null);
            // Registered under key 12. This delegate accepts only rooms whose show style is 99.
            this.adapter.delegateManager.addDelegate(12, new DKOnlineFocusItemDelagate(context));

            // Lays the nested rooms out two per row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            Math.round(ScreenUtil.dpToPx(context, 12.0F));
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);

        }

        void updateRooms(List<HomePageBean.ChatRoomsBean> rooms) {
            // A null list is ignored, so the rooms shown before stay on screen.
            if (rooms == null) return;
            // Items are replaced only when ListUtil.isSameList reports a difference from the
            // stored list, so rebinding with unchanged data skips the refresh. The caller's list
            // instance is what gets stored.
            if (!ListUtil.isSameList(rooms, this.rooms)) {
                this.rooms = rooms;
                adapter.replaceItems(this.rooms);
            }
        }


        @Override
        public void onClick(View view) {
            // Opens DkLiveMoreActivity from the clicked view's context.
            view.getContext().startActivity(new Intent(view.getContext(), DkLiveMoreActivity.class));
        }
    }
}
