/*
 * Renders each DiscoveryIndexInfo.GameListEntity as a row with an image, a name and a description,
 * and routes taps on that row. The adapter calls isForViewType to pick this delegate, then calls
 * onCreateViewHolder and onBindViewHolder, which forward to createHolder and bindGame. bindGame
 * stores the entity on the holder, and the holder's click listener reads it back, so a tap acts on
 * the item bound last.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;

import java.util.List;

/**
 * 游戏，热门分类代理
 */
public class HotGameDelegate extends ItemViewDelegate<DiscoveryIndexInfo.GameListEntity, HotGameDelegate.HotGameHolder> {

    @Override
    public HotGameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.GameListEntity item, RecyclerView.Adapter adapter, HotGameHolder viewHolder, int position) {
        bindGame(items, item, adapter, viewHolder, position);
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the row to the parent, not the
     * inflater.
     */
    public HotGameHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_hot_game, parent, false);
        return new HotGameHolder(v);
    }

    public void bindGame(List<?> items, DiscoveryIndexInfo.GameListEntity item, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, HotGameHolder vh, int position) {
        ImageLoader.load(item.getImg(), vh.image);
        vh.name.setText(item.getName());
        vh.desc.setText(item.getDesc());
        // onClick reads this field; a recycled holder gets its new entity here, which replaces the
        // old one.
        vh.game = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.GameListEntity;
    }

    /**
     * Looks up the three child views once per inflated row and serves as the row's own click
     * listener.
     */
    static class HotGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView image;
        TextView name;
        TextView desc;

        DiscoveryIndexInfo.GameListEntity game;

        public HotGameHolder(final View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_iv);
            name = (TextView) itemView.findViewById(R.id.name_tv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that was never bound has no entity, so a tap does nothing.
            if(game == null){
                return;
            }

            Context context = v.getContext();
            // A non-empty URL wins and opens the web page screen. Without a URL the id decides:
            // only id "1" opens BallKingActivity with the game name, and any other id leaves the
            // tap without effect.
            if(!TextUtils.isEmpty(game.getUrl())){
                context.startActivity(CommonWebActivity.createIntent(context,game.getUrl()));
            }else {
                switch (game.getId()){
                    case "1":
                        context.startActivity(BallKingActivity.newIntent(context,game.getName()));
                        break;
                }
            }
        }
    }
}
