/*
 * Binds the hot matches card of the home page: a header with icon, name and match count, plus a
 * horizontal pager of match cards that loops without end. The outer holder builds its own
 * horizontal RecyclerView, SimplePagerAdapter and circle indicator once, in its constructor; bind
 * then pushes the header and the match list into them. The adapter reports Integer.MAX_VALUE items
 * whenever it has data and folds each position back into the list with a modulo. setMatches
 * scrolls to a multiple of the list size so the user can swipe both ways. Tapping the header opens
 * a fixed page, tapping a match card opens that match's info screen, and both record statistics
 * through HomeCacheManager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HotMatchViewBinder extends ItemBinder<HomePageData.MatchesWrapper, HotMatchViewBinder.HotMatchVH> {
    /**
     * The outer card holder keeps its nested list, adapter and indicator across binds; only data
     * flows in, through setMatches and setTitle.
     */
    static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.HomePageTitle title;

        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.totalMatchCountTv)
        TextView totalMatchCountTv;
        @BindView(R.id.titleRl)
        RelativeLayout titleRl;
        @BindView(R.id.circleIndicator)
        RecyclerViewCircleIndicator circleIndicator;

        private SimplePagerAdapter pagerAdapter;
        Context context;

        public HotMatchVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // Focus and nested scrolling are turned off so the inner horizontal list neither grabs
            // focus nor takes part in nested scrolling with the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pagerAdapter = new SimplePagerAdapter(context);
            recyclerView.setAdapter(pagerAdapter);
            // The indicator starts at index 0 and then follows the inner list's scrolling.
            circleIndicator.attachToRecyclerView(0, recyclerView);
            // The header listener is set once here, not in bind, because it does not depend on the
            // bound data.
            titleRl.setOnClickListener(this);
        }

        public void setMatches(List<HomePageData.MatchesBean> matches) {
            // If the list equals the current one per ListUtil.isEqual, the method returns early so
            // the user's current page is not reset. A null list leaves the previous matches shown.
            if (matches == null || ListUtil.isEqual(matches, pagerAdapter.getData()))
                return;

            // The indicator gets the real list size, not the adapter's virtual count.
            circleIndicator.setItemCount(matches.size());
            pagerAdapter.setData(matches);
            // 设置列表长度的倍数,从中间开始保证无限循环
            int offset = 500;
            // For example, with 4 matches the list jumps to position 2000. Since 2000 % 4 = 0, the
            // first match is current, with 2000 positions available to scroll back through.
            recyclerView.scrollToPosition(matches.size() * offset);
        }

        @Override
        public void onClick(View view) {
            // The page opens even when no title is bound; only the statistics record needs the
            // title.
            PageRouter.getInstance().openPage(14000, null);
            if (title == null)
                return;

            HomeCacheManager.getInstance().save(view.getContext(), title.getStatisticsType(), title.getStatisticsDesc());
        }

        public void setTitle(HomePageData.HomePageTitle title) {
            this.title = title;
        }
    }

    private Context context;

    public HotMatchViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HotMatchVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_recommend_home_hot_match, parent, false);
        HotMatchVH holder = new HotMatchVH(itemView);
        return holder;
    }

    @Override
    public void bind(@NonNull HotMatchVH holder, @NonNull HomePageData.MatchesWrapper matchesWrapper) {
        // When the title is null, the header views are left as they were, and a header tap still
        // navigates but logs nothing.
        HomePageData.HomePageTitle title = matchesWrapper.getTitle();
        if (title != null) {
            holder.totalMatchCountTv.setText(title.getNum());
            holder.titleTv.setText(title.getName());
            Glide.with(context).load(title.getIcon()).asBitmap().into(holder.titleIv);
        }

        // setMatches may return early, but setTitle still runs, so the title is always updated.
        holder.setMatches(matchesWrapper.getList());
        holder.setTitle(title);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.MatchesWrapper first, @NonNull HomePageData.MatchesWrapper second) {
        // Two wrappers count as the same item when their match lists are equal; titles are not
        // compared.
        return ListUtil.isEqual(first.getList(), second.getList());
    }

    @Override
    public int getViewType() {
        return 6;
    }

    /**
     * Adapter for the inner pager. Its nested HotMatchVH shadows the outer holder's name, so
     * inside this class HotMatchVH means the match card holder.
     */
    static class SimplePagerAdapter extends BaseRecyclerAdapter<SimplePagerAdapter.HotMatchVH, HomePageData.MatchesBean> {
        public SimplePagerAdapter(Context context) {
            super(context);
        }

        @Override
        public HotMatchVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_hot_match_page, parent, false);
            HotMatchVH holder = new HotMatchVH(itemView);
            return holder;
        }

        @Override
        public void bindItem(HotMatchVH holder, int position, View.OnClickListener listener) {
            // The virtual position is folded back into the list; with 4 matches, position 2005
            // reads item 1. The divisor is not zero here, because getItemCount reports no items
            // for an empty list, so bindItem is not reached.
            HomePageData.MatchesBean bean = getItem(position % getData().size());
            holder.leagueTimeTv.setText(String.format("%s  %s", bean.getLeagueName(), bean.getMatchTime()));
            holder.isHotTv.setVisibility(bean.isIsTodayFocus() ? View.VISIBLE : View.GONE);
            holder.homeTeamTv.setText(bean.getTeamHomeName());
            holder.homeOddsTv.setText(bean.getHomeOdd());
            holder.concedeTv.setText(bean.getConcede());
            holder.awayOddsTv.setText(bean.getAwayOdd());
            // The count fills a localized label, and the label is hidden only when the count is
            // exactly the string "0".
            holder.productCountTv.setText(String.format("%s位名家推介", bean.getProductCount()));
            holder.productCountTv.setVisibility(TextUtils.equals("0", bean.getProductCount()) ? View.GONE : View.VISIBLE);
            holder.awayTeamTv.setText(bean.getTeamAwayName());
            loadImage(holder.homeTeamIv, bean.getTeamHomeIcon());
            loadImage(holder.awayTeamIv, bean.getTeamAwayIcon());
            // Each card's listener and match are set on every bind because one holder serves many
            // virtual positions.
            holder.itemView.setOnClickListener(holder);
            holder.setMatch(bean);
        }

        // 有数据时返回极大值,实现无限循环滚动
        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE leaves room for setMatches to start far from both ends. An empty
            // list reports 0, so no card is bound.
            return getData().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        /**
         * Loads a team logo as a bitmap into the given view, with no placeholder or error
         * drawable.
         */
        private void loadImage(ImageView imageView, String url) {
            Glide.with(imageView.getContext()).load(url).asBitmap()
                    .into(imageView);
        }

        /**
         * Holder for one match card; match is null until bindItem runs, and taps before then are
         * ignored.
         */
        static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            private HomePageData.MatchesBean match;
            @BindView(R.id.league_time_tv)
            TextView leagueTimeTv;
            @BindView(R.id.is_hot_tv)
            TextView isHotTv;
            @BindView(R.id.home_team_iv)
            ImageView homeTeamIv;
            @BindView(R.id.home_team_tv)
            TextView homeTeamTv;
            @BindView(R.id.home_odds_tv)
            TextView homeOddsTv;
            @BindView(R.id.concede_tv)
            TextView concedeTv;
            @BindView(R.id.away_team_tv)
            TextView awayTeamTv;
            @BindView(R.id.away_odds_tv)
            TextView awayOddsTv;
            @BindView(R.id.product_count_tv)
            TextView productCountTv;
            @BindView(R.id.away_team_iv)
            ImageView awayTeamIv;

            public HotMatchVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void onClick(View view) {
                if (match == null)
                    return;

                // The match id becomes a string by concatenation and is passed with a fixed second
                // argument to build the match info intent.
                Intent intent = MatchInfoActivity.createIntent(view.getContext(), match.getMatchId() + "", "5");
                // The new-task flag lets startActivity work when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                HomeCacheManager.getInstance().save(view.getContext(), match.getStatisticsType(), match.getStatisticsDesc());
            }

            public void setMatch(HomePageData.MatchesBean match) {
                this.match = match;
            }
        }
    }
}
