/*
 * Adapts OrderFilter entries as OrderFilterView items for a RecyclerFlowLayout or any ArrayAdapter
 * user. The id and view of the last clicked option are kept in the adapter and read by the caller
 * through the two getters. A click does not notify the adapter, so other items keep their look
 * until getView binds them again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

/**
 * <per>
 * 排序条件的简单适配器
 * </per>
 */
public class OrderFilterAdapter extends ArrayAdapter<HomeTjFilterData.OrderFilter> implements RecyclerFlowLayout.FlowAdapter {

    /**
     * Id of the last clicked option; changed only by a click and compared in getView.
     */
    private String selectedOrderId = "";
    /**
     * View of the last clicked option; null until the first click.
     */
    private OrderFilterView selectedView;

    public OrderFilterAdapter(@NonNull Context context, List<HomeTjFilterData.OrderFilter> orderTypes) {
        // Resource 0 is unused because both createView and getView inflate the order layout
        // themselves.
        super(context, 0, orderTypes);
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_order, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_order, parent, false);
        }

        final OrderFilterView orderView = convertView.findViewById(R.id.fv);
        final HomeTjFilterData.OrderFilter order = getItem(position);

        orderView.setName(order.getName());

        // The item whose id matches the stored selection has its direction toggled, and every
        // other item is reset to its plain state.
        if (TextUtils.equals(order.getId(), selectedOrderId)) {
            orderView.toggleOrder();
        } else {
            orderView.reset();
        }

        orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and view are stored together so getSelectedOrderId and getSelectedView
                // describe the same click.
                selectedOrderId = order.getId();

                // Only the clicked view changes here; the previously clicked view is not reset,
                // because nothing asks the adapter to redraw.
                orderView.toggleOrder();

                selectedView = orderView;
                StatisticHelper.trackEvent(v.getContext(), "", order.getId());
            }
        });

        return convertView;
    }

    public String getSelectedOrderId() {
        return selectedOrderId;
    }

    public OrderFilterView getSelectedView() {
        return selectedView;
    }
}
