/*
 * Binds the home page guessing entry. bind fills a title and a summary, hides their container when
 * both are empty, and loads a banner image into the holder. Tapping the root frame opens a fixed
 * page through PageRouter, then records the entry's statistics type and description with
 * HomeCacheManager. The holder stores the bound bean for its click handler, and taps before the
 * first bind are ignored.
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.bumptech.glide.Glide;

public class GuessViewBinder extends ItemBinder<HomePageData.GuessBean, GuessViewBinder.GuessVH> {
    /**
     * The holder acts as its own click listener, but only rootFl is wired to it, not the whole
     * item view.
     */
    static class GuessVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.GuessBean bean;

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.rootFl)
        FrameLayout rootFl;
        @BindView(R.id.titleSummaryLl)
        LinearLayout titleSummaryLl;

        public GuessVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(HomePageData.GuessBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (bean == null)
                return;

            // The destination is fixed; the bean supplies only the statistics record below.
            PageRouter.getInstance().openPage(62000, null);
            HomeCacheManager.getInstance().save(view.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
        }
    }

    private Context context;

    public GuessViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GuessVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_king_guess, parent, false);
        GuessVH holder = new GuessVH(itemView);
        return holder;
    }

    @Override
    public void bind(@NonNull GuessVH holder, @NonNull HomePageData.GuessBean guessBean) {
        // The row is hidden only when both texts are empty. With just a title, the empty summary
        // still renders inside a visible row.
        boolean isHideTitle = TextUtils.isEmpty(guessBean.getTitle()) && TextUtils.isEmpty(guessBean.getSummary());
        holder.titleSummaryLl.setVisibility(isHideTitle ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(guessBean.getTitle());
        holder.contentTv.setText(guessBean.getSummary());

        // A gray shape shows in the logo area while loading and after a failed load.
        Glide.with(context).load(guessBean.getImg()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // The listener is set again on each bind, and the bean is stored right after, because
        // holders are recycled.
        holder.rootFl.setOnClickListener(holder);
        holder.setBean(guessBean);
    }
}
