/*
 * Renders one schedule match as a list row. The adapter asks isForViewType which items this
 * delegate handles, then calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. Binding fills in the kickoff time, team names and crests and shades
 * alternate rows. It also stores the item in the holder, so a tap on the row can open the match
 * detail screen with that item's match id.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class WorldCupDataScheduleID extends ItemViewDelegate<WorldCupDataScheduleItem, WorldCupDataScheduleID.ScheduleHolder> {
    @Override
    public ScheduleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> payloads, @NonNull WorldCupDataScheduleItem item, @NonNull RecyclerView.Adapter adapter, @NonNull ScheduleHolder holder, int position) {
        bindHolder(payloads, item, adapter, holder, position);
    }

    public ScheduleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_world_cup_data_schedule, parent, false);
        return new ScheduleHolder(itemView);
    }

    public void bindHolder(List<?> payloads, WorldCupDataScheduleItem item, RecyclerView.Adapter adapter, ScheduleHolder holder, int position) {
        // The date part comes first, then the time part, separated by one space.
        holder.mTimeTv.setText(String.format("%1$s %2$s", item.getFstartdateShortDateStr(), item.getFstartdateShortStr()));
        holder.mHostNameTv.setText(item.getFteamhname());
        ImageLoader.getInstance().load(item.getHTeamImg(), holder.mHostImgIv);
        holder.mAwayNameTv.setText(item.getFteamaname());
        ImageLoader.getInstance().load(item.getATeamImg(), holder.mAwayImgIv);
        // Position parity alternates the backgrounds: row 0 white, row 1 transparent, row 2 white.
        int backgroundColor = position % 2 == 0 ? Color.WHITE : Color.TRANSPARENT;
        holder.itemView.setBackgroundColor(backgroundColor);
        // Stored on every bind, so the click handler sees the item currently bound to this
        // recycled holder.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The adapter routes any WorldCupDataScheduleItem to this delegate and nothing else.
        return item instanceof WorldCupDataScheduleItem;
    }

    static class ScheduleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        /**
         * Null until the first bind, and the click handler ignores taps until then.
         */
        private WorldCupDataScheduleItem item;

        ScheduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The holder is its own listener, set once at creation and kept across rebinds.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (item != null) {
                Context context = v.getContext();
                // Opens the match details for the bound item's match id, started from the row
                // view's context.
                context.startActivity(MatchInfoActivity.createIntent(context, item.getFmatchrid()));
            }
        }
    }
}
