/*
 * Shows type choices by name and highlights the one at selectedPosition with orange text and
 * another frame drawable. The generic BaseListAdapter handles the rows, and its holder supplies
 * each row's position.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.LiveGetLiveTypeModel;

import java.util.List;

public class TypeFilterAdapter extends BaseListAdapter<LiveGetLiveTypeModel.DataEntity.TypeListEntity> {

    public TypeFilterAdapter(Context context, int layoutId, List<LiveGetLiveTypeModel.DataEntity.TypeListEntity> dataList) {
        super(context, layoutId, dataList);
    }

    /**
     * Starts at 0, so the first type is highlighted before any call to setSelectedPosition, which
     * redraws the list.
     */
    int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, LiveGetLiveTypeModel.DataEntity.TypeListEntity data) {
        holder.setText(R.id.tv_type, data.getFNAME());
        // Both branches set color and frame, so a recycled row never keeps a previous highlight.
        if (holder.getPosition() == selectedPosition) {
            ((TextView) (holder.getView(R.id.tv_type))).setTextColor(Color.parseColor("#F7AA00"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livedefault_kuang);
        } else {
            ((TextView) (holder.getView(R.id.tv_type))).setTextColor(Color.parseColor("#02a1db"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livebut_kuang);
        }
    }

}
