/*
 * Shows a RecyclerView list whose rows are inflated from item_data_actuary_open, each held by an
 * OpenHolder that binds name, description, price, buy and days text views through ButterKnife.
 * onCreateViewHolder hands off to inflateOpenHolder, and onBindViewHolder casts the holder to
 * OpenHolder and passes it to bindOpenHolder. Any holder that reaches binding must therefore have
 * been created by inflateOpenHolder.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class DataActuaryOpenListAdapter extends RecyclerView.Adapter {

    private Context context;

    public DataActuaryOpenListAdapter() {


    }
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOpenHolder((OpenHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateOpenHolder(parent, viewType);
    }

    public OpenHolder inflateOpenHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_actuary_open, parent, false);
        return new OpenHolder(view);
    }

    public void bindOpenHolder(OpenHolder holder, int position) {

    }

    static class OpenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.data_actuary_open_name)
        TextView nameTv;
        @BindView(R.id.data_actuary_open_desc)
        TextView descTv;
        @BindView(R.id.data_actuary_open_price)
        TextView priceTv;
        @BindView(R.id.data_actuary_open_buy)
        TextView buyTv;
        @BindView(R.id.data_actuary_open_days)
        TextView dayTv;

        public OpenHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView here, and those fields stay
            // null until this call.
            ButterKnife.bind(this, itemView);

        }
    }
}
