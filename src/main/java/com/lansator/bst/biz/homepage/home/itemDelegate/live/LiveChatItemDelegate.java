/*
 * Binds a chat-room card for ChatRoomsBean items whose type is "1". The card shows red-packet
 * badges, match time, team names with goals, optional team logos, a cover, the expert's logo, and
 * up to two live-function labels. Images load through Glide using each view's own context. The
 * holder keeps the bound room so a tap can parse its id, start DKLiveActivity for that room, and
 * record a position-based key and label in HomeCacheManager.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;
import java.util.Locale;

/**
 * <p>聊天室</p>
 */

public class LiveChatItemDelegate extends ItemViewDelegate {
    private Context context;

    public LiveChatItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object datas, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindRoom(items, ((HomePageBean.ChatRoomsBean) datas), adapter, ((LiveChildVH) holder), position);
    }

    public LiveChildVH createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_live_chat_room, parent, false);
        Logger.info("TAG", "LiveChildVH");
        return new LiveChildVH(view);
    }

    public void bindRoom(List<?> items, HomePageBean.ChatRoomsBean bean, RecyclerView.Adapter adapter, LiveChildVH holder, int position) {
        // Both red-packet badges follow the same flag and use INVISIBLE, so the layout keeps their
        // space when they are hidden.
        holder.grabRedPackageIv.setVisibility(bean.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        holder.ballGrabRedPackageIv.setVisibility(bean.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        holder.dateTv.setText(bean.getMatchtime());

        // Name and goals are joined by two spaces, for example a name "Lions" with goals "2" shows
        // "Lions  2".
        holder.hTeamTv.setText(String.format("%s  %s", bean.getHteam(), bean.getHteamGoals()));
        holder.aTeamTv.setText(String.format("%s  %s", bean.getAteam(), bean.getAteamGoals()));


        // A team logo is loaded only when its URL is non-empty. Otherwise the view is hidden but
        // keeps its space, and no Glide load is started.
        boolean isExistHImg = !TextUtils.isEmpty(bean.getHteamImg());
        holder.hTeamIv.setVisibility(isExistHImg ? View.VISIBLE : View.INVISIBLE);
        if (isExistHImg) {
            loadImage(holder.hTeamIv, bean.getHteamImg());
        }

        boolean isExistATeam = !TextUtils.isEmpty(bean.getAteamImg());
        holder.aTeamIv.setVisibility(isExistATeam ? View.VISIBLE : View.INVISIBLE);
        if (isExistATeam) {
            loadImage(holder.aTeamIv, bean.getAteamImg());
        }

        // Show type "1" selects the big cover; any other value, including null, selects the small
        // cover.
        String image = "1".equals(bean.getShowType())
                ? bean.getBigCover()
                : bean.getSmallCover();

        loadImage(holder.coverIcon, image);

        loadImage(holder.expertLogoIv, bean.getExpertImg());

        List<HomePageData.LiveFunction> liveFunction = bean.getLiveFunction();
        // A null or empty function list hides both slots and skips the loop.
        if (liveFunction == null || liveFunction.isEmpty()) {
            holder.liveFunLl1.setVisibility(View.GONE);
            holder.liveFunLl2.setVisibility(View.GONE);
        } else {
            // With exactly one function, the second slot is hidden. The loop below fills slot 1
            // and, when there are two or more functions, slot 2; anything past the second is
            // ignored. For example, three functions show only the first two.
            if (liveFunction.size() == 1) {
                holder.liveFunLl2.setVisibility(View.GONE);
            }
            // i counts entries so the switch maps the first to slot 1 and the second to slot 2.
            // Later values of i match no case.
            int i = 0;
            for (HomePageData.LiveFunction liveBean: liveFunction) {
                switch (i) {
                    case 0:
                        holder.liveFunLl1.setVisibility(View.VISIBLE);
                        holder.liveFunTv1.setText(liveBean.getText());
                        holder.liveFunIv1.setImageResource(liveBean.getResId());
                        break;
                    case 1:
                        holder.liveFunLl2.setVisibility(View.VISIBLE);
                        holder.liveFunTv2.setText(liveBean.getText());
                        holder.liveFunIv2.setImageResource(liveBean.getResId());
                        break;
                }
                i++;
            }
        }
        holder.itemView.setOnClickListener(holder);
        // Stores the room that onClick reads, so a holder rebound to another room opens the new
        // one.
        holder.setRoom(bean);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only chat rooms whose type equals the string "1". TextUtils.equals treats a null
        // type as a non-match instead of throwing.
        return item instanceof HomePageBean.ChatRoomsBean
                && TextUtils.equals(String.valueOf(1), ((HomePageBean.ChatRoomsBean) item).getType());
    }

    private void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).asBitmap().into(iv);
    }
    @Override
    public int getPrefetchCount() {
        return 1;
    }
    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.coverIcon)
        RoundedImageView coverIcon;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.expertLogoIv)
        ImageView expertLogoIv;
        @BindView(R.id.live_fun_iv_1)
        ImageView liveFunIv1;
        @BindView(R.id.live_fun_tv_1)
        TextView liveFunTv1;
        @BindView(R.id.live_fun_ll_1)
        LinearLayout liveFunLl1;
        @BindView(R.id.live_fun_iv_2)
        ImageView liveFunIv2;
        @BindView(R.id.live_fun_tv_2)
        TextView liveFunTv2;
        @BindView(R.id.live_fun_ll_2)
        LinearLayout liveFunLl2;
        private HomePageBean.ChatRoomsBean room;

        public LiveChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setRoom(HomePageBean.ChatRoomsBean room) {
            this.room = room;
        }

        @Override
        public void onClick(View v) {
            if (room != null) {
                // The string id goes through NumberUtil.parseInt and is widened to long for the
                // DKLiveActivity intent factory.
                long roomId = (long) NumberUtil.parseInt(room.getId());
                Intent intent = DKLiveActivity.createIntent(v.getContext(), roomId);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

                // Key is 6, then "00", then the position padded to two characters; for example,
                // position 7 gives "600 7". It is saved only when a room is bound, since the whole
                // block is inside the null check.
                String key = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
                String value = String.format(Locale.CHINESE, "首页-大咖聊-%d", getAdapterPosition());
                HomeCacheManager.getInstance().save(v.getContext(), key, value);
            }
        }
    }
}
