/*
 * Renders one expert cell in the grid that ExpertProductItemDelegate nests. Each cell shows the
 * item's description, specialty and name, plus a red dot when the new count is positive. A tap
 * opens the expert's user page, telling IntentUtils whether the expert is the signed-in user, and
 * then records a statistics event whose id and name depend on the source type. The source type is
 * copied from the delegate into each holder when the holder is created, not when it is bound.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 达人推介的子布局
 */
public class ExpertProductItemChildDelegate extends ItemViewDelegate<HomePageBean.ExpertProductBean, ExpertProductItemChildDelegate.ExpertProductChildVH> {

    /**
     * Source types select which statistics event a tap records. TYPE_A is the default for both the
     * delegate and each holder.
     */
    public static final int TYPE_A = 0;
    public static final int TYPE_B = 1;

    private int sourceType = TYPE_A;

    @Override
    public ExpertProductChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    /**
     * Affects only holders created afterwards, because createViewHolder is the only place the
     * value is passed on. Existing holders keep the type they were created with.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    static class ExpertProductChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.red_dot_view)
        View redDotView;

        private HomePageBean.ExpertProductBean bean;
        private int sourceType = TYPE_A;

        public ExpertProductChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (null == bean) {
                return;
            }
            // TextUtils.equals treats two nulls as equal, so a missing member id combined with a
            // missing current user id also counts as the current user.
            boolean isCurrentUser = TextUtils.equals(bean.getMemberId(), AppState.getCurrentUserId());
            IntentUtils.openUserCenterOrOther(v.getContext(), isCurrentUser,
                    bean.getMemberId());
            // The type-A values are preassigned, so any source type other than TYPE_A or TYPE_B
            // records the same event as TYPE_A.
            String eventId = "10112";
            String eventName = "首页-热点-达人推介-" + bean.getName();
            if (sourceType == TYPE_A) {
                eventId = "10112";
                eventName = "首页-热点-达人推介-" + bean.getName();
            } else if (sourceType == TYPE_B) {
                eventId = "20205";
                eventName = "名家推介-名家推介-攻略-民间达人-" + bean.getName();
            }
            // Recorded after navigation starts, on every tap of a bound holder.
            StatisticsManager.recordDefault(v.getContext(), eventId, eventName);

        }

        public void setBean(HomePageBean.ExpertProductBean bean) {
            this.bean = bean;
        }

        void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }
    }


    public ExpertProductChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                                 int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_expert_product_child, parent, false);
        Logger.info("TAG", "ExpertProductChildVH");
        ExpertProductChildVH holder = new ExpertProductChildVH(view);
        // The source type is fixed here for the holder's lifetime; onBindViewHolder never resets
        // it.
        holder.setSourceType(sourceType);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ExpertProductBean dataBean,
                                 RecyclerView.Adapter adapter, ExpertProductChildVH holder,
                                 int position) {
        holder.winInfoTv.setText(dataBean.getDesc());
        holder.typeNameTv.setText(dataBean.getSpecialty());
        holder.productNameTv.setText(dataBean.getName());
        // A new count that parses above zero, such as "1", shows the dot; zero hides it and frees
        // its space.
        boolean isShoe = NumberUtil.parseDouble(dataBean.getNewCount()) > 0;
        holder.redDotView.setVisibility(isShoe ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(holder);
        holder.setBean(dataBean);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.ExpertProductBean;
    }

    @Override
    public int getPrefetchCount() {
        // Four matches the column count of the grid that ExpertProductItemDelegate builds for
        // these cells.
        return 4;
    }

    @Override
    public int getMaxRecycledViews() {
        // Eight is two rows of that four-column grid.
        return 8;
    }
}
