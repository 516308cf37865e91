/*
 * Shows an entity's image with rounded corners and marks only the item at adapter position 0 with
 * a winner badge. isForViewType accepts every BallKingHome.ListEntity, and bindItem uses the
 * holder's two image views, which are found by id once at construction.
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

public class HeaderImageDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list
            , Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {

        // The casts hold only if the adapter gives this delegate the items it accepts and holders
        // built by createHolder.
        bindItem(list, (BallKingHome.ListEntity) item, adapter, (HeaderImageHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.ListEntity;
    }

    public HeaderImageHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_bk_index_header_img, parent, false);
        return new HeaderImageHolder(root);
    }

    public void bindItem(List<?> items, BallKingHome.ListEntity item, RecyclerView.Adapter adapter
            , HeaderImageHolder holder, int position) {

        int radius2 = AbViewUtil.dip2px(holder.itemView.getContext(), 2);
        // The badge visibility set after this line runs on every bind, so a holder recycled from
        // position 0 hides its badge again at any other position.
        ImageLoader.displayRounded(item.getImg(), holder.image, radius2, 0);
        // only the first item shows the winner badge
        holder.winImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    static class HeaderImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView winImage;

        public HeaderImageHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_iv);
            winImage = (ImageView) itemView.findViewById(R.id.win_iv);
        }
    }
}
