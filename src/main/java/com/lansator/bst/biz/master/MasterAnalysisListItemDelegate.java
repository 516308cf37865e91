/*
 * Binds a master analysis entry into a list row showing title, other info, match, an optional
 * expert block and a price badge, and opens the analysis detail screen when the row is tapped. The
 * delegate claims MasterAnalysisListItem objects, inflates the row, and on bind fills the holder's
 * views and stores the item in the holder. The holder's click handler reads that stored item, so
 * taps before the first bind do nothing.
 */
package com.lansator.bst.biz.master;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class MasterAnalysisListItemDelegate extends ItemViewDelegate<MasterAnalysisListItem, MasterAnalysisListItemDelegate.AnalysisHolder> {
    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, MasterAnalysisListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterAnalysisListItem;
    }

    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        View v = inflater.inflate(R.layout.item_master_analysis_list, parent, false);
        return new AnalysisHolder(v);
    }

    public void bindItem(List<?> items, MasterAnalysisListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // The match view first gets the win-week title; the branch below replaces that text with
        // the match when a match is present, or hides the view when it is empty.
        holder.mTitleTv.setText(item.getTitle());
        holder.mTimeTv.setText(item.getOtherInfo());
        holder.mMatchTv.setText(item.getWinWeekTitle());

        //判断头像是否存在，不存在则隐藏头像布局
        if(TextUtils.isEmpty(item.getHeadImg())){
            holder.mExpertLl.setVisibility(View.GONE);
        }else {
            // The expert name is set only here, so when the avatar is empty the whole expert
            // block, name included, is hidden.
            holder.mExpertLl.setVisibility(View.VISIBLE);

            ImageLoader.display(item.getHeadImg(),holder.mImgIv);
            holder.mNameTv.setText(item.getExpertName());
        }

        //判断参赛是否存在，不存在则隐藏参赛信息
        if(TextUtils.isEmpty(item.getMatch())){
            holder.mMatchTv.setVisibility(View.GONE);
        }else {
            holder.mMatchTv.setVisibility(View.VISIBLE);
            holder.mMatchTv.setText(item.getMatch());
        }

        // The status must be non-null, since switching on a null String throws a
        // NullPointerException; "1" and "4" show a selected badge with empty text, "2" hides it,
        // "3" only clears the text, and any other value shows the formatted price unselected.
        switch (item.getStatus()){
            case "1":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText("");
                holder.mPriceTv.setSelected(true);
                break;

            case "2":
                holder.mPriceTv.setText("");
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setVisibility(View.GONE);
                break;

            case "3":
                holder.mPriceTv.setText("");
                break;

            case "4":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setText("");
                break;

            default:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                // The price is formatted into the global_price_unit string resource, which takes
                // it as its format argument.
                holder.mPriceTv.setText(context.getString(R.string.global_price_unit,item.getPrice()));
                holder.mPriceTv.setSelected(false);
                break;
        }
        // Stored last so a click always opens the detail screen for the item most recently bound
        // to this row.
        holder.item=item;
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;

        /**
         * Null until the first bind; onClick checks it and ignores taps until then.
         */
        MasterAnalysisListItem item;

        public AnalysisHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (item!=null) {
                Context context=view.getContext();
                // Only the item id is passed to the detail screen.
                context.startActivity(MasterAnalysisDetailActivity.newIntent(context,item.getId()));
            }
        }
    }
}
