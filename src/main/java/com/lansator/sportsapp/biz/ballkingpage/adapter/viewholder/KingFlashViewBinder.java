/*
 * Renders news-flash rows. createViewHolder inflates item_king_flash into a KingFlashVH, and
 * ButterKnife binds its descTv. bind casts the item to a NewslistBean and writes its four text
 * parts as one line. The casts assume the list only hands this binder NewslistBean items and
 * holders that it created.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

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
import com.lansator.sportsapp.model.ballKing.BallKingHome;

/**
 * 快讯
 */
public class KingFlashViewBinder extends ItemBinder {
    @Override
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindFlash((KingFlashVH) holder, (BallKingHome.DataBean.NewslistBean) item);
    }

    static class KingFlashVH extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView descTv;

        public KingFlashVH(View itemView) {
            super(itemView);

            // ButterKnife fills descTv from the inflated row, so the field is ready before any
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    public KingFlashVH newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_king_flash, parent, false);
        return new KingFlashVH(rootView);
    }

    public void bindFlash(@NonNull KingFlashVH holder, @NonNull BallKingHome.DataBean.NewslistBean data) {
        // Parts 1 and 2 are joined, then two spaces, then parts 3 and 4. For example "a", "b",
        // "c", "d" gives "ab  cd", and a null part prints as "null".
        holder.descTv.setText(String.format("%s%s  %s%s", data.getPart1(), data.getPart2(), data.getPart3(), data.getPart4()));
    }
}
