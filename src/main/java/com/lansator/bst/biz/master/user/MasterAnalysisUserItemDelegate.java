/*
 * Binds each MasterAnalysisListItem into a list row and opens that item's detail screen when the
 * row is tapped. createViewHolder inflates the row and builds an AnalysisHolder, which binds its
 * text views and listens for clicks on the whole row. bind fills the views from the item, picks
 * price or result display by the item's status, and stores the item in the holder for onClick to
 * read the id from.
 */
package com.lansator.bst.biz.master.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailActivity;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 内容：主子页-分析（用户模块）item delegate
 */

public class MasterAnalysisUserItemDelegate extends ItemViewDelegate<MasterAnalysisListItem, MasterAnalysisUserItemDelegate.AnalysisHolder> {

    @Override
    public AnalysisHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.item_master_analysis_user, viewGroup, false);
        return new AnalysisHolder(inflate);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterAnalysisListItem;
    }

    @Override
    public void bind(List<?> items, MasterAnalysisListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        Context context = holder.itemView.getContext();

        holder.mTitleTv.setText(item.getTitle());
        holder.mTimeTv.setText(item.getOtherInfo());
        holder.mMatchTv.setText(item.getWinWeekTitle());

        // The week title set just above stays only until this check: it is replaced by the match
        // text when there is one, and otherwise the view is hidden.
        if (TextUtils.isEmpty(item.getMatch())) {
            holder.mMatchTv.setVisibility(View.GONE);
        } else {
            holder.mMatchTv.setVisibility(View.VISIBLE);
            holder.mMatchTv.setText(item.getMatch());
        }
        // Price visible and result hidden are reset on every bind because holders are recycled and
        // keep the visibility a previous item left; only status "2" changes them below.
        holder.mPriceTv.setVisibility(View.VISIBLE);
        holder.mResultTv.setVisibility(View.GONE);

        // getStatus must not be null, since a switch on a String throws NullPointerException for
        // null. Statuses "1", "3" and "4" clear the price text and mark it selected.
        switch (item.getStatus()) {
            case "1":
                holder.mPriceTv.setText("");
                holder.mPriceTv.setSelected(true);
                break;
            // Status "2" hides the price view and shows the result instead, but only when the item
            // has result text.
            case "2":
                holder.mPriceTv.setText("");
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setVisibility(View.GONE);

                // 是否显示result
                if (TextUtils.isEmpty(item.getResult()))
                    holder.mResultTv.setVisibility(View.GONE);
                else {
                    holder.mResultTv.setVisibility(View.VISIBLE);
                    holder.mResultTv.setText(item.getResult());
                    holder.mResultTv.setSelected(!item.isHit()); // 未命中时为选中态
                }
                break;
            case "3":
                holder.mPriceTv.setText("");
                holder.mPriceTv.setSelected(true);
                break;
            case "4":
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setText("");
                break;
            // Any other status shows the price through the R.string.global_price_unit format, with
            // getPrice filled in as its argument, in the unselected state.
            default:
                holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
                holder.mPriceTv.setSelected(false);
                break;
        }
        // Stored after the views are filled so a tap opens the item this holder now shows; it is
        // overwritten on each rebind.
        holder.mItem = item;
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.first_tv)
        TextView mMatchTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.result_tv)
        TextView mResultTv;

        MasterAnalysisListItem mItem;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // mItem stays null until the first bind, so a tap before that is ignored.
            if (null == mItem) return;

            Context context = v.getContext();
            context.startActivity(MasterAnalysisDetailActivity.newIntent(context, mItem.getId()));
        }
    }

}
