/*
 * Builds each RecyclerView row in code as a vertical pair of text views, name above detail, and
 * fills them from the RaidersTacticsDetail list. The grade passed to the constructor is reduced
 * once to a flag. Every row in one adapter therefore either shows or omits the upgrade-and-saving
 * tail, and a different grade needs a new adapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.financial.RaidersTacticsDetail;

import java.util.List;

/**
 * 理财报告的"消费策略"明细：每行一款推介——名称、购买场数和花费；未到最高等级（白金级 "5"）时
 * 再显示升级后的花费和可节省的金额
 */
public class FinancialStrategyAdapter extends RecyclerView.Adapter<FinancialStrategyAdapter.StrategyVH> {

    private static final String TOP_GRADE = "5";

    private final Context context;
    private final List<RaidersTacticsDetail> details;
    /**
     * True only when the grade equals TOP_GRADE; a null or any other grade leaves it false, so the
     * upgrade text is shown.
     */
    private final boolean topGrade;

    public FinancialStrategyAdapter(Context context, List<RaidersTacticsDetail> details, String grade) {
        this.context = context;
        this.details = details;
        this.topGrade = TOP_GRADE.equals(grade);
    }

    @Override
    public StrategyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12 dp converted to pixels; at density 2 this is 24 px on the sides and 12 px on top and
        // bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView nameTv = new TextView(context);
        nameTv.setTextSize(14);
        nameTv.setTextColor(0xFF333333);
        TextView detailTv = new TextView(context);
        detailTv.setTextSize(12);
        detailTv.setTextColor(0xFF999999);
        row.addView(nameTv);
        row.addView(detailTv);
        return new StrategyVH(row, nameTv, detailTv);
    }

    @Override
    public void onBindViewHolder(StrategyVH holder, int position) {
        RaidersTacticsDetail detail = details.get(position);
        holder.nameTv.setText(detail.getProductName());
        // For 3 matches costing 30 this gives "3场，花费30V"; below the top grade, the upgrade cost
        // and saving are appended after a full-width semicolon.
        String text = detail.getCount() + "场，花费" + detail.getPay() + "V";
        if (!topGrade) {
            text += "；升级后花费" + detail.getUpgradePay() + "V，可节省" + detail.getSaving() + "V";
        }
        holder.detailTv.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return details == null ? 0 : details.size();
    }

    /**
     * Holds the two text views created in onCreateViewHolder so binding does not search the row.
     */
    static class StrategyVH extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView detailTv;

        StrategyVH(LinearLayout itemView, TextView nameTv, TextView detailTv) {
            super(itemView);
            this.nameTv = nameTv;
            this.detailTv = detailTv;
        }
    }
}
