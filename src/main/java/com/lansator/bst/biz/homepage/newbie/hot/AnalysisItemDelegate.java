/*
 * Shows an analysis list row using a layout that adds a reason line below the fields filled by the
 * parent delegate. The reason line is hidden when the item has no reason.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class AnalysisItemDelegate extends AnalysisListItemDelegate {

    @Override
    public AnalysisItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_newbie_analysis_list, parent, false);
        return new AnalysisItemHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // The parent bind runs first so the shared fields are filled. The reason view is then
        // switched to GONE for a null or empty reason, or made VISIBLE and given the text. The
        // instanceof check skips holders that this delegate's createHolder did not make.
        super.bindItem(items, item, adapter, holder, position);
        if (holder instanceof AnalysisItemHolder) {
            if (TextUtils.isEmpty(item.getReason())) {
                ((AnalysisItemHolder) holder).reasonView.setVisibility(View.GONE);
            } else {
                ((AnalysisItemHolder) holder).reasonView.setVisibility(View.VISIBLE);
                ((AnalysisItemHolder) holder).reasonView.setText(item.getReason());
            }
        }
    }

    static class AnalysisItemHolder extends AnalysisHolder {
        private TextView reasonView;

        AnalysisItemHolder(View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.reason_tv);
            // The holder is registered as its own click listener, so the inherited AnalysisHolder
            // must implement View.OnClickListener for this to compile.
            itemView.setOnClickListener(this);
        }
    }
}
