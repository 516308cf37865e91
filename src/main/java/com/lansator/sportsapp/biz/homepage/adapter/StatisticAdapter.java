/*
 * Renders a player's statistics as a RecyclerView of title rows, data rows and one blank footer.
 * An entry with a non-empty statistic name becomes a title row; any other entry becomes a data
 * row. A data row is filled with season, team, league, playing time, appearances, goals, starts,
 * substitute appearances and yellow and red cards. A non-empty list gets one extra position at the
 * end for a 24 dp spacer, so getItemViewType and onBindViewHolder check for that last position
 * before reading the list.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.data.PlayerStatisticInfo;

import java.util.List;

public class StatisticAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_FOOTER = 2;
    private Context context;
    private LayoutInflater inflater;
    private List<PlayerStatisticInfo.StatisticListEntity> statisticList;

    public StatisticAdapter(Context context,List<PlayerStatisticInfo.StatisticListEntity> statisticList){
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.statisticList=statisticList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE){
            View view=inflater.inflate(R.layout.item_player_statistic_title,parent,false);
            return new TitleViewHolder(view);
        }else if (viewType == TYPE_CONTENT){
            View view=inflater.inflate(R.layout.item_player_statistic_content,parent,false);
            return new ContentHolder(view);
        }else if (viewType == TYPE_FOOTER) {
            // The footer is a plain View with no content, full width and 24 dp high via
            // AbViewUtil.dip2px, which leaves blank space after the last entry.
            View view = new View(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(context, 24f));
            view.setLayoutParams(params);
            // return the viewHolder
            return new SpacerViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // The footer position is one past the last entry, so returning here keeps
        // statisticList.get within range.
        if (viewType == TYPE_FOOTER) return;

        PlayerStatisticInfo.StatisticListEntity entity=statisticList.get(position);

        if (viewType==TYPE_TITLE){
            TitleViewHolder titleViewHolder= (TitleViewHolder) holder;
            titleViewHolder.titleTv.setText(entity.getStatisticName());
        }else if (viewType==TYPE_CONTENT){
            ContentHolder contentHolder= (ContentHolder) holder;
            contentHolder.seasonTv.setText(entity.getSeason());
            contentHolder.teamTv.setText(entity.getTeamName());
            contentHolder.matchTv.setText(entity.getLeagueName());
            contentHolder.playingTime.setText(entity.getMatchDuration());
            contentHolder.playTimes.setText(entity.getMatchCount());
            contentHolder.goalTv.setText(entity.getGoal());
            contentHolder.startsTv.setText(entity.getFirst());
            contentHolder.substituteTv.setText(entity.getAlternate());
            contentHolder.yellowTv.setText(entity.getYellow());
            contentHolder.redTv.setText(entity.getRed());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because the footer index has no entry: with 3 entries getItemCount is 4,
        // and position 3 is the footer, so it never reaches statisticList.get.
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        // The name test alone decides the row kind, so an entry shows as a data row only when its
        // statistic name is empty or null.
        if (!TextUtils.isEmpty(statisticList.get(position).getStatisticName())){
            return TYPE_TITLE;
        }else {
            return TYPE_CONTENT;
        }
    }

    /**
     * An empty list gives 0 rows rather than a lone footer; otherwise there is one row per entry
     * plus the footer, e.g. 5 entries give 6 rows.
     */
    @Override
    public int getItemCount() {
        // footer
        return statisticList.size() == 0 ? 0 : statisticList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTv= (TextView) itemView.findViewById(R.id.player_info_statistics_title_tv);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_info_statistics_season_type_tv)
        TextView seasonTv;
        @BindView(R.id.player_info_statistics_team_tv)
        TextView teamTv;
        @BindView(R.id.player_info_statistics_match_type_tv)
        TextView matchTv;
        @BindView(R.id.player_info_statistics_playing_time_tv)
        TextView playingTime;
        @BindView(R.id.player_info_statistics_playing_times)
        TextView playTimes;
        @BindView(R.id.player_info_statistics_goal_tv)
        TextView goalTv;
        @BindView(R.id.player_info_statistics_starts_tv)
        TextView startsTv;
        @BindView(R.id.player_info_statistics_reserve_times_tv)
        TextView substituteTv;
        @BindView(R.id.player_info_statistics_yc_num_tv)
        TextView yellowTv;
        @BindView(R.id.player_info_statistics_rc_num_tv)
        TextView redTv;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

}
