/*
 * Renders each ColumnListInfo.ListEntity as one row, a single TextView showing the entry's title,
 * for a delegate-based RecyclerView adapter. Tapping a row opens the column detail activity for
 * that entry's news id, which is read back from the entity stored as the view's tag.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ColumnMoreDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, ColumnMoreDelegate.MoreHolder> {
    private Context context;

    public ColumnMoreDelegate(Context context) {
        this.context = context;
    }

    @Override
    public MoreHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public MoreHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The root of item_column_detail_more must itself be a TextView, or this cast throws.
        TextView view=(TextView) inflater.inflate(R.layout.item_column_detail_more, parent, false);
        return new MoreHolder(view);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, MoreHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    public void bindItem(List<?> datas, final ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, MoreHolder holder, int position) {
        holder.titleTv.setText(item.getTitleText(context));
        // Keeping the entity in the tag lets one shared listener serve every row. Rebinding a
        // recycled holder replaces the tag, so a click always resolves to the item the row
        // currently shows.
        holder.titleTv.setTag(item);
        holder.titleTv.setOnClickListener(itemClickListener);
    }

    /**
     * Created once per delegate and reused across all rows; it reads everything it needs from the
     * clicked view's tag.
     */
    private View.OnClickListener itemClickListener=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // The type check skips any view whose tag is missing or holds another type.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.createIntent(context,entity.getNewsId()));
            }
        }
    };

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class MoreHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        MoreHolder(View itemView) {
            super(itemView);
            // The item view is the title view itself, so no child lookup is needed.
            this.titleTv=(TextView)itemView;
        }
    }

}
