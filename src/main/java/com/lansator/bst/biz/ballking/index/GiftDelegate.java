/*
 * Renders a gift entry as a tile one quarter of the screen wide, with its image, name and
 * description, and opens the entry's URL when tapped. GiftHolder sizes the tile and registers
 * itself as the click listener. bindItem fills the views and stores the entity on the holder, and
 * onClick reads that stored entity, so a tap acts on the item bound last. A tap that fails the
 * login check or finds an empty URL does nothing.
 */
package com.lansator.bst.biz.ballking.index;

import android.app.Activity;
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class GiftDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold only if the adapter routes items accepted by isForViewType and holders
        // built by createHolder to this delegate; any other type throws ClassCastException.
        bindItem(list,(BallKingHome.ListEntity)item,adapter,(GiftHolder)holder,position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.ListEntity;
    }

    public GiftHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_bk_index_gift, parent, false);
        return new GiftHolder(root);
    }

    public void bindItem(List<?> items, BallKingHome.ListEntity item, RecyclerView.Adapter adapter
            , GiftHolder holder, int position) {

        ImageLoader.getInstance().load(item.getImg(), holder.image);
        holder.name.setText(item.getName()) ;
        holder.desc.setText(item.getDesc()) ;
        // Stored on the holder so the listener, set once in the constructor, follows the holder
        // through recycling.
        holder.entity = item;
    }

    static class GiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView image;
        TextView name;
        TextView desc;

        private BallKingHome.ListEntity entity;


        public GiftHolder(View itemView) {
            super(itemView);

            // four items per screen width
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Integer division drops the remainder: a 1080-pixel screen gives 270-pixel tiles, and
            // so does a 1082-pixel one.
            layoutParams.width = ScreenUtil.getScreenWidth(itemView.getContext()) / 4;
            itemView.setLayoutParams(layoutParams);

            image = (ImageView) itemView.findViewById(R.id.img_iv);
            name = (TextView) itemView.findViewById(R.id.name_tv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (entity == null) return ;
            Context context = v.getContext() ;
            // The login gate runs only when the context is an Activity; with any other context the
            // URL opens unchecked.
            if (context instanceof Activity && !LoginChecker.ensureLoggedIn((Activity) context)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getUrl())) return ;
            IntentUtils.openUrl(context,entity.getUrl());
        }
    }
}
