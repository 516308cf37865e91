/*
 * Shows one "hot expert" card with an avatar, name and description, and either a new-content badge
 * or the expert's win info. When tapped it opens that expert's detail page. The adapter matches
 * any ExpertsBean through isForViewType and binds through bindExpert. bindExpert fills the views
 * and stores the expert on the holder for onClick to use.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 当旺名家
 */
public class HotExpertChildID extends ItemViewDelegate<LotteryHome.ExpertsBean, HotExpertChildID.HotExpertChildVH> {
    @Override
    public HotExpertChildVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull LotteryHome.ExpertsBean item, RecyclerView.Adapter adapter, HotExpertChildVH holder, int position) {
        bindExpert(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LotteryHome.ExpertsBean;
    }

    public HotExpertChildVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_hot_expert_child, parent, false);
        return new HotExpertChildVH(itemView);
    }

    /**
     * The badge views and the win info line take turns: a positive new count shows the gif and red
     * dot and hides win info, and otherwise win info may show.
     */
    public void bindExpert(List<?> expertList, LotteryHome.ExpertsBean expert, RecyclerView.Adapter adapter, HotExpertChildVH holder, int position) {
        ImageLoader.getInstance().display(expert.getImg(), holder.expertHeaderIv);
        holder.expertNameTv.setText(expert.getName());
        holder.expertDescTv.setText(expert.getDesc());

        // The count is parsed to a number only to decide which branch to take. For example, "3"
        // gives 3.0, so hasNew is true.
        double newCountD = NumberUtil.parseDouble(expert.getNewCount());
        final boolean hasNew = newCountD > 0;

        // The red dot shows the raw count string as it is, such as "3", not the parsed number. It
        // is set before the branch even though the second branch hides it.
        holder.redDotTv.setText(expert.getNewCount());

        if (hasNew) {
            holder.newGifView.setVisibility(View.VISIBLE);
            holder.redDotTv.setVisibility(View.VISIBLE);
            // Win info is hidden whenever there is new content, so the card never shows both the
            // badge and the win text at once.
            holder.winInfoTv.setVisibility(View.GONE);
        } else {
            holder.newGifView.setVisibility(View.GONE);
            holder.redDotTv.setVisibility(View.GONE);

            final boolean showInfo = !TextUtils.isEmpty(expert.getWinInfo());

            // With no new content, win info appears only if its text is non-empty. An empty or
            // null string hides the line.
            holder.winInfoTv.setText(expert.getWinInfo());
            holder.winInfoTv.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        }

        // Storing the expert on each bind keeps the click handler tied to the item the recycled
        // holder now shows.
        holder.setExpert(expert);
        holder.itemView.setOnClickListener(holder);
    }


    static class HotExpertChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.expert_header_iv)
        CircularImageView expertHeaderIv;
        @BindView(R2.id.red_dot_tv)
        TextView redDotTv;
        @BindView(R2.id.new_gif_view)
        GifImageView newGifView;
        @BindView(R2.id.expert_name_tv)
        TextView expertNameTv;
        @BindView(R2.id.expert_desc_tv)
        TextView expertDescTv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;

        private LotteryHome.ExpertsBean expert;

        HotExpertChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A tap before the first bind finds no expert and does nothing.
            if (expert == null) {
                return;
            }
            // Logs event "30004" before navigating.
            StatisticsManager.recordDefault(view.getContext(), "30004", "盈彩攻略-当旺名家-" + expert.getImg());
            // ExpertDetailActivity.start returns an Intent without starting it. The flag is added
            // and startActivity is called here.
            Intent intent = ExpertDetailActivity.start(view.getContext(), expert.getExpertId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }

        public void setExpert(LotteryHome.ExpertsBean expert) {
            this.expert = expert;
        }
    }
}
