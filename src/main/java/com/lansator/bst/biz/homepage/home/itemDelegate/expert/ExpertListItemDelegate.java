/*
 * Renders the home-page expert section: a title, an optional review link, a "more" link and a
 * horizontal list of experts. createViewHolder5 builds an ExpertHolder. bindData fills the title
 * and review text and passes the expert list to bindExperts, which sets up a nested
 * DiffDelegateAdapter whose only delegate is ExpertListChildItemDelegate. Clicks on the more and
 * review views reach ExpertHolder.onClick through the ButterKnife binding and open the expert
 * ranking or the review topic list.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * Des : ExpertListItemDelegate (专家列表item)
 *      -> ExpertListChildItemDelegate (child item)
 */

public class ExpertListItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.HotExpertBean>, ExpertListItemDelegate.ExpertHolder> {

    public ExpertListItemDelegate() {
    }

    @Override
    public ExpertHolder createViewHolder5(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_expert_list, parent, false);
        // The parent must be a RecyclerView, or this cast throws; its recycled view pool is passed
        // to the holder.
        return new ExpertHolder(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.HotExpertBean> data, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // An empty title leaves the title view's current text untouched.
        if (!TextUtils.isEmpty(data.getTitle())) {
            holder.mTitleTv.setText(data.getTitle());
        }
        holder.bindExperts(data.getList());

        // The review link text comes from the bean's name; when there is no name, the link is
        // hidden with GONE.
        if (TextUtils.isEmpty(data.getName())) {
            holder.mReviewTv.setVisibility(View.GONE);
        } else {
            holder.mReviewTv.setVisibility(View.VISIBLE);
            holder.mReviewTv.setText(data.getName());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only DataBean items whose type id is 19, so DataBean items with other type ids
        // are left to other delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 19;
    }

    /**
     * Des : 专家列表
     */
    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        @BindView(R2.id.review_tv)
        TextView mReviewTv;
        @BindView(R2.id.review_fl)
        FrameLayout mReviewFl;
        @BindView(R2.id.expert_rv)
        RecyclerView mExpertRv;

        /**
         * Holds the last list given to bindExperts; the next bind compares against it to decide
         * whether to rebuild the nested list.
         */
        private List<HomePageBean.HotExpertBean> experts;
        private DiffDelegateAdapter adapter;

        ExpertHolder(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定
         */
        public void bindExperts(List<HomePageBean.HotExpertBean> experts) {
            // A null list returns at once and leaves the current nested list as it was. A list
            // that ListUtil.isSame reports as matching the stored one also returns, so rebinding
            // the same data keeps the existing adapter.
            if (experts == null || ListUtil.isSame(experts, this.experts)) return;
            this.experts = experts;

            mExpertRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mExpertRv.setNestedScrollingEnabled(false);
            // Each new list gets a fresh layout manager and adapter. The child delegate is added
            // without setFromType, so its clicks report event "52".
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new ExpertListChildItemDelegate());
            mExpertRv.setAdapter(adapter);
            adapter.replaceItems(experts);
        }

        @OnClick({R2.id.more_tv, R2.id.review_tv})
        public void onClick(View view) {
            Context context = view.getContext();
            int id = view.getId();
            if (id == R.id.more_tv) { // 更多
                context.startActivity(new Intent(context, ExpertRankActivity.class));
            } else if (id == R.id.review_tv) { // 复盘列表
                context.startActivity(NewsTopicActivity.newIntent(context, "11", "复盘列表"));
            }
        }
    }
}
