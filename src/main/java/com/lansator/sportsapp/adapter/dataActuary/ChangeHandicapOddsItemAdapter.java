/*
 * Draws one small cell per PanListBean in the horizontal list inside each card of
 * ChangeHandicapOddsAdapter. Each bind copies the bean's name, time and pan into text views. It
 * then colours the name cell from a fixed map keyed by the name string, falling back to
 * transparent.
 */
package com.lansator.sportsapp.adapter.dataActuary;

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
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;

import java.util.HashMap;

public class ChangeHandicapOddsItemAdapter extends BaseRecyclerAdapter<ChangeHandicapOddsItemAdapter.ChangeHandicapOddsItemVH, ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> {

    /**
     * Keyed by the exact name string of a PanListBean; the colours are resolved once in the
     * constructor.
     */
    private HashMap<String, Integer> statusColors = new HashMap<>();

    public ChangeHandicapOddsItemAdapter(Context context) {
        super(context);
        // This map has the same three keys as the map in ChangeHandicapBeforeAdapter, but two of
        // the keys get different colours.
        statusColors.put("早", context.getResources().getColor(R.color.data_analysis_blue));
        statusColors.put("未", context.getResources().getColor(R.color.red));
        statusColors.put("即时", context.getResources().getColor(R.color.main_color));
    }

    @Override
    public ChangeHandicapOddsItemVH inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_odds_item, parent, false);
        return new ChangeHandicapOddsItemVH(view);
    }

    /**
     * The position argument is used directly, with no NO_POSITION check; a null item leaves the
     * holder's previous contents in place.
     */
    @Override
    public void bindViewHolder(ChangeHandicapOddsItemVH vh, int position, View.OnClickListener listener) {
        ChangeHandicapOdds.DataBeanX.DataBean.PanListBean item = getItem(position);
        if (item != null) {
            vh.nameTv.setText(item.getName());
            vh.timeTv.setText(item.getTime());
            vh.panTv.setText(item.getPan());
            Integer statusColor = statusColors.get(item.getName());
            // Any name not in the map, including null, gives Color.TRANSPARENT, so a recycled cell
            // never keeps a coloured background from another name.
            vh.nameTv.setBackgroundColor(statusColor == null ? Color.TRANSPARENT : statusColor);
        }
    }

    /**
     * The three ids must exist in item_change_handicap_odds_item, because ButterKnife.bind runs in
     * the constructor.
     */
    public static class ChangeHandicapOddsItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pan_tv)
        TextView panTv;

        public ChangeHandicapOddsItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
