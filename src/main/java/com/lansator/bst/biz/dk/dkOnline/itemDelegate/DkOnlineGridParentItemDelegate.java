/*
 * Renders a DkOnline entry marked live as a titled section with a "more" link and a nested
 * two-column grid of chat rooms. bindItem sets the section name and hands the room list to the
 * holder's updateRooms, which refreshes the inner DiffDelegateAdapter only when the list differs.
 * Each room goes to DkOnlineGridItemDelegate, the inner adapter's only delegate. Tapping the more
 * link opens DkLiveMoreActivity.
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
import android.widget.TextView;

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
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

/**
 * Describe: 大咖在线--直播间网格列表组件
 */

public class DkOnlineGridParentItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createParentViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (DkOnline) data, adapter, (DkOnlineGridParentVH) holder, position);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only DkOnline entries whose isLive() is true. Focus entries are left to
        // DKOnlineFocusDelegate.
        return item instanceof DkOnline
                && ((DkOnline) item).isLive();

    }

    public DkOnlineGridParentVH createParentViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_dk_online_grid_parent, parent, false);
        // The outer RecyclerView's pool is passed in so the inner grid shares holders with it. The
        // cast requires the parent to be a RecyclerView.
        return new DkOnlineGridParentVH(v, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindItem(List<?> items, DkOnline data, RecyclerView.Adapter adapter, DkOnlineGridParentVH holder, int position) {
        holder.titleTv.setText(data.getName());
        // The title is set on every bind, while the room list is handed on only for updateRooms to
        // compare.
        holder.updateRooms(data.getList());

    }


    static class DkOnlineGridParentVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.more_tv)
        TextView moreTv;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        DiffDelegateAdapter adapter;

        List<HomePageBean.ChatRoomsBean> rooms;

        public DkOnlineGridParentVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            // Must run before recyclerView or moreTv is touched, because both are null until
            // bound.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            this.adapter = new DiffDelegateAdapter(false, null);
            // Key 11 maps to the grid item delegate, which accepts every chat room bean.
            this.adapter.delegateManager.addDelegate(11, new DkOnlineGridItemDelegate(context));

            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // 12dp converted to pixels, for example 36px at density 3, is the spacing given to
            // SpaceItemDecoration.
            int space = Math.round(ScreenUtil.dpToPx(context, 12.0F));
            recyclerView.addItemDecoration(new SpaceItemDecoration(space, true, 0));
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);

            // The holder itself handles taps on the more link.
            this.moreTv.setOnClickListener(this);
        }

        void updateRooms(List<HomePageBean.ChatRoomsBean> rooms) {
            // A null list keeps the previous rooms on screen.
            if (rooms == null) return;
            // The stored reference is compared through ListUtil.isSameList, so an unchanged list
            // causes no inner refresh.
            if (!ListUtil.isSameList(rooms, this.rooms)) {
                this.rooms = rooms;
                adapter.replaceItems(this.rooms);
            }
        }

        @Override
        public void onClick(View view) {
            view.getContext().startActivity(new Intent(view.getContext(), DkLiveMoreActivity.class));
        }
    }
}
