/*
 * Turns a list of Referral objects into item_match_referral rows showing the product name, the
 * matchup with its time, and the price. Each row's buy button is hooked to one listener from the
 * page. The button's tag holds its Referral, so that listener learns which referral was pressed by
 * reading getTag. Rows are recycled, but their views are found by id again on each bind.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Referral;

import java.util.List;

/**
 * 一场比赛的推介列表：产品名、对阵与开赛时间、价格和“付费查看”按钮（按钮的 tag 为该推介）
 */
public class ReferralAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<Referral> referrals;
    private final View.OnClickListener buyListener;

    public ReferralAdapter(Context context, List<Referral> referrals, View.OnClickListener buyListener) {
        this.inflater = LayoutInflater.from(context);
        this.referrals = referrals;
        this.buyListener = buyListener;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return referrals == null ? 0 : referrals.size();
    }

    @Override
    public Referral getItem(int position) {
        return referrals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_match_referral, parent, false);
        }
        Referral referral = getItem(position);
        ((TextView) convertView.findViewById(R.id.product_name_tv)).setText(referral.getProductName());
        ((TextView) convertView.findViewById(R.id.match_tv)).setText(referral.getMatchAgainst() + "  " + referral.getMatchTime());
        ((TextView) convertView.findViewById(R.id.price_tv)).setText(String.valueOf(referral.getPrice()));
        View buyBtn = convertView.findViewById(R.id.btn_item_fbz);
        // Re-tagging on every bind keeps a recycled button from reporting the referral of the row
        // it showed last.
        buyBtn.setTag(referral);
        buyBtn.setOnClickListener(buyListener);
        return convertView;
    }
}
