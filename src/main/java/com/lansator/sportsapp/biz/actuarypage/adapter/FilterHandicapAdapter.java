/*
 * Multi-select list of handicap options. The selection is the select flag on each
 * Handicap.DataBean, not adapter state, so it survives rebinding and is visible to whoever holds
 * the beans. A click toggles one flag and sends that bean as a change payload, so only its row is
 * repainted. invertSelection and selectAll change every flag and refresh the whole list, and
 * getSelectedItems reads the flags back in list order.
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
import com.lansator.sportsapp.model.matchOdds.Handicap;

import java.util.ArrayList;
import java.util.List;

public class FilterHandicapAdapter extends BaseRecyclerAdapter<FilterHandicapAdapter.FilterHandicapVH, Handicap.DataBean> implements BaseRecyclerAdapter.ItemClickListener<FilterHandicapAdapter.FilterHandicapVH, Handicap.DataBean> {
    public FilterHandicapAdapter(Context context) {
        super(context);
        // The adapter acts as its own click listener, so row clicks arrive at onItemClick.
        setItemClickListener(this);
    }

    @Override
    public FilterHandicapVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_filter_handicap, parent, false);
        return new FilterHandicapVH(itemView);
    }

    @Override
    public void bindItem(FilterHandicapVH holder, int position, View.OnClickListener listener) {
        renderItem(holder, getItem(position));
        // Only leagueTv gets the listener, which is why onItemClick checks for that id.
        holder.leagueTv.setOnClickListener(listener);
    }

    private void renderItem(FilterHandicapVH holder, Handicap.DataBean dataBean) {
        holder.leagueTv.setText(dataBean.getName());
        // setSelected drives any state-based drawable, while the branch below sets the background
        // directly.
        holder.leagueTv.setSelected(dataBean.isSelect());
        if (dataBean.isSelect()) {
            try {
                // The bean's color string, e.g. "#FF8800", is parsed here; a malformed value
                // throws and is swallowed below.
                holder.leagueTv.setBackgroundColor(Color.parseColor(dataBean.getColor()));
            } catch (Exception ex) {
                // an unparsable color keeps the current background
            }
        } else {
            // Unselected rows always return to the shared drawable, replacing any earlier solid
            // color.
            holder.leagueTv.setBackgroundResource(R.drawable.selector_solid_white_orange_stroke_gray);
        }
    }

    @Override
    public void bindItemPayloads(FilterHandicapVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        // Without payloads the base class does a full bind.
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemPayloads(holder, position, listener, payloads);
        } else {
            // Only the first payload is used; toggleSelect passes the bean, so the row is
            // repainted from it and its click listener is not set again.
            Object obj = payloads.get(0);
            if (obj != null && obj instanceof Handicap.DataBean) {
                renderItem(holder, (Handicap.DataBean) obj);
            }
        }
    }

    @Override
    public void onItemClick(View v, FilterHandicapVH vh, BaseRecyclerAdapter<FilterHandicapVH, Handicap.DataBean> adapter) {
        int i = v.getId();
        if (i == R.id.league_tv) {
            // The adapter position is read at click time, so the current row is toggled even after
            // items move.
            toggleSelect(vh.getAdapterPosition());
        }
    }

    private void toggleSelect(int position) {
        Handicap.DataBean vo = getItem(position);
        vo.setSelect(!vo.isSelect());
        notifyItemChanged(position, vo);
    }

    /**
     * Flips each flag, e.g. [true, false, false] becomes [false, true, true], then refreshes every
     * row.
     */
    public void invertSelection() {
        int count = getItemCount();
        Handicap.DataBean vo;
        for (int i = 0; i < count; i++) {
            vo = getItem(i);
            vo.setSelect(!vo.isSelect());
        }
        notifyDataSetChanged();
    }

    /**
     * Beans already selected stay selected; every row is refreshed afterwards.
     */
    public void selectAll() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            getItem(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same bean instances, empty when nothing is selected or the
     * adapter has no items.
     */
    public List<Handicap.DataBean> getSelectedItems() {
        List<Handicap.DataBean> list = new ArrayList<>();
        int count = getItemCount();
        Handicap.DataBean vo;
        for (int i = 0; i < count; i++) {
            vo = getItem(i);
            if (vo.isSelect()) {
                list.add(vo);
            }
        }
        return list;
    }

    static class FilterHandicapVH extends RecyclerView.ViewHolder {
        @BindView(R.id.league_tv)
        TextView leagueTv;

        public FilterHandicapVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
