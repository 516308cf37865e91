/*
 * Draws one record row of the current user's own buy log. It claims any SchemeBuyLogLsitBean,
 * inflates item_user_scheme_buy_log and fills in the creation time, nickname and count. It differs
 * from SchemeBuyLogAdapter only in its layout, and since both claim the same bean type, which
 * layout a record gets depends on which delegate the list registers; UserSchemeLogActivity
 * registers this one.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.scheme.SchemeBuyLogLsitBean;
import com.lansator.bstapplib.R;

import java.util.List;

public class SchemeUserLogAdapter extends ItemViewDelegate<SchemeBuyLogLsitBean, SchemeUserLogAdapter.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Matches by type alone, exactly as SchemeBuyLogAdapter does.
        if(o instanceof SchemeBuyLogLsitBean){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(List<?> items, SchemeBuyLogLsitBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Fields are shown as returned by the bean, unformatted.
        holder.create_time.setText(item.getCreate_time());
        holder.nickname.setText(item.getNickname());
        holder.num.setText(item.getNum());
    }

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // attaches it.
        View view = inflater.inflate(R.layout.item_user_scheme_buy_log, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.create_time)
        TextView create_time;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            // Field lookup happens once per row view, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
