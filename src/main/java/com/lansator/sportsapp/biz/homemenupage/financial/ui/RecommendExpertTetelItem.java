/*
 * Renders the section-title rows in the expert recommendation list. A delegate adapter asks
 * isForViewType whether an item belongs here. For items that do, it inflates item_recommend_tetel
 * through createHolder and fills the row in bindTetel, choosing the colors from the title text.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 描述：推介专家列表的分组标题
 */
public class RecommendExpertTetelItem extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because isForViewType accepts nothing but Strings. The holder cast
        // depends on createHolder producing every holder for this delegate.
        bindTetel(items, (String) item, adapter, (RecommendExpertViewHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any String except the literal "NULL". That placeholder is left for another
        // delegate, which shows the empty state.
        return item instanceof String && !"NULL".equals(item);

    }

    public RecommendExpertViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_recommend_tetel, parent, false);
        return new RecommendExpertViewHolder(v);
    }

    //绑定
    public void bindTetel(List<?> items, String item, RecyclerView.Adapter adapter, RecommendExpertViewHolder holder, int position) {
        // The colors depend on the exact title text. The first title uses gold text and a gold
        // marker. The second uses dark gray text and an orange marker. Any other string keeps
        // whatever colors the reused holder last had.
        switch (item) {
            case "绝杀级":
                holder.tetle_tv.setTextColor(Color.parseColor("#EBC242"));
                holder.img_recommend.setBackgroundColor(Color.parseColor("#EBC242"));
                break;
            case "精华级":
                holder.tetle_tv.setTextColor(Color.parseColor("#333333"));
                holder.img_recommend.setBackgroundColor(Color.parseColor("#FF8833"));
                break;
            default:
                break;
        }
        // The text is set in every case, so an unknown title still shows its own text.
        holder.tetle_tv.setText(item);
    }

    public class RecommendExpertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_recommend)
        View img_recommend;

        @BindView(R.id.tetle_tv)
        TextView tetle_tv;

        public RecommendExpertViewHolder(View itemView) {
            super(itemView);
            // Binds img_recommend and tetle_tv from the inflated row. Both ids must exist in
            // item_recommend_tetel.
            ButterKnife.bind(this, itemView);
        }
    }
}
