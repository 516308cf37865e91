/*
 * Shows voice messages, meaning show type 2 with a non-empty audio URL, each with a play button
 * driven by the single shared IjkVideoPlayer. The delegate, shared by all rows, keeps the message
 * id it last started and the button last clicked. bindItem sets a row to status 3 only when the
 * player is playing this URL for this message id; otherwise it sets status 1. Clicks route to the
 * delegate through the button's tag. A click stops the current message, or resets the previous
 * button, releases the player and loads the new URL. Player callbacks then move the button to
 * status 3 when prepared, or back to 1 on error or completion. Each holder also observes its
 * activity's lifecycle and stops its button on pause and destroy.
 */
package com.lansator.bst.biz.message.chat.item;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 描述：聊天语音Delegate
 *
 */
public class MessageChatAudioItemDelegate extends BaseChatDelegate<MessageChatAudioItemDelegate.AudioHolder> implements View.OnClickListener {

    public MessageChatAudioItemDelegate(boolean withAvatar) {
        super(withAvatar);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The audio URL is required as well as the show type, so a type-2 message without a URL is
        // left to other delegates.
        boolean is = super.isForViewType(item) && getExtData(item) != null &&
                matchesShowType(item, 2) && !TextUtils.isEmpty(getExtData(item).getAudioUrl());
        return is;
    }

    /**
     * Starts empty, so no message counts as playing until a click starts one. It is not cleared on
     * stop or completion; bindItem also checks isPlaying.
     */
    private String playingMsgId = "";

    @NonNull
    @Override
    public AudioHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> items, MessageData item, RecyclerView.Adapter adapter, AudioHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    static class AudioHolder extends ChatMessageHolder implements LifecycleObserver, View.OnClickListener {
        NormalAudioPlayButton playButton;

        AudioHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.audio_vs)).inflate();
            playButton = (NormalAudioPlayButton) itemView.findViewById(R.id.audio_play_btn);
            Context context = itemView.getContext();
            // Lifecycle observation is added only when the inflating context is a LifecycleOwner;
            // otherwise playback is not stopped on pause or destroy.
            if (context instanceof LifecycleOwner) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
                lifecycleOwner.getLifecycle().addObserver(this);
            }
            // This listener is replaced in bindItem by the delegate, so the holder's own empty
            // onClick only receives taps before the first bind.
            playButton.setOnClickListener(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            playButton.stopPlaying();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void pause() {
            playButton.stopPlaying();
        }

        @Override
        public void onClick(View view) {

        }
    }

    public AudioHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(getLayoutRes(), parent, false);
        return new AudioHolder(itemView);
    }

    /**
     * 播放中的语音播放按钮
     */
    private
    @Nullable
    NormalAudioPlayButton playButton;

    public NormalAudioPlayButton getPlayButton() {
        return playButton;
    }

    public void bindItem(List<?> items, MessageData item, RecyclerView.Adapter adapter, AudioHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);
        // URL, playing state and message id must all match. The URL alone is not enough, since two
        // messages may share the same audio URL.
        if (TextUtils.equals(item.getExtData().getAudioUrl(), IjkVideoPlayer.getInstance().getDisplayName())
                && IjkVideoPlayer.getInstance().isPlaying()
                && TextUtils.equals(item.getMsg_id(), playingMsgId)) {
            holder.playButton.setStatus(3);
        } else {
            holder.playButton.setStatus(1);
        }
        // The message is stored in the tag, so the delegate's single click handler knows which row
        // was tapped.
        holder.playButton.setTag(item);
        holder.playButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tags that are missing or not a MessageData are ignored, so a tap before binding does
        // nothing.
        if (v instanceof NormalAudioPlayButton && v.getTag() != null && (v.getTag() instanceof MessageData)) {
            MessageData item = (MessageData) v.getTag();
            ExtData extData = item.getExtData();
            NormalAudioPlayButton playButton = (NormalAudioPlayButton) v;
            String displayName = IjkVideoPlayer.getInstance().getDisplayName();
            // Tapping the message that is currently playing stops it: the player is released and
            // the button set to status 1.
            if (IjkVideoPlayer.getInstance().isPlaying() && TextUtils.equals(displayName, extData.getAudioUrl())
            && TextUtils.equals(playingMsgId, item.getMsg_id())) {
                IjkVideoPlayer.getInstance().release();
                playButton.setStatus(1);
            }else{
                IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                // On the very first click this.playButton is null, so the player is not released
                // before the new path is set.
                if (this.playButton != null) {
                    this.playButton.setStatus(1);
                    ijkVideoPlayer.release();
                }
                // Status 2 holds until the prepared callback sets 3, or the error callback sets 1.
                playButton.setStatus(2);

                String url = extData.getAudioUrl();
                ijkVideoPlayer.setVideoPath(url);
                // The URL is stored as the display name so bindItem and later clicks can tell what
                // the shared player has loaded.
                ijkVideoPlayer.setDisplayName(url);
                ijkVideoPlayer.setOnErrorListener(new AudioErrorListener(playButton));
                ijkVideoPlayer.setOnPreparedListener(new AudioPreparedListener(playButton));
                ijkVideoPlayer.setOnCompletionListener(new AudioCompletionListener(playButton));
                // Recorded after setup so that bindItem and the stop branch can match this
                // message.
                playingMsgId = item.getMsg_id();
            }
            // Set in both branches, so after a stop it still points at the button just stopped.
            this.playButton = playButton;
        }
    }

    /**
     * Each listener holds its button weakly, so a callback on the long-lived shared player does
     * not keep a recycled row's view alive; callbacks for a collected button do nothing.
     */
    private static class AudioErrorListener implements IMediaPlayer.OnErrorListener {
        private WeakReference<NormalAudioPlayButton> buttonRef;

        AudioErrorListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            if (buttonRef.get() != null) {
                NormalAudioPlayButton buttonWeakReference = buttonRef.get();
                buttonWeakReference.setStatus(1);
                ToastUtil.getInstance(buttonWeakReference.getContext()).show("播放失败");
            }
            // Returns true to report the error as handled by this listener.
            return true;
        }
    }

    private static class AudioPreparedListener implements IMediaPlayer.OnPreparedListener {
        private WeakReference<NormalAudioPlayButton> buttonRef;

        AudioPreparedListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (buttonRef.get() != null) {
                // Preparation finished, so the button moves from status 2 to status 3.
                buttonRef.get().setStatus(3);
            }
        }
    }

    private static class AudioCompletionListener implements IMediaPlayer.OnCompletionListener {
        private WeakReference<NormalAudioPlayButton> buttonRef;

        AudioCompletionListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (buttonRef.get() != null) {
                // On completion the button returns to status 1, but playingMsgId and
                // this.playButton are left unchanged.
                buttonRef.get().setStatus(1);
            }
        }
    }

}
