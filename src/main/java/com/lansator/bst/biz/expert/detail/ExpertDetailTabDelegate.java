/*
 * Turns a TabItem marker into a list row holding a two-tab PagerTitleStrip, and passes tab
 * selection to the OnPageSelectListener given at construction. The strip's left margin, titles and
 * starting tab are set once, when the holder is created. Binding only attaches the listener again.
 * TabItem carries no data, so every instance produces the same row.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.List;

/**
 * Des: 专家详情tab
 */
public class ExpertDetailTabDelegate extends ItemViewDelegate {
    /**
     * Fixed at construction, and the same listener is given to every holder this delegate binds.
     */
    private PagerTitleStrip.OnPageSelectListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(list, (ExpertDetailTabDelegate.TabItem) item, adapter, (ExpertDetailTabDelegate.TabHolder) holder, position);
    }

    public ExpertDetailTabDelegate(PagerTitleStrip.OnPageSelectListener listener) {
        this.listener = listener;
    }

    public TabHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_detail_tab, parent, false);
        return new TabHolder(view);
    }

    public void bindItem(List<?> list, TabItem item, RecyclerView.Adapter adapter, TabHolder holder, int position) {
        // Binding applies only the listener and does not reset the selected tab, so a recycled
        // strip keeps whatever tab it last showed.
        holder.tabStrip.setOnPageSelectListener(listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TabItem;
    }

    /**
     * An empty marker type: placing an instance in the list is what puts the tab row at that
     * position.
     */
    public static class TabItem {

    }

    static class TabHolder extends RecyclerView.ViewHolder {
        PagerTitleStrip tabStrip;

        public TabHolder(View itemView) {
            super(itemView);
            tabStrip = itemView.findViewById(R.id.pager_title);
            // The left tab margin is 32 passed through AbViewUtil.dip2px with this view's context.
            tabStrip.setTabMarginLeft(AbViewUtil.dip2px(itemView.getContext(), 32));
            tabStrip.setCanCancelState(false);
            // These default titles are replaced just below when AppState.isSensitiveData() is
            // true; only the first title differs between the two arrays.
            tabStrip.setTitles(new String[]{"最新推介", "专家产品"});
            // Alternate first tab title when the app-state flag is set
            if (AppState.isSensitiveData()) {
                tabStrip.setTitles(new String[]{"最新方案", "专家产品"});
            }
            // Index 0 selects the first title, and only once, at holder creation.
            tabStrip.setCurrentTab(0);
        }
    }

}
