/*
 * Shows a schedule list passed to the constructor as match rows and month header rows, built on
 * ImageListAdapter. Each row's kind comes from the entity's type, where 0 is a match and any other
 * value is a header. Match rows show league, date, team names and logos, and a star tied to
 * MatchScoresManager. A star tap adds or removes the match id, shows a long toast and redraws the
 * whole list.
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
import com.lansator.sportsapp.adapter.Base.ImageListAdapter;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.database.MatchScoresManager;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.scheduleListEntity;

import java.util.List;

public class ballScheduleAdapter extends ImageListAdapter {

    /**
     * Keeps the caller's list as the adapter data; every read casts to scheduleListEntity, so the
     * list must hold only that type.
     */
    public ballScheduleAdapter(Context context, List<scheduleListEntity> data) {
        super(context);
        this.data=data;
    }

    @Override
    public int getDataViewType(int position) {
        return ((scheduleListEntity)data.get(position)).getType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the match layout; every other type, for example 1, gets the month layout.
        if(viewType ==0 ){
            final View view = inflater.inflate(R.layout.item_ball_schedule,null);
            return new ViewHolder(view);
        }else{
            final View view = inflater.inflate(R.layout.item_ball_schedule_date,null);
            return new DataViewHolder(view);
        }
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        final scheduleListEntity entity = (scheduleListEntity)data.get(position);
        // Uses the same type test as onCreateDataViewHolder, so the holder cast is consistent.
        if(getDataViewType(position) ==0){
            final ViewHolder vh = (ViewHolder) holder;
            vh.tvDate.setText(entity.getMatchDate());
            vh.tvMatchName.setText(entity.getLeagueName());
            vh.tvTeamHName.setText(entity.getHTeamName());
            // Logos load with the parent adapter's placeholderOptions.
            imageLoader.displayImage(entity.getHTeamImg(),vh.ivTeamHImg,placeholderOptions);
            imageLoader.displayImage(entity.getATeamImg(),vh.ivTeamAImg,placeholderOptions);
            vh.tvTeamAName.setText(entity.getATeamName());

            // The icon follows the stored state at bind time, so a recycled row never keeps a
            // stale star.
            if(MatchScoresManager.getInstance(context).exists(entity.getMatchId())){
                vh.ivXingxing.setImageResource(R.drawable.icon_faved);
            }else {
                vh.ivXingxing.setImageResource(R.drawable.icon_fav);
            }
            vh.liXingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking the store again on tap makes the toggle follow what is stored, even
                    // if the row was drawn before another change.
                    if(MatchScoresManager.getInstance(context).exists(entity.getMatchId())){
                        // The id is cast to int only for deleteByMatchId; exists and setMatchId
                        // use it uncast.
                        MatchScoresManager.getInstance(context).deleteByMatchId((int)entity.getMatchId());
                        ToastUtil.show(context, "取消关注", Toast.LENGTH_LONG);
                    }else{
                        MatchScoresItem item = new MatchScoresItem();
                        item.setMatchId(entity.getMatchId());
                        MatchScoresManager.getInstance(context).insert(item);
                        // Both branches show a long toast, so the user sees a message for the new
                        // state.
                        ToastUtil.show(context, "关注成功", Toast.LENGTH_LONG);
                    }
                    // A full refresh rebinds every row, which updates any star bound to the same
                    // match.
                    notifyDataSetChanged();
                }
            });
        }else{
            final DataViewHolder vh = (DataViewHolder) holder;
            // Month headers carry only the month text.
            vh.tvDate.setText(entity.getMonth());
        }
    }

    /**
     * Match row views from item_ball_schedule, injected by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DataViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_date)
        TextView tvDate;
        DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
