/*
 * Fills one expert card and opens that expert's detail screen when the card or its look button is
 * tapped. bindViewHolder sets the name, the win record text, the description and the circular
 * avatar, then stores the HotExpertBean on the holder. The holder is the listener for both views,
 * so either tap runs the same onClick. That onClick starts ExpertDetailActivity and records a
 * statistics event labelled with the expert's name.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 热点推介 首页新版
 * 名家推介适配器
 */
public class NewHotExpertChildItemDelegate extends ItemViewDelegate<HomePageBean.HotExpertBean, NewHotExpertChildItemDelegate.HotExpertChildVH> {

    /**
     * Used only for the Glide avatar load.
     */
    private Context context;

    public NewHotExpertChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotExpertChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_new_hot_expert_child, parent, false);
        return new HotExpertChildVH(itemView);
    }

    @Override
    public void bindViewHolder(List<?> items, HomePageBean.HotExpertBean expert,
                           RecyclerView.Adapter adapter, HotExpertChildVH holder, int pos) {
        holder.expertNameTv.setText(expert.getExpertName());
        holder.winInfoTv.setText(expert.getRed());
        // The win record line is hidden with GONE when the red text is null or empty.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(expert.getRed()) ? View.GONE : View.VISIBLE);
        holder.expertIntroTv.setText(expert.getDesc());
        // Unlike the product cells, no placeholder or error image is given for the avatar.
        Glide.with(context).load(expert.getHeadImg()).asBitmap().into(holder.expertLogoIv);
        // The expert is stored on every bind, so a tap on either view acts on the card now shown.
        holder.setExpert(expert);
        holder.itemView.setOnClickListener(holder);
        holder.lookTv.setOnClickListener(holder);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.HotExpertBean;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    /**
     * expert stays null until the first bind, and onClick ignores taps in that state.
     */
    static class HotExpertChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.expert_logo_iv)
        CircularImageView expertLogoIv;
        @BindView(R.id.expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.expert_intro_tv)
        TextView expertIntroTv;
        @BindView(R.id.look_tv)
        TextView lookTv;
        private HomePageBean.HotExpertBean expert;


        public HotExpertChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if(this.expert == null) {
                return;
            }
            // ExpertDetailActivity.start returns an Intent instead of starting the screen, so
            // NEW_TASK is added here and the intent is started from the view's context.
            Intent intent= ExpertDetailActivity.start(v.getContext(),expert.getExpertId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The label ends with the expert's name, and a null name appends "null" through string
            // concatenation.
            String addstr2str = "首页-热点-当旺名家-"+expert.getExpertName();
            StatisticsManager.recordDefault(v.getContext(), "10111", addstr2str);

        }

        public void setExpert(HomePageBean.HotExpertBean expert) {
            this.expert = expert;
        }
    }


}
