/*
 * Binds a single promo card to its holder, and the holder handles the click. Binding hides the
 * title-and-summary block when both texts are empty, fills both texts and loads the image with a
 * gray placeholder. It then stores the bean on the holder. A click opens a fixed routed page and
 * records the bean's statistics fields through HomeCacheManager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;

public class BallKingViewBinder extends ItemBinder<HomePageData.BallKingBean, BallKingViewBinder.BallKingVH> {
    private Context context;

    public BallKingViewBinder(Context context) {
        this.context = context;
    }

    /**
     * The interface method only delegates to the public creator below, so both paths produce the
     * same holder.
     */
    @NonNull
    @Override
    public BallKingVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createBallKingViewHolder(inflater, parent);
    }

    @NonNull
    public BallKingVH createBallKingViewHolder(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_king_guess, parent, false);
        BallKingVH viewHolder = new BallKingVH(view);

        return viewHolder;
    }

    @Override
    public void bind(@NonNull BallKingVH holder, @NonNull HomePageData.BallKingBean item) {
        bindBallKing(holder, item);
    }

    public void bindBallKing(@NonNull BallKingVH holder,
                             @NonNull HomePageData.BallKingBean ballKingBean) {
        // The text block is hidden only when title and summary are both empty; a single non-empty
        // text keeps it visible.
        boolean hasNoText = TextUtils.isEmpty(ballKingBean.getTitle()) &&
                TextUtils.isEmpty(ballKingBean.getSummary());
        holder.titleSummaryLl.setVisibility(hasNoText ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(ballKingBean.getTitle());
        holder.contentTv.setText(ballKingBean.getSummary());

        //加载Logo
        Glide.with(context).load(ballKingBean.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray).into(holder.logoIv);

        //设置点击
        holder.rootFl.setOnClickListener(holder);
        holder.setBean(ballKingBean);
    }

    static class BallKingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root_fl)
        FrameLayout rootFl;
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        @BindView(R.id.title_summary_ll)
        LinearLayout titleSummaryLl;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        /**
         * Set on every bind. It stays null until the first bind, and clicks do nothing until then.
         */
        private HomePageData.BallKingBean bean;

        public BallKingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(HomePageData.BallKingBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (null == bean) {
                return;
            }
            // Navigation comes first, then the statistics type and description are saved with the
            // clicked view's context.
            PageRouter.getInstance().openPage(61100, null);
            HomeCacheManager.getInstance().save(v.getContext(),
                    bean.getStatisticsType(),
                    bean.getStatisticsDesc());
        }
    }
}
