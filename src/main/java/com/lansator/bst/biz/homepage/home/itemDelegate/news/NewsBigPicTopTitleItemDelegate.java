/*
 * Renders news items whose display model is 2 as a large picture card with a type label, publish
 * time and optional tag, for a delegate-based RecyclerView adapter. The delegate computes one
 * cover height at construction. Each bind applies that height, fills the texts, styles the type
 * label from the item's type and loads the cover image. The holder keeps the bound item, so a tap
 * opens the column detail screen for its id and saves a click event keyed by the card's position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class NewsBigPicTopTitleItemDelegate extends ItemViewDelegate<HomePageBean.NewsBean, NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH> {
    private Context context;
    /**
     * Cover height in pixels, shared by every holder this delegate binds.
     */
    private int coverHeight;

    public NewsBigPicTopTitleItemDelegate(Context context) {
        this.context = context;
        // Screen width minus 24 dp, rounded, then divided by 1.6626506 and rounded: 1080 px with
        // 72 px of margin gives 606 px. The value is fixed at construction and is not recomputed
        // if the screen width changes later.
        coverHeight = Math.round(Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24)) / 1.6626506f);
    }

    @Override
    public NewBigPicTopTitleVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createTopTitleViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, final NewBigPicTopTitleVH holder, int position) {
        bindNews(payloads, item, adapter, holder, position);
    }

    public NewBigPicTopTitleVH createTopTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_big_pic_top_title, parent, false);
        return new NewBigPicTopTitleVH(view);
    }

    public void bindNews(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewBigPicTopTitleVH holder, int position) {
        holder.coverIv.getLayoutParams().height = coverHeight;

        holder.summaryTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        // The style is set on every bind because a recycled label may still carry the other type's
        // colors.
        setTypeStyle(holder.typeNameTv, item.getType());
        holder.timeTv.setText(item.getTime());
        // A null or empty tag hides the tag view so the card leaves no blank space. setText still
        // runs, overwriting any previous tag on a reused view.
        boolean isLabel = !TextUtils.isEmpty(item.getTag());
        holder.tagTv.setVisibility(isLabel ? View.VISIBLE : View.GONE);
        holder.tagTv.setText(item.getTag());

        // The gray shape shows while loading and if the load fails.
        ImageRequestManager.with(context).load(item.getImg()).centerCrop().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.coverIv);

        holder.setNews(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only display model 2.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 2;
    }

    /**
     * Type 1 gets the main color with an orange outline. Every other type, including 0 or unknown
     * values, gets red text with a red outline. The color resource is resolved against the label's
     * own context.
     */
    private void setTypeStyle(TextView typeNameTv, int type) {
        int color = type == 1 ? R.color.main_color : R.color.red_bounced;
        typeNameTv.setTextColor(typeNameTv.getContext().getResources().getColor(color));
        typeNameTv.setBackgroundResource(type == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2);
    }


    static class NewBigPicTopTitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.summaryTv)
        TextView  summaryTv;
        @BindView(R.id.tagTv)
        TextView  tagTv;
        @BindView(R.id.typeNameTv)
        TextView  typeNameTv;
        @BindView(R.id.timeTv)
        TextView  timeTv;

        /**
         * The last bound item, read at click time to choose the detail screen.
         */
        private HomePageBean.NewsBean news;

        public NewBigPicTopTitleVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setNews(HomePageBean.NewsBean news) {
            this.news = news;
        }

        @Override
        public void onClick(View view) {
            // No item has been bound yet, so there is nothing to open.
            if (news == null) {
                return;
            }

            Context context = view.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context, news.getId()));

            // The code is 9, "00" and the position: position 0 gives "9000" and position 7 gives
            // "9007".
            String eventCode = String.format(Locale.CHINESE, "%d00%s", 9, getAdapterPosition());
            String runEventName = String.format(Locale.CHINESE, "首页-波经资讯-%s", getAdapterPosition());
            HomeCacheManager.getInstance().save(view.getContext(), eventCode, runEventName);

        }

    }
}
