/*
 * Renders chat-room entries whose type is "2" as a home-page live card for a delegate-based
 * RecyclerView adapter. The adapter asks isForViewType which delegate owns an item.
 * onCreateViewHolder2 then inflates a card, and onBindViewHolder2 fills it with match time, team
 * names, team logos and a cover image. Each holder is its own click listener and keeps the last
 * bound room. A tap opens the live chat screen for that room and records a home-page click event
 * keyed by the card's position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.content.Context;
import android.content.Intent;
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

import com.image.loader.ImageRequestManager;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;
import java.util.Locale;

public class SmartLiveItemDelegate extends ItemViewDelegate<HomePageBean.ChatRoomsBean,SmartLiveItemDelegate.SmartLiveVH> {
    /**
     * Used for screen measurements and image loading while binding; it is held for the life of the
     * delegate.
     */
    private Context context;


    public SmartLiveItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public SmartLiveVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createLiveViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> payloads, HomePageBean.ChatRoomsBean item, RecyclerView.Adapter adapter, SmartLiveVH holder, int position) {
        bindChatRoom(payloads,item,adapter,holder,position);
    }

    /**
     * Inflates without attaching to the parent, so the RecyclerView attaches the view itself; each
     * creation is logged.
     */
    public SmartLiveVH createLiveViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_intelligent_live, parent, false);
        Logger.info("TAG", "SmartLiveVH");
        return new SmartLiveVH(view);
    }

    public void bindChatRoom(List<?> payloads, HomePageBean.ChatRoomsBean item, RecyclerView.Adapter adapter, final SmartLiveVH holder, int position) {
        holder.matchTimeTv.setText(item.getMatchtime());
        holder.hTeamTv.setText(item.getHteam());
        holder.aTeamTv.setText(item.getAteam());
        // Cover height is recomputed on every bind: current screen width less 24 dp, divided by
        // 3.17 and rounded. Example: a 1080 px width with 24 dp as 72 px gives 1008 / 3.17 ≈
        // 317.98, which rounds to 318 px.
        holder.coverIcon.getLayoutParams().height = Math.round((ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24f)) / 3.17f);
        //球队logo
        loadImage(item.getHteamImg(), holder.hTeamIv);
        loadImage(item.getAteamImg(), holder.aTeamIv);
        //直播间图片
        String url = "1".equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();
        // The default drawable shows while the image loads and also when the load fails.
        ImageRequestManager.with(context).load(url).centerCrop().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).into(holder.coverIcon);
        // The listener and room are reset on each bind because holders are recycled across rooms;
        // the click reads whichever room was bound last.
        holder.itemView.setOnClickListener(holder);
        holder.setRoom(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only chat-room items whose type string equals "2". TextUtils.equals treats a
        // null type as unequal, so such items never reach this delegate.
        return item instanceof HomePageBean.ChatRoomsBean && TextUtils.equals(String
                .valueOf(2),((HomePageBean.ChatRoomsBean)item).getType());
    }

    /**
     * Team logos go through the app's ImageLoader with a circular placeholder, while the cover
     * uses ImageRequestManager.
     */
    private void loadImage(String url, ImageView iv) {
        ImageLoader.getInstance().load(new ImageRequest.Builder().url(url).placeholder(R.drawable.circular).imageView(iv).build());
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class SmartLiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.matchTimeTv)
        TextView          matchTimeTv;
        @BindView(R.id.liveResultIv)
        ImageView         liveResultIv;
        @BindView(R.id.hTeamTv)
        TextView          hTeamTv;
        @BindView(R.id.coverIcon)
        RoundedImageView  coverIcon;
        @BindView(R.id.aTeamTv)
        TextView          aTeamTv;
        @BindView(R.id.aTeamIv)
        CircularImageView aTeamIv;
        @BindView(R.id.hTeamIv)
        CircularImageView hTeamIv;

        private HomePageBean.ChatRoomsBean room;

        public SmartLiveVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The badge background is set once per holder at creation and never during binding, so
            // every live card shows the same badge.
            liveResultIv.setBackgroundResource(R.drawable.index_icon_znzb);
        }

        @Override
        public void onClick(View view) {
            // A holder tapped before any bind has no room and does nothing.
            if (room == null) return;

            // NumberUtil turns the room id string into an int before the live screen intent is
            // built.
            Intent intent = DKLiveActivity.createIntent(view.getContext(), NumberUtil.parseInt(room
                    .getId()), true);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the view's context even when that
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);

            // The event code is 6, then "00", then the adapter position padded to width 2 with
            // spaces. Position 12 gives "60012" and position 3 gives "600 3". The position is read
            // at click time, so it reflects the card's current place in the list.
            String eventCode = String.format(Locale.CHINESE, "%d00%2d", 6,getAdapterPosition());
            String runEventName = String.format(Locale.CHINESE, "首页-智能直播-%d",getAdapterPosition());
            // Both strings are handed to the home cache manager together with the view's context.
            HomeCacheManager.getInstance().save(view.getContext(),eventCode,runEventName);
        }

        public void setRoom(HomePageBean.ChatRoomsBean room) {
            this.room = room;
        }
    }
}
