/*
 * Draws one line of the looping ScrollTJ list: the win info followed by the message, in the color
 * the entry names. ScrollTJViewBinder registers this binder for HomePageData.ScrollTJ items, and
 * the holder only keeps the text view that ButterKnife binds.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.model.home.HomePageData;

public class ScrollTjChildViewBinder extends ItemBinder {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ScrollTjChildVH)holder,(HomePageData.ScrollTJ) item);
    }

    @NonNull
    public ScrollTjChildVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_tj_child, parent, false);

        ScrollTjChildVH vh = new ScrollTjChildVH(view);

        return vh;
    }

    public void bindItem(@NonNull ScrollTjChildVH holder, @NonNull HomePageData.ScrollTJ item) {
        // The two strings are joined with no separator; e.g. "A" and "B" give "AB".
        holder.tjInfoTv.setText(item.getWinInfo()+item.getMsg());
        try {
            // Color.parseColor throws on a null or unrecognized string; the catch swallows the
            // error and the text keeps its current color.
            holder.tjInfoTv.setTextColor(Color.parseColor(item.getColor()));
        } catch (Exception e) {
        }
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder{
        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;

        public ScrollTjChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
