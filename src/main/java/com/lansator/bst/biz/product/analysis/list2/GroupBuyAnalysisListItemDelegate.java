/*
 * Reuses AnalysisListItemDelegate's binding for a different row layout,
 * item_group_buy_analysis_list, which therefore must contain every view id the parent holder
 * binds. bindItem only forwards to the parent, and isForViewType is inherited, so this delegate
 * claims the same items as its parent.
 */
package com.lansator.bst.biz.product.analysis.list2;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class GroupBuyAnalysisListItemDelegate extends AnalysisListItemDelegate{


    @Override
    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_group_buy_analysis_list, parent, false);
        return new GroupBuyAnalysisHolder(view);
    }

    @Override
    public void bindItem(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        super.bindItem(items, item, adapter, holder, position);
    }

    static class GroupBuyAnalysisHolder extends AnalysisHolder {

        public GroupBuyAnalysisHolder(@NonNull View view) {
            super(view);
        }
    }
}
