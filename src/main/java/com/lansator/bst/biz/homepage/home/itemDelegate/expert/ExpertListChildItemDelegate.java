/*
 * Renders one expert card in a horizontal expert strip and opens that expert's detail page on tap.
 * createViewHolder5 inflates the card and builds an ExpertVH, which binds its views and registers
 * itself as the item click listener. bindData then loads the head image, name and
 * new-recommendation count, and copies the bean and the delegate's fromType into the holder.
 * onClick reads those two holder fields, so a tap does something only after bindData has run for
 * that holder.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Des : ExpertListItemDelegate -> ExpertListChildItemDelegate
 * 专家列表
 */

public class ExpertListChildItemDelegate extends ItemViewDelegate<HomePageBean.HotExpertBean, ExpertListChildItemDelegate.ExpertVH> {
    /**
     * Statistic source marker that is copied into each holder at bind time. It stays null unless
     * setFromType is called, and a later call affects only holders bound after it.
     */
    private String fromType;

    public ExpertListChildItemDelegate() {
    }

    /**
     * 设置fromType，用于区分统计的事件id
     * @param fromType 为"1"时使用事件id 37，否则使用52
     */
    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    @Override
    public ExpertVH createViewHolder5(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_expert_list_child, parent, false);
        return new ExpertVH(view);
    }

    @Override
    public void bindData(List<?> items, HomePageBean.HotExpertBean data, RecyclerView.Adapter adapter, ExpertVH holder, int position) {
        ImageLoader.loadImage(data.getHeadImg(), holder.mImgIv);
        holder.expert = data;
        holder.fromType = fromType;
        holder.mNameTv.setText(data.getExpertName());

        String tjCount = data.getTjCount();
        // The badge shows only when NumberUtil.toInt of the count is above zero. For example, "3"
        // shows the text "3", while "0" hides the badge with GONE so it takes no space.
        if (NumberUtil.toInt(tjCount) > 0) {
            holder.mNewCountTv.setVisibility(View.VISIBLE);
            holder.mNewCountTv.setText(tjCount);
        } else {
            holder.mNewCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every HotExpertBean matches, so this delegate claims all such items in the adapter it is
        // added to.
        return item instanceof HomePageBean.HotExpertBean;
    }

    /**
     * Des : 专家item
     */
    static class ExpertVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.img_iv)
        ImageView mImgIv;
        @BindView(R2.id.name_tv)
        TextView mNameTv;
        @BindView(R2.id.new_count_tv)
        TextView mNewCountTv;
        HomePageBean.HotExpertBean expert;
        String fromType; // 表示入口来自哪里，用于点击后的统计事件id

        ExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // expert is set only in bindData, so a tap on a holder that was never bound is
            // ignored.
            if (expert != null) {
                Context context = v.getContext();
                context.startActivity(ExpertDetailActivity.start(context, expert.getExpertId()));

                // A null fromType takes the "52" branch. This is the case for the child delegate
                // that ExpertListItemDelegate creates without calling setFromType.
                String eventId = TextUtils.equals(fromType, "1") ? "37" : "52";
                StatisticHelper.trackEvent(v.getContext(), eventId, expert.getExpertId());
            }
        }
    }
}
