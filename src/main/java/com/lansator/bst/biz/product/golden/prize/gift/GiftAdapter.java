/*
 * Binds gift entries to rows of a delegate-driven list, and lets a tap on a row's contact line
 * open the gift's link. The delegate claims any item that is a GiftEntity and inflates one row
 * layout per holder. On each bind it copies the image, title, validity and contact text into the
 * holder's views. Bind also stores the entity on the holder, and that entity is the only state the
 * click handler reads.
 */
package com.lansator.bst.biz.product.golden.prize.gift;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class GiftAdapter extends ItemViewDelegate<GoldenRewardInfo.GiftEntity, GiftAdapter.GiftViewHolder> {

    @Override
    public GiftViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_golden_top_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, GoldenRewardInfo.GiftEntity item, RecyclerView.Adapter adapter, GiftViewHolder holder, int position) {
        ImageLoader.load(item.getImg(), holder.imageView, R.drawable.shape_solid_gray);
        holder.titleView.setText(item.getTitle());
        holder.validView.setText(item.getValid());
        // Visibility is set in both branches because holders are recycled: a row that once hid an
        // empty contact must be shown again when it is rebound to a gift that has one.
        if (TextUtils.isEmpty(item.getContact())) {
            holder.contactView.setVisibility(View.GONE);
        } else {
            holder.contactView.setVisibility(View.VISIBLE);
            holder.contactView.setText(item.getContact());
        }

        // Holders are reused across positions, so the entity is replaced on every bind; the click
        // handler then acts on the gift this row currently shows.
        holder.gift = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // The delegate manager picks this delegate for GiftEntity instances; items of other types
        // are left to other delegates.
        return items instanceof GoldenRewardInfo.GiftEntity;
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView titleView;
        private TextView validView;
        private TextView contactView;

        GoldenRewardInfo.GiftEntity gift;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            validView = itemView.findViewById(R.id.valid_tv);
            contactView = itemView.findViewById(R.id.contact_tv);

            // Only the contact line gets this listener, so taps elsewhere on the row are not
            // handled here.
            contactView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind gift is null, and a gift with an empty URL is ignored, so the
            // tap does nothing in either case.
            if (gift != null) {
                if (!TextUtils.isEmpty(gift.getUrl())) {
                    IntentUtils.openUrl(v.getContext(), gift.getUrl());
                }
            }
        }
    }
}
