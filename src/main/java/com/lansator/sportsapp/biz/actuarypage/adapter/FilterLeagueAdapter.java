/*
 * Multi-select list of leagues built from OddsLeague.DataBean.LeagueBean items and shown with the
 * shared item_filter_odds row layout. Each bean's select flag is the only record of the selection.
 * Tapping a row toggles that flag and posts the bean as a payload so bindItemPayloads repaints
 * just that row, while invertSelection and selectAll rewrite all flags and rebind everything.
 * getSelectedItems collects the flagged beans in list order.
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
import com.lansator.sportsapp.model.matchOdds.OddsLeague;

import java.util.ArrayList;
import java.util.List;

public class FilterLeagueAdapter extends BaseRecyclerAdapter<FilterLeagueAdapter.FilterOddsVH, OddsLeague.DataBean.LeagueBean> implements BaseRecyclerAdapter.ItemClickListener<FilterLeagueAdapter.FilterOddsVH, OddsLeague.DataBean.LeagueBean> {

    public FilterLeagueAdapter(Context context) {
        super(context);
        // Registers this adapter as the handler for row clicks, which are answered in onItemClick.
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
        // Only leagueTv carries the listener, matching the id test in onItemClick.
        holder.leagueTv.setOnClickListener(listener);
    }

    private void renderItem(FilterOddsVH holder, OddsLeague.DataBean.LeagueBean leagueBean) {
        holder.leagueTv.setText(leagueBean.getName());
        // The selected state is mirrored on the view so state-dependent drawables follow it.
        holder.leagueTv.setSelected(leagueBean.isSelect());
        if (leagueBean.isSelect()) {
            try {
                // Selected rows use the league's own color string; a malformed value throws and
                // the row keeps whatever background it had.
                holder.leagueTv.setBackgroundColor(Color.parseColor(leagueBean.getColor()));
            } catch (Exception ex) {
                // an unparsable color keeps the current background
            }
        }else {
            // Deselected rows get the shared drawable again, replacing a color set while selected.
            holder.leagueTv.setBackgroundResource(R.drawable.selector_solid_white_orange_stroke_gray);
        }
    }

    @Override
    public void bindItemPayloads(FilterOddsVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        // A null or empty payload list means a full bind through the base class.
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemPayloads(holder, position, listener, payloads);
        } else {
            // Only the first payload is read; any object that is not a LeagueBean leaves the row
            // unchanged.
            Object obj = payloads.get(0);
            if (obj != null && obj instanceof OddsLeague.DataBean.LeagueBean) {
                renderItem(holder, (OddsLeague.DataBean.LeagueBean) obj);
            }
        }
    }

    @Override
    public void onItemClick(View v, FilterOddsVH vh, BaseRecyclerAdapter<FilterOddsVH, OddsLeague.DataBean.LeagueBean> adapter) {
        int i = v.getId();
        if (i == R.id.league_tv) {
            // The position is taken at click time, so the toggle hits the row's current index.
            toggleSelect(vh.getAdapterPosition());
        }
    }

    private void toggleSelect(int position) {
        OddsLeague.DataBean.LeagueBean vo = getItem(position);
        vo.setSelect(!vo.isSelect());
        // Passing the bean as payload gives a partial rebind of this single row.
        notifyItemChanged(position, vo);
    }

    /**
     * Every flag is flipped, e.g. three leagues flagged [false, true, false] become [true, false,
     * true].
     */
    public void invertSelection() {
        int count = getItemCount();
        OddsLeague.DataBean.LeagueBean vo;
        for (int i = 0; i < count; i++) {
            vo = getItem(i);
            vo.setSelect(!vo.isSelect());
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves nothing unselected, then rebinds all rows to show it.
     */
    public void selectAll() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            getItem(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * A fresh list of the same bean objects in adapter order; empty when no flag is set.
     */
    public List<OddsLeague.DataBean.LeagueBean> getSelectedItems() {
        List<OddsLeague.DataBean.LeagueBean> list = new ArrayList<>();
        int count = getItemCount();
        OddsLeague.DataBean.LeagueBean vo;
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
