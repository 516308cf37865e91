/*
 * Lists one DataBean per company. Each row shows the company name above a nested horizontal list
 * of that company's PanListBean entries, drawn by ChangeHandicapBeforeAdapter. The inner adapter
 * and layout manager are made once per view holder. Each bind passes the row's pan list to that
 * same inner adapter through setPanList.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;

import java.util.List;

public class ChangeHandicapCompareAdapter extends BaseRecyclerAdapter<ChangeHandicapCompareAdapter.MatchBeforeVH, ChangeHandicapOdds.DataBeanX.DataBean> {

    public ChangeHandicapCompareAdapter(Context context) {
        super(context);
    }

    @Override
    public MatchBeforeVH inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_match_compare, parent, false);
        return new MatchBeforeVH(view);
    }


    @Override
    public void bindViewHolder(MatchBeforeVH beforeVH, int position, View.OnClickListener listener) {
        if (beforeVH == null || beforeVH.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        // The holder's adapter position picks the item; NO_POSITION and a null item both end the
        // bind early.
        ChangeHandicapOdds.DataBeanX.DataBean item = getItem(beforeVH.getAdapterPosition());

        if (item == null) {
            return;
        }

        // The pan list replaces the inner adapter's items on every bind, so a recycled holder
        // shows the new company's entries.
        beforeVH.setPanList(item.getPanList());
        beforeVH.companyTv.setText(item.getCompany());
    }

    /**
     * Each holder owns its inner adapter, so inner lists of different rows never share state.
     */
    static class MatchBeforeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        private ChangeHandicapBeforeAdapter beforeAdapter;

        public MatchBeforeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list does not take focus and does not scroll on its own, which leaves
            // scrolling to the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            // The inner adapter is built from the item view's context, so it gets the same
            // resources as the row.
            beforeAdapter = new ChangeHandicapBeforeAdapter(itemView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // Asks the horizontal layout manager to prefetch three inner items when the row comes
            // into view.
            layoutManager.setInitialPrefetchItemCount(3);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(beforeAdapter);
        }

        /**
         * The null check can only fail if the constructor did not finish, since beforeAdapter is
         * set there.
         */
        public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> list) {
            if (beforeAdapter != null) {
                beforeAdapter.setItems(list);
            }
        }
    }
}
