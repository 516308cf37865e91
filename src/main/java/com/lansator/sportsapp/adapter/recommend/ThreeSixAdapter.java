/*
 * Shows recommendation cards under a load-more list adapter: each card inflates
 * item_three_six_recommend, and binding sets only the card's stroke background. The item count is
 * the base count plus five, so five more card positions exist than LoadMoreAdapter reports.
 */
package com.lansator.sportsapp.adapter.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;

public class ThreeSixAdapter extends LoadMoreAdapter {
    public ThreeSixAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_three_six_recommend,parent,false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches set a background because recycled views keep their last one; only position
        // 1 gets the main-color stroke, and every other position gets the gray stroke.
        if(position ==1){
            holder.itemView.setBackgroundResource(R.drawable.shape_main_color_stroke_corner);
        }else {
            holder.itemView.setBackgroundResource(R.drawable.shape_gray_stroke_conrner);
        }
    }

    @Override
    public int getItemCount() {
        // Adds five rows to whatever LoadMoreAdapter counts, so these positions are bound without
        // any backing data.
        return super.getItemCount()+5;
    }

    static class ContentHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.avatar_iv)
        RoundedImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.follow_count_tv)
        TextView followCountTv;
        @BindView(R.id.has_count_tv)
        TextView hasCountTv;
        @BindView(R.id.privilege_tv)
        TextView privilegeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.buy_tv)
        Button buyTv;
        @BindView(R.id.go_detail_tv)
        TextView goDetailTv;

        ContentHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView and must run before any of
            // them is read.
            ButterKnife.bind(this,itemView);
        }
    }
}
