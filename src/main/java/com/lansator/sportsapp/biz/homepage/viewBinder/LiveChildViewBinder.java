/*
 * Binds one live chat room card: match time, both team names with goals, team logos, a cover, an
 * expert logo, red-package markers and up to two function slots. Logo and cover loads go through
 * loadCover, which uses a gray shape as both placeholder and error image. The view holder is its
 * own click listener and keeps the last bound room. A tap parses the room id to a long, starts the
 * live room activity in a new task, then saves the room's statistics through the home cache
 * manager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * @desc 直播间item
 */
public class LiveChildViewBinder extends ItemBinder<HomePageData.ChatRoomsBean, LiveChildViewBinder.LiveChildVH> {

    /**
     * Used only for the expert logo load; the other loads take their context from the target
     * ImageView.
     */
    private Context context;

    public LiveChildViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LiveChildVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_live_chat_room, parent, false);
        return new LiveChildVH(view);
    }

    @Override
    public void bind(@NonNull LiveChildVH viewHolder, @NonNull HomePageData.ChatRoomsBean chatRoom) {
        // INVISIBLE keeps the markers' space, so rows with and without red packages keep the same
        // layout; both markers follow one flag.
        viewHolder.grabRedPackageIv.setVisibility(chatRoom.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.ballGrabRedPackageIv.setVisibility(chatRoom.getHasRed() ? View.VISIBLE : View.INVISIBLE);

        viewHolder.dateTv.setText(chatRoom.getMatchtime());
        // Two spaces separate name and goals: team "A" with goals "2" shows "A  2".
        viewHolder.hTeamTv.setText(String.format("%s  %s", chatRoom.getHteam(), chatRoom.getHteamGoals()));
        viewHolder.aTeamTv.setText(String.format("%s  %s", chatRoom.getAteam(), chatRoom.getAteamGoals()));

        boolean hasHomeImg = !TextUtils.isEmpty(chatRoom.getHteamImg());
        // When no logo URL is given, no load starts; the view is only made INVISIBLE, so any old
        // bitmap stays hidden rather than cleared.
        viewHolder.hTeamIv.setVisibility(hasHomeImg ? View.VISIBLE : View.INVISIBLE);
        if (hasHomeImg){
            loadCover(viewHolder.hTeamIv, chatRoom.getHteamImg());
        }

        boolean hasAwayImg = !TextUtils.isEmpty(chatRoom.getAteamImg());
        viewHolder.aTeamIv.setVisibility(hasAwayImg ? View.VISIBLE : View.INVISIBLE);
        if (hasAwayImg){
            loadCover(viewHolder.aTeamIv, chatRoom.getAteamImg());
        }

        // Only showType "1" picks the big cover; any other value, including null, picks the small
        // one.
        String cover = "1".equals(chatRoom.getShowType()) ? chatRoom.getBigCover() : chatRoom.getSmallCover();
        loadCover(viewHolder.coverIcon, cover);

        // Unlike loadCover, this load sets no placeholder or error image.
        Glide.with(context).load(chatRoom.getExpertImg()).asBitmap().into(viewHolder.expertLogoIv);

        List<HomePageData.LiveFunction> liveFunction = chatRoom.getLiveFunction();

        // Only the first two functions are shown. Index 0 fills slot 1, index 1 fills slot 2, and
        // any further entries reach default and are skipped.
        if (liveFunction != null && !liveFunction.isEmpty()){
            if (liveFunction.size() == 1){
                // A single function hides slot 2 explicitly, so a recycled holder cannot keep a
                // second slot from an earlier room; with two or more, the loop makes both visible.
                viewHolder.liveFunLl2.setVisibility(View.GONE);
            }

            // Position within the function list, which picks the slot to fill.
            int idColumn = 0;
            for (HomePageData.LiveFunction live : liveFunction){
                switch (idColumn){
                    case 0:
                        viewHolder.liveFunLl1.setVisibility(View.VISIBLE);
                        viewHolder.liveFunTv1.setText(live.getText());
                        viewHolder.liveFunIv1.setImageResource(live.getResId());
                        break;
                    case 1:
                        viewHolder.liveFunLl2.setVisibility(View.VISIBLE);
                        viewHolder.liveFunTv2.setText(live.getText());
                        viewHolder.liveFunIv2.setImageResource(live.getResId());
                        break;
                    default:
                        break;
                }
                idColumn++;
            }
        }else{
            // With a null or empty list, both slots are hidden.
            viewHolder.liveFunLl1.setVisibility(View.GONE);
            viewHolder.liveFunLl2.setVisibility(View.GONE);
        }


        viewHolder.itemView.setOnClickListener(viewHolder);
        viewHolder.setChatRoom(chatRoom);
    }

    /**
     * Uses the ImageView's own context for Glide rather than the binder's context.
     */
    private void loadCover(ImageView imageView, String url){
        Glide.with(imageView.getContext()).load(url).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                .into(imageView);
    }

    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.expert_logo_iv)
        ImageView expertLogoIv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;

        @BindView(R.id.liveFunIv1)
        ImageView liveFunIv1;
        @BindView(R.id.liveFunTv1)
        TextView liveFunTv1;
        @BindView(R.id.liveFunLl1)
        LinearLayout liveFunLl1;

        @BindView(R.id.liveFunIv2)
        ImageView liveFunIv2;
        @BindView(R.id.liveFunTv2)
        TextView liveFunTv2;
        @BindView(R.id.liveFunLl2)
        LinearLayout liveFunLl2;

        /**
         * Last bound room, null before the first bind; onClick does nothing while it is null.
         */
        private HomePageData.ChatRoomsBean chatRoom;

        public LiveChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChatRoom(HomePageData.ChatRoomsBean chatRoom) {
            this.chatRoom = chatRoom;
        }

        @Override
        public void onClick(View v) {
            if (chatRoom != null){

                // The id is parsed as a double and cast, so "1024" gives 1024 and a fractional
                // part such as "7.9" is cut to 7.
                long chatRoomId = (long) NumberUtil.parseDouble(chatRoom.getId());

                Intent intent = DKLiveActivity.createIntent(v.getContext(), chatRoomId);
                // Android requires NEW_TASK when starting an activity from a context that is not
                // an Activity, which the view's context may be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

                // Statistics are saved only after the activity start has been requested.
                HomeCacheManager.getInstance().save(v.getContext(), chatRoom.getStatisticsType(), chatRoom.getStatisticsDesc());
            }
        }
    }

}
