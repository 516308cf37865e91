/*
 * Shows the home-page live chat room feed as a single RecyclerView list of mixed rows: section
 * titles, full-width vertical match cards, half-width horizontal cover tiles and spacer rows.
 * getItemViewType sorts each list object by its model class into one of the four TYPE_ codes,
 * onCreateViewHolder inflates the matching holder, and bindViewHolder fills it from the same
 * object. Cover and tile sizes are worked out once from the screen width in the constructor and
 * applied on every bind. The adapter registers itself as its own item click listener, so a tapped
 * cover or card opens DKLiveActivity for that room from the hosting fragment.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.SpaceViewHolder;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 处理首页聊球/聊房
 */
public class LiveChatRoomAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> implements BaseRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {

    /**
     * Internal view-type codes returned by getItemViewType; any other value, including -1, falls
     * through to a BlankViewHolder in onCreateViewHolder.
     */
    private static final int TYPE_HORIZONTAL  = 1;
    private static final int TYPE_TITLE       = 2;
    private static final int TYPE_VERTICAL    = 3;
    private static final int TYPE_SPACE = 4;

    /**
     * Hosting fragment, kept so that onItemClick starts the room activity through
     * fragment.startActivity.
     */
    private Fragment fragment;

    /**
     * Height in pixels for the vertical card cover, computed once in the constructor and reapplied
     * to every vertical holder on bind.
     */
    private int coverHeight;

    /**
     * Left margins for horizontal tiles: marginLarge for items whose isOdd() is true, marginSmall
     * otherwise.
     */
    private int marginLarge;
    private int marginSmall;

    /**
     * Size of a horizontal tile, half the screen width less a 34dp gutter, with the height derived
     * from the width by a fixed ratio.
     */
    private int itemWidth;
    private int itemHeight;

    public LiveChatRoomAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        // Clicks on the views handed the bind listener are routed back to onItemClick in this same
        // adapter.
        setItemClickListener(this);
        // Example: if the screen width is 1080 and dp2px(24) gives 72, the cover height is
        // round(1008 / 3.169643) = 318.
        coverHeight = Math.round(Math.round(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 24)) / 3.169643f);
        // Example: with width 1080 and dp2px(34) giving 102, itemWidth is round(978 * 0.5) = 489,
        // and itemHeight is round(489 / 1.5333333) = 319.
        itemWidth = Math.round((ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 34)) * 0.5f);
        itemHeight = Math.round(itemWidth / 1.5333333f);
        marginLarge = Math.round(ScreenUtil.dp2px(getContext(), 12));
        marginSmall = Math.round(ScreenUtil.dp2px(getContext(), 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates without attaching to parent, which lets the RecyclerView add the view
        // itself; the spacer row is built in code instead of from a layout.
        switch (viewType) {
            case TYPE_HORIZONTAL:
                View horizontalView = inflater.inflate(R.layout.item_home_live_chat_room_horizontal_type, parent, false);
                return new HorizontalTypeVH(horizontalView);
            case TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.item_home_live_chat_room_title, parent, false);
                return new VerticalTitleTypeVH(titleView);
            case TYPE_VERTICAL:
                View verticalView = inflater.inflate(R.layout.item_home_live_chat_room, parent, false);
                return new VerticalTypeVH(verticalView);
            case TYPE_SPACE:
                return new SpaceViewHolder(getContext());
        }
        // Reached for the -1 type, which covers null items and objects of any unrecognised class.
        return new BlankViewHolder(getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // Null items and unknown classes both map to -1 so they still get a placeholder row rather
        // than failing.
        Object item = getItem(position);
        if (null == item) {
            return -1;
        }
        if (item instanceof LiveChatRoom.Title) {
            return TYPE_TITLE;
        } else if (item instanceof LiveChatRoom.DataBean.ListBean) {
            int vType = ((LiveChatRoom.DataBean.ListBean) item).itemViewType();
            // A list item asks for the vertical card only when its itemViewType() equals the
            // vertical card layout id; any other value renders it as a horizontal tile.
            return vType == R.layout.item_home_live_chat_room ? TYPE_VERTICAL : TYPE_HORIZONTAL;
        } else if (item instanceof LiveChatRoom.Space) {
            return TYPE_SPACE;
        }
        return -1;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (null == holder) {
            return;
        }

        // Position is read from the holder rather than the position argument; a holder that is no
        // longer attached to a position is left unbound.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        Object item = getItem(adapterPosition);
        if (holder instanceof LiveChatRoomAdapter.VerticalTypeVH) {
            VerticalTypeVH typeH = (VerticalTypeVH) holder;
            // Both the cover image and its overlay container get the precomputed height, so they
            // stay the same size on every screen width.
            typeH.coverIcon.getLayoutParams().height = coverHeight;
            typeH.coverLl.getLayoutParams().height = coverHeight;
            if (item instanceof LiveChatRoom.DataBean.ListBean) {
                LiveChatRoom.DataBean.ListBean model = (LiveChatRoom.DataBean.ListBean) item;

                // INVISIBLE rather than GONE keeps the space of both red-packet badges, so the
                // card layout does not shift between items with and without one.
                typeH.grabRedPackageIv.setVisibility(model.getHasRed() ? View.VISIBLE : View.INVISIBLE);
                typeH.ballGrabRedPackageIv.setVisibility(model.getHasRed() ? View.VISIBLE : View.INVISIBLE);

                typeH.dateTv.setText(model.getMatchtime());
                // Team name and goals are joined with two spaces, for example "Home  2".
                typeH.hTeamTv.setText(String.format("%s  %s", model.getHteam(), model.getHteamGoals()));
                typeH.aTeamTv.setText(String.format("%s  %s", model.getAteam(), model.getAteamGoals()));

                // An empty or null logo URL hides the logo but keeps its space, and no image
                // request is made for it.
                boolean isHomeLogo = !TextUtils.isEmpty(model.getHteamImg());
                typeH.hTeamIv.setVisibility(isHomeLogo ? View.VISIBLE : View.INVISIBLE);
                if (isHomeLogo) {
                    loadImage(model.getHteamImg(), typeH.hTeamIv);
                }
                boolean isAwayLogo = !TextUtils.isEmpty(model.getAteamImg());
                typeH.aTeamIv.setVisibility(isAwayLogo ? View.VISIBLE : View.INVISIBLE);
                if (isAwayLogo) {
                    loadImage(model.getAteamImg(), typeH.aTeamIv);
                }

                // A show type of exactly "1" uses the big cover; any other value, including null,
                // uses the small cover.
                String imgUrl = "1".equals(model.getShowType()) ? model.getBigCover() : model.getSmallCover();
                Glide.with(getContext()).load(imgUrl).asBitmap().into(typeH.coverIcon);
                Glide.with(getContext()).load(model.getExpertImg()).asBitmap().into(typeH.expertLogoIv);

                // Up to two live-function slots are filled in list order; a null or empty list
                // hides both slots.
                List<LiveChatRoom.LiveFunction> liveFunctions = model.getLiveFunction();
                if(null != liveFunctions && !liveFunctions.isEmpty()){
                    // With a single function the second slot is hidden before the loop, since the
                    // loop only fills slot one.
                    if(liveFunctions.size() == 1){
                        typeH.liveFunLl2.setVisibility(View.GONE);
                    }

                    int itemIndex = 0;
                    // itemIndex tracks the slot: index 0 fills slot one, index 1 fills slot two,
                    // and any further functions have no case and are skipped.
                    for (LiveChatRoom.LiveFunction liveFunction : liveFunctions) {
                        switch (itemIndex) {
                            case 0:
                                typeH.liveFunLl1.setVisibility(View.VISIBLE);
                                typeH.liveFunTv1.setText(liveFunction.getText());
                                typeH.liveFunIv1.setImageResource(liveFunction.getResId());
                                break;
                            case 1:
                                typeH.liveFunLl2.setVisibility(View.VISIBLE);
                                typeH.liveFunTv2.setText(liveFunction.getText());
                                typeH.liveFunIv2.setImageResource(liveFunction.getResId());
                                break;
                        }

                        itemIndex++;
                    }
                }else{
                    typeH.liveFunLl1.setVisibility(View.GONE);
                    typeH.liveFunLl2.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof LiveChatRoomAdapter.VerticalTitleTypeVH) {
            VerticalTitleTypeVH typeTitleH = (VerticalTitleTypeVH) holder;
            if (item instanceof LiveChatRoom.Title) {
                LiveChatRoom.Title model = (LiveChatRoom.Title) item;
                typeTitleH.nameTv.setText(model.getName());
                loadImage(model.getIcon(), typeTitleH.logoIv);
            }
        } else if (holder instanceof LiveChatRoomAdapter.HorizontalTypeVH) {
            HorizontalTypeVH horizontalH = (HorizontalTypeVH) holder;
            // Only the tile image gets the click listener, which is why onItemClick accepts the
            // image1 id.
            horizontalH.image1.setOnClickListener(listener);

            horizontalH.image1.getLayoutParams().height = itemHeight;
            horizontalH.image1.getLayoutParams().width = itemWidth;

            if (item instanceof LiveChatRoom.DataBean.ListBean) {
                LiveChatRoom.DataBean.ListBean model = (LiveChatRoom.DataBean.ListBean) item;

                boolean odd = model.isOdd();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) horizontalH.image1.getLayoutParams();
                // The left margin alternates between the large and small values by the item's
                // isOdd flag, so tiles in a pair line up against the screen edge and each other.
                lp.leftMargin = odd ? marginLarge : marginSmall;

                String imgUrl = "1".equals(model.getShowType()) ? model.getBigCover() : model.getSmallCover();
                // The same default drawable shows while loading and when the load fails.
                Glide.with(getContext()).load(imgUrl).asBitmap().placeholder(R.drawable.imgdefaultb).error(R.drawable.imgdefaultb).into(horizontalH.image1);
            }
        }
    }

    /**
     * Team logos and title icons go through the shared ImageLoader with a circular placeholder,
     * while covers and the expert logo are loaded with Glide directly.
     */
    private void loadImage(String imgUrl, ImageView imageView) {
        ImageLoader.getInstance().load(new ImageRequest.Builder().url(imgUrl).placeholder(R.drawable.circular).imageView(imageView).build());
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder item, BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // A null holder or one no longer tied to a position ignores the click.
        if (null == item) {
            return;
        }
        int index = item.getAdapterPosition();
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        Object _item = getItem(item.getAdapterPosition());
        int viewId = view.getId();
        // Only taps on a horizontal tile image or a vertical card root open a room; other views in
        // the row are ignored here.
        if (viewId == R.id.image1 || viewId == R.id.vertical_type_root_fl) {
            if (_item instanceof LiveChatRoom.DataBean.ListBean) {
                LiveChatRoom.DataBean.ListBean model = (LiveChatRoom.DataBean.ListBean) _item;
                // The model id string is parsed to int by NumberUtil and then widened to long for
                // the room intent.
                int id = NumberUtil.toInt(model.getId());
                long roomId = id;
                Intent intent = DKLiveActivity.createIntent(getContext(), roomId);
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * Holder for the vertical match card; ButterKnife binds every annotated view from the inflated
     * item view in the constructor.
     */
    class VerticalTypeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;
        @BindView(R.id.cover_ll)
        RelativeLayout coverLl;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R.id.expert_logo)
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

        public VerticalTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a section title row with an icon and a name.
     */
    class VerticalTitleTypeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public VerticalTitleTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a horizontal tile, which has only the cover image.
     */
    class HorizontalTypeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.image1)
        ImageView image1;

        public HorizontalTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
