/*
 * Single-choice list of match-time options backed by OddsTime.DataBean select flags and the
 * item_filter_odds layout. A row click clears every flag except the tapped one and refreshes the
 * whole list. getSelectedItem returns the first flagged bean or null, and selectById marks the
 * bean with a given id for preselection. Unlike the multi-select filter adapters, the payload path
 * here is used only when some caller posts a bean payload.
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
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class FilterTimeAdapter extends BaseRecyclerAdapter<FilterTimeAdapter.FilterOddsVH, OddsTime.DataBean> implements BaseRecyclerAdapter.ItemClickListener<FilterTimeAdapter.FilterOddsVH, OddsTime.DataBean> {

    public FilterTimeAdapter(Context context) {
        super(context);
        // Makes this adapter receive its own row clicks in onItemClick.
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
        // Only leagueTv is clickable, matching the id check in onItemClick.
        holder.leagueTv.setOnClickListener(listener);
    }

    private void renderItem(FilterOddsVH holder, OddsTime.DataBean dataBean) {
        holder.leagueTv.setText(dataBean.getName());
        holder.leagueTv.setSelected(dataBean.isSelect());
        if (dataBean.isSelect()) {
            try {
                // A selected option takes its bean's color string as background; a malformed
                // string throws and is ignored.
                holder.leagueTv.setBackgroundColor(Color.parseColor(dataBean.getColor()));
            } catch (Exception ex) {
                // an unparsable color keeps the current background
            }
        }else {
            // Unselected options always get the shared drawable back.
            holder.leagueTv.setBackgroundResource(R.drawable.selector_solid_white_orange_stroke_gray);
        }
    }

    @Override
    public void bindItemPayloads(FilterOddsVH holder, int position, View.OnClickListener listener, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            // No payload means a normal full bind by the base class.
            super.bindItemPayloads(holder, position, listener, payloads);
        } else {
            Object obj = payloads.get(0);
            // Only the first payload is used, and only when it is an OddsTime.DataBean.
            if (obj != null && obj instanceof OddsTime.DataBean) {
                renderItem(holder, (OddsTime.DataBean) obj);
            }
        }
    }

    @Override
    public void onItemClick(View v, FilterOddsVH vh, BaseRecyclerAdapter<FilterOddsVH, OddsTime.DataBean> adapter) {
        int i = v.getId();
        if (i == R.id.league_tv) {
            // Selection is exclusive here, unlike the toggle used by the other filter adapters.
            selectOnly(vh.getAdapterPosition());
        }
    }

    /**
     * Sets each flag to whether its index equals position, e.g. clicking position 2 of four
     * options gives [false, false, true, false]; the full refresh repaints the deselected rows
     * too.
     */
    private void selectOnly(int position) {
        List<OddsTime.DataBean> list = getDataList();

        int i = 0;
        for (OddsTime.DataBean bean : list) {
            bean.setSelect(i == position);
            i++;
        }

        notifyDataSetChanged();
    }

    /**
     * The first flagged bean in list order wins; null when none is flagged, which
     * FilterTimeActivity treats as nothing to confirm.
     */
    public OddsTime.DataBean getSelectedItem() {
        List<OddsTime.DataBean> list = getDataList();
        for (OddsTime.DataBean bean : list) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Only the first bean whose parsed id equals id is marked; other flags are left as they are
     * and no refresh is requested, so the change shows at the next bind.
     */
    public void selectById(int id) {
        List<OddsTime.DataBean> list = getDataList();
        for (OddsTime.DataBean bean : list) {
            if (NumberUtil.toInt(bean.getId()) == id) {
                bean.setSelect(true);
                break;
            }
        }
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
