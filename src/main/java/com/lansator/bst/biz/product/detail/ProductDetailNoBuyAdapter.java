/*
 * Binds a detail card for a BstProductInfoItem whose status is 1 or 2, covering its match list, a
 * tag-dependent score or win badge, content text, and media, lottery, guess and detail-screen
 * actions. Every bind rewires the holder's click listeners so they capture that bind's item. Audio
 * playback is coordinated across rows through shared state: one ValueAnimator that cycles frame
 * drawables, the IjkVideoPlayer singleton, and lastAudioHolder. Starting audio in one row, or
 * opening video, resets the previous row's play controls. A row's play or stop state is read back
 * from the visibility of its audio_start and audio_stop views rather than kept in a field.
 */
package com.lansator.bst.biz.product.detail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MyListView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.evvevel.play.PlayVideoActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Description :方案详情未购买
 * <p/>
 */
public class ProductDetailNoBuyAdapter extends ItemViewDelegate<BstProductInfoItem, ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder> {


    /**
     * Shared by all rows, so only one row animates at a time. It counts from 0 to 3, and each
     * value indexes audioFrames.
     */
    ValueAnimator audioAnimator;

    /**
     * Four frames, matching the animator's 0..3 range. Index 3 also serves as the resting image
     * after playback ends or fails.
     */
    int[] audioFrames = new int[]{R.drawable.icon_question_audio_anim1, R.drawable.icon_question_audio_anim2,
            R.drawable.icon_question_audio_anim3, R.drawable.icon_question_audio_anim4};
    Context context;

    String videoTitle, videoSubtitle;

    @Override
    public ProductDetailNOBuyHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNoBuyHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> data, BstProductInfoItem dataViewItem, RecyclerView.Adapter adapter, ProductDetailNOBuyHolder viewHolder, int position) {
        bindNoBuyHolder(data, dataViewItem, adapter, viewHolder, position);
    }

    /**
     * Optional; while it is null, taps on the guess button do nothing.
     */
    private GuessClickListener guessListener;

    public void setGuessListener(GuessClickListener guessListener) {
        this.guessListener = guessListener;
    }

    public ProductDetailNoBuyAdapter(Context context, View.OnClickListener shareClick) {
        this.context = context;
        // The animator is created once here and reconfigured on each audio play click.
        audioAnimator = ValueAnimator.ofInt(0, 3);
    }

    public ProductDetailNOBuyHolder createNoBuyHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ProductDetailNOBuyHolder(inflater.inflate(R.layout.item_okbuy_productinfo, parent, false));
    }



    /**
     * The row whose audio controls were last touched. The animator, completion and error callbacks
     * read it when they fire, so they update whichever row holds this reference at that moment.
     */
    ProductDetailNOBuyHolder lastAudioHolder;

    public void bindNoBuyHolder(List<?> data, final BstProductInfoItem item, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, final ProductDetailNOBuyHolder holder, final int position) {
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, item.getMessageId() + ""));
            }
        });
        holder.mReviewTv.setVisibility(item.isShowReview() ? View.VISIBLE : View.GONE);
        // A recycled holder that was playing is about to show another item, so the shared
        // animation and playback stop before its controls are reset to idle below.
        if (holder == lastAudioHolder) {
            audioAnimator.cancel();
            IjkVideoPlayer.getInstance().stopPlayback();
        }
        // The idle audio state is start shown, stop hidden and waveform hidden; the audio click
        // handler reads exactly this combination to decide to play.
        holder.audio_start.setVisibility(View.VISIBLE);
        holder.audio_stop.setVisibility(View.INVISIBLE);
        holder.view_audio_show.setVisibility(View.INVISIBLE);
        // Only status 1 shows buy_img; status 2, which isForViewType also admits, hides it.
        holder.buy_img.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.guessTv.setVisibility(item.isCanBet() ? View.VISIBLE : View.GONE);
        holder.share_tv.setVisibility(View.GONE);
        holder.share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(ShareActivity.createIntent(context, 0, 1));
            }
        });
        // Both media entries appear only for mediaType 1, and both the video and audio handlers
        // take their URL from getAudioUrl().
        holder.layout_video.setVisibility(item.getMediaType() == 1 ? View.VISIBLE : View.GONE);
        holder.layout_audio.setVisibility(item.getMediaType() == 1 ? View.VISIBLE : View.GONE);
        holder.go_lottery_tv.setVisibility(TextUtils.isEmpty(item.getLotteryUrl()) ? View.GONE : View.VISIBLE);
        holder.go_lottery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyWebViewActivity.class);
                intent.putExtra("title", "彩票预约");
                intent.putExtra("url", item.getLotteryUrl());
                context.startActivity(intent);

            }
        });


        // Toggles audio for this row. If a different row was playing, its controls are reset
        // first; the shared player is stopped separately, in the branches below.
        holder.layout_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastAudioHolder != null && lastAudioHolder != holder) {//关闭上一个音频
                    audioAnimator.cancel();
                    lastAudioHolder.audio_start.setVisibility(View.VISIBLE);
                    lastAudioHolder.audio_stop.setVisibility(View.INVISIBLE);
                    lastAudioHolder.view_audio_show.setVisibility(View.INVISIBLE);
                }

                lastAudioHolder = holder;
                // Start visible with stop invisible means idle, so this branch plays. Any other
                // combination, such as the state the first click leaves behind, takes the stop
                // branch.
                if (lastAudioHolder.audio_start.getVisibility() == View.VISIBLE && lastAudioHolder.audio_stop.getVisibility() == View.INVISIBLE) {//开始播放音频

                    lastAudioHolder.audio_start.setVisibility(View.INVISIBLE);
                    lastAudioHolder.audio_stop.setVisibility(View.VISIBLE);
                    lastAudioHolder.view_audio_show.setVisibility(View.VISIBLE);

                    IjkVideoPlayer player = IjkVideoPlayer.getInstance();
                    // Stopping before setting the new path keeps the singleton from continuing the
                    // previous row's audio.
                    player.stopPlayback();
                    player.setVideoPath(item.getAudioUrl());

                    // Loops forever with 1000 ms per pass over values 0..3, so each frame shows
                    // for roughly a quarter second; the loop starts only once the player reports
                    // it is prepared.
                    audioAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    audioAnimator.setDuration(1000);
                    // Drops the updaters from earlier clicks so that exactly one listener drives
                    // the frames.
                    audioAnimator.removeAllUpdateListeners();
                    audioAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            lastAudioHolder.show_vide_image.setImageResource(audioFrames[value]);
                        }
                    });
                    player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(IMediaPlayer mp) {
                            audioAnimator.cancel();
                            lastAudioHolder.show_vide_image.setImageResource(R.drawable.icon_question_audio_anim4);
                            lastAudioHolder.audio_start.setVisibility(View.VISIBLE);
                            lastAudioHolder.audio_stop.setVisibility(View.INVISIBLE);
                            lastAudioHolder.view_audio_show.setVisibility(View.INVISIBLE);

                        }
                    });
                    // On error the row returns to idle with the resting frame, and a toast is
                    // shown.
                    player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(IMediaPlayer mp, int what, int extra) {
                            audioAnimator.cancel();
                            ToastUtil.getInstance(context).showToast("音频播放错误");
                            lastAudioHolder.audio_start.setVisibility(View.VISIBLE);
                            lastAudioHolder.audio_stop.setVisibility(View.INVISIBLE);
                            lastAudioHolder.view_audio_show.setVisibility(View.INVISIBLE);
                            lastAudioHolder.show_vide_image.setImageResource(R.drawable.icon_question_audio_anim4);
                            return false;
                        }
                    });
                    player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IMediaPlayer iMediaPlayer) {
                            audioAnimator.start();
                        }
                    });

                } else {//停止播放音频
                    // Stop branch: cancels the animation, restores the idle controls and stops the
                    // shared player, leaving lastAudioHolder pointing at this row.
                    audioAnimator.cancel();
                    lastAudioHolder.audio_start.setVisibility(View.VISIBLE);
                    lastAudioHolder.audio_stop.setVisibility(View.INVISIBLE);
                    lastAudioHolder.view_audio_show.setVisibility(View.INVISIBLE);
                    IjkVideoPlayer player = IjkVideoPlayer.getInstance();
                    player.stopPlayback();
                }
            }
        });

        // Before opening the video screen, resets any playing row's audio controls and stops the
        // shared player so audio does not keep playing under the video. lastAudioHolder is left
        // unchanged.
        holder.layout_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastAudioHolder != null) {//关闭上一个音频
                    audioAnimator.cancel();
                    lastAudioHolder.audio_start.setVisibility(View.VISIBLE);
                    lastAudioHolder.audio_stop.setVisibility(View.INVISIBLE);
                    lastAudioHolder.view_audio_show.setVisibility(View.INVISIBLE);
                }
                IjkVideoPlayer player = IjkVideoPlayer.getInstance();
                player.stopPlayback();

                Intent intent = new Intent(context,PlayVideoActivity.class);
                intent.putExtra("vedio_url",item.getAudioUrl());
                intent.putExtra("mediaKey",item.getMediaType());
                intent.putExtra("player_top_model",new playerTopModel(videoSubtitle,videoTitle,videoSubtitle,0,""));
                context.startActivity(intent);

            }
        });

        // Wrapping the tag list in commas lets contains match a code at its start: tag "3,10"
        // becomes ",3,10,", which contains ",10".
        String powerType = ","+item.getTag()+",";

        if (powerType.contains(",10")||powerType.contains(",13")) {//盈利分
            double score = item.getProfitScore();
            String str = LoginChecker.formatDoubleString(score);
            // The score is truncated to int for the zero test, so 0.5 counts as zero and hides the
            // label, though the text is still set.
            holder.score_tv.setVisibility((int) score == 0 ? View.GONE : View.VISIBLE);
            holder.score_tv.setText(str + "分");
            holder.score_tv.setSelected(item.IsProfitScoreBgColor());
            holder.iv_win.setVisibility(View.INVISIBLE);
        } else {
            // Result codes "1" and "2" both count as a win and show the badge.
            boolean isWin = item.getResult().equals("1") || item.getResult().equals("2");
            holder.iv_win.setVisibility(isWin ? View.VISIBLE : View.GONE);
            holder.score_tv.setVisibility(View.INVISIBLE);
        }

        holder.tv_title_date.setText(item.getMatchTime());

        List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
        // An empty or null match list clears the adapter so a recycled row does not keep the
        // previous item's matches.
        if(matchList != null && matchList.size() > 0){
            // getPowerType() must parse as an integer. Types 10, 11 and 3 get the compact match
            // layout, and all others get the default one.
            if(Integer.parseInt(item.getPowerType()) == 10 || Integer.parseInt(item.getPowerType()) == 11
                    || Integer.parseInt(item.getPowerType()) == 3){
                MatchListAdapter matchListAdapter = new MatchListAdapter(context, matchList);
                matchListAdapter.setCompactMode(true);
                holder.listview.setAdapter(matchListAdapter);
            }else{
                MatchListAdapter matchListAdapter = new MatchListAdapter(context, matchList);
                holder.listview.setAdapter(matchListAdapter);
            }
        } else {
            holder.listview.setAdapter(null);
        }
        // Tapping any match row opens the same detail screen as tapping the card.
        holder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, item.getMessageId() + ""));
            }
        });

        holder.tv_content.setText(item.getTjInfo() + "\t" + item.getContent());
        holder.guessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guessListener != null) {
                    guessListener.onGuessClick(item);
                }
            }
        });

    }

    static class ProductDetailNOBuyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.listview)
        MyListView listview;

        @BindView(R.id.tv_title_date)
        TextView tv_title_date;

        @BindView(R.id.buy_img)
        ImageView buy_img;
        @BindView(R.id.iv_win)
        ImageView iv_win;
        @BindView(R.id.iage_yp2)
        ImageView iage_yp2;
        @BindView(R.id.score_tv)
        TextView score_tv;

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.guessTv)
        TextView guessTv;
        @BindView(R.id.share_tv)
        TextView share_tv;

        @BindView(R.id.layout_video)
        RelativeLayout layout_video;

        @BindView(R.id.audio_start)
        LinearLayout audio_start;
        @BindView(R.id.audio_stop)
        LinearLayout audio_stop;
        @BindView(R.id.audio_tv)
        TextView audio_tv;
        @BindView(R.id.show_vide_image)
        ImageView show_vide_image;
        @BindView(R.id.view_audio_show)
        LinearLayout view_audio_show;
        @BindView(R.id.go_lottery_tv)
        TextView go_lottery_tv;
        @BindView(R.id.layout_audio)
        RelativeLayout layout_audio;
        @BindView(R.id.mReviewTv)
        TextView mReviewTv;

        public ProductDetailNOBuyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Claims BstProductInfoItem objects with status 1 or 2 only.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BstProductInfoItem
                && (((BstProductInfoItem)item).getStatus() == 1 || ((BstProductInfoItem)item).getStatus() == 2);
    }

    /**
     * Builds text wrapped by hand into at most three lines that fit the view's inner width (width
     * minus horizontal padding), then puts the label at the end and colours the last four
     * characters red with an underline. It needs a measured view, because it reads getWidth().
     */
    private SpannableStringBuilder buildClippedText(TextView textView, String text) {
        Paint paint = textView.getPaint();
        float width = textView.getWidth();
        int end = 0;
        StringBuilder stringBuilder = new StringBuilder();
        float textViewWidth = width - textView.getPaddingLeft() - textView.getPaddingRight();
        float allTextWidth = paint.measureText(text);
        if (allTextWidth <= textViewWidth) {
            stringBuilder.append(text);
        } else {
            float temp = 0;
            int row = 0;
            // When a character overflows the line, a newline is added, the running width resets,
            // and i-- retries the same character on the new line. After the third break nothing
            // more is appended.
            for (int i = 0; i != text.length(); ++i) {
                char c = text.charAt(i);
                float charWidth = paint.measureText(String.valueOf(c));
                temp += charWidth;

                int maxLines = 3;
                if (row < maxLines) {
                    if (temp <= textViewWidth) {
                        stringBuilder.append(c);
                    } else {
                        ++row;
                        stringBuilder.append("\n");
                        temp = 0;
                        i--;
                    }
                }
            }
        }


        try {
            // end becomes the UTF-8 byte length of the four-character label, which is 12 since
            // each of its characters takes three bytes.
            end = "查看更多".getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // If the built text is longer than 12 characters, its last 12 are replaced by the label;
        // for example, 30 characters become 18 + 4 = 22.
        if (stringBuilder.toString().length() > end) {
            stringBuilder.replace(stringBuilder.length() - end, stringBuilder.length(), "查看更多");
        }
        String s = stringBuilder.toString();
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder sb = new SpannableStringBuilder(s);
        // Colours and underlines the last four characters, which are the label whenever the
        // replacement happened; text of four characters or fewer gets no span.
        if (s.length() - 4 > 0) {
            // 设置字体颜色
            sb.setSpan(new ForegroundColorSpan(Color.RED), s.length() - 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置字体下划线
            sb.setSpan(new UnderlineSpan(), s.length() - 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sb;
    }


    /**
     * Receives the bound item when its guess button is tapped; set through setGuessListener.
     */
    interface GuessClickListener {
        void onGuessClick(BstProductInfoItem item);
    }

}
