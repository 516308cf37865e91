/*
 * Multi-select list of odds companies, one OddsCompany.DataBean per row using the item_filter_odds
 * layout. The selection lives only in each bean's select flag. A row click flips that flag and
 * notifies the row with the bean as payload for a repaint of that row alone, and invertSelection
 * and selectAll rewrite every flag and refresh the full list. getSelectedItems returns the flagged
 * beans in order.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;

import java.util.ArrayList;
import java.util.List;

public class FilterOddsAdapter extends BaseRecyclerAdapter<FilterOddsAdapter.FilterOddsVH, OddsCompany.DataBean> implements BaseRecyclerAdapter.ItemClickListener<FilterOddsAdapter.FilterOddsVH, OddsCompany.DataBean> {

    public FilterOddsAdapter(Context context) {
        super(context);
        // Clicks on rows are delivered back to this adapter's onItemClick.
        setItemClickListener(this);
    }

    @Override
    public FilterOddsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_filter_odds, parent, false);
        return new FilterOddsVH(itemView);
    }

    @Override
    public void bindItem(FilterOddsVH holder, int position, View.OnClickListener listener) {
        renderItem(holder, getItem(position));
        // The click listener goes on leagueTv alone, the id onItemClick tests for.
        holder.leagueTv.setOnClickListener(listener);
    }

    private void renderItem(FilterOddsVH holder, OddsCompany.DataBean leagueBean) {
        holder.leagueTv.setText(leagueBean.getName());
        // Keeps the view's selected state equal to the bean's flag.
        holder.leagueTv.setSelected(leagueBean.isSelect());
        if (leagueBean.isSelect()) {
            try {
                // The company's color string becomes the solid background of a selected row; a
                // malformed value is caught and the previous background stays.
                holder.leagueTv.setBackgroundColor(Color.parseColor(leagueBean.getColor()));
            } catch (Exception ex) {
                // an unparsable color keeps the current background
            }
        }else {
            // The shared drawable is restored whenever a row is not selected.
            holder.leagueTv.setBackgroundResource(R.drawable.selector_solid_white_orange_stroke_gray);
        }
    }

    @Override
    public void bindItemPayloads(FilterOddsVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        // An empty or null payload list falls back to the base class's full bind.
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemPayloads(holder, position, listener, payloads);
        } else {
            // Only the first payload counts, and it must be an OddsCompany.DataBean to cause a
            // repaint.
            Object obj = payloads.get(0);
            if (obj != null && obj instanceof OddsCompany.DataBean) {
                renderItem(holder, (OddsCompany.DataBean) obj);
            }
        }
    }

    @Override
    public void onItemClick(View v, FilterOddsVH vh, BaseRecyclerAdapter<FilterOddsVH, OddsCompany.DataBean> adapter) {
        int i = v.getId();
        if (i == R.id.league_tv) {
            // Read at click time, the adapter position points at the row as it is now.
            toggleSelect(vh.getAdapterPosition());
        }
    }

    private void toggleSelect(int position) {
        OddsCompany.DataBean vo = getItem(position);
        vo.setSelect(!vo.isSelect());
        // The bean payload makes bindItemPayloads repaint this row without a full rebind.
        notifyItemChanged(position, vo);
    }

    /**
     * Each company's flag is reversed, e.g. [true, true] becomes [false, false], then all rows
     * refresh.
     */
    public void invertSelection() {
        int count = getItemCount();
        OddsCompany.DataBean vo;
        for (int i = 0; i < count; i++) {
            vo = getItem(i);
            vo.setSelect(!vo.isSelect());
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every company, then refreshes all rows.
     */
    public void selectAll() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            getItem(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selected companies, the same objects held by the adapter, in order; empty if
     * none is flagged.
     */
    public List<OddsCompany.DataBean> getSelectedItems() {
        List<OddsCompany.DataBean> list = new ArrayList<>();
        int count = getItemCount();
        OddsCompany.DataBean vo;
        for (int i = 0; i < count; i++) {
            vo = getItem(i);
            if (vo.isSelect()) {
                list.add(vo);
            }
        }
        return list;
    }


    static class FilterOddsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.league_tv)
        TextView leagueTv;

        public FilterOddsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
