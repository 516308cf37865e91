/*
 * Renders one player row in the team detail list (shirt number, round photo, name, position and
 * age) on a striped background. createHolder inflates the row and ButterKnife binds its views once
 * per holder. bindHolder fills the views and picks the stripe from the adapter position.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class TeamDetailPlayerItemDelegate extends ItemViewDelegate<WorldCupTeamInfo.PlayerListEntity, TeamDetailPlayerItemDelegate.PlayerHolder> {
    /**
     * Background for odd-positioned rows; even rows are left transparent.
     */
    private static final int STRIPE_COLOR = 0xfff5f5f5;

    @Override
    public PlayerHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View contentView = inflater.inflate(R.layout.item_world_cup_team_detail_player, parent, false);
        return new PlayerHolder(contentView);
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof WorldCupTeamInfo.PlayerListEntity;
    }

    @Override
    public void bindHolder(List<?> dataSet, WorldCupTeamInfo.PlayerListEntity data, RecyclerView.Adapter adapter, PlayerHolder holder, int position) {
        holder.mNumTv.setText(data.getShirtNo());
        ImageLoader.load(data.getPhoto(), holder.mPhotoIv);
        holder.mNameTv.setText(data.getName());
        holder.mPositionTv.setText(data.getPosition());
        holder.mAgeTv.setText(data.getAge());
        // The background is set on every bind, not only for odd rows, so a recycled holder never
        // keeps the stripe from its previous position. For example, position 0 is transparent, 1
        // is striped and 2 is transparent.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.TRANSPARENT : STRIPE_COLOR);
    }

    static class PlayerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.num_tv)
        TextView mNumTv;
        @BindView(R.id.photo_iv)
        CircleImageView mPhotoIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.position_tv)
        TextView mPositionTv;
        @BindView(R.id.age_tv)
        TextView mAgeTv;

        public PlayerHolder(View contentView) {
            super(contentView);
            // Fills the @BindView fields from this row view so bindHolder can use them directly.
            ButterKnife.bind(this, contentView);
        }
    }
}
