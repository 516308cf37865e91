/*
 * Builds one ViewPager page per image entry. Each page is a black FrameLayout holding a full-size
 * zoomable PhotoView, which is filled asynchronously through the inherited Universal Image Loader
 * using the base class's options and listener. When the entry has a non-empty description, a
 * translucent caption is pinned to the bottom of the page. Pages are added to the container here
 * and removed later by the inherited destroyItem, which matches them by identity.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.AtlasData;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图集翻页：每页一张可缩放的大图，底部叠一段该图的说明文字（没有说明则不显示）
 */
public class AtlasAdapter extends BasePagerAdapter {

    /**
     * Held by reference. A null list gives zero pages, but instantiateItem indexes it directly
     * whenever the pager asks for a position.
     */
    private final List<AtlasData.DataEntity.ListEntity> images;

    public AtlasAdapter(Context context, List<AtlasData.DataEntity.ListEntity> images) {
        super(context);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AtlasData.DataEntity.ListEntity image = images.get(position);
        FrameLayout page = new FrameLayout(context);
        page.setBackgroundColor(Color.BLACK);

        PhotoView photoView = new PhotoView(context);
        page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageLoader.displayImage(image.getFIMG(), photoView, options, displayListener);

        String desc = image.getFDESC();
        if (desc != null && desc.length() > 0) {
            // 12dp converted to pixels: at density 2.0 this is 24px of padding on every side of
            // the caption.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            TextView descTv = new TextView(context);
            descTv.setText(desc);
            descTv.setTextColor(Color.WHITE);
            descTv.setBackgroundColor(0x99000000);
            descTv.setPadding(padding, padding, padding, padding);
            // Added after the PhotoView so it draws on top of the image. BOTTOM gravity with
            // WRAP_CONTENT height keeps the caption only as tall as its text, over a 0x99-alpha
            // black background.
            page.addView(descTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        container.addView(page);
        // Returning the page view itself is what lets the inherited isViewFromObject compare by
        // identity and destroyItem remove it.
        return page;
    }
}
