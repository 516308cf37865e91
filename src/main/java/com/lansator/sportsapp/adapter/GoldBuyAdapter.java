/*
 * Binds gold-purchase options into ListView rows, each showing a radio button, a gold amount and a
 * price. Recycled row views are reused through a holder stored in the view's tag, and the items
 * list, the inflater and getItems come from BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoldBuyItem;

import java.util.List;

public class GoldBuyAdapter extends BaseListAdapter {

    public GoldBuyAdapter(Context context, List<GoldBuyItem> items)
    {
        super(context);

        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoldBuyViewHolder holder = null;
        if(convertView == null){
            // Inflation and the findViewById lookups run only when no recycled view is offered;
            // afterwards the holder is fetched back from the tag.
            convertView = inflater.inflate(R.layout.activity_paycenter_item,null);

            holder = new GoldBuyViewHolder();

            holder.payRadioButton = (RadioButton)convertView.findViewById(R.id.rb_paymessage);
            holder.goldText = (TextView)convertView.findViewById(R.id.tv_paygold);
            holder.moneyText = (TextView)convertView.findViewById(R.id.tv_paymoney);

            convertView.setTag(holder);
        }else{
            holder = (GoldBuyViewHolder)convertView.getTag();
        }

        // The cast assumes every element of items is a GoldBuyItem, which the constructor's
        // parameter type provides.
        GoldBuyItem goldBuyItem = (GoldBuyItem) this.getItems().get(position);
        // The amount is shown in red #FF0000, followed by the unit text, parsed as HTML.
        holder.goldText.setText(Html.fromHtml("<font color='#FF0000'>" + goldBuyItem.getFGOLD() + "</font>金币"));
        // The checked state is set on every bind from the item's flag, so a recycled row never
        // keeps another item's check.
        holder.payRadioButton.setChecked(goldBuyItem.getIsChecked());
        holder.moneyText.setText(goldBuyItem.getFMONEY() + "元");
        return convertView;
    }

    private static class GoldBuyViewHolder {
        RadioButton payRadioButton;		//支付信息
        TextView goldText;				//购买的金币
        TextView moneyText;				//付款金额
    }
}
