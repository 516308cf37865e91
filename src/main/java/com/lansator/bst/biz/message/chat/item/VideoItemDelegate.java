/*
 * Shows a chat message that carries a video as a cover image, which opens a player when tapped.
 * isForViewType accepts a message only if the base check passes, the extra data exists, the show
 * type matches 4 and the video URL is non-empty. On bind, the cover is loaded from the extra
 * data's image URL and the extra data is kept in the holder. The holder's click handler reads the
 * video URL from that data and starts the play activity.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 视频
 */
public class VideoItemDelegate extends BaseChatDelegate<VideoItemDelegate.VideoHolder> {

    public VideoItemDelegate(boolean isLeft) {
        super(isLeft);
    }

    @Override
    public VideoHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder2(List<?> items, MessageData item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);

        ExtData extData = item.getExtData();

        ImageLoader.load(extData.getImgUrl(), holder.coverView, 4, R.drawable.imgdefaultb);

        // Stored on each bind because holders are recycled, so a tap always opens the video of the
        // message the holder shows now.
        holder.videoData = extData;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return super.isForViewType(item)
                && getExtData(item) != null
                && matchesShowType(item, 4)
                && !TextUtils.isEmpty(getExtData(item).getVideoUrl());
    }

    static class VideoHolder extends ChatMessageHolder implements View.OnClickListener {

        ImageView coverView;

        ExtData videoData;

        public VideoHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.video_vs)).inflate();
            coverView = itemView.findViewById(R.id.img_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the first bind, when no data has been set.
            if (null != videoData) {
                String url = videoData.getVideoUrl();

                v.getContext().startActivity(PlayVideoActivity.newIntent(v.getContext(), url));
            }
        }
    }
}
