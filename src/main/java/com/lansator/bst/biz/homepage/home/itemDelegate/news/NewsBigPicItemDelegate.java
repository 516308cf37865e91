/*
 * Renders news items whose display model is 4 as a full-width picture card with a title, for a
 * delegate-based RecyclerView adapter. isForViewType routes the item here and onCreateViewHolder2
 * inflates the card. onBindViewHolder2 sizes the cover, sets the title, loads the image and stores
 * the item on the holder. A tap opens the column detail screen for that news id and saves a click
 * event named by the card's position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageRequestManager;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;
import java.util.Locale;

public class NewsBigPicItemDelegate extends ItemViewDelegate<HomePageBean.NewsBean, NewsBigPicItemDelegate.NewsBigPicVH> {
    private Context context;
    /**
     * Cover height in pixels, shared by every holder this delegate binds.
     */
    private int coverHeight;

    public NewsBigPicItemDelegate(Context context) {
        this.context = context;
        // Computed once from the screen width at construction: width minus 24 dp, rounded, then
        // divided by 1.6626506 and rounded again. Example: 1080 px wide with 24 dp as 72 px gives
        // 1008 / 1.6626506 ≈ 606.3, so 606 px.
        coverHeight = Math.round(Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24)) / 1.6626506f);
    }

    @Override
    public NewsBigPicVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBigPicViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsBigPicVH holder, int position) {
        bindNews(payloads, item, adapter, holder, position);
    }

    public NewsBigPicVH createBigPicViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_big_pic, parent, false);
        return new NewsBigPicVH(view);
    }

    public void bindNews(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsBigPicVH holder, int position) {
        // Applied on each bind, overriding whatever height the inflated layout declared.
        holder.coverIv.getLayoutParams().height = coverHeight;
        holder.summaryTv.setText(item.getTitle());
        // The gray shape shows while loading and when the load fails.
        ImageRequestManager.with(context).load(item.getImg()).centerCrop().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.coverIv);
        // The item is stored on the holder so the click handler can pick the detail screen from it
        // at tap time.
        holder.setNews(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only display model 4 is claimed here; the other news delegates in this package claim 1,
        // 2 and 3.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 4;
    }

    static class NewsBigPicVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.summaryTv)
        TextView  summaryTv;

        private HomePageBean.NewsBean news;

        public NewsBigPicVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setNews(HomePageBean.NewsBean news) {
            this.news = news;
        }

        @Override
        public void onClick(View view) {
            // Taps before the first bind are ignored.
            if (news == null) {
                return;
            }

            Context context = view.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context, news.getId()));

            // The event code is 9, then "00", then the position as text: position 5 gives "9005"
            // and position 12 gives "90012". The event name uses the same position.
            String eventCode = String.format(Locale.CHINESE, "%d00%s",9,getAdapterPosition());
            String runEventName = String.format(Locale.CHINESE, "首页-波经资讯-%s",getAdapterPosition());
            HomeCacheManager.getInstance().save(view.getContext(),eventCode,runEventName);

        }

    }
}
