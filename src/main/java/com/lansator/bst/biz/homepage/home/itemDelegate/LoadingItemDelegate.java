/*
 * Renders a footer-style list row with a progress bar, a status text and an optional reminder
 * area, and forwards clicks to one of two listeners. The listeners are set on the delegate and
 * copied into the holder on each bind, together with the bound LoadingItem, so a listener set
 * after a row is bound takes effect only at that row's next bind. The holder sends taps on the
 * reminder area to SetClickListener with the item, and taps elsewhere on the row to
 * ItemClickListener with the position stored in the item.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class LoadingItemDelegate extends ItemViewDelegate<LoadingItemDelegate.LoadingItem, LoadingItemDelegate.LoadingHolder> {
    private ItemClickListener itemClickListener;
    private SetClickListener setClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSetClickListener(SetClickListener setClickListener) {
        this.setClickListener = setClickListener;
    }

    @Override
    public LoadingHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_loading_list, parent, false);
        return new LoadingHolder(view);
    }

    @Override
    public void bind(List<?> list, LoadingItem data, RecyclerView.Adapter adapter, LoadingHolder holder, int position) {
        holder.mLoadingProgress.setVisibility(data.loading ? View.VISIBLE : View.GONE);
        holder.mLoadingTv.setText(data.text);
        // A null or empty remindState hides the reminder area; "1" shows the cancel-reminder
        // label, and any other value shows the set-SMS-reminder label.
        if (TextUtils.isEmpty(data.remindState)){
            holder.mSetLl.setVisibility(View.GONE);
        }else {
            holder.mSetLl.setVisibility(View.VISIBLE);
            String tag = TextUtils.equals(data.remindState,"1") ? "取消提醒" : "设置短信提醒";
            holder.mSetTv.setText(tag);
        }

        // Read by the holder's click handler, which ignores a tap while the item or the matching
        // listener is null.
        holder.item = data;
        holder.itemClickListener = itemClickListener;
        holder.setClickListener = setClickListener;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LoadingItem;
    }


    public static class LoadingItem {
        private boolean loading;
        private String text;
        /**
         * Position handed to ItemClickListener when the row is tapped; it is independent of the
         * adapter position passed to bind.
         */
        private int position;
        private String remindState;

        /**
         * Uses an empty remindState, which keeps the reminder area hidden.
         */
        public LoadingItem(boolean loading, String text,int position) {
            this(loading, text, position,"");
        }

        public LoadingItem(boolean loading, String text,int position,String remindState) {
            this.loading = loading;
            this.text = text;
            this.position = position;
            this.remindState = remindState;
        }

        public String getRemindState() {
            return remindState;
        }

        public void setRemindState(String remindState) {
            this.remindState = remindState;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface SetClickListener{
        void onSetClick(LoadingItem item);
    }


    static class LoadingHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.loading_progress)
        ProgressBar mLoadingProgress;
        @BindView(R.id.loading_tv)
        TextView mLoadingTv;
        @BindView(R.id.set_tv)
        TextView mSetTv;
        @BindView(R.id.set_ll)
        LinearLayout mSetLl;

        LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The reminder area and the whole row share this holder as their listener; onClick
            // tells them apart by view id.
            mSetLl.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
        LoadingItem item;
        ItemClickListener itemClickListener;
        SetClickListener setClickListener;


        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.set_ll){
                if (setClickListener == null || item ==null)return;
                setClickListener.onSetClick(item);
            }else {
                if (itemClickListener == null || item ==null)return;
                itemClickListener.onItemClick(item.position);
            }
        }
    }
}
