/*
 * Shows a DkOnline section that is neither live nor focus as a titled block. The block holds a
 * nested two-column grid of chat rooms and a "more" link. Each holder owns a DiffDelegateAdapter
 * that draws its rooms with DkOnlineHistoryListGridItemDelegate, and it shares the outer list's
 * recycled view pool. Binding sets the section name and passes its room list to the nested
 * adapter, and tapping "more" opens DkLiveMoreActivity.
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

public class DkOnlineListGridParentItemDelegate extends ItemViewDelegate<DkOnline, RecyclerView.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkOnline
                && !((DkOnline) item).isLive()
                && !((DkOnline) item).isFocus();
    }

    public DkOnlineGridParentVH createGridParentVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_online_grid_parent, parent, false);
        // The parent is cast to RecyclerView, so this delegate must only be used inside one. Its
        // pool is handed to the nested grid so that grids in different rows reuse the same child
        // views.
        return new DkOnlineGridParentVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindGridParent(List<?> items, DkOnline item, RecyclerView.Adapter adapter, DkOnlineGridParentVH holder, int position) {
        holder.titleTv.setText(item.getName());

        holder.setChatRooms(item.getList());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createGridParentVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DkOnline item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindGridParent(items, item, adapter, (DkOnlineGridParentVH) holder, position);
    }

    static class DkOnlineGridParentVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        //dk_online_parent_list_rv
        @BindView(R.id.dk_online_parent_list_rv)
        RecyclerView recyclerView;
        //dk_online_title
        @BindView(R.id.dk_online_title)
        TextView titleTv;
        //dk_online_more
        @BindView(R.id.dk_online_more)
        TextView moreTv;

        DiffDelegateAdapter adapter;

        List<HomePageBean.ChatRoomsBean> chatRooms;

        public DkOnlineGridParentVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            adapter = new DiffDelegateAdapter(false, null);
            // The room delegate is registered under view type 16.
            adapter.delegateManager.addDelegate(16, new DkOnlineHistoryListGridItemDelegate(context));

            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // A 12 dp gap is converted to pixels and applied between grid cells.
            int space = Math.round(ScreenUtil.dip2px(context, 12f));
            recyclerView.addItemDecoration(new SpaceItemDecoration(space, true, 0));
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);

            moreTv.setOnClickListener(this);
        }

        void setChatRooms(List<HomePageBean.ChatRoomsBean> chatRooms){
            // A null list leaves the current rooms on screen, and a list that ListUtil.isSame
            // matches to the last one set skips replaceItems.
            if (chatRooms == null || ListUtil.isSame(chatRooms, this.chatRooms)) return;

            // The list is kept so the next bind can compare against it.
            this.chatRooms = chatRooms;

            adapter.replaceItems(chatRooms);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            Intent intent = new Intent(context, DkLiveMoreActivity.class);
            context.startActivity(intent);
        }
    }
}
