/*
 * Lists goods orders in a ListView, showing for each order its number, a formatted date, the first
 * order line's picture and product name, a status name and the pay total. It keeps its own orders
 * list and overrides getCount to use it. The inflater, imageLoader, displayOptions and
 * loadingListener come from BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsAllOrdersListItem;

import java.util.List;

public class GoodsOrdersAdapter  extends BaseListAdapter {


	public GoodsOrdersAdapter(Context context, List<GoodsAllOrdersListItem> orders)
	{
		super(context);
        this.orders = orders;
	}

    private  List<GoodsAllOrdersListItem> orders;
    /**
     * Holder shared across getView calls; each call reassigns it before use, either to a new
     * holder or to the one tagged on the recycled view.
     */
    private GoodsOrderViewHolder holder = new GoodsOrderViewHolder();

    @Override
    public int getCount() {
        System.out.println("mDates.size()=" + orders.size());
        return orders.size();
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        GoodsAllOrdersListItem goodsOrder = orders.get(position);
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_goods_orders_list_item, null);

            holder = new GoodsOrderViewHolder();
            holder.orderNumText = (TextView)convertView.findViewById(R.id.tv_ordernum);
            holder.orderDateText = (TextView)convertView.findViewById(R.id.tv_orderdate);
            holder.orderImage = (ImageView)convertView.findViewById(R.id.orderImage);
            holder.orderDescText = (TextView)convertView.findViewById(R.id.orderText);
            holder.orderStateText = (TextView)convertView.findViewById(R.id.tv_orderState);
            holder.payText = (TextView)convertView.findViewById(R.id.tv_pay);

			convertView.setTag(holder);
		}else{
			holder = (GoodsOrderViewHolder)convertView.getTag();
		}

        holder.orderNumText.setText(goodsOrder.getNo());
        // The pattern gives a two-digit year, month and day, then hours and minutes on a 24-hour
        // clock.
        holder.orderDateText.setText(DateFormat.format("yy-MM-dd HH:mm", goodsOrder.getDate()).toString());

        // Only the first order line is shown, so an order with an empty item list throws
        // IndexOutOfBoundsException here. The picture is loaded through the base class's
        // imageLoader with its display options and listener.
        imageLoader.displayImage(goodsOrder.getOrderItems().get(0).getFPICPATH(), holder.orderImage,
                displayOptions, loadingListener);

        holder.orderDescText.setText(goodsOrder.getOrderItems().get(0).getFPRODUCTNAME());
        holder.orderStateText.setText(goodsOrder.getStatusName());
        holder.payText.setText(String.valueOf(goodsOrder.getPayTotal()));

		return convertView;
		
	}
	
	
	private class GoodsOrderViewHolder
	{
        TextView orderNumText;
        TextView orderDateText;
        ImageView orderImage;
        TextView orderDescText;
        TextView orderStateText;
        TextView payText;
	}

}
