/*
 * Shows a match's upcoming fixtures in a RecyclerView from an untyped item list. getItemViewType
 * classifies each item by its class, onCreateViewHolder builds the matching holder, and
 * bindViewHolder fills only fixture rows. FiveFuture.DataBean items become fixture rows, Integer
 * items become an error placeholder, and anything else, including null, becomes a blank row.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.holder.BlankViewHolder;
import com.lansator.sportsapp.holder.ErrorViewHolder;
import com.lansator.sportsapp.model.score.FiveFuture;

public class FutureAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    private static final int TYPE_CONTENT = 1;
    public static final int TYPE_PLACEHOLDER = 2;

    private int orangeColor;
    private String matchId;

    public FutureAdapter(Context context, String matchId) {
        super(context);
        this.matchId = matchId;

        orangeColor = context.getResources().getColor(R.color.orange);
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_CONTENT:
                v = inflater.inflate(R.layout.item_mr_analysis_future_content, parent, false);
                return new FutureVH(v);
            case TYPE_PLACEHOLDER:
                // Placeholder and blank holders build their own views from the context, so parent
                // is not used for them.
                return new ErrorViewHolder(getContext());
            default:
                return new BlankViewHolder(getContext());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (null == holder) return;

        if (holder instanceof FutureVH) {
            FutureVH vh = (FutureVH) holder;
            Object o = getItem(position);
            // Only fixture beans are drawn. Any other item leaves the holder's text as it was.
            if (null != o && o instanceof FiveFuture.DataBean) {
                FiveFuture.DataBean bean = (FiveFuture.DataBean) o;
                // Date and weekday are stacked on two lines: a date D and a day W give "D\nW".
                vh.timeTv.setText(String.format("%s\n%s", bean.getDate(), bean.getDay()));
                vh.leagueTv.setText(bean.getCompetition());
                vh.hTeamTv.setText(bean.getHomeTeam());
                vh.aTeamTv.setText(bean.getAwayTeam());
                vh.numberTv.setText(bean.getLeft_day());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (null == o) {
            // -1 is not a declared type, so onCreateViewHolder's default case creates a
            // BlankViewHolder for it.
            return -1;
        } else if (o instanceof Integer) {
            return TYPE_PLACEHOLDER;
        } else if (o instanceof FiveFuture.DataBean) {
            return TYPE_CONTENT;
        } else {

            return -1;
        }
    }

    /**
     * Holder for one fixture row. ButterKnife fills the annotated fields from the inflated view,
     * which is why the fields cannot be private.
     */
    public static class FutureVH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_time)
        TextView timeTv;
        @BindView(R.id.txt_league)
        TextView leagueTv;
        @BindView(R.id.txt_hTeam)
        TextView hTeamTv;
        @BindView(R.id.txt_aTeam)
        TextView aTeamTv;
        @BindView(R.id.txt_number)
        TextView numberTv;

        public FutureVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
