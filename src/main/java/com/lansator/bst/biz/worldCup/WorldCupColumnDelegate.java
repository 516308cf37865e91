/*
 * Draws one World Cup column entry as an icon over a title inside the column grid, and routes a
 * tap on it. A non-empty URL on the entry always wins and opens through IntentUtils. Otherwise the
 * entry's type string is parsed: type 1 opens the activity list with the fixed code "2009", and
 * any other type opens WorldCupModuleActivity with that number. The holder keeps the last bound
 * entry so its click handler can read it later.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class WorldCupColumnDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is ignored, so every holder uses item_world_cup_header_column whatever the
        // adapter passes.
        return createColumnHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // These casts hold because isForViewType only accepts ColumnEntity objects, so only this
        // delegate's own holder reaches this call.
        bindItem(items, (WorldCupIndexInfo.ColumnEntity) data, adapter, (ColumnHolder) holder, position);
    }

    public ColumnHolder createColumnHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_world_cup_header_column, parent, false);

        return new ColumnHolder(view);
    }

    public void bindItem(List<?> items, WorldCupIndexInfo.ColumnEntity data, RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        //set data
        ImageLoader.load(data.getIcon(), holder.iconIv);
        holder.titleTv.setText(data.getTitle());
        // The entry is stored on the holder because onClick runs long after binding. When a
        // recycled holder is bound again, this overwrites it, so a tap always acts on what is on
        // screen.
        holder.column = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof WorldCupIndexInfo.ColumnEntity;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconIv;
        TextView titleTv;

        WorldCupIndexInfo.ColumnEntity column;

        public ColumnHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that has never been bound has no entry, so a tap on it does nothing.
            if (column == null) {
                return;
            }
            Context context = view.getContext();
            // The URL is checked first, so an entry with both a URL and a type only opens the URL.
            if (TextUtils.isEmpty(column.getUrl())) {
                // For example, type "1" opens ActivityListActivity with "2009", while type "4"
                // goes to the else branch and opens WorldCupModuleActivity with 4.
                if (NumberUtil.parseInt(column.getType()) == 1) {
                    context.startActivity(ActivityListActivity.createIntent(context, "2009"));
                } else context.startActivity(WorldCupModuleActivity.createIntent(context, NumberUtil.parseInt(column.getType())));
            } else {
                IntentUtils.openUrl(context, column.getUrl());
            }
        }
    }
}
