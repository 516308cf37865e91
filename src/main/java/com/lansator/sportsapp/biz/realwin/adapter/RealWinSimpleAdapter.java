/*
 * Recycler adapter that builds every row from the item_financial_menu_recommend layout and leaves
 * binding to the base class. onCreateViewHolder and bindViewHolder forward to createHolder and
 * bindHolder, which inflate the row into a SimpleHolder and pass it unchanged to
 * BaseRecyclerAdapter.bindViewHolder.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;

public class RealWinSimpleAdapter extends BaseRecyclerAdapter {

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        // The cast holds because createHolder only ever makes SimpleHolder instances.
        bindHolder((SimpleHolder) holder, position, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RealWinSimpleAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    public SimpleHolder createHolder(ViewGroup parent, int viewType) {
        SimpleHolder holder = null;
        View view = inflater.inflate(R.layout.item_financial_menu_recommend,parent,false);
        holder = new SimpleHolder(view);
        return  holder;
    }

    public void bindHolder(SimpleHolder holder, int position, View.OnClickListener listener) {

        super.bindViewHolder(holder,position,listener);
    }

    public static class SimpleHolder extends IViewHolder {
        public SimpleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
