/*
 * Renders each EarnEntity row in the partner index list and forwards taps on the row's share
 * button. createViewHolder inflates the row and wires the button once. bindViewHolder fills the
 * icon, title, image, highlighted description and button label. It then copies the delegate's
 * listener and the bound item into the holder, so a later click reports whichever entity the
 * recycled holder currently shows. setListener must be called before rows are bound, because each
 * bind copies whatever listener value is current at that moment.
 */
package com.lansator.bst.biz.user.partner;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.user.partner.EarnItemDelegate.EarnViewHolder;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Description：合伙人首页-轻松赚现金
 */

public class EarnItemDelegate extends ItemViewDelegate<PartnerIndexInfo.EarnEntity, EarnItemDelegate.EarnViewHolder> {

    /**
     * Set by the owning fragment and null until setListener is called; while it is null, clicks on
     * the share button are ignored.
     */
    private EarnClickListener listener;

    @Override
    public EarnViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_share, parent, false);
        return new EarnViewHolder(view);
    }

    public void setListener(EarnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(List<?> list, PartnerIndexInfo.EarnEntity item, RecyclerView.Adapter adapter, EarnViewHolder holder, int position) {
        // The icon is loaded with 0 as the third argument, while the main image below passes a
        // gray shape drawable in that position.
        ImageLoader.display(item.getIcon(), holder.iconView, 0);
        holder.titleView.setText(item.getTitle());

        ImageLoader.display(item.getImg(), holder.imageView, R.drawable.shape_solid_gray);

        // The color given to highlight is resolved from the description view's own context, so it
        // follows that view's theme.
        Spanned desc = SpanUtil.highlight(item.getDesc(), new int[]{ContextCompat.getColor(holder.descView.getContext(), R.color.main_color)});
        holder.shareView.setText(item.getBtnName());
        holder.descView.setText(desc);

        // Reassigned on every bind because holders are recycled; without this, a click could
        // report the entity of a position the holder showed earlier.
        holder.listener = listener;
        holder.earnEntity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches by runtime type only, so every EarnEntity placed in the adapter's list is drawn
        // by this delegate.
        return item instanceof PartnerIndexInfo.EarnEntity;
    }

    public interface EarnClickListener {
        void onEarnClick(PartnerIndexInfo.EarnEntity entity);
    }

    /**
     * Holds the views of one row and acts as the click handler for its share button.
     */
    static class EarnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        EarnClickListener listener;
        PartnerIndexInfo.EarnEntity earnEntity;

        private ImageView iconView;
        private TextView titleView, shareView, descView;
        private ImageView imageView;

        public EarnViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            shareView = (TextView) itemView.findViewById(R.id.share_tv);
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);

            // The click listener is attached once per holder, not once per bind; the entity to
            // report is read from earnEntity at click time.
            shareView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both fields stay null until the first bind, so a click on a holder that has never
            // been bound does nothing.
            if (listener != null && earnEntity != null) {
                listener.onEarnClick(earnEntity);
            }
        }
    }
}
