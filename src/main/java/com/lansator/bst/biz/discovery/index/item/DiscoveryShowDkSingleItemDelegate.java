/*
 * Renders one live-stream entity as a card in the discovery list and opens its live page on tap.
 * The constructor fixes the card width from the screen and computes a fallback cover height. Each
 * bind sizes the cover from the entity's own width and height, loads the team, cover and expert
 * images with Glide, fills up to two function badges and wires a summary toggle. The view holder
 * keeps the bound entity so its click handler can build the live-page intent.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * Description: 发现频道 单个直播项
 */

public class DiscoveryShowDkSingleItemDelegate extends ItemViewDelegate {
    /**
     * Used only for the expert avatar Glide request; the other images use the context of their own
     * view.
     */
    private Context context;

    public DiscoveryShowDkSingleItemDelegate(Context context) {
        this.context = context;
        // Card width is the screen width minus 24dp. On a 1080px screen at density 3 that is 1080
        // - 72 = 1008, which gives a fallback cover height of round(1008 / 1.7692307) = 570.
        contentWidth = Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 24f));
        coverHeight = Math.round(contentWidth / 1.7692307f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createLiveChildVH(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindLiveChild(list, (DiscoveryShowDkListInfo.ListEntity) item, adapter, (LiveChildVH) holder, position);
    }

    public LiveChildVH createLiveChildVH(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_dk_new_live_online, parent, false);
        return new LiveChildVH(view);
    }

    /**
     * Computed once in the constructor and shared by every bind of this delegate.
     */
    int contentWidth;
    /**
     * Fallback cover height for items missing a width or a height.
     */
    private int coverHeight;

    public void bindLiveChild(final List<?> items, final DiscoveryShowDkListInfo.ListEntity entity, RecyclerView.Adapter adapter, final LiveChildVH holder, int position) {

        // The label image is hidden for every card of this type.
        holder.lableIv.setVisibility(View.GONE);

        int width = NumberUtil.toInt(entity.getWidth());
        int height = NumberUtil.toInt(entity.getHeight());
        // A zero width or height gives no usable ratio, so the fixed fallback height is used
        // instead.
        if (width == 0 || height == 0) {
            holder.coverIcon.getLayoutParams().height = coverHeight;
        } else {
            // Height keeps the item's aspect ratio at the card width: 640x360 gives a ratio of
            // 1.78 and a height of round(1008 / 1.78) = 567.
            float ratio = (float) width / (float) height;
            holder.coverIcon.getLayoutParams().height = Math.round(contentWidth / ratio);
        }

        // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not shift
        // between items with and without it.
        holder.ballGrabRedPackageIv.setVisibility(entity.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        holder.dateTv.setText(entity.getMatchtime());
        holder.audienceTv.setText(entity.getVisitCount());

        holder.TitleView.setText(entity.getTitle());
        // An empty score shows "VS" between the teams.
        holder.dk_live_vs_tv.setText(TextUtils.isEmpty(entity.getScore()) ? "VS" : entity.getScore());
        holder.hTeamTv.setText(entity.getHteam());
        holder.aTeamTv.setText(entity.getAteam());

        // Visibility is set on every bind because holders are recycled; the image load runs only
        // when a URL exists.
        boolean hasHTeamIcon = !TextUtils.isEmpty(entity.getHteamImg());
        holder.hTeamIv.setVisibility(hasHTeamIcon ? View.VISIBLE : View.INVISIBLE);
        if (hasHTeamIcon) {
            loadImage(holder.hTeamIv, entity.getHteamImg());
        }

        boolean hasATeamIcon = !TextUtils.isEmpty(entity.getAteamImg());
        holder.aTeamIv.setVisibility(hasATeamIcon ? View.VISIBLE : View.INVISIBLE);
        if (hasATeamIcon) {
            loadImage(holder.aTeamIv, entity.getAteamImg());
        }

        String show = entity.getShowType();
        String url;
        // Show type "1" selects the big cover; any other value selects the small one.
        if ("1".equals(show)) {
            url = entity.getBigCover();
        } else {
            url = entity.getSmallCover();
        }
        loadImage(holder.coverIcon, url);

        // 头像信息
        Glide.with(context).load(entity.getExpertImg()).asBitmap().into(holder.expertLogoIv);

        int liveFunctionSize;
        List<HomePageData.LiveFunction> liveFunction = entity.getLiveFunction();
        // Both badge slots are hidden when there are no functions. With one function, the second
        // slot is hidden and the loop shows the first. Entries past the second fall through the
        // switch and are not shown.
        if (liveFunction == null || liveFunction.isEmpty()) {
            holder.liveFunLl1.setVisibility(View.GONE);
            holder.liveFunLl2.setVisibility(View.GONE);
        } else {
            liveFunctionSize = liveFunction.size();
            if (liveFunctionSize == 1) {
                holder.liveFunLl2.setVisibility(View.GONE);
            }

            int i = 0;
            for (HomePageData.LiveFunction liveFunction1 : liveFunction) {
                switch (i) {
                    case 0:
                        holder.liveFunLl1.setVisibility(View.VISIBLE);
                        holder.liveFunTv1.setText(liveFunction1.getText());
                        holder.liveFunIv1.setImageResource(liveFunction1.getResId());
                        break;
                    case 1:
                        holder.liveFunLl2.setVisibility(View.VISIBLE);
                        holder.liveFunTv2.setText(liveFunction1.getText());
                        holder.liveFunIv2.setImageResource(liveFunction1.getResId());
                        break;
                }

                i++;
            }
        }

        // The hot marker shows only when focus is "1".
        holder.is_hot_image.setVisibility("1".equals(entity.getFocus()) ? View.VISIBLE : View.INVISIBLE);
        // The holder itself handles taps on the whole card, using the entity stored by setEntity
        // below.
        holder.itemView.setOnClickListener(holder);

        // The details toggle appears only when a summary exists, and every bind resets it to its
        // collapsed label with the text hidden, so a recycled holder never keeps an expanded
        // state.
        holder.info_tv_view.setVisibility(!TextUtils.isEmpty(entity.getSummary()) ? View.VISIBLE : View.INVISIBLE);
        holder.info_tv_view.setText("详情");
        holder.rich_text_tv.setVisibility(View.INVISIBLE);
        holder.info_tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between showing the summary captured at bind time and hiding it
                // again, switching the label to match.
                if (holder.rich_text_tv.getVisibility() == View.INVISIBLE) {
                    holder.rich_text_tv.setVisibility(View.VISIBLE);
                    holder.info_tv_view.setText("收起");
                    holder.rich_text_tv.setText(entity.getSummary());
                } else {
                    holder.info_tv_view.setText("详情");
                    holder.rich_text_tv.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Must run on each bind so that a tap on a recycled holder opens the entity it now shows.
        holder.setEntity(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only live entities whose show style is "1"; other live entities are not handled
        // here.
        return item instanceof DiscoveryShowDkListInfo.ListEntity
                && "1".equals(((DiscoveryShowDkListInfo.ListEntity) item).getShowStyle());
    }

    private void loadImage(ImageView view, String url) {
        // The gray shape serves as both placeholder and error image, so a slow or failed load
        // leaves a gray block rather than the previous item's picture.
        Glide.with(view.getContext()).load(url).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(view);
    }

    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.lable_iv)
        ImageView lableIv;
        @BindView(R.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;
        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.audience_tv)
        TextView audienceTv;
        @BindView(R.id.TitleView)
        TextView TitleView;
        @BindView(R.id.rich_text_tv)
        TextView rich_text_tv;
        @BindView(R.id.dk_live_vs_tv)
        TextView dk_live_vs_tv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.expert_logo_iv)
        ImageView expertLogoIv;
        @BindView(R.id.live_fun_ll1)
        LinearLayout liveFunLl1;
        @BindView(R.id.live_fun_iv1)
        ImageView liveFunIv1;
        @BindView(R.id.live_fun_tv1)
        TextView liveFunTv1;
        @BindView(R.id.live_fun_ll2)
        LinearLayout liveFunLl2;
        @BindView(R.id.live_fun_iv2)
        ImageView liveFunIv2;
        @BindView(R.id.live_fun_tv2)
        TextView liveFunTv2;
        @BindView(R.id.is_hot_image)
        ImageView is_hot_image;
        @BindView(R.id.info_tv_view)
        TextView info_tv_view;

        private DiscoveryShowDkListInfo.ListEntity entity;

        public void setEntity(DiscoveryShowDkListInfo.ListEntity entity) {
            this.entity = entity;
        }

        public LiveChildVH(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);
        }

        @Override
        public void onClick(View v) {
            // The entity is null until the first bind, and a tap does nothing then.
            if (null != entity) {
                // The string id is converted to a long for the live-page intent.
                long id = NumberUtil.toLong(entity.getId());
                Intent intent = DKLiveActivity.createIntent(v.getContext(), id);
                // NEW_TASK lets the start succeed even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        }
    }

}
