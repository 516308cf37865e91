/*
 * Rows are built entirely in code by Holder and cached as the view tag; getView rebinds cover,
 * title and date from the UploadBean at the position. This applies when the adapter was created
 * with showUploading: a row whose key name is in the UFileManager uploader map shows a progress
 * text and bar. The bean is then given those two views so it can update them itself.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansator.sportsapp.core.UFileManager;
import com.lansator.sportsapp.model.UploadBean;

import java.util.List;

/**
 * 我的上传列表：封面、标题、日期；正在上传的条目显示上传进度
 */
public class MediaListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UploadBean> beans;
    /**
     * False hides progress on every row, whatever the uploader holds.
     */
    private final boolean showUploading;

    public MediaListAdapter(Context context, List<UploadBean> beans, boolean showUploading) {
        this.context = context;
        this.beans = beans;
        this.showUploading = showUploading;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public UploadBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder(context);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        UploadBean bean = getItem(position);
        // Glide is bound to the adapter's context and loads into the recycled ImageView, replacing
        // any request the view had from its previous row.
        Glide.with(context).load(bean.getImg()).into(holder.coverIv);
        holder.titleTv.setText(bean.getTitle());
        holder.dateTv.setText(bean.getDateString());
        // Both conditions must hold. The lookup uses the bean's key name, so a bean whose upload
        // has left the map goes back to a plain row on the next bind.
        boolean uploading = showUploading && UFileManager.getInstance().getUploader().containsKey(bean.getKey_name());
        // Visibility is set in both states because a recycled row may come from an uploading item.
        holder.progressTv.setVisibility(uploading ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(uploading ? View.VISIBLE : View.GONE);
        if (uploading) {
            // Only uploading rows hand their views to the bean.
            bean.setLoading(holder.progressTv, holder.progressBar);
        }
        return convertView;
    }

    private static class Holder {
        final LinearLayout root;
        final ImageView coverIv;
        final TextView titleTv;
        final TextView dateTv;
        final TextView progressTv;
        final ProgressBar progressBar;

        /**
         * Builds a 96 by 64 dp cover beside a weighted column holding title, date, progress text
         * and a horizontal bar; with max 100, the bar reads progress on a 0 to 100 scale.
         */
        Holder(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            root = new LinearLayout(context);
            root.setPadding(padding, padding, padding, padding);
            coverIv = new ImageView(context);
            coverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(coverIv, new LinearLayout.LayoutParams((int) (96 * density), (int) (64 * density)));
            LinearLayout info = new LinearLayout(context);
            info.setOrientation(LinearLayout.VERTICAL);
            info.setPadding(padding, 0, 0, 0);
            titleTv = new TextView(context);
            titleTv.setTextColor(0xFF333333);
            dateTv = new TextView(context);
            dateTv.setTextColor(0xFF999999);
            progressTv = new TextView(context);
            progressTv.setTextColor(0xFFE53935);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            info.addView(titleTv);
            info.addView(dateTv);
            info.addView(progressTv);
            info.addView(progressBar);
            root.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
