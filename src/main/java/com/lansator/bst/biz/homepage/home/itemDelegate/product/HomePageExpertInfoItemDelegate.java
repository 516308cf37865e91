/*
 * Renders the home-feed expert block for items with type id 27 and a non-empty list. bindData
 * takes the first HomeExpertListInfoBean of the item and hands it to ExpertInfoHolder. The holder
 * shows football and basketball tabs that swap the horizontal expert list, a vertical roll of news
 * items and an optional review link. It rebuilds its content only when a different info object
 * arrives, and bindData sets the tag before the info. Tab clicks switch lists; the more and review
 * links open other screens.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.lansator.sportsapp.model.home.HomeExpertListInfoBean;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HomePageExpertInfoItemDelegate extends ItemViewDelegate<HomePageBean.DataBean, HomePageExpertInfoItemDelegate.ExpertInfoHolder> {

    /**
     * Forwarded to the holder on every bind, where it becomes the expert child delegate's
     * from-type; it stays null until setTag is called.
     */
    private String tag;

    public void setTag(String tag) {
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
        View itemView = inflater.inflate(R.layout.item_home_page_expert_scroll_info, parent, false);
        return new ExpertInfoHolder(itemView);
    }

    public void bindData(List<?> items, HomePageBean.DataBean<HomeExpertListInfoBean> data, RecyclerView.Adapter adapter, ExpertInfoHolder holder, int position) {
        holder.mTitleTv.setText(data.getName());
        // The tag is pushed on every bind, so a recycled holder picks up the current delegate's
        // value.
        holder.setTag(tag);
        // Only the first list entry is shown; isForViewType already rejected items whose list is
        // empty, so index 0 exists here.
        holder.setInfo(data.getList().get(0));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.DataBean) {
            HomePageBean.DataBean data = (HomePageBean.DataBean) item;
            if (data.getTypeId() != 27) {
                return false;
            }
            // Type id 27 with an empty list is refused, which keeps bindData's get(0) from reading
            // an empty list.
            return data.getList().size() > 0;
        }
        return false;
    }

    static
    class ExpertInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.football_fl)
        FrameLayout mFootballFl;
        @BindView(R.id.basketball_fl)
        FrameLayout mBasketballFl;
        @BindView(R.id.more_tv)
        TextView mMoreTv;
        @BindView(R.id.expert_rv)
        RecyclerView mExpertRv;
        @BindView(R.id.scroll_product_rv)
        LooperPageRecyclerView mScrollProductRv;
        @BindView(R.id.expert_review_tv)
        TextView mExpertReviewTv;
        @BindView(R.id.roll_ll)
        LinearLayout mRollLl;

        /**
         * Both adapters are created once per holder and reused; refresh and selectTab only replace
         * their items.
         */
        private DiffDelegateAdapter expertAdapter;
        private ExpertListChildItemDelegate expertDelegate;
        private DiffDelegateAdapter scrollAdapter;

        private String tag;

        /**
         * The info shown last, compared by reference in setInfo to skip repeated refreshes.
         */
        HomeExpertListInfoBean info;

        private static final int TYPE_FOOTBALL = 1;
        private static final int TYPE_BASKETBALL = 2;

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
            // The roll refuses horizontal scrolling, and with focus and nested scrolling turned
            // off it neither takes focus nor passes scroll events to the outer list.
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
                    // An empty roll still reports zero, so no rows are created without data behind
                    // them.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            scrollAdapter.delegateManager.addDelegate(new ScrollProductChildItemDelegate());
            mScrollProductRv.setAdapter(scrollAdapter);
        }

        private void setInfo(HomeExpertListInfoBean info) {
            // The check is by reference: rebinding the same bean object does nothing, while a new
            // bean with equal content still triggers refresh. A null info leaves the previous
            // content in place.
            if (info != null && this.info != info) {
                this.info = info;
                refresh();
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
            expertDelegate.setFromType(this.tag);
        }

        private void refresh() {
            // Football wins when it has entries, and basketball is selected only when football is
            // empty. Example: football has 0 entries and basketball has 3, so the football tab is
            // hidden and the basketball tab is shown and selected with its 3 experts.
            if (info.getFootball().isEmpty()) {
                mFootballFl.setVisibility(View.GONE);
            } else {
                mFootballFl.setVisibility(View.VISIBLE);
                selectTab(TYPE_FOOTBALL);
            }

            if (info.getBasketball().isEmpty()) {
                mBasketballFl.setVisibility(View.GONE);
            } else {
                mBasketballFl.setVisibility(View.VISIBLE);
                if (info.getFootball().isEmpty()) {
                    selectTab(TYPE_BASKETBALL);
                }
            }

            // The roll row hides only when there is no roll news and the review link is off. If
            // review is on but the news list is empty, the row stays visible and shows just the
            // review link.
            if (info.getRollNews().isEmpty() && !info.isShowReview()) {
                mRollLl.setVisibility(View.GONE);
            } else {
                mRollLl.setVisibility(View.VISIBLE);
                scrollAdapter.replaceItems(info.getRollNews());
                mExpertReviewTv.setVisibility(info.isShowReview() ? View.VISIBLE : View.GONE);
            }
        }

        @OnClick({R.id.football_fl, R.id.basketball_fl, R.id.more_tv, R.id.expert_review_tv})
        public void onViewClicked(View v) {
            Context context = v.getContext();
            int id = v.getId();
            // Tab clicks reuse selectTab, so the selected state and the expert list change
            // together.
            if (id == R.id.football_fl) {
                selectTab(TYPE_FOOTBALL);
            } else if (id == R.id.basketball_fl) {
                selectTab(TYPE_BASKETBALL);
            } else if (id == R.id.more_tv) {
                context.startActivity(new Intent(context, ExpertRankActivity.class));
            } else if (id == R.id.expert_review_tv) {
                context.startActivity(NewsTopicActivity.createIntent(context, "11", "复盘列表"));
            }
        }

        private void selectTab(int type) {
            // Does nothing until some info has been bound, for example on a tab tap that comes
            // before the first bind.
            if (info == null) {
                return;
            }
            // Any type other than football is treated as basketball.
            if (type == TYPE_FOOTBALL) {
                mFootballFl.setSelected(true);
                mBasketballFl.setSelected(false);
                expertAdapter.replaceItems(info.getFootball());
            } else {
                mFootballFl.setSelected(false);
                mBasketballFl.setSelected(true);
                expertAdapter.replaceItems(info.getBasketball());
            }
        }
    }

}
