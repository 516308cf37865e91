/*
 * Renders a single image URL as one cell of the three-picture news grid. Any String item is
 * claimed, so this delegate fits only an adapter whose items are image URLs, such as the nested
 * grid the three-picture news card builds. Cell height is computed once from the screen width and
 * applied to each cell before its image loads.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageRequestManager;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class NewsThreePicChildItemDelegate extends ItemViewDelegate<String, NewsThreePicChildItemDelegate.NewsThreePicChildVH> {
    private Context context;
    /**
     * Cell height in pixels, used for every bound image.
     */
    private int imageHeight;

    public NewsThreePicChildItemDelegate(Context context) {
        this.context = context;
        int padding = Math.round(ScreenUtil.dpToPx(context, 36));
        // The width less 36 dp is split across three columns and rounded, then divided by
        // 1.6923077 and rounded again. Example: 1080 px with 36 dp as 108 px gives 972 / 3 = 324,
        // and 324 / 1.6923077 ≈ 191.45, so 191 px.
        imageHeight = Math.round(Math.round((ScreenUtil.getScreenWidth(context) - padding) / 3f) / 1.6923077f);
    }

    @Override
    public NewsThreePicChildVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createChildViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> payloads, String item, RecyclerView.Adapter adapter, NewsThreePicChildVH holder, int position) {
        bindImage(payloads, item, adapter, holder, position);
    }

    public NewsThreePicChildVH createChildViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_three_pic_child, parent, false);
        return new NewsThreePicChildVH(view);
    }

    public void bindImage(List<?> payloads, String item, RecyclerView.Adapter adapter, NewsThreePicChildVH holder, int position) {
        holder.imageView.getLayoutParams().height = imageHeight;
        // The item string is the URL itself; the gray shape shows while loading and on failure.
        ImageRequestManager.with(context).load(item).centerCrop().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imageView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any String matches, whether or not it is a URL.
        return item instanceof String;
    }

    /**
     * Cells register no click listener of their own.
     */
    static class NewsThreePicChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        public NewsThreePicChildVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
