/*
 * Renders prop items in a RecyclerView through the adapter-delegate mechanism and tracks which
 * single prop the user has chosen. isForViewType claims PropItemEntity items, onCreateViewHolder
 * inflates a PropHolder, and onBindViewHolder casts both and hands them to onBindViewHolder2. The
 * selection is one id kept in the delegate rather than in the items. A click stores the item's id
 * and refreshes the whole adapter, and each rebind marks a row selected only if its id matches, so
 * at most one row with an id appears selected.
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

public class PropSideItemDelegate extends ItemViewDelegate {

    private Context context;

    /**
     * Starts empty, meaning no selection; getSelectedId returns it unchanged.
     */
    private String selectedId = "";

    public PropSideItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List data, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because isForViewType accepts only PropItemEntity and createHolder
        // returns only PropHolder.
        onBindViewHolder2(data, (PropItemEntity) item, adapter, (PropHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PropItemEntity;
    }

    public void onBindViewHolder2(List<?> data, final PropItemEntity item, final RecyclerView.Adapter adapter, final PropHolder holder, int position) {
        // Placeholder entries without an id are shown blank and ignore clicks
        if (TextUtils.isEmpty(item.getId())) {
            // Every view is reset because holders are recycled; otherwise a blank entry would keep
            // the image, text and price icon of an earlier item.
            holder.propIv.setImageResource(R.drawable.shape_bg_transparent);
            holder.nameTv.setText("");
            holder.priceTv.setText("");
            holder.priceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // An empty listener replaces any listener a recycled holder may still carry from a
            // real item.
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
        // Free props show the price text without the currency icon; 0 tells
        // setCompoundDrawablesWithIntrinsicBounds to draw nothing on that side.
        int drawable = item.isFree() ? 0 : R.drawable.icon_props_price_vb;
        holder.priceTv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);

        // Example: after a tap on the item with id "7", notifyDataSetChanged rebinds all rows, and
        // only the row whose id equals "7" gets selected=true, so the previously chosen row is
        // cleared.
        holder.itemView.setSelected(TextUtils.equals(item.getId(), selectedId));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the tapped row at once; the full refresh that follows clears the other
                // rows.
                holder.itemView.setSelected(true);
                selectedId = item.getId();
                adapter.notifyDataSetChanged();
            }
        });
    }

    public PropHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_prop_list_right, parent, false);
        return new PropHolder(view);
    }

    public String getSelectedId() {
        return selectedId;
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
            ButterKnife.bind(this, itemView);
        }
    }
}
