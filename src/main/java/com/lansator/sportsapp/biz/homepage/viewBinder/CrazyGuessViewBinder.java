/*
 * Renders a home-feed card with a title row and an endlessly looping horizontal row of guess
 * cards. bind fills in the title name and icon, sets the pager container to the height computed
 * once in the constructor, and passes the card list to CrazyGuessVH, which hands it to its
 * SimplePagerAdapter and jumps far into the row. The adapter reports Integer.MAX_VALUE items and
 * maps each position onto the real list by modulo, so the row scrolls both ways. Tapping the title
 * row or a card opens page 61100 through PageRouter, and a card tap also saves that card's
 * statistics in HomeCacheManager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 好球必疯，用于疯狂竞猜
 */
public class CrazyGuessViewBinder extends ItemBinder<HomePageData.CrazyGuessWrapper, CrazyGuessViewBinder.CrazyGuessVH> {

    private Context context;
    /**
     * Pager container height in pixels: the proportional cover height plus 32dp for the strip
     * below it, computed once per binder and reused on every bind.
     */
    private int pagerHeight;

    public CrazyGuessViewBinder(Context context) {
        // The cover height is the screen width less 24dp, divided by 3.169643 and rounded. For a
        // 1080px screen where 24dp is 72px, 1008 / 3.169643 ≈ 318px; adding 32dp as 96px makes
        // pagerHeight 414px.
        this.context = context;
        // 按比例计算封面高度
        pagerHeight = Math.round(Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24)) / 3.169643F);
        // 加上底部图片的高度
        pagerHeight += Math.round(ScreenUtil.dpToPx(context, 32));
    }

    @NonNull
    @Override
    public CrazyGuessVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_crazy_guess, parent, false);
        return new CrazyGuessVH(itemView);
    }

    @Override
    public void bind(@NonNull CrazyGuessVH holder, @NonNull HomePageData.CrazyGuessWrapper item) {
        HomePageData.HomePageTitle title = item.getTitle();
        holder.titleTv.setText(title.getName());
        // 设置图标
        Glide.with(context).load(title.getIcon()).into(holder.titleIv);

        // Writing the height into the existing layout params on every bind gives recycled holders
        // the same size whatever they held before.
        holder.viewPagerFl.getLayoutParams().height = pagerHeight;
        // bindList ignores a null list and returns early when the list matches what the adapter
        // already shows, so a rebind with unchanged data keeps the current scroll position.
        holder.bindList(item.getList());
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.CrazyGuessWrapper oldItem, @NonNull HomePageData.CrazyGuessWrapper newItem) {
        // Only the card lists are compared, so a change to the title name or icon alone counts as
        // unchanged content.
        return ListUtil.isSameList(oldItem.getList(), newItem.getList());
    }

    /**
     * Keeps one SimplePagerAdapter for its whole life; bindList swaps that adapter's data instead
     * of creating a new adapter.
     */
    static class CrazyGuessVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.view_pager_fl)
        FrameLayout viewPagerFl;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;

        private Context context;
        private SimplePagerAdapter pagerAdapter;

        public CrazyGuessVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // The inner row is not focusable and has nested scrolling turned off, so it neither
            // takes focus nor joins the outer feed's nested scrolling.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                    .HORIZONTAL, false));
            pagerAdapter = new SimplePagerAdapter(context);
            recyclerView.setAdapter(pagerAdapter);
            circleIndicator.attachToRecyclerView(0, recyclerView);

            titleRl.setOnClickListener(this);
        }

        public void bindList(List<HomePageData.CrazyGuessBean> list) {
            if (null == list) return;
            if (ListUtil.isSameList(list, pagerAdapter.getItems())) return;
            // 初始化角标，默认选中为0
            circleIndicator.setItemCount(list.size());
            pagerAdapter.setData(list);

            // Starting at list.size() * 500 leaves 500 full cycles to scroll back through. With 4
            // cards that is position 2000, and 2000 % 4 = 0 shows the first card, matching the
            // indicator's default of 0.
            recyclerView.scrollToPosition(list.size() * 500);
        }

        @Override
        public void onClick(View view) {
            // 打开竞猜Act
            PageRouter.getInstance().openPage(61100, null);
        }
    }

    /**
     * Pager适配器
     */
    static class SimplePagerAdapter extends BaseRecyclerAdapter<SimplePagerAdapter.CrazyVH, HomePageData.CrazyGuessBean> {

        /**
         * Same proportional height as the binder's pagerHeight but without the 32dp strip; it is
         * applied to both the cover image and its container.
         */
        private int coverHeight;

        public SimplePagerAdapter(Context context) {
            super(context);
            // 按比例计算封面高度
            coverHeight = Math.round(Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24)) / 3.169643F);
        }

        @Override
        public CrazyVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_home_page_crazy_guess_child, parent, false);
            return new CrazyVH(itemView);
        }

        @Override
        public void bindItem(CrazyVH holder, int position, View.OnClickListener l) {
            // Virtual positions wrap onto the real list: with 4 cards, position 2003 maps to 2003
            // % 4 = 3. The divisor is never zero because getItemCount reports no items for an
            // empty list.
            HomePageData.CrazyGuessBean bean = getItem(position %
                    getItems().size());
            // 设置封面高度
            holder.coverIcon.getLayoutParams().height = coverHeight;
            holder.coverLl.getLayoutParams().height = coverHeight;

            holder.titleTv.setText(bean.getTitle());
            holder.summaryTv.setText(bean.getSummary());
            // 设置图标
            loadImage(holder.coverIcon, bean.getImg());

            // The holder itself is the click listener and reads the bean set just below, so both
            // are refreshed together on each bind.
            holder.verticalTypeRootFl.setOnClickListener(holder);
            holder.setBean(bean);
        }

        @Override
        public int getItemCount() {
            // A non-empty list is presented as Integer.MAX_VALUE positions to make the loop; an
            // empty list gives zero, so bindItem is never called.
            return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        class CrazyVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.cover_ll)
            RelativeLayout coverLl;
            @BindView(R.id.cover_icon)
            RoundedImageView coverIcon;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.summary_tv)
            TextView summaryTv;
            @BindView(R.id.vertical_type_root_fl)
            FrameLayout verticalTypeRootFl;

            private HomePageData.CrazyGuessBean bean;

            public CrazyVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void onClick(View view) {
                // bean stays null until the holder is first bound, so a click before that does
                // nothing.
                if (null == bean) return;
                PageRouter.getInstance().openPage(61100, null);
                HomeCacheManager.getInstance().save(view.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
            }

            public void setBean(HomePageData.CrazyGuessBean bean) {
                this.bean = bean;
            }
        }

        /**
         * The gray shape fills the cover both while the bitmap loads and when loading fails.
         */
        private void loadImage(ImageView imageView, String imgUrl) {
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .asBitmap()
                    .placeholder(R.drawable.shape_solid_gray)
                    .error(R.drawable.shape_solid_gray)
                    .into(imageView);
        }
    }
}
