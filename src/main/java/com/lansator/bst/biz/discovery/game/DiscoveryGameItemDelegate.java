/*
 * Renders each DiscoveryGameListInfo.ListEntity as a card with a name, a wide image and a
 * description, and routes taps by URL or id. isForViewType picks this delegate by type, and
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindItem. The holder sizes
 * its image once, at creation, from the screen width, and keeps the last bound entity for its
 * click listener.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class DiscoveryGameItemDelegate extends ItemViewDelegate<DiscoveryGameListInfo.ListEntity, DiscoveryGameItemDelegate.GameHolder> {
    @Override
    public GameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryGameListInfo.ListEntity item, RecyclerView.Adapter adapter, GameHolder viewHolder, int position) {
        bindItem(items, item, adapter, viewHolder, position);
    }

    public GameHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_game_list, parent, false);
        return new GameHolder(v);
    }

    public void bindItem(List<?> items, DiscoveryGameListInfo.ListEntity item, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        holder.mNameTv.setText(item.getName());
        // Shows the placeholder drawable until the image arrives.
        ImageLoader.loadWithPlaceholder(item.getImg(), holder.mImgIv, R.drawable.imgdefaultb);
        holder.mDescTv.setText(item.getDesc());
        // onClick reads this field, so a tap uses the item bound last.
        holder.entity = item;
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryGameListInfo.ListEntity;
    }

    static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        DiscoveryGameListInfo.ListEntity entity;

        /**
         * The height is width * IMAGE_RATIO_W / IMAGE_RATIO_H, so whatever the names suggest, the
         * height is the smaller side.
         */
        private static final int IMAGE_RATIO_W = 330;
        private static final int IMAGE_RATIO_H = 690;

        public GameHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            Context context = v.getContext();
            ViewGroup.LayoutParams params = mImgIv.getLayoutParams();
            // The width is the screen width minus 32 dp. Example: on a 1080 px screen where 32 dp
            // is 96 px, the image is 984 px wide and 984 * 330 / 690 = 470 px high after integer
            // division.
            params.width = ScreenUtil.getScreenWidth(context)
                    - AbViewUtil.dip2px(context, 32);
            // Multiplying before dividing keeps precision, and width * 330 stays well inside int
            // range for any screen width.
            params.height = params.width * IMAGE_RATIO_W / IMAGE_RATIO_H;
            mImgIv.setLayoutParams(params);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind do nothing. A non-empty URL opens the web page screen;
            // otherwise only id "1" opens BallKingActivity with the entity's name, and any other
            // id does nothing.
            if(entity != null){
                Context context = v.getContext();
                if(!TextUtils.isEmpty(entity.getUrl())){
                    context.startActivity(CommonWebActivity.createIntent(context,entity.getUrl()));
                }else {
                    switch (entity.getId()){
                        case "1":
                            context.startActivity(BallKingActivity.newIntent(context,entity.getName()));
                            break;
                    }
                }
            }
        }
    }
}
