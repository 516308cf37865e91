/*
 * Renders the home-feed expert roll block for items with type id 29 and a non-empty list. bindData
 * passes the first HomeExpertRollInfoBean to ExpertInfoHolder. The holder fills a horizontal
 * expert list, a vertical news roll and an optional review link, and rebuilds only when a
 * different info object arrives. The delegate's tag comes from the constructor or from setTag and
 * is pushed into the holder on each bind. It sets the expert delegate's from-type and decides
 * which rank screen the more link opens.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListChildItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeExpertRollInfoBean;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HomePageExpertRollItemDelegate extends ItemViewDelegate<HomePageBean.DataBean, HomePageExpertRollItemDelegate.ExpertInfoHolder> {

    /**
     * Stays null when the no-argument constructor is used and setTag is never called; the more
     * link then takes the branch for any value other than "2".
     */
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public HomePageExpertRollItemDelegate() {
    }

    public HomePageExpertRollItemDelegate(String tag) {
        this.tag = tag;
    }

    @Override
    public ExpertInfoHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, HomePageBean.DataBean item, RecyclerView.Adapter adapter, ExpertInfoHolder holder, int position) {
        bindData(items, item, adapter, holder, position);
    }

    public ExpertInfoHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_expert_roll_info, parent, false);
        return new ExpertInfoHolder(itemView);
    }

    public void bindData(List<?> items, HomePageBean.DataBean<HomeExpertRollInfoBean> data, RecyclerView.Adapter adapter, ExpertInfoHolder holder, int position) {
        holder.mTitleTv.setText(data.getName());
        List<HomeExpertRollInfoBean> dataList = data.getList();
        // The tag is applied before the info, so onViewClicked and the expert delegate see the
        // current delegate's value. The holder's private setTag can be called here because
        // ExpertInfoHolder is a nested class.
        holder.setTag(tag);
        // isForViewType guarantees the list has at least one entry, so get(0) has an element to
        // read; further entries are not shown.
        holder.setInfo(dataList.get(0));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.DataBean) {
            HomePageBean.DataBean data = (HomePageBean.DataBean) item;
            if (data.getTypeId() != 29) {
                return false;
            }
            // Type id 29 with an empty list is refused, which protects bindData's get(0).
            return data.getList().size() > 0;
        }
        return false;
    }

    static
    class ExpertInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.expert_rv)
        RecyclerView mExpertRv;
        @BindView(R.id.scroll_product_rv)
        LooperPageRecyclerView mScrollProductRv;
        @BindView(R.id.expert_review_tv)
        TextView mExpertReviewTv;
        @BindView(R.id.roll_ll)
        LinearLayout mRollLl;

        private DiffDelegateAdapter expertAdapter;
        private ExpertListChildItemDelegate expertDelegate;
        private DiffDelegateAdapter scrollAdapter;

        /**
         * Compared by reference in setInfo; null until the first bind.
         */
        HomeExpertRollInfoBean info;

        private String tag;


        public ExpertInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            mExpertRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            expertAdapter = new DiffDelegateAdapter(false, null);
            expertDelegate = new ExpertListChildItemDelegate();
            expertAdapter.delegateManager.addDelegate(expertDelegate);
            mExpertRv.setAdapter(expertAdapter);

            mScrollProductRv.setFocusable(false);
            mScrollProductRv.setNestedScrollingEnabled(false);
            mScrollProductRv.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // Reports an endless item count so the news roll keeps looping
            scrollAdapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // An empty roll reports zero, so no rows are created without data behind them.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            scrollAdapter.delegateManager.addDelegate(new ScrollProductChildItemDelegate());
            mScrollProductRv.setAdapter(scrollAdapter);
        }

        private void setInfo(HomeExpertRollInfoBean info) {
            // The same bean instance causes no work, while a different bean or the first bind runs
            // refresh; a null bean keeps the old content.
            if (info != null && this.info != info) {
                this.info = info;
                refresh();
            }
        }

        private void setTag(String tag) {
            this.tag = tag;
            expertDelegate.setFromType(this.tag);
        }

        private void refresh() {
            // There is no sport selection here: the whole experts list goes straight into the
            // horizontal adapter on each refresh.
            expertAdapter.replaceItems(info.getExperts());

            mExpertReviewTv.setVisibility(info.isShowReview() ? View.VISIBLE : View.GONE);

            // The roll row hides only when there is no roll news and no review link. With review
            // on and no news, the row still shows the review link alone.
            if (info.getRollNews().isEmpty() && !info.isShowReview()) {
                mRollLl.setVisibility(View.GONE);
            } else {
                mRollLl.setVisibility(View.VISIBLE);
                scrollAdapter.replaceItems(info.getRollNews());
            }
        }

        @OnClick({R.id.more_tv, R.id.expert_review_tv})
        public void onViewClicked(View v) {
            Context context = v.getContext();
            int id = v.getId();
            if (id == R.id.more_tv) {
                // The tag picks the rank screen argument: "2" passes 3, and any other value,
                // including null, passes 1. TextUtils.equals accepts the null tag without
                // throwing.
                if (TextUtils.equals("2", tag)) {
                    context.startActivity(ExpertRankActivity.createIntent(v.getContext(), 3));
                } else {
                    context.startActivity(ExpertRankActivity.createIntent(v.getContext(), 1));
                }
            } else if (id == R.id.expert_review_tv) {
                context.startActivity(NewsTopicActivity.createIntent(context, "11", "复盘列表"));
            }
        }

    }
}
