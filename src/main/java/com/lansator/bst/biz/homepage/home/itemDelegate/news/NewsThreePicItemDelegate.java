/*
 * Renders news items whose display model is 3 as a card with a title, type label, time, optional
 * tag and a nested three-column image grid. The outer delegate fills the texts and passes the
 * item's comma-separated image string to the holder. The holder splits that string into URLs and
 * hands them to a nested adapter served by the child picture delegate. Because the holder
 * remembers the last image string, rebinding the same item leaves the grid untouched. A tap opens
 * the column detail screen for the item's id and saves a click event keyed by the card's position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds no context; anything that needs one takes it from the holder's view.
 */
public class NewsThreePicItemDelegate extends ItemViewDelegate<HomePageBean.NewsBean, NewsThreePicItemDelegate.NewsThreePicVH> {


    @Override
    public NewsThreePicVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createThreePicViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsThreePicVH holder, int position) {
        bindNews(payloads, item, adapter, holder, position);
    }

    public NewsThreePicVH createThreePicViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_three_pic, parent, false);
        return new NewsThreePicVH(view);
    }

    public void bindNews(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsThreePicVH holder, int position) {
        holder.titleTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        // Type 1 gets the main color with an orange outline; any other type is red.
        setTypeStyle(holder.typeNameTv, item.getType());
        holder.timeTv.setText(item.getTime());
        // A null or empty tag hides the tag view; the text is still overwritten.
        boolean isLabel = !TextUtils.isEmpty(item.getTag());
        holder.tagTv.setVisibility(isLabel ? View.VISIBLE : View.GONE);
        holder.tagTv.setText(item.getTag());

        // The grid only updates when this string differs from the last one this holder showed.
        holder.setImages(item.getImg());

        holder.setNews(item);

        holder.itemView.setOnClickListener(holder);
    }

    private void setTypeStyle(TextView typeNameTv, int type) {
        int color = type == 1 ? R.color.main_color : R.color.red_bounced;
        typeNameTv.setTextColor(typeNameTv.getContext().getResources().getColor(color));
        typeNameTv.setBackgroundResource(type == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only display model 3.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 3;
    }

    static class NewsThreePicVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.titleTv)
        TextView     titleTv;
        @BindView(R.id.typeNameTv)
        TextView     typeNameTv;
        @BindView(R.id.timeTv)
        TextView     timeTv;
        @BindView(R.id.tagTv)
        TextView     tagTv;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        /**
         * Nested adapter for the image grid, created once per holder and reused across binds.
         */
        DiffDelegateAdapter adapter;
        private HomePageBean.NewsBean news;
        /**
         * Image string from the last grid update, compared on each bind to skip redundant
         * replacements.
         */
        String lastImages;


        public NewsThreePicVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // The grid takes no focus and does no nested scrolling of its own, leaving scrolling
            // to the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            // Each holder owns its adapter, registered with one child delegate that accepts any
            // String as an image cell.
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new NewsThreePicChildItemDelegate(context));
            // Three fixed columns, matching the one-third width the child delegate uses for its
            // cell height.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

            // A 6 dp gap between cells, passed to the space decoration.
            int divider = Math.round(ScreenUtil.dpToPx(context, 6));
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(divider, false, 0);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        }

        public void setImages(String images) {
            // An empty or null string, or one equal to the last, leaves the grid's current items
            // in place. Example: binding "a,b,c" twice replaces items once; binding "a,d" next
            // replaces them with two URLs.
            if (!TextUtils.isEmpty(images) && !TextUtils.equals(images, lastImages)) {
                lastImages = images;
                List<String> imgArray = splitImages(images);
                adapter.replaceItems(imgArray);
            }
        }

        /**
         * Splits on commas: "a,b,c" gives three URLs and "a" gives one. "a,b," gives two, because
         * String.split drops trailing empty strings. An empty or null input gives an empty list.
         */
        private List<String> splitImages(String data) {
            List<String> dataList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                if (data.contains(",")) {
                    dataList.addAll(Arrays.asList(data.split(",")));
                } else {
                    dataList.add(data);
                }
            }

            return dataList;
        }

        public void setNews(HomePageBean.NewsBean news) {
            this.news = news;
        }

        @Override
        public void onClick(View view) {
            // Taps before any bind are ignored.
            if (news == null) {
                return;
            }

            Context context = view.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context, news.getId()));

            // The code is 9, "00" and the current position as text: position 4 gives "9004" and
            // position 15 gives "90015".
            String eventCode = String.format(Locale.CHINESE, "%d00%s", 9, getAdapterPosition());
            String runEventName = String.format(Locale.CHINESE, "首页-波经资讯-%s", getAdapterPosition());
            HomeCacheManager.getInstance().save(view.getContext(), eventCode, runEventName);
        }
    }
}
