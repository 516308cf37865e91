/*
 * Draws a ranking row for three RaidersModle entries inside a list driven by item-view delegates.
 * The holder builds HeaderRankLayout pages and shows them in a ViewPager with a looping pager
 * adapter and a scaling page transformer. Two tab labels switch between a win ranking and a hot
 * ranking. Each tap stores the choice in winSelected, recolours the labels and reports TAB_WIN or
 * TAB_HOT to the listener. The left and right arrows pass the neighbouring page to that page's own
 * onClick.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.expert.header.HeaderRankLayout;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RaidersAdapter extends ItemViewDelegate {
    /**
     * Values passed to OnRankTabListener.onTabSelected: TAB_WIN from the win label, TAB_HOT from
     * the hot label.
     */
    public static final int TAB_WIN = 0, TAB_HOT = 1;
    Context context;
    /**
     * Must be non-null, since each tab tap calls it directly.
     */
    OnRankTabListener tabListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder102(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int viewType) {
        // The unchecked cast relies on isForViewType having matched an ArrayList of RaidersModle.
        bindRaiders(items, (ArrayList<RaidersModle>) item, adapter, (ViewHolder) viewHolder, viewType);
    }

    public RaidersAdapter(Context context, OnRankTabListener listener) {
        this.context = context;
        this.tabListener = listener;
    }

    /**
     * Shared by every holder this delegate creates. It is read only when setModels builds new
     * pages, so a tab tap leaves the pages already shown as they are.
     */
    boolean winSelected = true;

    // Opens the expert detail page for the expert id stored in the clicked view's tag
    View.OnClickListener expertClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String expertId = (String) v.getTag();
            context.startActivity(ExpertDetailActivity.start(context, expertId));
        }
    };

    public boolean isWinSelected() {
        return winSelected;
    }

    public ViewHolder createViewHolder102(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_raiders, parent, false);
        return new ViewHolder(view);
    }

    public void bindRaiders(List<?> items, final ArrayList<RaidersModle> item, RecyclerView.Adapter adapter, final ViewHolder holder, final int position) {
        // setModels returns early when it gets the same list object, so rebinding an unchanged row
        // keeps its pages and pager position.
        holder.setModels(item);
        // Set on each bind so the listeners capture the current holder. The chosen label turns
        // gold (#EBC242) and the other turns black.
        holder.mWinRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winSelected = true;
                holder.mWinRank.setTextColor(Color.parseColor("#EBC242"));
                holder.mHotRank.setTextColor(Color.parseColor("#000000"));
                tabListener.onTabSelected(TAB_WIN);

            }
        });
        holder.mHotRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winSelected = false;
                holder.mHotRank.setTextColor(Color.parseColor("#EBC242"));
                holder.mWinRank.setTextColor(Color.parseColor("#000000"));
                tabListener.onTabSelected(TAB_HOT);

            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Exactly three elements are required, because setModels reads indices 0, 1 and 2.
        return item instanceof ArrayList
                && ((ArrayList) item).size() == 3
                && ((ArrayList) item).get(0) instanceof RaidersModle;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_center_haed)
        CircleImageView user_center_haed;
        @BindView(R.id.haed_img)
        CircleImageView haed_img;
        @BindView(R.id.three_haed_img)
        CircleImageView three_haed_img;
        @BindView(R.id.tag_tv)
        TextView tag_tv;
        @BindView(R.id.one_view)
        RelativeLayout one_view;
        @BindView(R.id.two_view)
        RelativeLayout two_view;
        @BindView(R.id.right_view)
        RelativeLayout right_view;
        @BindView(R.id.new_match)
        TextView new_match;
        @BindView(R.id.expert_name)
        TextView expert_name;
        @BindView(R.id.two_name)
        TextView two_name;
        @BindView(R.id.three_name)
        TextView three_name;
        @BindView(R.id.one_win_tv)
        TextView one_win_tv;
        @BindView(R.id.win_tv)
        TextView win_tv;
        @BindView(R.id.tow_win_tv)
        TextView tow_win_tv;
        @BindView(R.id.three_win_tv)
        TextView three_win_tv;
        @BindView(R.id.win_rank_tv)
        TextView mWinRank;
        @BindView(R.id.hot_rank_tv)
        TextView mHotRank;
        @BindView(R.id.desc_raiders_tv)
        TextView desc_raiders_tv;
        @BindView(R.id.two_desc_raiders_tv)
        TextView two_desc_raiders_tv;
        @BindView(R.id.three_desc_raiders_tv)
        TextView three_desc_raiders_tv;
        @BindView(R.id.win_two_info)
        TextView win_two_info;
        @BindView(R.id.win_three_info)
        TextView win_three_info;
        @BindView(R.id.rank_vp)
        ViewPager rankVp;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;

        /**
         * Pages built by setModels. LoopPagerAdapter holds this same list, and click indexes into
         * it.
         */
        List<HeaderRankLayout> rankPages = new ArrayList<>();

        List<RaidersModle> models;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setModels(List<RaidersModle> modles) {
            // This compares identity, not equals, so a new list with the same content still
            // rebuilds the pages.
            if (models == modles) {
                return;
            }
            this.models = modles;
            rankPages.clear();
            // The body never uses i, so each of the three models is added three times, giving nine
            // pages in the order 1, 0, 2, 1, 0, 2, 1, 0, 2. The last bindData argument is the
            // index of the model passed.
            for (int i = 0; i < 3; i++) {
                if (modles.size() >= 3) {
                    RaidersModle modle = modles.get(1);
                    HeaderRankLayout pagerView = new HeaderRankLayout(context);
                    pagerView.bindData(modle, winSelected, 1);
                    rankPages.add(pagerView);

                    modle = modles.get(0);
                    pagerView = new HeaderRankLayout(context);
                    pagerView.bindData(modle, winSelected, 0);
                    rankPages.add(pagerView);

                    modle = modles.get(2);
                    pagerView = new HeaderRankLayout(context);
                    pagerView.bindData(modle, winSelected, 2);
                    rankPages.add(pagerView);
                }
            }
            LoopPagerAdapter pagerAdapter = new LoopPagerAdapter(rankPages);
            rankVp.setAdapter(pagerAdapter);
            // Keeps two pages on each side of the current one attached, five in all. Five
            // consecutive positions modulo nine are distinct, so no view is added to the pager
            // twice.
            rankVp.setOffscreenPageLimit(2);
            // The start item set next, 1073741824, maps to 1073741824 % 9 = 1, the page built from
            // models.get(0).
            rankVp.setPageTransformer(false, new ScalePageTransformer());
            // start far from both ends so the pager can loop in either direction
            rankVp.setCurrentItem(1073741824);
        }

        @OnClick({R.id.left, R.id.right})
        public void click(View v) {
            // The arrows don't change the pager's item. They work out the neighbour's index and
            // call that page's onClick. From 1073741824, left gives 1073741823 % 9 = 0 (built from
            // models.get(1)) and right gives 1073741825 % 9 = 2 (built from models.get(2)).
            int currentItem = rankVp.getCurrentItem();
            int id = v.getId();
            if (id == R.id.left) {
                // These guards keep the index from going below 0 or past Integer.MAX_VALUE before
                // the modulo.
                if (currentItem == 0) {
                    return;
                }
                currentItem--;
                int real = currentItem % rankPages.size();
                HeaderRankLayout pagerView1 = rankPages.get(real);
                pagerView1.onClick(pagerView1);
            } else if (id == R.id.right) {
                if (currentItem == Integer.MAX_VALUE) {
                    return;
                }
                currentItem++;
                int real2 = currentItem % rankPages.size();
                HeaderRankLayout pagerView2 = rankPages.get(real2);
                pagerView2.onClick(pagerView2);
            }

        }


    }

    public interface OnRankTabListener {
        void onTabSelected(int pos);
    }

    /**
     * Reports Integer.MAX_VALUE pages and maps each position onto the shared views by modulo, so
     * all positions with the same remainder reuse the same view object.
     */
    class LoopPagerAdapter extends PagerAdapter {
        List<? extends View> views;

        public LoopPagerAdapter(List<? extends View> views) {
            this.views = views;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // With nine views, position 1073741830 becomes 1073741830 % 9 = 7.
            position %= views.size();
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view for the same remainder, so it can be attached again at another
            // position.
            position %= views.size();
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so comparing identity is enough.
            return view == object;
        }
    }

    class ScalePageTransformer implements ViewPager.PageTransformer {


        private static final float MIN_SCALE = 0.9f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // A centred page (position 0) keeps scale 1, at position 0.05 the scale is 0.95, and
            // from 0.1 away onward it stays at MIN_SCALE, 0.9.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleY(scaleFactor);
            page.setScaleX(scaleFactor);
            // HeaderRankLayout pages also get the raw offset for their own transform.
            if(page instanceof HeaderRankLayout){
                ((HeaderRankLayout)page).setTransform(position);
            }
        }
    }
}
