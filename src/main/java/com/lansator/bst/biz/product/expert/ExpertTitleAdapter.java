/*
 * Draws plain String items as title rows in a delegate adapter. Each row shows either a top bar
 * with the text or a bottom bar, depending on which known value the string is. Any String matches
 * this delegate, so in an adapter it claims every string item.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExpertTitleAdapter extends ItemViewDelegate {
    public static final String TYPE_SUB_TITLE = "";
    public static final String TYPE_BOTTOM = "";
    public static final String TYPE_TOP = "";
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every String, whatever its value.
        return item instanceof String;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder99(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindTitle(items, (String) item,adapter,(ViewHolder) holder,position);
    }

    public ViewHolder createViewHolder99(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_title,parent,false);
        return new ViewHolder(view);
    }

    public void bindTitle(List<?> items, String item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // picks the title layout by the item's hash code and text
        int hashCode = item.hashCode();
        // 0 and 1 mean the top bar with text, 2 the bottom bar, and -1 an unrecognised string. The
        // hash compare runs first so most strings are settled by one int test before any equals
        // call.
        int titleType;
        if (hashCode != 459664153) {
            if (hashCode != 664790829) {
                if (hashCode == 741908406 && item.equals("")) {
                    titleType = 2;
                } else {
                    titleType = -1;
                }
            } else if (item.equals("")) {
                titleType = 0;
            } else {
                titleType = -1;
            }
        } else if (item.equals("")) {
            titleType = 1;
        } else {
            titleType = -1;
        }
        // Case -1 changes nothing, so a recycled holder keeps the visibility and text left by its
        // previous item. Case 2 leaves the title text as it was.
        switch (titleType) {
            case 0:
            case 1:
                holder.bt_view.setVisibility(View.GONE);
                holder.top_view.setVisibility(View.VISIBLE);
                holder.title_tv.setText(item);
                break;
            case 2:
                holder.bt_view.setVisibility(View.VISIBLE);
                holder.top_view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Its fields are bound by ButterKnife in the constructor from the item_expert_title layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.top_view)
        LinearLayout top_view;
        @BindView(R.id.bt_view)
        LinearLayout bt_view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
