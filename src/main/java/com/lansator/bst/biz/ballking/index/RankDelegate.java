/*
 * Shows a rank entry's head image with rounded corners and marks only the item at adapter position
 * 0 with the winner badge. It reuses the header image layout, so RankHolder looks up the same
 * img_iv and win_iv ids, and isForViewType accepts only BallKingHome.RankEntity items.
 */
package com.lansator.bst.biz.ballking.index;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import java.util.List;

public class RankDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list
            , Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the adapter routing only RankEntity items and RankHolder holders here.
        bindItem(list, (BallKingHome.RankEntity) item, adapter, (RankHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.RankEntity;
    }

    public RankHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // This layout is shared with HeaderImageDelegate, so changing its ids or sizes affects
        // both kinds of item.
        View root = inflater.inflate(R.layout.item_bk_index_header_img, parent, false);
        return new RankHolder(root);
    }

    public void bindItem(List<?> items, BallKingHome.RankEntity item, RecyclerView.Adapter adapter
            , RankHolder holder, int position) {

        int radius2 = AbViewUtil.dip2px(holder.itemView.getContext(), 2);
        // The badge visibility set after this line runs on every bind, so a holder recycled from
        // position 0 loses its badge at any other position.
        ImageLoader.displayRounded(item.getFHEAD(), holder.image, radius2, 0);
        // only the first item shows the winner badge
        holder.winImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView winImage;

        public RankHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_iv);
            winImage = (ImageView) itemView.findViewById(R.id.win_iv);
        }
    }
}
