/*
 * Shows a price table of equal-width cells: the first cell is a header with no avatar, and each
 * later cell shows one expert's name, avatar and video and voice ask prices. Each bind sets the
 * cell width so that all cells together span the screen width less a 26dp margin.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ExpertAskPriceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ExpertPrice> prices;

    /**
     * Text colour for the header cell, read once in the constructor.
     */
    private int textColor;

    public ExpertAskPriceAdapter(Context context, List<ExpertPrice> prices) {
        this.context = context;
        this.prices = prices;
        textColor = context.getResources().getColor(R.color.primary_text_color);
    }

    public ExpertAskPriceVH createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_expert_ask_price, parent, false);
        return new ExpertAskPriceVH(v);
    }

    public void bindItemViewHolder(ExpertAskPriceVH holder, int position) {
        ViewGroup.LayoutParams params = holder.rootLl.getLayoutParams();
        // Cell width is the screen width less 26dp, divided by getItemCount, which counts the
        // experts plus the header; for example, 1080px at 3x density with two experts gives (1080
        // - 78) / 3 = 334px.
        params.width = (int) ((ScreenUtil.getScreenWidth(context)-ScreenUtil.dip2px(context,26.0F))/getItemCount());
        // Position 0 is the header: the avatar is hidden and both price labels get the primary
        // text colour.
        if(position == 0){
            holder.logoIv.setVisibility(View.GONE);
            holder.videoAskTv.setTextColor(textColor);
            holder.voiceAskTv.setTextColor(textColor);
        }else{
            // Expert rows are offset by one because the header takes position 0.
            ExpertPrice price = prices.get(position-1);
            holder.logoIv.setVisibility(View.VISIBLE);
            holder.nameTv.setText(price.getName());
            String format = "";
            holder.videoAskTv.setText(String.format(format,price.getVideoPrice()));
            holder.voiceAskTv.setText(String.format(format,price.getSoundPrice()));
            // 头像
            Glide.with(context).load(price.getHeadImage())
                    .asBitmap()
                    .placeholder(R.drawable.login_head)
                    .error(R.drawable.login_head)
                    .centerCrop()
                    .into(holder.logoIv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ExpertAskPriceVH) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // One extra item for the header cell, so an empty price list still shows the header.
        return prices.size()+1;
    }

    public static class ExpertAskPriceVH extends RecyclerView.ViewHolder{

        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.video_ask_tv)
        TextView videoAskTv;
        @BindView(R.id.voice_ask_tv)
        TextView voiceAskTv;

        public ExpertAskPriceVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
