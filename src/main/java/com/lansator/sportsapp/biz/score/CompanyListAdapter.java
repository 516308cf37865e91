/*
 * Shows company entries in a RecyclerView and lets the user pick one. Each row is drawn
 * highlighted when its company id equals selectedCompanyId: white background, indicator shown,
 * border hidden. Otherwise the row is drawn plain. One shared click listener reads the tapped
 * row's item from the view tag, stores its id and redraws every row. It then passes the item to
 * the optional OnCompanySelectListener.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CompanyModel;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

/**
 * Package：com.lansator.sportsapp.biz.score
 */
public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder> {

    /**
     * The caller's list is kept by reference, so a change made to it by the owner only shows after
     * the owner notifies this adapter.
     */
    private List<CompanyModel.DataEntity> dataList;
    private Context context;
    private int defaultBgColor;
    /**
     * -1 marks "nothing selected", so no row is highlighted before the first tap, unless an
     * entry's own id happens to be -1.
     */
    private int selectedCompanyId = -1;

    private OnCompanySelectListener listener;

    public CompanyListAdapter(Context context, List<CompanyModel.DataEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Resolved once here so that every bind reuses the same color for unselected rows.
        defaultBgColor = ColorUtil.getColor(context, R.color.match_score_form_item);
    }

    public interface OnCompanySelectListener {
        void onCompanySelected(CompanyModel.DataEntity item);
    }

    public void setOnCompanySelectListener(OnCompanySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_match_company_list, parent, false);
        return new CompanyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        CompanyModel.DataEntity item = dataList.get(position);

        // Both branches set all three views because holders are recycled. A reused view that was
        // highlighted would otherwise keep its indicator.
        if (item.getCompanyId() == selectedCompanyId) {
            holder.backgroundLayout.setBackgroundColor(Color.WHITE);
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.borderView.setVisibility(View.GONE);
        } else {
            holder.backgroundLayout.setBackgroundColor(defaultBgColor);
            holder.indicatorView.setVisibility(View.GONE);
            holder.borderView.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(item.getCompanyName());

        // Storing the item as the tag lets the one shared listener know which entry was tapped
        // without looking up its position.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * A single instance is shared by all rows and reads everything it needs from the tapped view.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //item选中
            Object tag = v.getTag();
            // Ignores views whose tag is missing or holds some other type.
            if (null == tag || !(tag instanceof CompanyModel.DataEntity)) {
                return;
            }

            CompanyModel.DataEntity item = (CompanyModel.DataEntity) tag;
            selectedCompanyId = item.getCompanyId();
            // Redraws every row, because the previously highlighted row must lose its highlight
            // and its position is not tracked.
            notifyDataSetChanged();

            // Called after the redraw. With no listener set, a tap only changes the highlight.
            if (null != listener) {
                listener.onCompanySelected(item);
            }
        }
    };

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout backgroundLayout;
        TextView nameText;
        View indicatorView;
        View borderView;

        CompanyViewHolder(View itemView) {
            super(itemView);

            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.odds_company_layout);
            nameText = (TextView) itemView.findViewById(R.id.odds_company_tv);
            indicatorView = itemView.findViewById(R.id.odds_company_indicator_view);
            borderView = itemView.findViewById(R.id.odds_company_border_view);
        }
    }
}
