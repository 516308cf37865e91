/*
 * Shows a list that mixes live-match cards and spacer rows inside a fragment. Items are plain
 * Objects, and each item's class picks its view type, holder and binding. A match card shows the
 * time, both team names, circular team images, a cover sized from the screen width and a status
 * icon. Tapping a card opens DKLiveActivity for that item's id, started through the held fragment;
 * the adapter registers itself as its own item click listener.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.SpaceViewHolder;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

public class IntelligentLiveAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object>
        implements BaseRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SPACE = 2;
    private Fragment fragment;
    private int itemCoverHeight;// item预览图的高度

    public IntelligentLiveAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        // Registers this adapter as the item click handler, so taps arrive at onItemClick below.
        setListener(this);

        // Takes the screen width minus 24dp, divides by 5.4615383 and rounds. With a 1080px screen
        // where 24dp is 72px, (1080 - 72) / 5.4615383 ≈ 184.56, giving 185px. The value is
        // computed once, so later width changes are not picked up.
        itemCoverHeight = Math.round(Math.round(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dpToPx(getContext(), 24f)) / 5.4615383F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types, including the -1 from getItemViewType, fall through to a
        // BlankViewHolder.
        switch (viewType) {
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.item_intelligent_live, parent, false);
                return new IntelligentVH(itemView);
            case TYPE_SPACE:
                return new SpaceViewHolder(getContext());
        }
        return new BlankViewHolder(getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // Null items and any class other than DataBean or Space give -1.
        Object data = getItem(position);
        if (data == null) {
            return -1;
        }
        if (data instanceof LiveChatRoomAuto.DataBean) {
            return TYPE_ITEM;
        }
        if (data instanceof LiveChatRoomAuto.Space) {
            return TYPE_SPACE;
        }
        return -1;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, int position, View.OnClickListener listener) {
        if (vh == null) {
            return;
        }
        // -1 means the holder has no adapter position, so binding is skipped.
        if (vh.getAdapterPosition() == -1) {
            return;
        }
        Object data = getItem(position);
        if (data == null) {
            return;
        }

        // Both checks are needed: a Space or unknown item binds nothing, whatever holder it has.
        if (vh instanceof IntelligentVH && data instanceof LiveChatRoomAuto.DataBean) {
            IntelligentVH intelligentVH = (IntelligentVH) vh;
            LiveChatRoomAuto.DataBean dataBean = (LiveChatRoomAuto.DataBean) data;
            intelligentVH.matchTimeTv.setText(dataBean.getMatchtime());
            intelligentVH.hTeamTv.setText(dataBean.getHteam());
            intelligentVH.aTeamTv.setText(dataBean.getAteam());

            // The height is set on every bind because holders are reused, and the layout params
            // are changed in place before the image loads.
            intelligentVH.coverIcon.getLayoutParams().height = itemCoverHeight;
            loadCircularImage(dataBean.getHteamImg(), intelligentVH.hTeamIv);
            loadCircularImage(dataBean.getAteamImg(), intelligentVH.aTeamIv);

            // showType "1" picks the big cover, and any other value, including null, picks the
            // small one.
            String coverUrl = "1".equals(dataBean.getShowType()) ? dataBean.getBigCover() : dataBean.getSmallCover();
            Glide.with(getContext()).load(coverUrl).asBitmap()
                    .placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault)
                    .into(intelligentVH.coverIcon);

            bindLiveResult(intelligentVH, dataBean);
        }

    }

    /**
     * 绑定赛果
     *
     * @param vh       直播item的ViewHolder
     * @param dataBean 该item的数据
     */
    private void bindLiveResult(IntelligentVH vh, LiveChatRoomAuto.DataBean dataBean) {
        // Status 1 takes priority. Type 6 with status 1 shows mix_icon_zbz, type 6 with any other
        // status shows mix_icon_drzb, and neither case hides the icon. Visibility is set in both
        // branches so a reused holder never keeps a stale icon.
        int type = NumberUtil.parseInt(dataBean.getType());
        int status = NumberUtil.parseInt(dataBean.getLiveStatus());

        //type为6或liveStatus为1时显示状态图标
        if (type == 6 || status == 1) {
            vh.liveResultIv.setVisibility(View.VISIBLE);
            if (status == 1) {
                vh.liveResultIv.setBackgroundResource(R.drawable.mix_icon_zbz);
            } else {
                vh.liveResultIv.setBackgroundResource(R.drawable.mix_icon_drzb);
            }
        } else {
            vh.liveResultIv.setVisibility(View.GONE);
        }
    }

    private void loadCircularImage(String url, ImageView imageView) {
        ImageLoader.getInstance().load(new ImageRequest.Builder().url(url)
                .placeholder(R.drawable.circular).target(imageView).build());
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // Reads the holder's current adapter position rather than a stored one, so a tap after the
        // list changed resolves to the item now in that row.
        if (holder == null || holder.getAdapterPosition() == -1) {
            return;
        }
        Object data = getItem(holder.getAdapterPosition());
        if (data == null) {
            return;
        }
        if (data instanceof LiveChatRoomAuto.DataBean) {
            LiveChatRoomAuto.DataBean dataBean = (LiveChatRoomAuto.DataBean) data;

            //跳转到直播页
            Intent intent = DKLiveActivity.createIntent(getContext(), (long) NumberUtil.parseNumber(dataBean.getId()), true);
            // The id goes through NumberUtil.parseNumber and is cast to long, and the activity is
            // started from the held fragment rather than from the adapter's Context.
            fragment.startActivity(intent);
        }
    }

    /**
     * ButterKnife fills these fields in the constructor, from the item_intelligent_live layout
     * inflated in onCreateViewHolder.
     */
    class IntelligentVH extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.live_result_iv)
        ImageView liveResultIv;

        public IntelligentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
