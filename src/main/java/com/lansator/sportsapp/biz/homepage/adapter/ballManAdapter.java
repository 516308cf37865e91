/*
 * Lists a team's coaches and players grouped under position titles, building on ImageListAdapter
 * for the data list, inflater, image loader and context used here. Each PlayListEntity's type
 * picks its row: type 1 builds a title row showing the position, and type 0 a player row with the
 * getNo number, name, goals and a round avatar. Tapping a player row opens PlayerInfoActivity for
 * that player, passing the source tag given at construction.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.biz.homepage.data.PlayerInfoActivity;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 教练球员
 */
public class ballManAdapter extends ImageListAdapter {

    /**
     * Passed unchanged into every PlayerInfoActivity intent started from this list.
     */
    private String sourceTag;

    public ballManAdapter(Context context, List<PlayListEntity> data, String sourceTag){
        super(context);
        this.data = data;
        this.sourceTag = sourceTag;

        // Avatars are cached in memory and on disk; the default header drawable is shown while an
        // avatar loads, when loading fails and when the URL is empty.
        loginHeadOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.bg_default_header).showImageOnFail(R.drawable.bg_default_header)
                .showImageOnLoading(R.drawable.bg_default_header).build();

    }

    @Override
    public int getDataViewType(int index) {
        // Row kinds come straight from each entity's own type, so the grouping on screen depends
        // on the data list placing each title entry before its players.
        return ((PlayListEntity)data.get(index)).getType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 1){
            View convertView = inflater.inflate(R.layout.item_ball_man,null);
            return new TitleViewHolder(convertView);
        }else{
            View convertView = inflater.inflate(R.layout.item_man_detail,null);
            return new ballManAdapter.ViewHolder(convertView);
        }
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean lastSection) {

        final PlayListEntity entity = (PlayListEntity) data.get(position);

        if (getDataViewType(position) == 0){
            ViewHolder holder = (ViewHolder) viewHolder;

            holder.tvNumber.setText(String.valueOf(entity.getNo()));

            holder.tvBallName.setText(entity.getPlayerName());

            // Entries whose position equals "教练" hide both the number and goal views; every other
            // entry shows them again, which matters because rows are recycled.
            if (!AbStrUtil.isEmpty(entity.getPostion()) && "教练".equals(entity.getPostion())){
                holder.tvBallNumber.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.GONE);
            }else{
                holder.tvBallNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvBallNumber.setText(entity.getGoal()+"");
            }

            imageLoader.displayImage(entity.getPlayerImg(),holder.ivUserImg,loginHeadOptions);

            // The entity is final, so the handler keeps the player bound at this moment; rebinding
            // the row replaces the listener with one for the new player.
            holder.reRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(PlayerInfoActivity.createIntent(context,sourceTag,String.valueOf(entity.getPlayerId())));
                }
            });
        }else{
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            // Title rows show the entity's position text as the group heading.
            titleViewHolder.tvTitleName.setText(entity.getPostion());
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.li_title_layout)
        LinearLayout liTitleLayout;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.re_root)
        RelativeLayout reRoot;
        @BindView(R.id.tv_ball_number)
        TextView tvBallNumber;
        @BindView(R.id.tv_ball_name)
        TextView tvBallName;
        @BindView(R.id.iv_user_img)
        CircleImageView ivUserImg;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
