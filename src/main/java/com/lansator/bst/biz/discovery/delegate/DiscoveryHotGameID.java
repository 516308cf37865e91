/*
 * Renders the hot-games section of the discovery list: a header with an icon and a name, above a
 * nested list whose layout depends on how many games the entity holds. The flow matches the other
 * sections: isForViewType picks GameEntity, createHolder inflates the shared module layout, and
 * bindGame hands the entity to the holder. Unlike the activity and chat holders, this one builds
 * its nested adapter and layout manager in updateViews for each new entity, because the choice
 * between a three-column grid of HotGameDelegate items and a single-column
 * DiscoveryHotGameSingleItemID list depends on the data. Tapping the header opens
 * DiscoveryGameActivity.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lansator.bst.biz.discovery.game.DiscoveryGameActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryHotGameID extends ItemViewDelegate<DiscoveryIndexInfo.GameEntity,
        DiscoveryHotGameID.GameHolder> {

    @Override
    public GameHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int layoutId) {
        return createHolder(layoutInflater, viewGroup, layoutId);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DiscoveryIndexInfo.GameEntity imgInfo, RecyclerView.Adapter adapter, GameHolder viewHolder, int position) {
        bindGame(items, imgInfo, adapter, viewHolder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Runtime-class test only, so a subclass of GameEntity is claimed too.
        return data instanceof DiscoveryIndexInfo.GameEntity;
    }

    public GameHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        View itemView = inflater.inflate(R.layout.item_discovery_list_module, viewGroup, false);
        return new GameHolder(itemView);
    }

    public void bindGame(List<?> items, DiscoveryIndexInfo.GameEntity imgInfo,
                         RecyclerView.Adapter adapter,
                         GameHolder viewHolder, int position) {
        viewHolder.setGame(imgInfo);
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiscoveryIndexInfo.GameEntity game;

        /**
         * Null until the first updateViews, then replaced on each later one.
         */
        private DiffDelegateAdapter adapter;

        GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
        }

        private void setGame(DiscoveryIndexInfo.GameEntity game) {
            // The reference check skips the rebuild when the same instance is bound again, and a
            // null entity leaves the old content in place.
            if (game != null && this.game != game) {
                this.game = game;
                updateViews();
            }
        }

        private void updateViews() {
            Context context = mListRv.getContext();

            // A fresh adapter per entity, so its single registered delegate matches the layout
            // chosen below.
            adapter = new DiffDelegateAdapter(false, null);
            // several games are shown in a grid, a single one as a full-width row
            if (game.getList().size() > 1) {
                mListRv.setLayoutManager(new GridLayoutManager(context, 3));
                adapter.delegateManager.addDelegate(new HotGameDelegate());
            } else {
                mListRv.setLayoutManager(new LinearLayoutManager(context));
                adapter.delegateManager.addDelegate(new DiscoveryHotGameSingleItemID());
            }

            // The new adapter is attached before its items are replaced, so the list shows the
            // adapter that receives them.
            mListRv.setAdapter(adapter);

            ImageLoader.load(game.getIcon(), mIconIv);
            mNameTv.setText(game.getName());
            adapter.replaceItems(game.getList());
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            Context context = view.getContext();
            // Opens the same games screen whatever entity is bound.
            context.startActivity(new Intent(context, DiscoveryGameActivity.class));
        }
    }
}
