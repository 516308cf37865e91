/*
 * Draws a smart live-match card on the home page: match time, both team names and crests, and a
 * cover sized to the screen width. bindItem fills the views, picks the big or small cover by show
 * type and stores the bean in the holder, which is the card's click listener. A click opens
 * DKLiveActivity for the match id, then saves the item's statistics through HomeCacheManager. The
 * constructor's context is used for the screen measurement and the Glide cover load, while the
 * crests load through ImageLoader.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

public class SmartLiveViewBinder extends ItemBinder {
    /**
     * Needed at bind time to measure the screen and to start Glide.
     */
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((SmartLiveVH) holder, (HomePageData.SmartLiveBean) item);
    }

    public SmartLiveViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    public SmartLiveVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_intelligent_live, parent, false);

        SmartLiveVH vh = new SmartLiveVH(view);

        return vh;
    }

    public void bindItem(@NonNull SmartLiveVH holder, @NonNull HomePageData.SmartLiveBean item) {
        holder.matchTimeTv.setText(item.getMatchtime());
        holder.hTeamTv.setText(item.getHteam());
        holder.aTeamTv.setText(item.getAteam());
        // The cover height is the screen width minus 24dp, divided by 3.17 and rounded; e.g.
        // 1080px at density 3 gives (1080 - 72) / 3.17 ≈ 317.98, so 318px. The height is set
        // before the image loads.
        holder.coverIcon.getLayoutParams().height = Math.round((ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24f)) / 3.17f);
        loadImage(item.getHteamImg(),holder.hTeamIv);
        loadImage(item.getAteamImg(),holder.aTeamIv);

        // Show type "1" picks the big cover; any other value, including null, picks the small one.
        String cover = "1".equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();

        Glide.with(context).load(cover).asBitmap().placeholder(R.drawable.imgdefault).error(R.drawable
                .imgdefault).into(holder.coverIcon);

        holder.itemView.setOnClickListener(holder);
        holder.setLiveBean(item);
    }

    private void loadImage(String url,ImageView iv){
        // Each crest shows the circular placeholder until its request loads.
        ImageLoader.getInstance().load(new ImageRequest.Builder().url(url).placeholder(R.drawable.circular).target(iv).build());
    }

    static class SmartLiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.liveResult_iv)
        ImageView liveResultIv;
        @BindView(R.id.matchTime_tv)
        TextView matchTimeTv;
        @BindView(R.id.hTeam_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.hTeam_tv)
        TextView hTeamTv;
        @BindView(R.id.aTeam_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.aTeam_tv)
        TextView aTeamTv;

        /**
         * Set on every bind, so a recycled card opens its current match.
         */
        private HomePageData.SmartLiveBean liveBean;

        public SmartLiveVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The badge drawable is the same for every card, so it is set once in the constructor
            // instead of on each bind.
            liveResultIv.setBackgroundResource(R.drawable.index_icon_znzb);
        }

        @Override
        public void onClick(View view) {
            if (liveBean == null) return;
            Context context = view.getContext();
            // The id string is parsed as a double and then cast to long; e.g. "4521" becomes 4521,
            // and a fraction such as "12.9" is truncated to 12.
            Intent i = DKLiveActivity.createIntent(context,(long)NumberUtil.toDouble(liveBean.getId()),true);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            HomeCacheManager.getInstance().save(view.getContext(),liveBean.getStatisticsType()
                    ,liveBean.getStatisticsDesc());
        }

        public void setLiveBean(HomePageData.SmartLiveBean liveBean) {
            this.liveBean = liveBean;
        }
    }
}
