/*
 * Lists companies from the rate data with one row selectable, using the same row layout and
 * highlight scheme as CompanyListAdapter. Rows are matched on FCOMPANYID against
 * selectedCompanyId. That id can be set from outside before display, or changed by a tap. A tap
 * stores the id, redraws every row and passes only that id to the optional
 * OnCompanyIdSelectListener.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchDetailRateModel;

import java.util.List;

/**
 * Package：com.lansator.sportsapp.biz.score
 * Description：赔率的博彩公司列表Adapter
 */
public class MatchRateCompanyAdapter extends RecyclerView.Adapter<MatchRateCompanyAdapter.RateViewHolder> {

    private List<MatchDetailRateModel.DataEntity> dataList;
    private Context context;
    private int defaultBgColor;
    /**
     * A long, compared with FCOMPANYID in onBindViewHolder; -1 means nothing is selected.
     */
    private long selectedCompanyId = -1;

    private OnCompanyIdSelectListener listener;

    public MatchRateCompanyAdapter(Context context, List<MatchDetailRateModel.DataEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Resolved once for all unselected rows.
        defaultBgColor = ContextCompat.getColor(context, R.color.match_score_form_item);
    }

    public void setOnCompanySelectListener(OnCompanyIdSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化默认选中的id
     */
    public void setSelectedCompanyId(long selectedCompanyId) {
        // Only stores the id and triggers no redraw. Call it before the list is shown, or notify
        // the adapter afterwards.
        this.selectedCompanyId = selectedCompanyId;
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_match_company_list, parent, false);
        return new RateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        final MatchDetailRateModel.DataEntity item = dataList.get(position);

        // Both branches set all three views because recycled holders would otherwise keep an old
        // highlight.
        if (item.getFCOMPANYID() == selectedCompanyId) {
            holder.backgroundLayout.setBackgroundColor(Color.WHITE);
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.borderView.setVisibility(View.GONE);
        } else {
            holder.backgroundLayout.setBackgroundColor(defaultBgColor);
            holder.indicatorView.setVisibility(View.GONE);
            holder.borderView.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(item.getFODDCOMPANYNAME());

        // The tag lets the shared listener recover the tapped entry without looking up its
        // position.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //item选中
            Object tag = v.getTag();
            // Ignores views whose tag is missing or holds another type.
            if (null == tag || !(tag instanceof MatchDetailRateModel.DataEntity)) {
                return;
            }

            MatchDetailRateModel.DataEntity item = (MatchDetailRateModel.DataEntity) tag;
            selectedCompanyId = item.getFCOMPANYID();
            // A full redraw clears the old highlight, whose position is not tracked.
            notifyDataSetChanged();

            if (null != listener) {
                // Passes the id stored just above, which is the tapped entry's FCOMPANYID.
                listener.onCompanyIdSelected(selectedCompanyId);
            }
        }
    };

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class RateViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout backgroundLayout;
        TextView nameText;
        View indicatorView;
        View borderView;

        RateViewHolder(View itemView) {
            super(itemView);

            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.odds_company_layout);
            nameText = (TextView) itemView.findViewById(R.id.odds_company_tv);
            indicatorView = itemView.findViewById(R.id.odds_company_indicator_view);
            borderView = itemView.findViewById(R.id.odds_company_border_view);
        }
    }

    /**
     * Receives only the company id, not the row entry as CompanyListAdapter's listener does.
     */
    public interface OnCompanyIdSelectListener {
        void onCompanyIdSelected(long companyId);
    }
}
