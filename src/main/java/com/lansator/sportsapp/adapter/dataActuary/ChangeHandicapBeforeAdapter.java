/*
 * Binds one PanListBean per column of a horizontal odds list, and gives the row at adapter
 * position 0 a different layout from every later row. Each bind reads the bean at the holder's
 * adapter position. It hides or shows the max cells, then colours the name cell from a fixed map
 * keyed by the bean's name. Next it fills date, time and odds text. Last, applyStatusColor colours
 * the home and away min cells, and only row 0 gets a non-plain colour there. Colours are resolved
 * once in the constructor and reused by every bind.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.util.NumberUtil;

public class ChangeHandicapBeforeAdapter extends BaseRecyclerAdapter<ChangeHandicapBeforeAdapter.BeforeVH, ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> {

    private int transparentColor;
    private int greenColor;
    private int redColor;
    private int primaryTextColor;
    /**
     * Keys are the exact name strings a PanListBean can carry; a name not present here gets a
     * plain name cell.
     */
    private ArrayMap<String, Integer> statusColors = new ArrayMap<>();

    public ChangeHandicapBeforeAdapter(Context context) {
        super(context);
        greenColor = context.getResources().getColor(R.color.data_analysis_green);
        redColor = context.getResources().getColor(R.color.red);
        transparentColor = context.getResources().getColor(R.color.transparent);
        primaryTextColor = context.getResources().getColor(R.color.primary_text_color);

        // Each value is resolved from Resources when the adapter is built, so the map holds colour
        // ints ready for setBackgroundColor.
        statusColors.put("早", context.getResources().getColor(R.color.red));
        statusColors.put("未", context.getResources().getColor(R.color.data_analysis_blue));
        statusColors.put("即时", context.getResources().getColor(R.color.main_color));
    }

    @Override
    public BeforeVH inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_match_before_child, parent, false);
        return new BeforeVH(view);
    }

    @Override
    public void bindViewHolder(BeforeVH beforeVH, int position, View.OnClickListener listener) {
        // Uses the holder's adapter position, not the position argument, and stops the bind at
        // NO_POSITION so no stale item is drawn.
        if (beforeVH == null || beforeVH.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int adapterPosition = beforeVH.getAdapterPosition();

        ChangeHandicapOdds.DataBeanX.DataBean.PanListBean item = getItem(adapterPosition);

        if (item == null) {
            return;
        }

        // The first item shows the current odds
        boolean isFirstItem = adapterPosition == 0;

        // Row 0 hides both max cells and their dividers, and INVISIBLE on the type row keeps its
        // space while hiding it.
        beforeVH.hOddsDivider.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        beforeVH.hMaxTv.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        beforeVH.aOddsDivider.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        beforeVH.aMaxTv.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        beforeVH.typeLl.setVisibility(isFirstItem ? View.INVISIBLE : View.VISIBLE);
        // If the name is a map key, the name cell gets white text on the mapped colour; otherwise
        // it gets primary text on transparent. Both properties are always set, so a recycled
        // holder cannot keep another row's colour.
        Integer integer = statusColors.get(item.getName());
        beforeVH.nameTv.setTextColor(integer == null ? primaryTextColor : Color.WHITE);
        // The map is read a second time here; it returns the same non-null Integer as the first
        // lookup, since nothing changes the map during a bind.
        beforeVH.nameTv.setBackgroundColor(integer == null ? transparentColor : statusColors.get(item.getName()));
        beforeVH.dateTv.setText(item.getDate());
        beforeVH.timeTv.setText(item.getNowTime());
        beforeVH.nameTv.setText(item.getName());
        beforeVH.panTv.setText(item.getPan());
        beforeVH.hMaxTv.setText(item.getHMax());
        beforeVH.aMaxTv.setText(item.getAMax());
        // Row 0 fills the min cells with the now values; every other row shows the min values.
        beforeVH.hMinTv.setText(isFirstItem ? item.getHNow() : item.getHMin());
        beforeVH.aMinTv.setText(isFirstItem ? item.getANow() : item.getAMin());

        // Home and away cells each get their colour from their own asc string.
        applyStatusColor(isFirstItem, beforeVH.hMinTv, item.getHasc());
        applyStatusColor(isFirstItem, beforeVH.aMinTv, item.getAasc());

    }

    /**
     * On row 0, status type 0 gives a plain cell, 1 gives red with white text and any other value
     * gives green with white text. Other rows are always reset to plain, so recycled views don't
     * keep row 0 colours.
     */
    private void applyStatusColor(boolean isFirstItem, TextView textView, String status) {
        int statusType = NumberUtil.getStatusType(status);
        if (isFirstItem) {
            int backgroundColor;
            int textColor;
            if (statusType == 0) {
                backgroundColor = transparentColor;
                textColor = primaryTextColor;
            } else if (statusType == 1) {
                backgroundColor = redColor;
                textColor = Color.WHITE;
            } else {
                backgroundColor = greenColor;
                textColor = Color.WHITE;
            }
            textView.setBackgroundColor(backgroundColor);
            textView.setTextColor(textColor);
        } else {
            textView.setBackgroundColor(transparentColor);
            textView.setTextColor(primaryTextColor);
        }
    }

    /**
     * Needs every listed id in item_change_handicap_match_before_child, because ButterKnife.bind
     * runs in the constructor.
     */
    static class BeforeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.type_ll)
        LinearLayout typeLl;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pan_tv)
        TextView panTv;
        @BindView(R.id.hMaxTv)
        TextView hMaxTv;
        @BindView(R.id.aMaxTv)
        TextView aMaxTv;
        @BindView(R.id.hMinTv)
        TextView hMinTv;
        @BindView(R.id.aMinTv)
        TextView aMinTv;
        @BindView(R.id.hOddsDivider)
        View hOddsDivider;
        @BindView(R.id.aOddsDivider)
        View aOddsDivider;

        public BeforeVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
