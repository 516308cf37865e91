/*
 * Lists a team's league standings, one row per LeagueJiFenEntity, plus rows that show only an
 * arrow icon. getTypeMore picks the row kind. Type 0 shows league name and logo, rank, score, win,
 * draw and loss counts, win rate, goal and fumble counts and their difference. Types 1 and 2 show
 * the arrow row, whose tap reports its type to the MoreClickListener. Data, inflater and image
 * options come from ImageListAdapter.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.model.LeagueJiFenEntity;

import java.util.List;

public class ballMatchAdapter  extends ImageListAdapter {
    private MoreClickListener moreListener;
    /**
     * Assigns the caller's list itself as the adapter data, so later edits to that list appear
     * once the adapter is refreshed.
     */
    public ballMatchAdapter(Context context, List<LeagueJiFenEntity> data) {
        super(context);
        this.data=data;
    }

    @Override
    public int getDataViewType(int position) {
        // Every entry is cast to LeagueJiFenEntity, so the list must hold only that type.
        return ((LeagueJiFenEntity)data.get(position)).getTypeMore();
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, 1 or 2 reaches the final return and yields null, so getTypeMore
        // must stay within that range.
        switch (viewType){
            case 0:{
                View view = inflater.inflate(R.layout.item_ball_match, null);
                return new ViewHolder(view);
            }
            case 1:
            case 2:{
                View view = inflater.inflate(R.layout.item_ball_match_more, null);
                return new ViewHolderMore(view);
            }
        }
        return null;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        final int  viewType = getDataViewType(position);
        final LeagueJiFenEntity entity=(LeagueJiFenEntity)data.get(position);
        if(viewType==0){
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.tvMatchName.setText(entity.getLeagueName());
            // Numbers are joined to an empty string so they become text; passing a bare int to
            // setText would be read as a resource id.
            viewHolder.tvScore.setText(""+entity.getScore());
            viewHolder.tvRank.setText(""+entity.getRank());
            viewHolder.tvWincount.setText(""+entity.getWinCount());
            viewHolder.tvDrawcount.setText(""+entity.getDrawCount());
            viewHolder.tvLostcount.setText(""+entity.getLostCount());
            // The win rate is shown as given with a percent sign appended, so 45 becomes 45%.
            viewHolder.tvWinrate.setText(entity.getWinRate()+"%");
            viewHolder.tvGoal.setText(""+entity.getGoal());
            viewHolder.tvFumble.setText(""+entity.getFumble());
            // Shown as goal minus fumble: 30 and 12 give 18, while 10 and 15 give -5.
            viewHolder.tvJing.setText(""+(entity.getGoal()-entity.getFumble()));
            imageLoader.displayImage(entity.getLeagueImg(), viewHolder.ivMatchImg, placeholderOptions);
        }else{
            ViewHolderMore holderMore = (ViewHolderMore)holder;
            holderMore.liRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's own type, 1 or 2, so the receiver knows which arrow row
                    // was tapped.
                    if(moreListener != null)moreListener.onMoreClick(viewType);
                }
            });
            // Type 1 gets the plain green target icon and type 2 its up variant, set as the view
            // background.
            if(viewType==1) {
                holderMore.ivArrow.setBackgroundResource(R.drawable.icon_target_green);
            }else{
                holderMore.ivArrow.setBackgroundResource(R.drawable.icon_target_up_green);
            }
        }
    }
    public void setMoreListener(MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Receives the type of the tapped arrow row.
     */
    public interface MoreClickListener{
        void onMoreClick(int index);
    }

    static class ViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.li_root)
        LinearLayout liRoot;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.iv_match_img)
        ImageView ivMatchImg;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_wincount)
        TextView tvWincount;
        @BindView(R.id.tv_drawcount)
        TextView tvDrawcount;
        @BindView(R.id.tv_lostcount)
        TextView tvLostcount;
        @BindView(R.id.tv_goal)
        TextView tvGoal;
        @BindView(R.id.tv_fumble)
        TextView tvFumble;
        @BindView(R.id.tv_jing)
        TextView tvJing;
        @BindView(R.id.tv_winrate)
        TextView tvWinrate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
