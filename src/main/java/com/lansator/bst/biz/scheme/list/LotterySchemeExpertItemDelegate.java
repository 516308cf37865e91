/*
 * Shows each SchemeExpert as one cell of a delegate-based RecyclerView adapter. isForViewType
 * claims any SchemeExpert item. onCreateViewHolder2 inflates item_lottery_scheme_expert into an
 * ExpertHolder, and onBindViewHolder2 loads the avatar, sets the name and stores the item on the
 * holder. The holder is its own click listener and opens the expert detail screen for the item it
 * last bound.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bstapplib.R;

import java.util.List;

public class LotterySchemeExpertItemDelegate extends ItemViewDelegate<SchemeExpert, LotterySchemeExpertItemDelegate.ExpertHolder> {

    @Override
    public ExpertHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> dataList, SchemeExpert item,
                                  RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        bindExpert(dataList, item, adapter, holder, position);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself; it is
     * public, so other code can build this holder without going through the adapter.
     */
    public ExpertHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lottery_scheme_expert, parent, false);

        return new ExpertHolder(view);
    }

    public void bindExpert(List<?> dataList, SchemeExpert item, RecyclerView.Adapter adapter,
                           ExpertHolder holder, int position) {
        ImageLoader.loadImage(item.getHead(), holder.mImgIv);
        holder.mNameTv.setText(item.getName());

        // Kept on the holder because the click listener is set only once, in the constructor.
        // Storing the item on each bind makes a recycled holder open the expert it shows now, not
        // the one from its earlier position.
        holder.expert = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof SchemeExpert;
    }

    /**
     * ButterKnife fills the two views from the item layout when the holder is built.
     */
    static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        SchemeExpert expert;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder can be tapped before its first bind, while no expert is set yet.
            if (expert == null) {
                return;
            }

            v.getContext().startActivity(ExpertDetailActivity.start(v.getContext(), expert.getId()));
        }
    }
}
