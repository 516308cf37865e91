/*
 * Shows financial message entries, one row each, with a title, the content, and a line joining
 * sender and send time. Rows are inflated from item_financialinformation, and the holder's views
 * are bound once by ButterKnife.
 */
package com.lansator.sportsapp.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;

public class FinancialInformationAdapter extends BaseRecyclerAdapter<FinancialInformationAdapter.FinancialInfoVH, FinancialMessageResult.DataEntity> {

    public FinancialInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public FinancialInfoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_financialinformation, parent,false);
        return new FinancialInfoVH(v);
    }

    @Override
    public void bindItem(final FinancialInfoVH holder, int position, View.OnClickListener listener) {
        FinancialMessageResult.DataEntity item = getItem(position);

        holder.titleTv.setText(item.getTitle());
        holder.contentTv.setText(item.getContent());
        // Sender and time are joined with two spaces; for example "Admin" and "09:30" give "Admin
        // 09:30". By string concatenation, a null value appears as the text "null".
        holder.senderTimeTv.setText(item.getSendUser() + "  " + item.getSendTime());

        holder.upDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * ButterKnife binds the four views at construction, so bindItem can use the fields directly.
     */
    public static class FinancialInfoVH extends RecyclerView.ViewHolder{
        @BindView(R.id.item_title_tv)         TextView titleTv;
        @BindView(R.id.item_updown_tv)        TextView upDownTv;
        @BindView(R.id.item_content_tv)       TextView contentTv;
        @BindView(R.id.item_sendertime_tv)    TextView senderTimeTv;

        FinancialInfoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
