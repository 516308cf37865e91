/*
 * Fills one chat-room card, for rooms whose showStyle is 1. The card holds a cover sized from the
 * screen width and the room's aspect ratio, the team names, logos and score, an expert logo, up to
 * two live-feature tags, a hot mark, an expandable summary and a price state. The constructor
 * works out the cover width and a fallback height once. bindChatRoom then fills a LiveChildVH and
 * stores the room on it, and the holder's onClick opens DKLiveActivity with the room's parsed id
 * and records statistics through HomeCacheManager.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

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
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class DkOnlineItemDelegate extends ItemViewDelegate<HomePageBean.ChatRoomsBean, RecyclerView.ViewHolder> {
    /**
     * When true, every row shows the label icon; when false, the icon is removed from the layout.
     */
    private boolean showLabel;
    private Context context;
    private int coverHeight;
    int coverWidth;

    public DkOnlineItemDelegate(Context context, boolean showLabel) {
        this.showLabel = showLabel;
        this.context = context;
        // The cover width is the screen width less 24 dp. For example, a 1080 px screen at density
        // 3 gives 1080 - 72 = 1008 px.
        this.coverWidth = Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 24f));
        // This fallback height is used when a room has no usable size. For example, 1008 /
        // 1.7692307 is about 569.7, which rounds to 570 px.
        this.coverHeight = Math.round(coverWidth / 1.7692307f);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only rooms with showStyle 1 are claimed by this delegate.
        return item instanceof HomePageBean.ChatRoomsBean && ((HomePageBean.ChatRoomsBean) item).getShowStyle() == 1;
    }

    public LiveChildVH createLiveChildVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_new_live_online, parent, false);
        return new LiveChildVH(view);
    }

    public void bindChatRoom(List<?> items, final HomePageBean.ChatRoomsBean chatRoom, RecyclerView.Adapter adapter, final LiveChildVH holder, int position) {
        holder.lableIv.setVisibility(showLabel ? View.VISIBLE : View.GONE);

        // Both dimensions must be non-zero, or the ratio would divide by zero or give zero. For
        // example, a 16 x 9 room gives a ratio of about 1.778, so a 1008 px width yields a height
        // of 567 px.
        if (chatRoom.getWidth() != 0 && chatRoom.getHeight() != 0) {
            float ratio = (float) chatRoom.getWidth() / chatRoom.getHeight();

            holder.coverIcon.getLayoutParams().height = Math.round(coverWidth / ratio);
        } else {
            holder.coverIcon.getLayoutParams().height = coverHeight;
        }

        // INVISIBLE rather than GONE keeps the red-packet icon's space, so the layout does not
        // shift between rooms.
        holder.ballGrabRedPackageIv.setVisibility(chatRoom.getHasRed() ? View.VISIBLE : View.INVISIBLE);

        holder.dateTv.setText(chatRoom.getMatchtime());

        //人数
        holder.audienceTv.setText(chatRoom.getVisitCount());


        //标题
        holder.TitleView.setText(chatRoom.getTitle());


        //球队 如果都为空  vs隐藏
        if (TextUtils.isEmpty(chatRoom.getAteam()) && TextUtils.isEmpty(chatRoom.getHteam())) {
            holder.dk_live_vs_tv.setVisibility(View.GONE);
        } else {
            holder.dk_live_vs_tv.setVisibility(View.VISIBLE);
            //主队比分 客队比分
            holder.dk_live_vs_tv.setText(TextUtils.isEmpty(chatRoom.getScore()) ? "VS" : chatRoom.getScore());
            holder.hTeamTv.setText(chatRoom.getHteam());
            holder.aTeamTv.setText(chatRoom.getAteam());
        }
        //球队logo
        boolean hasHTeamImg = !TextUtils.isEmpty(chatRoom.getHteamImg());
        // A missing logo leaves its slot blank but keeps the space, and no image load is started
        // for it.
        holder.hTeamIv.setVisibility(hasHTeamImg ? View.VISIBLE : View.INVISIBLE);
        if (hasHTeamImg) {
            loadImage(holder.hTeamIv, chatRoom.getHteamImg());
        }
        boolean hasATeamImg = !TextUtils.isEmpty(chatRoom.getAteamImg());
        holder.aTeamIv.setVisibility(hasATeamImg ? View.VISIBLE : View.INVISIBLE);
        if (hasATeamImg) {
            loadImage(holder.aTeamIv, chatRoom.getAteamImg());
        }

        //封面
        String cover = "1".equals(chatRoom.getShowType())
                ? chatRoom.getBigCover()
                : chatRoom.getSmallCover();
        // A showType of "1" picks the big cover, and anything else, null included, picks the small
        // one.
        loadImage(holder.coverIcon, cover);
        //专家logo
        Glide.with(context).load(chatRoom.getExpertImg()).asBitmap().into(holder.expertLogoIv);
        //直播功能
        List<HomePageData.LiveFunction> liveFunction = chatRoom.getLiveFunction();
        // With no live functions at all, both tag rows are removed.
        if (liveFunction == null || liveFunction.isEmpty()) {
            holder.liveFunLl1.setVisibility(View.GONE);
            holder.liveFunLl2.setVisibility(View.GONE);
        } else {

            // With one function, the second row is hidden here because the loop below only reaches
            // index 0.
            if (liveFunction.size() == 1) {
                holder.liveFunLl2.setVisibility(View.GONE);

            }
            int i = 0;
            for (HomePageData.LiveFunction data : liveFunction) {
                // Only the first two functions get a row; any further entries pass through the
                // loop without effect.
                switch (i) {
                    case 0:
                        holder.liveFunLl1.setVisibility(View.VISIBLE);
                        holder.liveFunTv1.setText(data.getText());
                        holder.liveFunIv1.setImageResource(data.getResId());
                        break;
                    case 1:
                        holder.liveFunLl2.setVisibility(View.VISIBLE);
                        holder.liveFunTv2.setText(data.getText());
                        holder.liveFunIv2.setImageResource(data.getResId());
                        break;
                }
                i++;
            }
        }
        //热
        holder.is_hot_image.setVisibility("1".equals(chatRoom.getFocus())
                ? View.VISIBLE
                : View.INVISIBLE);
        // The holder acts as the click listener and reads the room stored by setChatRoom below.
        holder.itemView.setOnClickListener(holder);
        // Each bind starts with the summary collapsed and the toggle reading "详情", so a recycled
        // holder does not keep an earlier room's expanded state.
        holder.rich_text_tv.setVisibility(View.INVISIBLE);
        holder.info_tv_view.setText("详情");
        holder.info_tv_view.setVisibility(TextUtils.isEmpty(chatRoom.getSummary())
                ? View.INVISIBLE
                : View.VISIBLE);
        // The toggle switches on whether the summary is visible. The summary text is set only when
        // expanding, and collapsing just hides it again.
        holder.info_tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起 状态
                if (holder.rich_text_tv.getVisibility() == View.INVISIBLE) {
                    holder.rich_text_tv.setVisibility(View.VISIBLE);
                    holder.info_tv_view.setText("收起");
                    holder.rich_text_tv.setText(chatRoom.getSummary());
                } else {
                    holder.info_tv_view.setText("详情");
                    holder.rich_text_tv.setVisibility(View.INVISIBLE);
                }
            }
        });


        // This must run on every bind, or clicks on a recycled row would open the room that was
        // bound to it before.
        holder.setChatRoom(chatRoom);


        // The price is hidden when it is empty or parses to 0. Otherwise the status decides: "0"
        // shows the formatted price unselected, "1" shows "已购买" selected, and "2" hides the price.
        if (TextUtils.isEmpty(chatRoom.getPrice()) || NumberUtil.parseInt(chatRoom.getPrice()) == 0) {
            holder.priceTv.setVisibility(View.GONE);
        } else {
            holder.priceTv.setVisibility(View.VISIBLE);

            // This local context comes from the row's view and is used to format the price string
            // resource.
            Context context = holder.itemView.getContext();

            switch (chatRoom.getStatus()) {
                case "0":
                    holder.priceTv.setSelected(false);
                    holder.priceTv.setText(context.getString(R.string.global_price_unit, chatRoom.getPrice()));
                    break;
                case "1":
                    holder.priceTv.setSelected(true);
                    holder.priceTv.setText("已购买");
                    break;
                case "2":
                    holder.priceTv.setVisibility(View.GONE);
                    break;
            }
        }


    }

    /**
     * A gray shape serves as both placeholder and error image, so a slot never stays empty while
     * loading or after a failed load.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(imageView);
    }

    /**
     * ButterKnife binds every annotated view in the constructor, and the holder doubles as the
     * whole row's click handler.
     */
    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView TitleView;

        @BindView(R.id.iv_ATeam)
        CircularImageView aTeamIv;

        @BindView(R.id.tv_ATeam)
        TextView aTeamTv;

        @BindView(R.id.tv_num)
        TextView audienceTv;

        @BindView(R.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;

        @BindView(R.id.iv_cover)
        RoundedImageView coverIcon;

        @BindView(R.id.tv_time)
        TextView dateTv;

        @BindView(R.id.iv_HTeam)
        CircularImageView hTeamIv;

        @BindView(R.id.tv_HTeam)
        TextView hTeamTv;

        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;


        @BindView(R.id.dk_online_title)
        TextView titleTv;

        @BindView(R.id.dk_is_net_pic)
        ImageView is_hot_image;

        @BindView(R.id.dk_live_vs_tv)
        TextView dk_live_vs_tv;

        @BindView(R.id.dk_live_lable_iv)
        ImageView lableIv;


        @BindView(R.id.dk_info_tv_view)
        TextView info_tv_view;

        @BindView(R.id.dk_rich_text_tv)
        TextView rich_text_tv;


        @BindView(R.id.dk_expert_iv)
        ImageView expertLogoIv;

        @BindView(R.id.dk_price_tv)
        TextView priceTv;


        @BindView(R.id.dk_live_fun_iv1)
        ImageView liveFunIv1;

        @BindView(R.id.dk_live_fun_tv1)
        TextView liveFunTv1;

        @BindView(R.id.dk_live_fun_iv2)
        ImageView liveFunIv2;

        @BindView(R.id.dk_live_fun_tv2)
        TextView liveFunTv2;

        @BindView(R.id.dk_live_fun_ll1)
        LinearLayout liveFunLl1;

        @BindView(R.id.dk_live_fun_ll2)
        LinearLayout liveFunLl2;

        /**
         * The room is null until the first bind, and onClick ignores taps until then.
         */
        private HomePageBean.ChatRoomsBean chatRoom;

        public LiveChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChatRoom(HomePageBean.ChatRoomsBean chatRoom) {
            this.chatRoom = chatRoom;
        }

        @Override
        public void onClick(View v) {
            if (chatRoom != null) {
                // The room id is a string, so it is converted with NumberUtil.parseLong before the
                // intent is built.
                long id = NumberUtil.parseLong(chatRoom.getId());


                Intent intent = DKLiveActivity.createIntent(v.getContext(), id);
                // NEW_TASK lets startActivity work when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

                // The room's statistics type and description are saved after the live page is
                // launched.
                HomeCacheManager.getInstance().save(v.getContext(), chatRoom.getStatisticsType(), chatRoom.getStatisticsDesc());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createLiveChildVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, HomePageBean.ChatRoomsBean item, RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder of this view type comes from onCreateViewHolder2
        // above.
        bindChatRoom(items, item, adapter, (LiveChildVH) holder, position);
    }
}
