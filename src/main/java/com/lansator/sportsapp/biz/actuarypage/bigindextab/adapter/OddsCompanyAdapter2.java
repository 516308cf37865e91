/*
 * Shows one row per odds entry with the company name, and reports taps on that name to a single
 * optional listener. The list passed in is used as given and decides the item count.
 * onBindViewHolder fills the name and attaches a click handler. The handler passes the tapped
 * entry and its holder to whatever listener is set at that moment, and does nothing if none is
 * set.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.OddsTrendDetailInfo;

import java.util.List;

public class OddsCompanyAdapter2 extends RecyclerView.Adapter<OddsCompanyAdapter2.CompanyHolder> {
    private Context context;
    private List<OddsTrendDetailInfo.OddEntity> oddsList;

    /**
     * Null until setOnCompanyClickListener is called. It is read at click time, not at bind time,
     * so a listener set after rows are bound still gets their clicks.
     */
    private CompanyClickListener listener;

    public OddsCompanyAdapter2(Context context, List<OddsTrendDetailInfo.OddEntity> oddsList) {
        this.context = context;
        this.oddsList = oddsList;
    }

    public void setOnCompanyClickListener(CompanyClickListener l) {
        this.listener = l;
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument sizes the row from the parent's layout params without adding it to
        // the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_handicap_company, parent, false);
        CompanyHolder holder = new CompanyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CompanyHolder holder, int position) {
        final OddsTrendDetailInfo.OddEntity oddEntity = oddsList.get(position);
        holder.companyNameTv.setText(oddEntity.getCompanyName());

        // A new listener is attached on every bind. It captures this position's entry, so a
        // recycled holder reports the entry it now shows, not an earlier one.
        holder.companyNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCompanyClick(oddEntity, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return oddsList.size();
    }

    public static class CompanyHolder extends RecyclerView.ViewHolder {
        public TextView companyNameTv;

        public CompanyHolder(View itemView) {
            super(itemView);
            companyNameTv = (TextView) itemView.findViewById(R.id.company_name_tv);
        }
    }

    /**
     * The holder is handed back with the entry so the callback can change that row's views
     * directly.
     */
    public interface CompanyClickListener {
        void onCompanyClick(OddsTrendDetailInfo.OddEntity oddEntity, CompanyHolder holder);
    }
}
