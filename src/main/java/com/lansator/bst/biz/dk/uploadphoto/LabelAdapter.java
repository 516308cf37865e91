/*
 * Renders each label as a tappable TextView styled by its state, and toggles selection in place
 * when tapped. Selection lives on the PhotoLabelData objects themselves. Because of that, whoever
 * holds the same list, here the upload fragment, can later read which labels were chosen without
 * any callback from this delegate.
 */
package com.lansator.bst.biz.dk.uploadphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.bstapplib.R;

import java.util.List;

public class LabelAdapter extends ItemViewDelegate<PhotoLabelData, LabelAdapter.LabelViewHolder> {

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        LabelViewHolder(TextView itemView) {
            super(itemView);

            this.label = itemView;
        }
    }

    /**
     * Text colours are resolved once in the constructor as colour ints. The bg fields hold
     * drawable resource ids, not colours, and are passed to setBackgroundResource.
     */
    private Context context;
    private int textColorSelected = 0;
    private int textColorHot = 0;
    private int textColorNormal = 0;
    private int bgSelected = 0;
    private int bgHot = 0;
    private int bgNormal = 0;

    public LabelAdapter(Context context) {
        this.context = context;
        textColorSelected = ContextCompat.getColor(context, R.color.white);
        textColorHot = ContextCompat.getColor(context, R.color.upload_photo_label_hot);
        textColorNormal = ContextCompat.getColor(context, R.color.text_color_2);

        bgSelected = R.drawable.shape_main_color_corner_solid;
        bgHot = R.drawable.shape_upload_phote_label_hot;
        bgNormal = R.drawable.shape_white_solid_stroke_gray_r4;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every PhotoLabelData item, so the delegate manager routes all label items to this
        // delegate.
        return item instanceof PhotoLabelData;
    }

    @Override
    public LabelViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The item layout's root view must itself be a TextView, or this cast throws.
        TextView view = (TextView) inflater.inflate(R.layout.item_upload_photo_label, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> items, final PhotoLabelData label, RecyclerView.Adapter adapter, LabelViewHolder holder, final int position) {
        final RecyclerView.Adapter adapter1 = adapter;
        holder.label.setText(label.getName());
        // Also sets the view's selected state, so state-aware drawables in the layout can react.
        holder.label.setSelected(label.isSelected());

        // 选中的样式
        if (label.isSelected()) {
            // The checks run in order, so a label that is both hot and selected shows the selected
            // style. Only an unselected hot label gets the hot colours.
            holder.label.setTextColor(textColorSelected);
            holder.label.setBackgroundResource(bgSelected);
        } else if (label.isHot()) {
            holder.label.setTextColor(textColorHot);
            holder.label.setBackgroundResource(bgHot);
        } else {
            holder.label.setTextColor(textColorNormal);
            holder.label.setBackgroundResource(bgNormal);
        }

        // The listener flips the flag on the shared data object, then redraws just this row.
        // notifyItemChanged rebinds the row, which reapplies the style from the new flag. The
        // position used is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                label.setSelected(!label.isSelected());
                adapter1.notifyItemChanged(position);
            }
        });

    }

}
