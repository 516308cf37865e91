/*
 * Lists payment methods; each row holds a name, a red amount and a radio mark that reflects the
 * method's isSelected flag. Rows are built once in code with children at fixed indices: 0 for the
 * name, 1 for the amount, 2 for the radio. getView relies on those indices when refilling a
 * recycled row. The adapter never changes the selection itself; it only mirrors getIsSelected on
 * each bind.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansator.sportsapp.model.Payments;

import java.util.List;

/**
 * 商城支付方式列表：每行 支付方式名、按该方式费率算出的应付金额、单选标记（选中由页面设 isSelected）
 */
public class PaymentsAdapter extends BaseListAdapter {

    public PaymentsAdapter(Context context, List<Payments> payments) {
        super(context);
        this.items = payments;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 12 dp in pixels, for example 24 px at density 2.0, applied on all four sides.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView nameTv = new TextView(context);
            nameTv.setTextSize(15);
            nameTv.setTextColor(0xFF333333);
            row.addView(nameTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView amountTv = new TextView(context);
            amountTv.setTextSize(14);
            amountTv.setTextColor(0xFFE53935);
            row.addView(amountTv);
            RadioButton checkRb = new RadioButton(context);
            // 整行的点击由列表处理
            checkRb.setClickable(false);
            // A focusable child inside a list row keeps the list from receiving item clicks, so
            // focus is disabled as well as clicking.
            checkRb.setFocusable(false);
            row.addView(checkRb);
        }
        Payments payment = (Payments) getItems().get(position);
        ((TextView) row.getChildAt(0)).setText(payment.getFPAYMENTNAME());
        String amount = payment.getLocalPayAmount();
        ((TextView) row.getChildAt(1)).setText(amount == null ? "" : "￥" + amount);
        ((RadioButton) row.getChildAt(2)).setChecked(payment.getIsSelected());
        return row;
    }
}
