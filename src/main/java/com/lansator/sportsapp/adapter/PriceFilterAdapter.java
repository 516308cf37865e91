/*
 * Shows price choices as filter items and highlights the one at selectedPosition with orange text
 * and another frame drawable. Binding and recycling come from the generic BaseListAdapter, whose
 * holder supplies the row position.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.LiveGetLiveTypeModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

public class PriceFilterAdapter extends BaseListAdapter<LiveGetLiveTypeModel.DataEntity.PriceListEntity> {


    public PriceFilterAdapter(Context context, int layoutId, List<LiveGetLiveTypeModel.DataEntity.PriceListEntity> dataList) {
        super(context, layoutId, dataList);
    }

    /**
     * An int field starts at 0, so the first price is highlighted until setSelectedPosition is
     * called; that setter redraws at once.
     */
    int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, LiveGetLiveTypeModel.DataEntity.PriceListEntity data) {
        // Only a price whose formatted text is exactly "0" shows 免费; otherwise the raw price shows
        // with a V suffix, e.g. 10 gives "10V".
        String price = DateFormatter.format(data.getPrice());
        if (price.equals("0")) {
            holder.setText(R.id.tv_type, "免费");
        } else {
            holder.setText(R.id.tv_type, String.valueOf(data.getPrice() + "V"));
        }
        // Both branches set the text color and the frame, so recycled rows lose an old highlight.
        if (holder.getPosition() == selectedPosition) {
            ((TextView) (holder.getView(R.id.tv_type))).setTextColor(Color.parseColor("#F7AA00"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livedefault_kuang);
        } else {
            ((TextView) (holder.getView(R.id.tv_type))).setTextColor(Color.parseColor("#02a1db"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livebut_kuang);
        }
    }

}
