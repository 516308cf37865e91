/*
 * Binds each question the user asked into one of two layouts, chosen by question status.
 * ll_viewone holds pending or expired questions and shows a colored price line. ll_viewtwo holds
 * answered or free questions and shows a play bubble. Before the status is checked, the shared
 * IjkVideoPlayer is asked whether its display name matches this row's reply media URL; if so, the
 * play label gives way to a running audio animation. Follow and play taps reach the Callback as an
 * ArrayMap carrying "type" (1 follow, 0 play) and "Position", and row taps open
 * QuestionDetailActivity with the question id.
 */
package com.lansator.sportsapp.adapter.question;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

public class ConsultAdapter extends SimpleRecyclerAdapter<ConsultModel.QuestionsEntity> {

    /**
     * Player instance returned by getInstance, consulted on every bind to decide which row shows
     * the playing animation.
     */
    private IjkVideoPlayer audioPlayer = IjkVideoPlayer.getInstance();
    /**
     * Holds only the drawable of the most recently bound playing row, and each such bind
     * overwrites it.
     */
    private AnimationDrawable animationDrawable;

    public ConsultAdapter(Context context, int layoutId, List<ConsultModel.QuestionsEntity> datas) {
        super(context, layoutId, datas);
    }

    // 价格显示的HTML
    String priceHtml;

    Callback itemListener;

    public void setListener(Callback listener) {
        this.itemListener = listener;
    }

    @Override
    public void bindItem(final ViewHolder holder, final ConsultModel.QuestionsEntity entity) {

        // 语音播放动画
        if (audioPlayer.isPlaying() && TextUtils.equals(audioPlayer.getDisplayName(), entity.getReplyInfo().getMediaUrl())) {
            holder.setShown(R.id.tv_play, false);    // 显示动画 文字控件隐藏
            ImageView imageView = (ImageView) holder.getView(R.id.image_view);
            imageView.setImageResource(R.drawable.anim_icon_question_audio);      //显示动画
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            // AnimationDrawable.start has no effect while the animation is running, so stopping
            // first makes it restart from its first frame.
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        } else {
            // Recycled rows may still carry the animated drawable, so the static audio icon and
            // the label must be restored here.
            holder.setShown(R.id.tv_play, true).setImageResource(R.id.image_view, R.drawable.icon_question_audio);
        }

        // A status outside 0–3 sets neither container, so both keep whatever visibility the
        // recycled row had before.
        switch (entity.getQuestionStatus()) {
            case 0:  // 待回答
                holder.setVisible(R.id.ll_viewone, true).setVisible(R.id.ll_viewtwo, false);
                priceHtml = "<font color='#F19301'>" + entity.getPrice() + " V</font><font color='#50D4B3'> 待回答 </font>";
                break;
            case 1: // 回答成功
                // In this layout the freeSecond view shows the reply's play count, not a remaining
                // time.
                holder.setVisible(R.id.ll_viewone, false).setVisible(R.id.ll_viewtwo, true).setText(R.id.freeSecond, entity.getReplyInfo().getPlayCount() + " 次播放");

                switch (entity.getMediaType()) {
                    case 1:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_video).setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                        break;
                    case 2:
                        // The audio icon or animation was already set by the block above.
                        holder.setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                        break;
                }
                break;
            case 2:  // 回答失败
                holder.setVisible(R.id.ll_viewone, true).setVisible(R.id.ll_viewtwo, false);
                priceHtml = "<font color='#969696'>" + entity.getPrice() + " V</font><font color='#AAAAAA'>" + "  已过期 " + "</font>";
                break;
            case 3:  // 免费回答（未充值）
                // The remaining time uses integer division, so 150 seconds shows "还剩 2 分钟" and 59
                // seconds shows 0 minutes. For media types 1 and 2 the inner switch then replaces
                // the free bubble background with the video or audio one.
                holder.setVisible(R.id.ll_viewone, false).setVisible(R.id.ll_viewtwo, true).setText(R.id.freeSecond, "还剩 " + entity.getReplyInfo().getFreeSecond() / 60 + " 分钟").setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_free);

                switch (entity.getMediaType()) {
                    case 1:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_video).setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                        break;
                    case 2:
                        holder.setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                        break;
                }
                break;
        }

        // Picks a block by reading the visibility the switch just set, not the status. Both blocks
        // call getReplyInfo().getReplyerInfo() without null checks, so every entity needs reply
        // and replyer data, even when it has no answer.
        if (holder.getView(R.id.ll_viewone).getVisibility() == View.VISIBLE) {  //无回答
            holder.setText(R.id.textView, entity.getContent()).setText(R.id.tv_time, entity.getCreateTime())
                    .setImageUrl(R.id.head, entity.getReplyInfo().getReplyerInfo().getHeadImage())
                    .setText(R.id.name, entity.getReplyInfo().getReplyerInfo().getName())
                    .setText(R.id.tv_dsc, entity.getReplyInfo().getReplyerInfo().getDescription())
                    .setRichText(R.id.tv_price, Html.fromHtml(priceHtml))
                    .setImageResource(R.id.isAttentionone, entity.getReplyInfo().getReplyerInfo().getIsAttention() == 0 ? R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                    .setOnClickListener(R.id.isAttentionone, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 这个是关注
                            if (itemListener != null) {
                                ArrayMap map = new ArrayMap<>();
                                map.put("type", 1);
                                map.put("Position", holder.getPosition());
                                itemListener.onCallback(map);
                            }
                        }
                    })
                    .setOnClickListener(R.id.ll_viewone, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A pending question (status 0) ignores the tap, while an expired one
                            // (status 2) opens its detail page.
                            if (entity.getQuestionStatus() != 0) { //用状态码来区分
                                context.startActivity(QuestionDetailActivity.newIntent(context, entity.getQuestionId() + ""));
                            }
                        }
                    });
        }
        if (holder.getView(R.id.ll_viewtwo).getVisibility() == View.VISIBLE) {//有回答

            holder.setText(R.id.tv_content, entity.getContent())
                    .setImageUrl(R.id.circleimage, entity.getReplyInfo().getReplyerInfo().getHeadImage())
                    .setText(R.id.tv_name, entity.getReplyInfo().getReplyerInfo().getName())
                    .setText(R.id.description, entity.getReplyInfo().getReplyerInfo().getDescription())
                    .setImageResource(R.id.isAttention, entity.getReplyInfo().getReplyerInfo().getIsAttention() == 0 ? R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                    .setOnClickListener(R.id.ll_payview, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //播放
                            if (itemListener != null) {
                                ArrayMap map = new ArrayMap<>();
                                map.put("type", 0);
                                // Audio replies add "typeAdapter" 1, where PaidReplyAdapter sends
                                // 0 under the same key. Setting the entity's animation flag and
                                // calling notifyDataSetChanged rebinds every row before the
                                // callback runs, so the player check above runs again for each
                                // row.
                                if (entity.getMediaType() == 2) {
                                    map.put("typeAdapter", 1);
                                    entity.setStateAnimation(true);
                                    notifyDataSetChanged();
                                }
                                map.put("Position", holder.getPosition());
                                itemListener.onCallback(map);
                            }


                        }


                    }).setOnClickListener(R.id.isAttention, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 这个是关注
                    if (itemListener != null) {
                        ArrayMap map = new ArrayMap<>();
                        map.put("type", 1);
                        map.put("Position", holder.getPosition());
                        itemListener.onCallback(map);
                    }


                }
            }).setOnClickListener(R.id.ll_viewtwo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This opens the detail page for every status that shows ll_viewtwo, with no
                    // status check, unlike the ll_viewone handler.
                    context.startActivity(QuestionDetailActivity.newIntent(context, entity.getQuestionId() + ""));
                }
            });
        }
    }


}
