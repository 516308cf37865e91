/*
 * Renders the GroupEntity block of the partner index list. The block shows an icon, a title, a
 * button label, and a description and state line whose highlighted parts use the main color. The
 * adapter calls createViewHolder to inflate the group row and look up its views. It then calls
 * bindViewHolder for each item that isForViewType accepts as a GroupEntity.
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
import com.lansator.bst.biz.user.partner.GroupItemDelegate.GroupViewHolder;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Description：合伙人首页-拼团更划算
 */

public class GroupItemDelegate extends ItemViewDelegate<PartnerIndexInfo.GroupEntity, GroupItemDelegate.GroupViewHolder> {

    @Override
    public GroupViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> list, PartnerIndexInfo.GroupEntity item, RecyclerView.Adapter adapter, GroupViewHolder holder, int position) {
        // Passes 0 as the third argument, the same as the earn row's icon.
        ImageLoader.display(item.getIcon(), holder.iconView, 0);
        holder.titleView.setText(item.getTitle());
        holder.buttonView.setText(item.getBtnName());

        // Resolved once from the row's context and reused for both highlighted texts below.
        int mainColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color);
        Spanned desc = SpanUtil.highlight(item.getDesc(), new int[]{mainColor});
        holder.descView.setText(desc);

        // The state text goes through the same highlight call as the description, so both lines
        // share one accent color.
        Spanned state = SpanUtil.highlight(item.getState(), new int[]{mainColor});
        holder.stateView.setText(state);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PartnerIndexInfo.GroupEntity;
    }

    /**
     * Caches the five views found by id, so bindViewHolder needs no further lookups.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView, buttonView, descView, stateView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            buttonView = (TextView) itemView.findViewById(R.id.btn_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
            stateView = (TextView) itemView.findViewById(R.id.state_tv);
        }
    }
}
