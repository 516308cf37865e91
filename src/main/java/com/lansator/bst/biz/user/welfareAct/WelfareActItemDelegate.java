/*
 * Binds each welfare activity to a card row with an image, a title, validity text and a status
 * label. The item's isValid flag controls both the title's selected state and whether the status
 * label is shown. The holder keeps the bound item, so a tap on the row opens that item's URL.
 */
package com.lansator.bst.biz.user.welfareAct;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.user.WelfareActListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class WelfareActItemDelegate extends ItemViewDelegate<WelfareActListInfo.WelfareItem, WelfareActItemDelegate.WelfareActHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Routes to createHolder, so both creation paths produce a WelfareActHolder.
        return createHolder(inflater, parent, viewType);
    }

    public WelfareActHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_welfare_act_list, parent, false);
        return new WelfareActHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, WelfareActListInfo.WelfareItem welfareItem, RecyclerView.Adapter adapter, WelfareActHolder holder, int position) {
        ImageLoader.load(welfareItem.getImg(), holder.imageView);

        holder.titleView.setText(welfareItem.getTitle());
        // The title's selected state follows isValid, so a state-based style in the layout can set
        // valid and invalid items apart.
        holder.titleView.setSelected(welfareItem.isValid());
        holder.validView.setText(welfareItem.getValid());

        // The status label is visible only for items that are not valid.
        holder.statusView.setVisibility(welfareItem.isValid()?View.GONE:View.VISIBLE);
        // Reassigned on every bind because holders are recycled; onClick reads it to find the
        // current item.
        holder.item = welfareItem;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts only WelfareItem instances, so the adapter routes other item types to other
        // delegates.
        return item instanceof WelfareActListInfo.WelfareItem;
    }

    static class WelfareActHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView cardView;
        private ImageView imageView;
        private TextView titleView;
        private TextView validView;
        private TextView statusView;

        WelfareActListInfo.WelfareItem item;

        public WelfareActHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.group_cv);
            imageView = itemView.findViewById(R.id.img_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            validView = itemView.findViewById(R.id.valid_tv);
            statusView = itemView.findViewById(R.id.status_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tap is ignored when nothing is bound yet or the item has no URL.
            if (item!=null&&!TextUtils.isEmpty(item.getUrl())){
                IntentUtils.openUrl(v.getContext(),item.getUrl());
            }
        }
    }
}
