/*
 * Drives a sectioned match-analysis list in which each item is a numeric string naming its row
 * type. getItemViewType parses the item into one of the TYPE_ constants, and onCreateViewHolder
 * inflates the layout for that type. Only the injured-info row gets a holder with bound text
 * views; every other listed type uses an empty PlainViewHolder, and unlisted types go to the base
 * adapter. Binding writes nothing, so rows show their layouts as inflated.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchResultAnalysisAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder,String> {

    /**
     * View type codes. getItemViewType returns the parsed item string directly, so an item "6"
     * selects TYPE_INJURED_INFO, and these values must match the strings held as items.
     */
    private static final int TYPE_RANK_TITLE = 1;
    private static final int TYPE_RANK_TEAM_NAME = 2;
    private static final int TYPE_RANK_CONTENT = 3;
    private static final int TYPE_HISTORY_TITLE = 4;
    private static final int TYPE_HISTORY_CONTENT = 5;
    private static final int TYPE_INJURED_INFO = 6;
    private static final int TYPE_INJURED_INFO_CHILD = 7;
    private static final int TYPE_RECORD_TITLE = 8;
    private static final int TYPE_RECORD_CONTENT = 9;
    private static final int TYPE_FUTURE_TITLE = 10;
    private static final int TYPE_FUTURE_CONTENT = 11;

    private List<String> items = new ArrayList<>();

    public MatchResultAnalysisAdapter(Context context) {
        super(context);

        // Adds the five strings "0" to "4"; under getItemViewType's mapping "1" to "4" would match
        // types here, while "0" would reach the base adapter's default path.
        for (int i = 0;i<5;i++){
            items.add(i+"");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;

        // Each case picks the layout for one type; only TYPE_INJURED_INFO builds an InjuredVH, so
        // only that row has bound views.
        switch (type) {
            case TYPE_RANK_TITLE:
                itemView = inflater.inflate(R.layout.item_mr_analysis_rank_title, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_RANK_TEAM_NAME:
                itemView = inflater.inflate(R.layout.item_mr_analysis_rank_team_name, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_RANK_CONTENT:
                itemView = inflater.inflate(R.layout.item_mr_analysis_rank_content, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_HISTORY_TITLE:
                itemView = inflater.inflate(R.layout.item_mr_analysis_his_title, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_HISTORY_CONTENT:
                itemView = inflater.inflate(R.layout.item_mr_analysis_his_content, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_INJURED_INFO:
                itemView = inflater.inflate(R.layout.item_mr_analysis_injured_info, parent, false);
                viewHolder = new InjuredVH(itemView);
                break;
            case TYPE_INJURED_INFO_CHILD:
                itemView = inflater.inflate(R.layout.item_mr_analysis_injured_info_child, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_RECORD_TITLE:
                itemView = inflater.inflate(R.layout.item_mr_analysis_record_title, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_RECORD_CONTENT:
                itemView = inflater.inflate(R.layout.item_mr_analysis_record_content, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_FUTURE_TITLE:
                itemView = inflater.inflate(R.layout.item_mr_analysis_future_title, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            case TYPE_FUTURE_CONTENT:
                itemView = inflater.inflate(R.layout.item_mr_analysis_future_content, parent, false);
                viewHolder = new PlainViewHolder(itemView);
                break;
            default:
                // Codes outside 1 to 11, such as 0, fall back to the base adapter's own holder
                // creation.
                viewHolder = super.onCreateViewHolder(parent, type);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Item strings must be decimal integers: Integer.parseInt throws NumberFormatException for
        // null or for text such as "a". For example, "10" yields TYPE_FUTURE_TITLE.
        return Integer.parseInt(getItem(position));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {

    }

    /**
     * Holder with no fields, for rows whose layout is shown without any data binding.
     */
    public static class PlainViewHolder extends RecyclerView.ViewHolder {

        public PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class InjuredVH extends RecyclerView.ViewHolder {
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.visit_team_tv)
        TextView visitTeamTv;

        public InjuredVH(View view) {
            super(view);
            // Fills the annotated home and away text views from the inflated view; without this
            // call both fields stay null.
            ButterKnife.bind(this,view);
        }
    }
}
