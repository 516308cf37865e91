/*
 * Renders a title row for every list item that is an Integer. The integer is read as a title type
 * that decides which parts of the row show, which tag icon is drawn and what heading text appears.
 * Rows are inflated from item_compete_guess_title, and ButterKnife binds their views. Each bind
 * hands the guess image the click listener given at construction.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 竞猜标题 Adapter
 */
public class CompeteGuessTitleAdapter extends ItemViewDelegate {

    /**
     * Set on title_guess_image at every bind; CompeteMatchFragment.onClick opens the group chat
     * when it receives a click carrying that view id.
     */
    View.OnClickListener clickListener;

    public CompeteGuessTitleAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof Integer;
    }

    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_view)
        LinearLayout title_view;
        @BindView(R.id.title_guess_relative_view)
        RelativeLayout title_guess_relative_view;
        @BindView(R.id.title_guess_image)
        ImageView title_guess_image;
        @BindView(R.id.compete_guess_tag_image)
        ImageView compete_guess_tag_image;


        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindTitle(list, (Integer) item, adapter, (ViewDataHolder) holder, position);
    }

    public ViewDataHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_compete_guess_title, parent, false);

        return new ViewDataHolder(v);
    }

    /**
     * Type 1 hides title_view and the guess image and shows the default tag icon. Type 2 also
     * hides title_view but shows the guess image and the qsmx icon. Type 3 shows title_view with
     * the ssjc icon and "开赛前". Type 4 hides the relative block and the tag and shows "开赛中". Any
     * other value shows both blocks and the default icon and leaves the title text as the recycled
     * holder had it.
     */
    public void bindTitle(List<?> list, Integer type, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.title_guess_relative_view.setVisibility(type == 4 ? View.GONE:View.VISIBLE);
        holder.title_view.setVisibility(type==1||type ==2 ?View.GONE:View.VISIBLE);
        holder.title_guess_image.setVisibility(type==2 ?View.VISIBLE:View.GONE);
        holder.compete_guess_tag_image.setVisibility(type ==4?View.GONE:View.VISIBLE);
        // The icon is chosen only while the tag image is visible, which the line above settles for
        // every type except 4.
        if (holder.compete_guess_tag_image.getVisibility() == View.VISIBLE) {
            int fation_icon_qwzb = R.drawable.fation_icon_qwzb;
            if (type ==1){
                fation_icon_qwzb =R.drawable.fation_icon_qwzb;
            }else if (type ==2){
                fation_icon_qwzb=R.drawable.fation_icon_qsmx;
            }else if (type ==3){
                fation_icon_qwzb=R.drawable.fation_icon_ssjc;
                holder.title_tv.setText("开赛前");
            }else if (type ==4){
                holder.title_tv.setText("开赛中");
            }
            holder.compete_guess_tag_image.setImageResource(fation_icon_qwzb);
        }
        // Type 4 hides the tag image, so its in-progress text has to be set outside the block
        // above.
        if (type == 4) {
            holder.title_tv.setText("开赛中");
        }
        // Set on each call, so a recycled holder always carries the current listener.
        holder.title_guess_image.setOnClickListener(clickListener);
    }

}
