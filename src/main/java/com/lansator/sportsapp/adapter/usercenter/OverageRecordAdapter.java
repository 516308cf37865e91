/*
 * Shows a list of balance log entries, each row giving a date and a payment description from an
 * OverageRecord log bean. Every view type produces the same row holder. The
 * RecyclerView.ViewHolder overrides only cast and forward to the typed createHolder and
 * bindViewHolder overloads.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

public class OverageRecordAdapter extends BaseRecyclerAdapter {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener itemClickListener) {
        // The cast gives the argument the static type OverageRecordVH, so Java picks the typed
        // overload rather than calling this method again.
        bindViewHolder((OverageRecordVH) holder, position, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but createHolder does not use it, so every row gets the same
        // layout.
        return createHolder(parent, viewType);
    }

    public OverageRecordAdapter(Context context) {
        super(context);
    }

    public OverageRecordVH createHolder(ViewGroup parent, int viewType) {
        return new OverageRecordVH(inflater.inflate(R.layout.item_overage_record,parent,false));
    }

    public void bindViewHolder(OverageRecordVH holder, int position, View.OnClickListener itemClickListener) {
        if (holder==null)return;

        // A null item leaves the row with whatever text it last showed.
        OverageRecord.DataBean.LogBean logBean= (OverageRecord.DataBean.LogBean) getItem(position);
        if (logBean!=null){
            holder.dateTv.setText(logBean.getDate());
            holder.logTv.setText(logBean.getPayInfo());
        }
    }

    public static class OverageRecordVH extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.log_tv)
        TextView logTv;

        public OverageRecordVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
