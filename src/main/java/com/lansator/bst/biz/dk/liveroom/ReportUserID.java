/*
 * Shows each ReportContent as a selectable text row and keeps the selection single-choice across
 * the list. bindContent gives the holder the current item, the full item list and the adapter. The
 * holder's click handler then sets the select flag on every ReportContent in that list and
 * refreshes the adapter, which rebinds each row with its new state.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.ReportContent;

import java.util.List;

public class ReportUserID extends ItemViewDelegate<ReportContent, ReportUserID.ReportUserVH>
{

    @NonNull
    @Override
    public ReportUserVH createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i)
    {
        View root = layoutInflater.inflate(R.layout.item_live_report_user, viewGroup, false);
        return new ReportUserVH(root);
    }

    @Override
    public void bindContent(List<?> items, ReportContent content, RecyclerView.Adapter adapter, ReportUserVH vh, int position)
    {
        vh.reportContentTv.setText(content.getContent());
        // The selected look comes only from the model's flag, so a recycled row always shows the
        // state of the item now bound to it.
        vh.reportContentTv.setSelected(content.isSelect());
        vh.setContent(content);
        vh.setItems(items);
        vh.setAdapter(adapter);
        // The holder is its own click listener and reads the fields set just above; they are reset
        // on every bind because a holder is reused for other positions.
        vh.itemView.setOnClickListener(vh);
    }

    @Override
    public boolean isForViewType(@NonNull Object item)
    {
        return item instanceof ReportContent;
    }

    static class ReportUserVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private List<?> items;
        private RecyclerView.Adapter adapter;
        private ReportContent content;
        @BindView(R.id.report_content_tv)
        TextView reportContentTv;

        public ReportUserVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no list or adapter, so a click on it does
            // nothing.
            if (adapter == null || items == null || content == null)
                return;
            // Single choice: only the clicked item stays selected
            for (Object item : items) {
                if (item instanceof ReportContent) {
                    ReportContent content1 = (ReportContent) item;
                        // Items are compared by reference, so two ReportContent objects with the
                        // same text are still separate choices; clicking the second of three items
                        // leaves the flags false, true, false.
                        content1.setSelect(this.content == item);
                }
            }
            adapter.notifyDataSetChanged();
        }

        public void setItems(List<?> items) {
            this.items = items;
        }

        public void setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void setContent(ReportContent content) {
            this.content = content;
        }
    }
}
