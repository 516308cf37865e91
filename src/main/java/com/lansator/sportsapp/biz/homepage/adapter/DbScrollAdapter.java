/*
 * Shows a list of text lines that loops without end: with any items present, the adapter reports a
 * huge count and maps each position back into the list by modulo. Holders come from createHolder
 * and are filled by bindHolder, which the base adapter is expected to call.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;

/**
 * <p/>
 * 描述：首页滚动列表的adapter
 * <p/>
 */
public class DbScrollAdapter extends BaseRecyclerAdapter {

    public DbScrollAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DbScrollVH createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_db_scroll, parent, false);
        return new DbScrollVH(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder vh, int position, View.OnClickListener listener) {
        DbScrollVH holder = (DbScrollVH) vh;

        // The modulo turns the virtual position into a real index, so with 3 items position 7
        // shows item 1. Each item must be a CharSequence, or the cast throws.
        CharSequence item = (CharSequence) getItem(position % getList().size());
        holder.descTv.setText(item);
    }

    // 有数据时返回极大值，配合取模实现循环滚动
    @Override
    public int getItemCount() {
        // Returning 0 for an empty list also keeps bindHolder from ever running with a modulo by
        // zero.
        return getList().size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    static class DbScrollVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc)
        TextView descTv;

        public DbScrollVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
