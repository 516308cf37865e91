/*
 * Shows odds companies as buttons whose selected state mirrors each OddsCompany. All buttons share
 * one click listener passed in by the caller, which can tell them apart through the company id
 * stored as each button's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.OddsCompany;

import java.util.List;

public class OddsCompanyAdapter2 extends BaseListAdapter {

    private android.view.View.OnClickListener m_itemClickListener;

    public OddsCompanyAdapter2(Context context, List<OddsCompany> items, android.view.View.OnClickListener listener)
    {
        super(context);
        this.items = items;
        this.m_itemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem comes from BaseListAdapter; the cast assumes the list holds only OddsCompany
        // objects.
        OddsCompany item = (OddsCompany)this.getItem(position);

        OddsCompanyViewHolder holder = null;

        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.activity_oddscompanysetting_item, null);

            holder = new OddsCompanyViewHolder();
            holder.companyButton = (Button) convertView.findViewById(R.id.btn_item);

            convertView.setTag(holder);
        }else{
            holder = (OddsCompanyViewHolder)convertView.getTag();
        }

        // The tag is the only link from a click back to its company, so it is reset on every bind
        // of a recycled row.
        holder.companyButton.setTag(item.getCompanyId());
        // The selected state is copied from the item on each bind.
        holder.companyButton.setSelected(item.getIsSelected());
        // The label is LoginChecker.getPipeSegment applied to the company name, not the raw name.
        holder.companyButton.setText(LoginChecker.getPipeSegment(item.getCompanyName()));
        holder.companyButton.setOnClickListener(m_itemClickListener);

        return convertView;
    }

    private static class OddsCompanyViewHolder{
        Button companyButton;
    }


}
