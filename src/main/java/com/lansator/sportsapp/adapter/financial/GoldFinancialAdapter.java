/*
 * Inflates item_gold_financial rows over items of type Object and binds no data of its own.
 * bindItem only passes on to the base class. The holder exposes the detail layout through
 * ButterKnife.
 */
package com.lansator.sportsapp.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;

public class GoldFinancialAdapter extends BaseRecyclerAdapter<GoldFinancialAdapter.GoldFinancialVH, Object> {

    public GoldFinancialAdapter(Context context) {
        super(context);
    }

    @Override
    public GoldFinancialVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_gold_financial, parent,false);
        return new GoldFinancialVH(v);
    }

    @Override
    public void bindItem(GoldFinancialVH holder, int position, View.OnClickListener listener) {
        // Row content comes entirely from the base implementation.
        super.bindItem(holder, position, listener);
    }

    public static class GoldFinancialVH extends RecyclerView.ViewHolder{
        @BindView(R.id.detail_rl)     RelativeLayout detailRl;
        public GoldFinancialVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
