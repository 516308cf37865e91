/*
 * Shows the article body at the top of the hot-news detail list for a ColumnDetailInfo. It covers
 * the title, a source line, HTML content with tappable images, an optional 16:9 video area and an
 * optional audio button. ContentHolder observes the hosting context's lifecycle when that context
 * is a LifecycleOwner: pause stops video and audio, and destroy also unregisters the holder. Video
 * starts only when the play button is tapped, and a confirmation dialog comes first when Wi-Fi is
 * off. playVideo then passes the player view to the PlayVideoListener. Tapping an image in the
 * content opens ImageBrowserActivity with a fade animation.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageHtmlUtils;
import com.lansator.bst.common.image.LinkSpan;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.util.SystemUtils;

import java.util.List;

public class HotNewsDetailContentID extends ItemViewDelegate {

    /**
     * Copied into the holder on each bind, so a change reaches a holder only the next time it is
     * bound.
     */
    private PlayVideoListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createContentHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List payloads, @NonNull Object viewData, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        bindContent(payloads, (ColumnDetailInfo) viewData, adapter, (ContentHolder) holder, position);
    }

    public void setListener(PlayVideoListener listener) {
        this.listener = listener;
    }

    public ContentHolder createContentHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_content, parent, false);
        return new ContentHolder(view);
    }

    public void bindContent(@NonNull List<?> payloads, @NonNull ColumnDetailInfo viewData, @NonNull RecyclerView.Adapter adapter, @NonNull ContentHolder holder, int position) {
        holder.bindInfo(viewData);
        // Assigned on every bind, even when bindInfo skips the view work for an unchanged info
        // object.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnDetailInfo;
    }

    static class ContentHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.source_tv)
        TextView mSourceTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.video_view)
        PlayVideoView mVideoView;
        @BindView(R.id.video_avatar_iv)
        ImageView mVideoAvatarIv;
        @BindView(R.id.video_play_btn)
        ImageView mVideoPlayBtn;
        @BindView(R.id.video_container_layout)
        FrameLayout mVideoContainerLayout;
        @BindView(R.id.audio_play_btn)
        NormalAudioPlayButton mAudioPlayBtn;

        private PlayVideoListener listener;
        private ColumnDetailInfo info;

        public ContentHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // Registered once, when the holder is created; a recycled holder keeps that single
            // registration until ON_DESTROY removes it.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        }

        private void bindInfo(ColumnDetailInfo info) {
            // This is an identity check: rebinding the same object skips all view work, so a video
            // or audio that is playing is not stopped or reset. A different object, even with
            // equal content, rebuilds everything.
            if (this.info != info) {
                this.info = info;
                mTitleTv.setText(info.getTitle());
                if (TextUtils.isEmpty(info.getContent())) {
                    mContentTv.setVisibility(View.GONE);
                } else {
                    mContentTv.setVisibility(View.VISIBLE);
                    ImageHtmlUtils.setHtmlText(mContentTv, info.getContent(), new ImageClickListener());
                }

                // Stops media from any earlier content before this holder switches to the new
                // info.
                mVideoView.stopPlay();
                this.mAudioPlayBtn.stopPlaying();

                if (TextUtils.isEmpty(this.info.getVideourl())) {
                    mVideoContainerLayout.setVisibility(View.GONE);
                } else {
                    mVideoContainerLayout.setVisibility(View.VISIBLE);
                    // Resets the video area to its idle state: the cover image and play button are
                    // shown, and the player stays hidden until playVideo swaps them.
                    mVideoView.setVisibility(View.GONE);
                    mVideoAvatarIv.setVisibility(View.VISIBLE);
                    mVideoPlayBtn.setVisibility(View.VISIBLE);

                    // 16:9 container spanning the screen width minus 32dp
                    Context context = mVideoContainerLayout.getContext();
                    ViewGroup.LayoutParams lp = mVideoContainerLayout.getLayoutParams();
                    // For example, on a 1080px-wide screen at density 3, 32dp is 96px, so the
                    // width is 984. The integer height is 984 * 9 / 16 = 553.
                    lp.width = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32.0F);
                    lp.height = lp.width * 9 / 16;
                    mVideoContainerLayout.setLayoutParams(lp);

                    ImageLoader.loadImage(this.info.getCoverpath(), mVideoAvatarIv, R.drawable.imgdefaultb);
                }

                if (TextUtils.isEmpty(info.getAuthor())) {
                    // With no author the line shows only the date; otherwise it shows the author,
                    // a space, then the date.
                    mSourceTv.setText(info.getDate());
                } else {
                    String source = String.format("%s %s", info.getAuthor(), info.getDate());
                    mSourceTv.setText(source);
                }

                if (TextUtils.isEmpty(this.info.getMp3url())) {
                    mAudioPlayBtn.setVisibility(View.GONE);
                } else {
                    mAudioPlayBtn.setVisibility(View.VISIBLE);
                    mAudioPlayBtn.setMediaUrl(this.info.getMp3url());
                    mAudioPlayBtn.setText("点击播放");
                }
            }
        }

        @OnClick({R.id.video_play_btn})
        public void onClick(View view) {
            // The dialog path casts the view's context to FragmentActivity, so the hosting context
            // must be one. Only the right button goes on to playVideo.
            if (SystemUtils.isWifiConnected(view.getContext())) {
                playVideo();
            } else {
                new CommonTipsDialog.Builder((FragmentActivity) view.getContext())
                        .setContent("当前为非Wi-Fi环境，是否使用流量观看?")
                        .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                            @Override
                            public void onTipsClick(int tag, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }).setRightButton("继续播放", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int tag, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();

                        playVideo();
                    }
                }).showDialog();
            }
        }

        public void playVideo() {
            // The cover and button are swapped for the player only when a video URL exists.
            if (info != null && !TextUtils.isEmpty(info.getVideourl())) {
                mVideoAvatarIv.setVisibility(View.GONE);
                mVideoPlayBtn.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);

                // Posting to the view defers startPlay to a later turn of the UI thread's queue,
                // after the visibility change above has been applied.
                mVideoView.post(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.startPlay(info.getVideourl(), true);
                    }
                });
            }

            if (listener != null) listener.onPlayVideo(mVideoView);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            Context context = itemView.getContext();
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().removeObserver(this);
            }

            this.mAudioPlayBtn.stopPlaying();
            mVideoView.stopPlay();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            mVideoView.stopPlay();
            this.mAudioPlayBtn.stopPlaying();
        }
    }

    /**
     * 视频播放回调接口
     */
    public interface PlayVideoListener {
        void onPlayVideo(PlayVideoView view);
    }

    /**
     * Has no state, so bindInfo creates a new instance for each content binding without sharing
     * anything between them.
     */
    private static class ImageClickListener implements LinkSpan.OnLinkClickListener {

        @Override
        public void onLinkClick(String url, View view) {
            // The tapped image URL is passed to ImageBrowserActivity. The custom fade animations
            // apply when that activity opens from the view's context.
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeCustomAnimation(view.getContext(), R.anim.set_fade_in, R.anim.set_fade_out);
            Intent intent = ImageBrowserActivity.createIntent(view.getContext(), url);
            ActivityCompat.startActivity(view.getContext(), intent, options.toBundle());
        }
    }
}
