/*
 * Draws the user card at the top of the partner index list from a UserEntity: a circular avatar,
 * the name, and a description whose highlighted parts use the main color. createViewHolder
 * inflates the card and looks up its views. bindViewHolder fills those views for each item that
 * isForViewType accepts as a UserEntity.
 */
package com.lansator.bst.biz.user.partner;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.user.partner.UserItemDelegate.UserViewHolder;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Description：合伙人首页-用户信息
 */

public class UserItemDelegate extends ItemViewDelegate<PartnerIndexInfo.UserEntity, UserItemDelegate.UserViewHolder> {

    @Override
    public UserViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> list, PartnerIndexInfo.UserEntity item, RecyclerView.Adapter adapter, UserViewHolder holder, int position) {
        // Uses loadCircle rather than display, matching the CircleImageView type of iconView.
        ImageLoader.loadCircle(item.getIcon(), holder.iconView);
        holder.nameView.setText(item.getName());

        // Uses the same highlight call and main color as the earn and group rows.
        Spanned desc = SpanUtil.highlight(item.getDesc(), new int[]{ContextCompat.getColor(holder.descView.getContext(), R.color.main_color)});
        holder.descView.setText(desc);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PartnerIndexInfo.UserEntity;
    }

    /**
     * Holds the card's views; the earnings view is looked up here but is not set by
     * bindViewHolder.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleImageView iconView;
        private TextView nameView, descView, earningsView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (CircleImageView) itemView.findViewById(R.id.icon_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
            earningsView = (TextView) itemView.findViewById(R.id.earnings_tv);
            // Taps on the earnings view are routed to this holder's onClick.
            earningsView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
