/*
 * Lists local video files with size, name, duration and thumbnail, and lets the user pick at most
 * one of them. The pick is held in selectedVideo, toggled by row taps and read through
 * getSelectedVideo. setVideos only swaps the list and does not redraw, so the caller must call
 * notifyDataSetChanged for new data to show.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.core.ImageLoaderHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.VideoData;

import java.util.List;

public class LocalVideoAdapter extends BaseListAdapter {

    /**
     * null means nothing is picked; drawing matches rows to it by id.
     */
    private VideoData selectedVideo = null;

    public LocalVideoAdapter(Context context) {
        super(context);
    }

    public void setVideos(List<VideoData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VideoData video = (VideoData) dataList.get(position);
        Logger.info("aaa", "视频路径》》》" + ((VideoData) dataList.get(position)).getPath());
        VideoViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_local_video, null);
            holder = new VideoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        // The size goes into tvName and the name into tvTitle; the subtitle prefixes the duration
        // string with 时长：.
        holder.tvName.setText(video.getSize());
        holder.tvTitle.setText(video.getName());
        holder.tvSubtitle.setText("时长：" + video.getDurationStr());

        ImageLoaderHelper.getInstance().displayFile(video.getThumbnailUrl(), holder.ivImage);

        // A row shows the checked image when its id equals the picked video's id. Every row sets
        // one image or the other, so a recycled row cannot keep a stale tick.
        if (selectedVideo != null && selectedVideo.getId() == video.getId()) {
            holder.ivCheck.setImageResource(R.drawable.cb_checked);
        } else {
            holder.ivCheck.setImageResource(R.drawable.cb_unchecked);
        }
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the very same picked object clears the pick; tapping any other replaces
                // it, keeping at most one. The redraw moves the tick.
                if (selectedVideo == video) {
                    selectedVideo = null;
                } else {
                    selectedVideo = video;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private void adjustImageSize(ImageView image, ViewGroup.LayoutParams params, int paddingPixels, double ratio, int repeat) {
        params = image.getLayoutParams();
        params.width = (MyApplication.screenWidth - DensityUtil.dpToPx(context, paddingPixels)) / repeat;
        params.height = (int) (params.width * ratio);
        image.setLayoutParams(params);
    }

    private static class VideoViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvSubtitle;
        ImageView ivPlay;
        ImageView ivImage;
        ImageView ivCheck;
        LinearLayout llRoot;

        VideoViewHolder(View root) {
            ivImage = (ImageView) root.findViewById(R.id.iv_image);
            ivPlay = (ImageView) root.findViewById(R.id.iv_play);
            ivCheck = (ImageView) root.findViewById(R.id.iv_check);
            tvName = (TextView) root.findViewById(R.id.tv_name);
            tvTitle = (TextView) root.findViewById(R.id.tv_title);
            tvSubtitle = (TextView) root.findViewById(R.id.tv_subtitle);
            llRoot = (LinearLayout) root.findViewById(R.id.ll_root);
        }
    }

    public VideoData getSelectedVideo() {
        return selectedVideo;
    }
}
