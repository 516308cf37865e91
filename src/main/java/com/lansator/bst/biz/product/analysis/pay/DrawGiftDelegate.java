/*
 * Renders one gift cell for each String item in a delegate-based RecyclerView adapter and reports
 * taps to a single listener. Binding loads the string as the cell's background image and hides the
 * draw, loading and text overlays. The listener receives the whole holder, so it can show or
 * change those package-private views.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class DrawGiftDelegate extends ItemViewDelegate<String, DrawGiftDelegate.GiftViewHolder> {
    private OnGiftClickListener listener;

    @Override
    public GiftViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_activity_draw_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> items, String data, RecyclerView.Adapter adapter, GiftViewHolder holder, int position) {
        ImageLoader.load(data, holder.giftBgIv, R.drawable.shape_solid_gray_default_img);
        // Hiding all three overlays on every bind resets recycled cells, so state set by a click
        // on one item does not show up on another.
        holder.drawIv.setVisibility(View.GONE);
        holder.loadingIv.setVisibility(View.GONE);
        holder.giftTv.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, so it may be set after binding; with no listener
                // set, taps are ignored.
                if (listener != null) {
                    listener.onGiftClick(holder);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate claims any String item, whatever its content.
        return item instanceof String;
    }

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    interface OnGiftClickListener {
        void onGiftClick(GiftViewHolder holder);
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so a listener in this package can change them on click.
         */
        ImageView giftBgIv;
        ImageView drawIv;
        ImageView loadingIv;
        TextView giftTv;

        GiftViewHolder(View view) {
            super(view);
            giftBgIv = view.findViewById(R.id.gift_bg_iv);
            drawIv = view.findViewById(R.id.draw_iv);
            loadingIv = view.findViewById(R.id.loading_iv);
            giftTv = view.findViewById(R.id.gift_tv);
        }
    }

}
