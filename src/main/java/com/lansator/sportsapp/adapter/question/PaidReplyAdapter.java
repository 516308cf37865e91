/*
 * Binds each paid-reply question into a single row layout. The media type picks the video or audio
 * icon and bubble, the reply's needPay flag picks the play label and the count line, and the
 * shared IjkVideoPlayer decides whether an audio animation replaces the label. Taps on the play
 * bubble and on the follow icon go to the Callback as an ArrayMap with "type" 0 or 1 and
 * "Position", and tapping ll_view opens QuestionDetailActivity for the question id. Unlike
 * ConsultAdapter, an audio play tap neither flags the entity nor refreshes the list.
 */
package com.lansator.sportsapp.adapter.question;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

public class PaidReplyAdapter extends SimpleRecyclerAdapter<ConsultModel.QuestionsEntity> {
    private IjkVideoPlayer audioPlayer = IjkVideoPlayer.getInstance();
    private AnimationDrawable animationDrawable;

    public PaidReplyAdapter(Context context, int layoutId, List<ConsultModel.QuestionsEntity> datas) {
        super(context, layoutId, datas);
    }

    Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final ViewHolder holder, final ConsultModel.QuestionsEntity entity) {

        // 视频 音频判定
        switch (entity.getMediaType()) {
            case 1:
                holder.setImageResource(R.id.image_view, R.drawable.icon_question_video).setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                break;
            case 2:
                holder.setImageResource(R.id.image_view, R.drawable.icon_question_audio).setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                break;
        }


        // When needPay is 0 and time is left, the line shows whole minutes, so 90 free seconds
        // gives "还剩 1 分钟"; without time left it shows the play count. When needPay is 1, the label
        // shows the single price followed by 看 for video or 听 otherwise, so a price of 3 on audio
        // reads "3 元偷偷听". Any other value keeps the labels the recycled row already had.
        switch (entity.getReplyInfo().getNeedPay()) {
            case 0:
                holder.setText(R.id.tv_play, "点击播放");

                if (entity.getReplyInfo().getFreeSecond() > 0) {

                    holder.setText(R.id.freeSecond, "还剩 " + entity.getReplyInfo().getFreeSecond() / 60 + " 分钟");
                } else {
                    holder.setText(R.id.freeSecond, entity.getReplyInfo().getPlayCount() + " 次播放");
                }
                break;
            case 1:   //未交钱
                holder.setText(R.id.tv_play, entity.getReplyInfo().getSinglePrice() + " 元偷偷" + (entity.getMediaType() == 1 ? "看" : "听")).setText(R.id.freeSecond, entity.getReplyInfo().getPlayCount() + " 次播放");
                break;
        }
        // 语音播放动画
        if (audioPlayer.isPlaying() && TextUtils.equals(audioPlayer.getDisplayName(), entity.getReplyInfo().getMediaUrl())) {
            holder.setShown(R.id.tv_play,false);    // 显示动画 文字控件隐藏
            ImageView imageView = (ImageView) holder.getView(R.id.image_view);
            imageView.setImageResource(R.drawable.anim_icon_question_audio);      //显示动画
            animationDrawable= (AnimationDrawable) imageView.getDrawable();
            if (animationDrawable.isRunning()){
                animationDrawable.stop();
            }
            // Starting is deferred through the view's message queue until after this bind returns.
            // The runnable reads the shared field when it runs, not when it was posted.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            });


        } else {
            Logger.info("aaaa", "显示？？？？");
            // Restores a static icon on rows that are not playing, undoing any animation a
            // recycled row carried; every media type other than 1 gets the audio icon.
            holder.setImageResource(R.id.image_view, entity.getMediaType() == 1 ? R.drawable.icon_question_video : R.drawable.icon_question_audio);
            holder.setShown(R.id.tv_play,true);
        }


        holder.setText(R.id.tv_content, entity.getContent())
                .setImageUrl(R.id.circleimage, entity.getReplyInfo().getReplyerInfo().getHeadImage())
                .setText(R.id.tv_name, entity.getReplyInfo().getReplyerInfo().getName())
                .setText(R.id.description, entity.getReplyInfo().getReplyerInfo().getDescription())
                .setImageResource(R.id.isAttention, entity.getReplyInfo().getReplyerInfo().getIsAttention()==0 ? R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                //用播放按钮
                .setOnClickListener(R.id.ll_payview, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null) {
                            ArrayMap map = new ArrayMap<>();
                            map.put("type", 0);
                            // Audio replies add "typeAdapter" 0, which ConsultAdapter sends as 1,
                            // so the receiver can tell which list the tap came from.
                            if (entity.getMediaType() == 2) {
                                map.put("typeAdapter", 0);
                            }
                            map.put("Position", holder.getPosition());
                            listener.onCallback(map);
                        }
                    }

                })
                .setOnClickListener(R.id.isAttention, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 这个是关注
                        if (listener != null) {
                            ArrayMap map = new ArrayMap<>();
                            map.put("type", 1);
                            map.put("Position", holder.getPosition());
                            listener.onCallback(map);
                        }


                    }
                })
                .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The whole row opens the detail page for any needPay value.
                        context.startActivity(QuestionDetailActivity.newIntent(context, entity.getQuestionId() + ""));
                    }
                });
    }
}
