/*
 * Binds one banner card inside a banner page: it sizes the cover, loads its image, sets the title
 * and a play or live label, and makes the whole card open the live screen for that banner's id.
 */
package com.lansator.bst.biz.dk.activityChat.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 大咖活动聊天室Banner子Item的分发器
 */

public class DkChatBannerChildItemDelegate extends ItemViewDelegate<DkActChatBanner, DkChatBannerChildItemDelegate.DkChatBannerChildVH> {

    private Context context;
    /**
     * Cover height in pixels, computed once per delegate and applied to every card it binds.
     */
    int coverHeight;

    public DkChatBannerChildItemDelegate(Context context) {
        this.context = context;
        // Subtracts a 36dp padding from the screen width, halves it for the two cards per row and
        // divides by 1.5333333; e.g. width 1080 px at density 3 gives (1080 - 108) / 2 = 486, and
        // 486 / 1.5333333 rounds to 317.
        int padding = (int) ScreenUtil.dip2px(context, 36.0F);
        coverHeight = Math.round((ScreenUtil.getScreenWidth(context) - padding) / 2 / 1.5333333F);
    }

    @Override
    public DkChatBannerChildItemDelegate.DkChatBannerChildVH inflateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        View itemView = inflater.inflate(R.layout.item_dk_act_chat_child_banner, viewGroup, false);
        return new DkChatBannerChildVH(itemView);
    }

    @Override
    public void bindData(@NonNull List<?> items, @NonNull DkActChatBanner item, @NonNull RecyclerView.Adapter adapter, @NonNull DkChatBannerChildItemDelegate.DkChatBannerChildVH viewHolder, int position) {
        // The height is fixed before the image loads, so cards keep the same size whether the
        // image succeeds, fails or is still pending.
        viewHolder.coverIv.getLayoutParams().height = coverHeight;
        viewHolder.titleTv.setText(item.getTitle());
        Glide.with(context).load(item.getBigcover()).asBitmap().placeholder(R.drawable.shape_solid_white).
                error(R.drawable.shape_solid_white).into(viewHolder.coverIv);


        // A livestatus that parses to 0 shows "播放"; any other value shows "直播".
        int livestatus = NumberUtil.parseInt(item.getLivestatus());
        viewHolder.playIconTv.setText(livestatus == 0 ? "播放" : "直播");
        // The holder keeps the bound banner so its click handler opens the item currently shown,
        // even after the holder is recycled for another banner.
        viewHolder.setBanner(item);
        viewHolder.itemView.setOnClickListener(viewHolder);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActChatBanner;
    }

    static class DkChatBannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_dk_act_chat_banner_cover)
        RoundedImageView coverIv;
        @BindView(R.id.tv_dk_act_chat_banner_title)
        TextView titleTv;
        @BindView(R.id.tv_dk_act_chat_banner_play)
        TextView playIconTv;

        private DkActChatBanner banner;

        public DkChatBannerChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBanner(DkActChatBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            if (banner == null) {
                return;
            }
            Context context = v.getContext();
            Intent intent = DKLiveActivity.createIntent(context, NumberUtil.parseNumber(banner.getId()));
            // NEW_TASK is added so startActivity also works when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
