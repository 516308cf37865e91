/*
 * Binds PropItemEntity items into a list cell that shows an image, a name and a price, and tracks
 * which item is selected by id. An item with an empty id becomes a blank cell that ignores taps.
 * Tapping a real cell marks its view selected, stores the item's id and notifies the
 * SelectListener. Other cells pick up the stored selectedId the next time they are bound.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bstapplib.R;

import java.util.List;

public class PropItemDelegate extends ItemViewDelegate<PropItemEntity, PropItemDelegate.PropHolder> {

    private SelectListener listener;

    private Context context;
    /**
     * Holds the id of the last tapped item; bindData compares each real item's id against it.
     */
    private String selectedId = "";


    public PropItemDelegate(Context context) {
        this.context = context;
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PropHolder createHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.item_dk_prop_list, parent, false);
        return new PropHolder(view);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void bindData(final @NonNull List<?> items, @NonNull final PropItemEntity item, final @NonNull RecyclerView.Adapter adapter, @NonNull final PropHolder holder, int position) {
        // For an empty or null id, every field is cleared and a no-op click listener replaces any
        // listener left on a recycled holder, so taps do nothing.
        if (TextUtils.isEmpty(item.getId())) {
            holder.propIv.setImageResource(R.drawable.shape_bg_transparent);
            holder.nameTv.setText("");
            holder.priceTv.setText("");
            holder.priceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return;
        }
        ImageLoader.load(context, item.getImg(), holder.propIv, 0);
        holder.nameTv.setText(item.getName());
        holder.priceTv.setText(item.getShowPrice());

        // Free items get no icon, since 0 clears that drawable slot; priced items show the price
        // icon on the left.
        int priceIconId = item.isFree() ? 0 : R.drawable.icon_props_price_vb;

        holder.priceTv.setCompoundDrawablesWithIntrinsicBounds(priceIconId, 0, 0, 0);
        // Recycled holders recompute their selected state here, so a cell scrolled back into view
        // shows the current selection.
        holder.itemView.setSelected(TextUtils.equals(item.getId(), selectedId));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the item captured in this bind, so the stored id belongs to the
                // item displayed when the cell was tapped.
                holder.itemView.setSelected(true);
                selectedId = item.getId();
                if (null != listener) {
                    listener.onSelected(selectedId);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any PropItemEntity, including empty ones, which bindData handles separately.
        return item instanceof PropItemEntity;
    }

    static class PropHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prop_iv)
        ImageView propIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        PropHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three @BindView fields from itemView; they are null until this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface SelectListener {
        void onSelected(String id);
    }
}
