/*
 * Shows one row per odds update for a single company: the first and third odds as text from their
 * numbers, the middle column from a name string, and the update time. Each odds column is coloured
 * from its own flag, so "1", "-1" and any other value give three different colours.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

/**
 * 每个赔率公司的在不同时间的赔率数据
 */
public class CompanyOddsAdapter extends RecyclerView.Adapter<CompanyOddsAdapter.OddsHolder> {
    private Context context;
    /**
     * Held by reference, so changes made by its owner appear once the adapter is notified.
     */
    private List<CompanyOddsChangModel.DataEntity> items;

    private String oddsType;

    public CompanyOddsAdapter(Context context, List<CompanyOddsChangModel.DataEntity> data,String type) {
        this.context = context;
        this.items = data;
        this.oddsType = type;
    }

    @Override
    public OddsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OddsHolder(LayoutInflater.from(context).inflate(R.layout.item_match_company_odds, parent, false));
    }

    @Override
    public void onBindViewHolder(OddsHolder holder, int position) {
        Logger.info("aaaaaaa", "onBindViewHolder:" +position);
        CompanyOddsChangModel.DataEntity entity = items.get(position);
        // Each column's colour comes from its own flag: FHPASC for the first, FCONCEDEDASC for the
        // middle, FAPASC for the third.
        setOddsColor(holder.odds1Tv,entity.getFHPASC());
        setOddsColor(holder.odds2Tv,entity.getFCONCEDEDASC());
        setOddsColor(holder.odds3Tv,entity.getFAPASC());
        holder.odds1Tv.setText(String.valueOf(entity.getFHP()));
        holder.odds3Tv.setText(String.valueOf(entity.getFAP()));
        holder.odds2Tv.setText(entity.getFCONCEDEDNAME());
        holder.updateTv.setText(entity.getShowTime());
    }


    /**
     * "1" gives red, "-1" gives odds_green, and any other value, null included since
     * TextUtils.equals accepts null, gives text_color_4. A colour is set on every bind, so
     * recycled rows never keep an earlier row's colour.
     */
    private void setOddsColor(TextView textView, String fhpAsc) {
        if (TextUtils.equals("1",fhpAsc)){
            textView.setTextColor(ColorUtil.getColor(context,R.color.red));
        }else if (TextUtils.equals("-1",fhpAsc)){
            textView.setTextColor(ColorUtil.getColor(context,R.color.odds_green));
        }else {
            textView.setTextColor(ColorUtil.getColor(context,R.color.text_color_4));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OddsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_odds_odds1_tv)
        TextView odds1Tv;
        @BindView(R.id.company_odds_odds2_tv)
        TextView odds2Tv;
        @BindView(R.id.company_odds_odds3_tv)
        TextView odds3Tv;
        @BindView(R.id.company_odds_update_tv)
        TextView updateTv;

        OddsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
