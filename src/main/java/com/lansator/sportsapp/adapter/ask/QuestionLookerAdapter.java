/*
 * Lists questions that have a media reply. Each row shows the question text, the replying expert's
 * avatar, name, description and attention state, and a play bubble. The bubble's label, background
 * and icon depend on the media type, any remaining free window, the play count and whether payment
 * is still owed. An audio row whose URL matches what the shared IjkVideoPlayer is playing shows an
 * animated icon instead of a label. Taps on the row body and the avatar open screens directly,
 * while play and attention taps go to an OnItemActionListener. updateAttention pushes a changed
 * attention state into every row by the same expert.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

public class QuestionLookerAdapter extends LoadMoreAdapter<AskLookerList.QuestionsEntity, RecyclerView.ViewHolder> {
    /**
     * Set through setListener; receives play and attention taps.
     */
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
    public QuestionLookerAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the flag on every loaded question whose expert id matches, since one expert can reply
     * to many listed questions, then redraws the whole list. TextUtils.equals also counts two
     * nulls as equal.
     */
    public void updateAttention(String expertId,int isAttention){
        for (AskLookerList.QuestionsEntity entity : getData()) {
            AskLookerList.ReplyerInfoEntity replyerInfo = entity.getReplyInfo().getReplyerInfo();
            if(TextUtils.equals(expertId,replyerInfo.getId())){
                replyerInfo.setIsAttention(isAttention);
            }
        }

        notifyDataSetChanged();
    }
    /**
     * Shared player instance, only queried here to decide which audio row shows the playing
     * animation.
     */
    private IjkVideoPlayer player = IjkVideoPlayer.getInstance();
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_question_looker, parent, false);
        return new ContentHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContentHolder holder = (ContentHolder) viewHolder;
        final AskLookerList.QuestionsEntity entity = getItem(position);
        final AskLookerList.ReplyInfoEntity replyInfo = entity.getReplyInfo();
        final AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();
        // One listener per bind, holding this row's entity and position; it is attached to four
        // views below and tells them apart by view id.
        final ItemClickListener clickListener = new ItemClickListener(entity, position);

        holder.contentTv.setText(entity.getContent().trim());
        loadHeadImage(replyerInfo.getHeadImage(), holder.expertLogoIv);
        holder.expertNameTv.setText(replyerInfo.getName());
        holder.expertDescTv.setText(replyerInfo.getDescription());
        holder.likeIv.setSelected(replyerInfo.isAttention());

        // Media type "1" means video; any other value, null included, is handled as audio.
        boolean isVideo = "1".equals(entity.getMediaType());
        int mediaTypeIconId = isVideo ? R.drawable.icon_question_video : R.drawable.icon_question_audio;
        boolean isPay = replyInfo.getNeedPay() && !replyInfo.getIHasPayed();//付费&&未付费

        // A non-zero free window takes priority over the other cases: the bubble reads
        // "limited-time free" and the remaining time replaces the play count.
        if (replyInfo.getFreeSecond() != 0) {
            // Whole minutes, rounded down by integer division. 150 seconds gives 2 ("2 minutes
            // left"), while 45 gives 0, which switches to the "less than one minute left" text.
            int i = replyInfo.getFreeSecond() / 60;
            String remainTimeStr = String.format("还剩%d分钟", i);
            if (i == 0) {
                remainTimeStr = "还剩不足一分钟";
            }
            holder.playTv.setCompoundDrawablesWithIntrinsicBounds(mediaTypeIconId, 0, 0, 0);
            holder.playTv.setBackgroundResource(R.drawable.bg_question_bubble_free);
            holder.playTv.setText("限时免费");
            holder.playTimesTv.setText(remainTimeStr);
        } else {
            // The play count is formatted as its decimal text, so a count of 12 gives "12次播放".
            holder.playTimesTv.setText(String.format("%s次播放", replyInfo.getPlayCount()));
            if (isVideo) {
                String tipStr = "点击播放";
                if (isPay) {
                    // When payment is still owed, the label becomes the single price followed by
                    // the watch phrase, e.g. "5V偷偷看" for a price of 5; free or already paid items
                    // keep the tap-to-play label.
                    tipStr = replyInfo.getSinglePrice() + "V偷偷看";
                }
                holder.playTv.setText(tipStr);
                holder.playTv.setBackgroundResource(R.drawable.bg_question_bubble_video);
                holder.playTv.setCompoundDrawablesWithIntrinsicBounds(mediaTypeIconId, 0, 0, 0);

            } else {
                String tipStr = "点击播放";
                if (isPay) {
                    tipStr = replyInfo.getSinglePrice() + "V偷偷听";
                }
                holder.playTv.setText(tipStr);
                holder.playTv.setBackgroundResource(R.drawable.bg_question_bubble_audio);

                // 正在播放当前音频时显示播放动画
                if(player.isPlaying()&&TextUtils.equals(player.getPlayingUrl(),replyInfo.getMediaUrl())){
                    // The animated drawable takes the place of the static audio icon, and the
                    // label is cleared further down so that only the animation shows.
                    holder.playTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anim_icon_question_audio, 0, 0, 0);
                    // The returned array holds the left, top, right and bottom drawables; index 0
                    // is the one just set.
                    final Drawable[] compoundDrawables = holder.playTv.getCompoundDrawables();
                    if(compoundDrawables[0] instanceof AnimationDrawable) {
                        // Starting is posted to this thread's looper so it runs after binding
                        // returns. Stopping first when already running makes start begin again
                        // from the first frame.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                AnimationDrawable animationDrawable = (AnimationDrawable) compoundDrawables[0];
                                if(animationDrawable.isRunning()!=false){
                                    animationDrawable.stop();
                                }
                                animationDrawable.start();
                            }
                        });
                    }
                    holder.playTv.setText("");
                }else{
                    // Puts the static icon back, replacing any animation left from a previous bind
                    // of a recycled holder.
                    holder.playTv.setCompoundDrawablesWithIntrinsicBounds(mediaTypeIconId, 0, 0, 0);
                }

            }
        }


        // Every bind attaches the new listener, replacing the one from any earlier bind.
        holder.mainLayout.setOnClickListener(clickListener);
        holder.playTv.setOnClickListener(clickListener);
        holder.likeIv.setOnClickListener(clickListener);
        holder.expertLogoIv.setOnClickListener(clickListener);
    }

    /**
     * A null or empty URL shows the default avatar at once; otherwise the loader shows the default
     * as a placeholder until the image arrives. The tag records the URL the view was last given,
     * or "" for none.
     */
    private void loadHeadImage(String url, ImageView expertLogoIv) {
        if (TextUtils.isEmpty(url)) {
            expertLogoIv.setImageResource(R.drawable.bg_default_header_small);
            expertLogoIv.setTag("");
        } else {
            ImageLoader.getInstance().displayWithPlaceholder(url, expertLogoIv, R.drawable.bg_default_header_small);
            expertLogoIv.setTag(url);
        }
    }

    public interface OnItemActionListener {
        void onPlayClick(AskLookerList.QuestionsEntity entity, int position);

        void onLikeClick(AskLookerList.QuestionsEntity entity, int position);
    }

    private class ItemClickListener implements View.OnClickListener {
        private AskLookerList.QuestionsEntity entity;
        private int position;

        public ItemClickListener(AskLookerList.QuestionsEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Returning before the id checks means no click does anything, not even the row or the
            // avatar, until setListener has been called.
            if(listener==null) return;
            int id = view.getId();
            if (id == R.id.question_looker_layout) {
                // Row body: opens the question detail screen for this question's id.
                context.startActivity(QuestionDetailActivity.newIntent(context, entity.getQuestionId()));
            } else if (id == R.id.question_looker_play_tv) {
                listener.onPlayClick(entity, position);
            } else if (id == R.id.question_looker_like_iv) {
                listener.onLikeClick(entity, position);
            } else if (id == R.id.question_looker_expert_iv) {
                // Avatar: opens the expert page, passing the expert id under "expert_id".
                AskLookerList.ReplyerInfoEntity replyerInfo = entity.getReplyInfo().getReplyerInfo();
                Intent intent = new Intent(context, AskExpertActivity.class);
                intent.putExtra("expert_id", replyerInfo.getId());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter.
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_looker_play_times_tv)
        TextView playTimesTv;
        @BindView(R.id.question_looker_play_tv)
        TextView playTv;
        @BindView(R.id.question_looker_like_iv)
        ImageView likeIv;
        @BindView(R.id.question_looker_expert_desc_tv)
        TextView expertDescTv;
        @BindView(R.id.question_looker_expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.question_looker_expert_iv)
        CircleImageView expertLogoIv;
        @BindView(R.id.question_looker_layout)
        LinearLayout mainLayout;
        @BindView(R.id.question_looker_content_tv)
        TextView contentTv;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
