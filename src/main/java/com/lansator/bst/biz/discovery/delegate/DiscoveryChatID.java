/*
 * Renders the chat section of the discovery list: a header with an icon and a name, above a
 * horizontal nested list of match cards drawn by DiscoveryChatItemID. The list snaps to one card
 * at a time. The flow matches the other sections: isForViewType picks ChatEntity, createHolder
 * inflates the shared module layout, and bindChat passes the entity to the holder. The holder
 * redraws only when it gets a different object. Its nested adapter and layout manager are built
 * once, in the constructor. Tapping the header opens NewDKTabActivity.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryChatID extends ItemViewDelegate<DiscoveryIndexInfo.ChatEntity,
        DiscoveryChatID.ChatHolder> {
    @Override
    public ChatHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int layoutId) {
        return createHolder(layoutInflater, viewGroup, layoutId);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DiscoveryIndexInfo.ChatEntity robotInfo, RecyclerView.Adapter adapter, ChatHolder viewHolder, int position) {
        bindChat(items, robotInfo, adapter, viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Runtime-class test only, so a subclass of ChatEntity is claimed too.
        return data instanceof DiscoveryIndexInfo.ChatEntity;
    }

    public ChatHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        View itemView = inflater.inflate(R.layout.item_discovery_list_module, viewGroup, false);
        // Unlike DiscoveryActivityID, no view pool is taken from the parent here, so the parent is
        // never cast to RecyclerView.
        return new ChatHolder(itemView);
    }

    public void bindChat(List<?> items, DiscoveryIndexInfo.ChatEntity robotInfo,
                         RecyclerView.Adapter adapter,
                         ChatHolder viewHolder, int position) {
        // setChat is private to the nested holder but still reachable here, because an enclosing
        // class can access the private members of its nested classes.
        viewHolder.setChat(robotInfo);
    }

    static class ChatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiscoveryIndexInfo.ChatEntity chat;

        private DiffDelegateAdapter adapter;

        ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The list scrolls sideways, and the third argument keeps the items in normal
            // left-to-right order.
            mListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Lets cards draw into the list's padding, so a neighbouring card can stay visible at
            // the edges while one is snapped.
            mListRv.setClipToPadding(false);
            PagerSnapHelper linearSnapHelper = new PagerSnapHelper();
            // After each fling, PagerSnapHelper settles the list on a single card instead of
            // stopping mid-card.
            linearSnapHelper.attachToRecyclerView(mListRv);

            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new DiscoveryChatItemID());
            mListRv.setAdapter(adapter);
        }

        private void setChat(DiscoveryIndexInfo.ChatEntity chat) {
            // The reference check skips the redraw when the same instance is bound again, and a
            // null entity leaves the old content in place.
            if (chat != null && this.chat != chat) {
                this.chat = chat;
                updateViews();
            }
        }

        private void updateViews() {
            ImageLoader.load(chat.getIcon(), mIconIv);
            mNameTv.setText(chat.getName());
            // Runs after the header is set, on the adapter created in the constructor.
            adapter.replaceItems(chat.getList());
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            Context context = view.getContext();
            context.startActivity(new Intent(context, NewDKTabActivity.class));
        }
    }
}
