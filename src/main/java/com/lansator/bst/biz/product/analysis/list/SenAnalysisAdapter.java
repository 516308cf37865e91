/*
 * Supplies analysis rows in a delegate-based RecyclerView adapter, but only while
 * AppState.isSensitiveData() is true; otherwise it claims no items. bindItem fills the title, the
 * combined match and info text, the unlocked marker, the expert section and the grade badge, then
 * hands the item and the current listener to the holder. The holder sets itself as the click
 * listener once and reports the stored item and its adapter position on a tap.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 分析列表Adapter
 */
public class SenAnalysisAdapter extends ItemViewDelegate {

    /**
     * Copied into each holder at bind time, so a setListener call only reaches rows bound after
     * it.
     */
    private ItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having accepted the data as a TjListItem.
        bindItem(items, (TjListItem) data, adapter, (SenAnalysisViewHolder) holder, position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(TjListItem item, int position);
    }

    public SenAnalysisAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public SenAnalysisViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sen_analysis_list, parent, false);
        return new SenAnalysisViewHolder(view);
    }

    public void bindItem(List<?> items, final TjListItem item, RecyclerView.Adapter adapter, SenAnalysisViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.titleView.setText(item.getSenTitle(context));
        String hot = item.getOtherInfo();
        // Only status "1" shows the status marker; any other value, including null, hides it.
        holder.statusView.setVisibility(TextUtils.equals("1", item.getStatus()) ? View.VISIBLE : View.GONE);

        // Example: match "A vs B" with other info "Hot" gives "A vs B Hot"; an empty match shows
        // "Hot" on its own.
        String itemInfo = !TextUtils.isEmpty(item.getMatchAgainst()) ? String.format("%s %s", item.getMatchAgainst(), item.getOtherInfo()) : hot;
        holder.infoView.setText(itemInfo);
        // The expert section depends only on the head image: without one, the whole section, name
        // included, is hidden.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.expertLayout.setVisibility(View.GONE);
        } else {
            holder.expertLayout.setVisibility(View.VISIBLE);
            holder.expertName.setText(item.getExpertName());
            ImageLoader.load(item.getHeadImg(), holder.expertImage);
        }

        // Grades "1", "2" and "3" each get their own badge drawable, and any other value, null
        // included, hides the badge; every branch sets the visibility because holders are
        // recycled.
        if (TextUtils.equals(item.getGrade(), "1")) {
            holder.gradeImage.setImageResource(R.drawable.icon_analysis_item_jh);
            holder.gradeImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "2")) {
            holder.gradeImage.setImageResource(R.drawable.icon_analysis_item_zx);
            holder.gradeImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "3")) {
            holder.gradeImage.setImageResource(R.drawable.icon_analysis_item_js);
            holder.gradeImage.setVisibility(View.VISIBLE);
        } else {
            holder.gradeImage.setVisibility(View.GONE);
        }

        // The holder keeps the bound item and listener so its own onClick can report them without
        // going back to the adapter.
        holder.item = item;
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Depends on global state as well as the data type, so the same TjListItem is left to
        // another delegate when the flag is false.
        return data instanceof TjListItem && AppState.isSensitiveData();
    }

    /**
     * Acts as its own click listener and holds the row's data, so a tap needs no lookup in the
     * adapter.
     */
    static class SenAnalysisViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener{

        private TjListItem item;
        private ItemClickListener listener;

        private TextView titleView; // 标题
        private TextView infoView; // 相关信息
        private LinearLayout expertLayout; // 专家信息
        private ImageView expertImage; // 专家头像
        private TextView expertName; // 专家昵称
        private ImageView gradeImage; // 专家认证级别
        private TextView statusView; // 解单状态

        public SenAnalysisViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            infoView = (TextView) itemView.findViewById(R.id.info_tv);
            expertLayout = (LinearLayout) itemView.findViewById(R.id.expert_ll);
            expertImage = (ImageView) itemView.findViewById(R.id.expert_iv);
            expertName = (TextView) itemView.findViewById(R.id.expert_tv);
            gradeImage = (ImageView) itemView.findViewById(R.id.grade_iv);
            statusView = (TextView) itemView.findViewById(R.id.status_tv);

            // Registered once when the holder is created; later binds only swap item and listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item is null until the first bind; getAdapterPosition() can return
            // RecyclerView.NO_POSITION (-1) while a removal is still waiting for layout.
            if (item != null && listener != null) {
                listener.onItemClick(item, getAdapterPosition());
            }
        }
    }

}
