/*
 * Shows a week's hot spots as a recycler list. The first row is a header with the week's title and
 * content, followed by one row per day. Each day row shows the weekday, an HTML analysis, a grid
 * of experts that opens an expert detail screen on tap, and a grid of matches. A tap on the
 * recommend area hands the day to the registered OnDaySelectListener. The header shifts day
 * positions by one: getItemViewType marks position 0 as the header, getItemCount adds one, and
 * getDayHotSpot subtracts one.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.DayHotSpot;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.GridLayout;

import java.util.List;

public class WeekHotSpotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CONTENT = 2;

    private Activity activity;
    /**
     * Backs all rows. getItemCount and getDayHotSpot read it and its day list without null checks,
     * so both must be non-null while the adapter is attached; only getMaxMatchCount allows a null.
     */
    private WeekHotSpotResult.WeekHotSpotData data;

    private OnDaySelectListener listener;

    public WeekHotSpotAdapter(Activity activity, WeekHotSpotResult.WeekHotSpotData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(activity).inflate(R.layout.item_week_hot_spot_header, parent, false);
                return new HeaderVH(view);
            case TYPE_CONTENT:
                view = LayoutInflater.from(activity).inflate(R.layout.item_week_hot_spot_content, parent, false);
                return new ContentVH(view);
            default:
                break;
        }
        // Any view type other than the two codes gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof ContentVH) {
            // The position is shifted down by one past the header, so position 1 binds the first
            // day.
            final DayHotSpot hotSpot = getDayHotSpot(position);
            ContentVH contentVH = (ContentVH) holder;
            contentVH.weekTv.setText(hotSpot.getDayOfWeek());
            // The analysis is placed into a string resource and the result is parsed as HTML, so
            // markup in either one is rendered rather than shown as text.
            contentVH.analysisTv.setText(Html.fromHtml(activity.getString(R.string.financial_week_hot_analysis,
                    hotSpot.getMatchAnalysis())));

            // The expert grid keeps at least 4 cells.
            contentVH.expertGridLayout.setMinChildCount(4);
            contentVH.expertGridLayout.setAdapter(new ExpertAdapter(activity, hotSpot.getExpertList()));
            contentVH.expertGridLayout.setOnItemClickListener(new GridLayout.OnGridItemClickListener() {
                @Override
                public void onItemClick(final GridLayout parent, ListAdapter adapter, int position) {
                    DayHotSpot.ExpertListEntity expertListEntity = ((ExpertAdapter) adapter).getItem(position);
                    // The expert id is turned into text for the detail screen intent.
                    activity.startActivity(ExpertDetailActivity.start(activity, expertListEntity.getExpertId() + ""));
                }
            });
            // Every day's match grid gets the same minimum cell count, taken from the busiest day.
            // Days with 2, 5 and 3 matches all get at least 5.
            contentVH.matchGridLayout.setMinChildCount(getMaxMatchCount());
            contentVH.matchGridLayout.setAdapter(new MatchAdapter(activity, hotSpot.getMatchList()));
            contentVH.recommendRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before setListener is called does nothing.
                    if (listener != null) {
                        listener.onDaySelect(hotSpot);
                    }
                }
            });

        } else if (holder instanceof HeaderVH) {
            HeaderVH headerVH = (HeaderVH) holder;
            headerVH.contentTv.setText(data.getContent());
            headerVH.titleTv.setText(data.getTitle());
        }
    }

    /**
     * Returns the largest match list size over all days. It is 0 for null data or an empty day
     * list, and each day's match list must be non-null.
     */
    private int getMaxMatchCount() {
        if (data == null) {
            return 0;
        }
        int max = 0;
        List<DayHotSpot> everyDayHotSpots = data.getEveryDayHotSpots();
        if (everyDayHotSpots != null && !everyDayHotSpots.isEmpty()) {
            for (DayHotSpot dayHotSpot : everyDayHotSpots) {
                max = Math.max(dayHotSpot.getMatchList().size(), max);
            }
        }
        return max;
    }

    public DayHotSpot getDayHotSpot(int position) {
        return data.getEveryDayHotSpots().get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty day list still shows the header alone.
        return data.getEveryDayHotSpots().size() + 1;
    }

    public void setListener(OnDaySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host react when a day's recommend area is tapped.
     */
    public interface OnDaySelectListener {
        void onDaySelect(DayHotSpot dayHotSpot);
    }

    /**
     * Expert grid cells show a name and a 48dp center-cropped avatar. The adapter implements
     * GridLayout.GridAdapter, which adds createView to the usual getView.
     */
    private static class ExpertAdapter extends ArrayAdapter<DayHotSpot.ExpertListEntity>
            implements GridLayout.GridAdapter {
        private Activity activity;

        public ExpertAdapter(Activity context, List<DayHotSpot.ExpertListEntity> objects) {
            super(context, 0, objects);
            this.activity = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A given view is reused as it is, and its children are looked up through ViewFinder
            // on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_expert, parent, false);
            }
            TextView name = (TextView) ViewFinder.findView(convertView, R.id.name_tv);
            ImageView logo = (ImageView) ViewFinder.findView(convertView, R.id.logo_iv);

            DayHotSpot.ExpertListEntity item = getItem(position);
            name.setText(item.getExpertName());
            // Glide shows default_face while the avatar loads and again if loading fails.
            com.bumptech.glide.Glide.with(activity).load(item.getExpertImg()).asBitmap().placeholder(R.drawable.default_face).error(R.drawable.default_face)
                    .override((int) ScreenUtil.dip2px(getContext(), 48.f), (int) ScreenUtil.dip2px(getContext(), 48.f)).centerCrop().into(logo);
            return convertView;
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_expert, parent, false);
        }
    }

    /**
     * Match grid cells show the time, league and matchup text of each match, built the same way as
     * the expert cells.
     */
    private static class MatchAdapter extends ArrayAdapter<DayHotSpot.MatchListEntity> implements GridLayout.GridAdapter {

        public MatchAdapter(Context context, List<DayHotSpot.MatchListEntity> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_match, parent, false);
            }

            TextView timeTv = (TextView) ViewFinder.findView(convertView, R.id.time_tv);
            TextView leagueTv = (TextView) ViewFinder.findView(convertView, R.id.league_tv);
            TextView againstTv = (TextView) ViewFinder.findView(convertView, R.id.against_tv);

            DayHotSpot.MatchListEntity item = getItem(position);
            timeTv.setText(item.getMatchTime());
            leagueTv.setText(item.getLeague());
            againstTv.setText(item.getMatchAgainst());
            return convertView;
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_week_hot_match, parent, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position is a day row.
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    /**
     * Day row holder; ButterKnife binds its views from the inflated content layout.
     */
    public static class ContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.week_tv)
        TextView weekTv;
        @BindView(R.id.analysis_tv)
        TextView analysisTv;
        @BindView(R.id.expert_grid_layout)
        GridLayout expertGridLayout;
        @BindView(R.id.match_grid_layout)
        GridLayout matchGridLayout;
        @BindView(R.id.recommend_rl)
        RelativeLayout recommendRl;

        public ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder for the week's title and content texts, bound by ButterKnife.
     */
    public static class HeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
