/*
 * Displays one actuary match row (start time, league, home and away teams) inside a delegate-based
 * RecyclerView adapter, and opens the match detail screen when the row is tapped. The delegate
 * builds the holder and fills its views. The holder keeps the bound model so that its click
 * listener knows which match to open.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchActuaryModel;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 精算师-赛事分析，
 * </pre>
 */
public class ActuarialAnalysisItemDelegate extends ItemViewDelegate<MatchActuaryModel, ActuarialAnalysisItemDelegate.MatchHolder> {

    /**
     * Opaque dark grey ARGB colour used for the league name when the model's colour cannot be
     * used.
     */
    private static final int DEFAULT_LEAGUE_COLOR = 0xff333333;

    public ActuarialAnalysisItemDelegate() {
    }

    /**
     * Forwards to the public createHolder so the same inflation can be reused outside the adapter
     * callback.
     */
    @Override
    public MatchHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    /**
     * Forwards to the public bindItem.
     */
    @Override
    public void onBindViewHolder2(List<?> items, MatchActuaryModel item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    public MatchHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_actuarial_analysis_list, parent, false);
        MatchHolder holder = new MatchHolder(itemView);
        return holder;
    }

    public void bindItem(List<?> items, MatchActuaryModel item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        // Rows alternate in colour: even positions get a fully transparent background and odd
        // positions opaque white (position 0 is transparent, position 3 is white).
        holder.itemView.setBackgroundColor(position % 2 == 0 ? 0x00000000 : 0xffffffff);

        holder.mTimeTv.setText(item.getStartTime());
        holder.mLeagueTv.setText(item.getLeague());
        holder.mHostTv.setText(item.getHTeam());
        holder.mAwayTv.setText(item.getATeam());
        // The model's league colour string is parsed, with DEFAULT_LEAGUE_COLOR handed to the
        // parser as the second argument.
        holder.mLeagueTv.setTextColor(SpanUtil.parseColor(item.getLeagueColor(), DEFAULT_LEAGUE_COLOR));

        // Holders are recycled, so each bind overwrites the model that the click handler will
        // read.
        holder.model = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every MatchActuaryModel item in the adapter's list for this delegate.
        return item instanceof MatchActuaryModel;
    }

    /**
     * One holder per row view. It binds its views with ButterKnife and acts as its own click
     * listener.
     */
    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.host_tv)
        TextView mHostTv;
        @BindView(R.id.away_tv)
        TextView mAwayTv;
        /**
         * Set by bindItem and null until the first bind.
         */
        private MatchActuaryModel model;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, not once per bind, because onClick reads the current
            // model at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MatchActuaryModel model = this.model;
            // A click that arrives before any bind has no match to open, so it is ignored.
            if (model == null) {
                return;
            }

            Context context = v.getContext();
            // Records a statistics event whose value joins the home and away team names.
            StatisticsManager.recordDefault(context, "", "" +
                    model.getHTeam() + "" +
                    model.getATeam());
            // The match id is turned into a string for the intent. The remaining arguments are
            // fixed for every row.
            context.startActivity(MatchInfoActivity.createIntent(
                    context,
                    "" + model.getMatchId(),
                    "",
                    false,
                    false));
        }
    }
}
