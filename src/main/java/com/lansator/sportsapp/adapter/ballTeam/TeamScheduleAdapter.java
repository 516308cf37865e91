/*
 * Shows a team's schedule as a load-more list that mixes match rows and month header rows, chosen
 * from each entity's type. Match rows show the date, league, both team names and logos, and a star
 * showing whether the match id is stored in MatchScoresManager. Tapping the star adds or removes
 * that id, shows a long toast, and then redraws the whole list so every star matches the store.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.database.MatchScoresManager;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.scheduleListEntity;

public class TeamScheduleAdapter extends LoadMoreAdapter<scheduleListEntity, RecyclerView.ViewHolder> {

    public TeamScheduleAdapter(Context context) {
        super(context);
    }

    /**
     * Type 0 means a match row; onCreateItemViewHolder and onBindItemViewHolder both treat any
     * other value as a month header.
     */
    @Override
    public int getViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // For example, an entity of type 2 falls into the else branch and gets the date layout,
        // exactly as type 1 does.
        if (viewType == 0) {
            final View view = inflater.inflate(R.layout.item_ball_schedule, null);
            return new MatchHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.item_ball_schedule_date, null);
            return new DataViewHolder(view);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final scheduleListEntity entity = getItem(position);

        // Branches on the same view type as onCreateItemViewHolder, so the cast matches the holder
        // that was created.
        if (getViewType(position) == 0) {
            final MatchHolder vh = (MatchHolder) holder;
            vh.tvDate.setText(entity.getMatchDate());
            vh.tvMatchName.setText(entity.getLeagueName());
            vh.tvTeamHName.setText(entity.getHTeamName());
            imageLoader.displayImage(entity.getHTeamImg(), vh.ivTeamHImg, imageOptions);
            imageLoader.displayImage(entity.getATeamImg(), vh.ivTeamAImg, imageOptions);
            vh.tvTeamAName.setText(entity.getATeamName());

            // The star is read from the store on every bind, so a recycled row never keeps the
            // star of the match it showed before.
            if (MatchScoresManager.getInstance(context).exists(entity.getMatchId())) {
                vh.ivXingxing.setImageResource(R.drawable.icon_faved);
            } else {
                vh.ivXingxing.setImageResource(R.drawable.icon_fav);
            }
            vh.liXingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store is checked again at tap time rather than trusting the icon, so
                    // repeated taps keep alternating between insert and delete.
                    if (MatchScoresManager.getInstance(context).exists(entity.getMatchId())) {
                        // deleteByMatchId takes an int, so the id is cast here, while exists and
                        // setMatchId take it as returned.
                        MatchScoresManager.getInstance(context).deleteByMatchId((int) entity.getMatchId());
                        ToastUtil.show(context, "取消关注", Toast.LENGTH_LONG);
                    } else {
                        MatchScoresItem item = new MatchScoresItem();
                        item.setMatchId(entity.getMatchId());
                        MatchScoresManager.getInstance(context).insert(item);
                        ToastUtil.show(context, "关注成功", Toast.LENGTH_LONG);
                    }
                    // Redraws every row, not just this one, so any other row bound to the same
                    // match also shows the new state.
                    notifyDataSetChanged();
                }
            });
        } else {
            final DataViewHolder vh = (DataViewHolder) holder;
            // Header rows carry only the month text.
            vh.tvDate.setText(entity.getMonth());
        }
    }

    /**
     * Views of a match row from item_ball_schedule, injected by ButterKnife in the constructor.
     */
    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.iv_xingxing)
        ImageView ivXingxing;
        @BindView(R.id.li_xingxing)
        LinearLayout liXingxing;
        @BindView(R.id.tv_team_a_name)
        TextView tvTeamAName;
        @BindView(R.id.tv_team_h_name)
        TextView tvTeamHName;
        @BindView(R.id.iv_team_a_img)
        ImageView ivTeamAImg;
        @BindView(R.id.iv_team_h_img)
        ImageView ivTeamHImg;
        @BindView(R.id.viewBottomLine)
        View viewBottomLine;

        MatchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;

        DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
