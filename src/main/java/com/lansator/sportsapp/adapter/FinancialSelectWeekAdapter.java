/*
 * Shows a list of weeks, each with a title and a start–end date range, and marks one selected row
 * with an indicator view and the title's selected state. The selection starts at the index of the
 * week passed to the constructor and moves to whichever row is tapped. After the list redraws, the
 * tapped week is reported to an optional OnWeekSelectedListener.
 */
package com.lansator.sportsapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.FinancialSelectWeek;

import java.util.List;
import java.util.Locale;

public class FinancialSelectWeekAdapter extends RecyclerView.Adapter {

    private List<FinancialSelectWeek> weeks;
    /**
     * Index into weeks of the highlighted row. It stays 0 when the list or the initial week is
     * null, and becomes -1 when indexOf finds no equal week, in which case no row is highlighted.
     */
    private int selectedPosition;
    private OnWeekSelectedListener selectedListener;

    public FinancialSelectWeekAdapter(List<FinancialSelectWeek> weeks,
                                      FinancialSelectWeek selectedFinancialWeek) {
        this.weeks = weeks;
        // getItemCount calls weeks.size(), so the list must be non-null once the adapter is
        // attached.
        if (weeks == null || selectedFinancialWeek == null) return;
        this.selectedPosition = weeks.indexOf(selectedFinancialWeek);
    }

    public static class WeekViewHolder extends RecyclerView.ViewHolder {
        public TextView weekText;
        public TextView dateRangeText;
        public View indicatorView;

        public WeekViewHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.indicator_view);
            weekText = (TextView) itemView.findViewById(R.id.week_tv);
            dateRangeText = (TextView) itemView.findViewById(R.id.date_range_tv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public WeekViewHolder inflateViewHolder(ViewGroup vg, int viewType) {
        View contentView = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.item_financial_sel_week, vg, false);
        return new WeekViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns WeekViewHolder instances.
        bindWeek((WeekViewHolder) holder, position);
    }

    public void bindWeek(final WeekViewHolder holder, int position) {
        final FinancialSelectWeek week = weeks.get(position);
        holder.weekText.setText(week.getSelectTitle());
        // Formats the range as "(start - end)"; for example, start "A" and end "B" give "(A - B)".
        holder.dateRangeText.setText(String.format(Locale.CHINESE,
                "(%s - %s)", week.getStartDate(), week.getEndDate()));
        // Visibility and the selected state are both set on every bind, so a recycled row drops
        // any old highlight.
        holder.indicatorView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.weekText.setSelected(selectedPosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current adapter position, because the position captured at
                // bind time may be stale. notifyDataSetChanged then rebinds every row, clearing
                // the old highlight and drawing the new one before the listener is told.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (selectedListener != null)
                    selectedListener.onWeekSelected(week);
            }
        });
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }


    public interface OnWeekSelectedListener {
        void onWeekSelected(FinancialSelectWeek week);
    }

    public void setOnWeekSelectedListener(OnWeekSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

}
