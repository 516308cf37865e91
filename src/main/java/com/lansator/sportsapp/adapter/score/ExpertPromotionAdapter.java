/*
 * Builds one mixed list from three row kinds: section headers, recommended expert products and
 * answered questions with an audio or video reply. Each item's typeView picks the view type, the
 * layout and the binding branch in convert. Expert rows need a login before their click opens the
 * product detail page. Question rows check the shared IjkVideoPlayer to animate the icon of the
 * reply that is playing. Their pay-area and follow clicks go out through the Callback listener as
 * ArrayMap messages, so setListener must be called for them to do anything.
 */
package com.lansator.sportsapp.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.score.ExpertPromotionModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

public class ExpertPromotionAdapter extends MultiItemLoadMoreAdapter<ExpertPromotionModel> {
    /**
     * The type values double as view types. Both title types use the same layout and differ only
     * in the text set in convert.
     */
    static final int TYPE_RELATED_TITLE = 0;
    static final int TYPE_CONSULT_TITLE = 3;
    static final int TYPE_RECOMMEND_EXPERT = 1;
    static final int TYPE_QUESTION = 2;

    /**
     * The player instance comes from IjkVideoPlayer.getInstance(). Here it is only queried, for
     * whether it is playing and for the name of what it plays, so rows can mark the reply
     * currently playing.
     */
    private IjkVideoPlayer mediaPlayer = IjkVideoPlayer.getInstance();
    /**
     * Holds the animation from the most recently bound playing row. The posted Runnable reads this
     * field when it runs, not when it is posted.
     */
    private AnimationDrawable audioAnimation;
    /**
     * While this is null, taps on a question's pay area or follow icon do nothing.
     */
    Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public ExpertPromotionAdapter(Context context, List<ExpertPromotionModel> mItems) {
        super(context, mItems, new RecyclerItemTypeSupport<ExpertPromotionModel>() {
            @Override
            public int getLayoutId(int position) {
                // The cases are the type constants rather than list positions. Both title types
                // and any unknown value share the header layout.
                switch (position) {
                    case TYPE_RELATED_TITLE:
                        return R.layout.item_expertpromotion_top;
                    case TYPE_RECOMMEND_EXPERT:
                        return R.layout.item_recommend_expert_list;
                    case TYPE_QUESTION:
                        return R.layout.item_listen;
                    case TYPE_CONSULT_TITLE:
                        return R.layout.item_expertpromotion_top;
                    default:
                        return R.layout.item_expertpromotion_top;

                }
            }

            @Override
            public int getItemViewType(int position, ExpertPromotionModel item) {
                // Unknown typeView values get the question layout. convert switches on the raw
                // typeView and has no case for them, so such rows stay unbound.
                switch (item.getTypeView()) {
                    case TYPE_RELATED_TITLE:
                        return TYPE_RELATED_TITLE;
                    case TYPE_RECOMMEND_EXPERT:
                        return TYPE_RECOMMEND_EXPERT;
                    case TYPE_QUESTION:
                        return TYPE_QUESTION;
                    case TYPE_CONSULT_TITLE:
                        return TYPE_CONSULT_TITLE;
                    default:
                        return TYPE_QUESTION;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, ExpertPromotionModel item) {
        // Switches on the raw typeView, so each branch must set every view it toggles. Recycled
        // rows otherwise keep the visibility and text of the row bound there before.
        switch (item.getTypeView()) {
            case ExpertPromotionAdapter.TYPE_RELATED_TITLE:
                holder.setText(R.id.title_tv, "本场相关推介");
                break;
            case ExpertPromotionAdapter.TYPE_CONSULT_TITLE:
                holder.setText(R.id.title_tv, "约问专家");
                break;
            case ExpertPromotionAdapter.TYPE_RECOMMEND_EXPERT:
                final ExpertListData expert = item.getmExpertListData();
                // Passes 8dp converted to pixels for the current screen density, so on a density-2
                // screen the value is 16.
                ImageLoader.getInstance().displaySized(expert.getImgUrl(), (ImageView) holder.getView(R.id.recommend_expert_img_iv), AbViewUtil.dip2px(context, 8.0f));

                holder.setText(R.id.recommend_name_tv, expert.getProductName())
                        .setText(R.id.recommend_desc_tv, expert.getDescribe()).setVisible(R.id.price_type, !TextUtils.isEmpty(expert.getPriceType()));
                // Tilts the streak label by 20 degrees. This runs on every bind, whether or not
                // the label ends up visible.
                com.nineoldandroids.view.ViewHelper.setRotation(holder.getView(R.id.recommend_win_streak_tv), 20.0f);
                //处理标题
                //处理专家号类型
                if (TextUtils.isEmpty(expert.getWinTitle())) {
                    holder.setVisible(R.id.recommend_win_count_tv, false)
                            .setVisible(R.id.recommend_win_streak_tv, false);
                    if (TextUtils.isEmpty(expert.getPowerTypeName())) {
                        holder.setVisible(R.id.recommend_expert_type_tv, false);
                    } else {
                        holder.setVisible(R.id.recommend_expert_type_tv, true)
                                .setText(R.id.recommend_expert_type_tv, expert.getPowerTypeName())
                                .setBackgroundRes(R.id.recommend_expert_type_tv, R.drawable.red_bounced_solid);
                    }
                } else {
                    holder.setVisible(R.id.recommend_expert_type_tv, false);
                    // Titles containing 连 go to the tilted streak label, and any other title goes
                    // to the win-count label. Only one of the two is ever visible.
                    if (expert.getWinTitle().contains("连")) {

                        holder.setVisible(R.id.recommend_win_streak_tv, true)
                                .setVisible(R.id.recommend_win_count_tv, false)
                                .setText(R.id.recommend_win_streak_tv, expert.getWinTitle());
                    } else {
                        holder.setVisible(R.id.recommend_win_count_tv, true)
                                .setVisible(R.id.recommend_win_streak_tv, false)
                                .setText(R.id.recommend_win_count_tv, expert.getWinTitle());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ensureLoggedIn gates the click, so the product detail opens only for a
                        // logged-in user.
                        if (LoginChecker.ensureLoggedIn((Activity) context)) {
                            Intent intent = BstProductDetailActivity.createIntent(context, expert.getProductId());
                            context.startActivity(intent);
                        }
                    }
                });
                // Grade 2 and grade 3 get a labelled badge in orange and red styling respectively.
                // Every other grade hides the badge, which also clears a badge left on a recycled
                // row.
                if (expert.getGrade() == 2) {
                    holder.setVisible(R.id.recommend_expert_grade_tv, true)
                            .setText(R.id.recommend_expert_grade_tv, "重心")
                            .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_orange_corner)
                            .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.main_color));
                } else if (expert.getGrade() == 3) {
                    holder.setVisible(R.id.recommend_expert_grade_tv, true)
                            .setText(R.id.recommend_expert_grade_tv, "绝杀")
                            .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_red_corner)
                            .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.new_referral_red));
                } else {
                    holder.setVisible(R.id.recommend_expert_grade_tv, false);
                }
                holder.setText(R.id.recommend_expert_price_tv, expert.getNewWebServicePrice());
                // An expert with at least one new message shows date info in place of the detail
                // text. A count of zero or less falls to the branch that hides all price and read
                // views.
                if (expert.getNewMessageCount() > 0) {//有内容
                    holder.setVisible(R.id.recommend_expert_detail_tv, false)
                            .setVisible(R.id.recommend_expert_date_info_tv, true);

                    // Power type "3" joins cpNo, league and time with spaces, each passed through
                    // DateFormatter. Other types show the raw time followed by the formatted
                    // service type.
                    if ("3".equals(expert.getPowerType())) {
                        holder.setVisible(R.id.recommend_expert_date_info_tv, true)
                                .setText(R.id.recommend_expert_date_info_tv, DateFormatter.format(expert.getCpNo())
                                        + " " + DateFormatter.format(expert.getNewWebServiceLeague()) + " " + DateFormatter.format(expert.getNewWebServiceTime()));

                    } else {
                        holder.setText(R.id.recommend_expert_date_info_tv, expert.getNewWebServiceTime() + " " + DateFormatter.format(expert.getNewWebServiceType()));
                    }


                    // A current user id of "0" counts as the not-logged-in case.
                    if (TextUtils.equals(AppState.getCurrentUserId(), "0")
                            || !expert.isNewWebServiceIsRead()) {// 未登录或者未购买的显示价格
                        holder.setVisible(R.id.recommend_expert_price_tv, true)
                                .setVisible(R.id.recommend_expert_read_tv, false)
                                .setVisible(R.id.recommend_expert_product_new_iv, true);

                    } else {//已经购买的显示已购(已阅)
                        // For purchased content, the price is hidden and the read label shown. The
                        // new-product icon is changed through setShown rather than setVisible.
                        holder.setVisible(R.id.recommend_expert_price_tv, false)
                                .setVisible(R.id.recommend_expert_read_tv, true)
                                .setShown(R.id.recommend_expert_product_new_iv, false);
                    }
                } else {// 没内容的
                    holder.setVisible(R.id.recommend_expert_price_tv, false)
                            .setVisible(R.id.recommend_expert_date_info_tv, false)
                            .setVisible(R.id.recommend_expert_read_tv, false)
                            .setVisible(R.id.recommend_expert_product_new_iv, false)
                            .setVisible(R.id.recommend_expert_detail_tv, true);

                }

                // Only a desc of exactly "1" shows the gold badge, and any other value hides it.
                boolean goldexpert = "1".equals(expert.getDesc());
                holder.setVisible(R.id.recommend_expert_gold_iv, goldexpert);
                break;
            case ExpertPromotionAdapter.TYPE_QUESTION:
                final ConsultModel.QuestionsEntity question = item.getQuestionsEntity();
                // Media type 1 gets the video icon and bubble, and 2 gets the audio ones. Any
                // other value leaves the icon and bubble as the layout or the recycled row had
                // them.
                switch (question.getMediaType()) {
                    case 1:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_video)
                                .setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                        break;
                    case 2:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_audio)
                                .setBackgroundRes(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                        break;
                }
                // needPay 0 is free and 1 is paid. Any other value sets neither label, so recycled
                // text stays.
                switch (question.getReplyInfo().getNeedPay()) {
                    case 0://0免费
                        holder.setText(R.id.tv_play, "点击播放");
                        if (question.getReplyInfo().getFreeSecond() > 0) {
                            // Integer division floors the minutes, so 150 free seconds shows "还剩 2
                            // 分钟" and 59 seconds shows "还剩 0 分钟".
                            holder.setText(R.id.freeSecond, "还剩 " + question.getReplyInfo().getFreeSecond() / 60 + " 分钟");
                        } else {
                            holder.setText(R.id.freeSecond, question.getReplyInfo().getPlayCount() + " 次播放");
                        }
                        break;
                    case 1://1收费
                        // Shows the single price followed by 元偷偷, ending in 看 for video (media
                        // type 1) and 听 for anything else.
                        holder.setText(R.id.tv_play, question.getReplyInfo().getSinglePrice() + " 元偷偷" + (question.getMediaType() == 1 ? "看" : "听"))
                                .setText(R.id.freeSecond, question.getReplyInfo().getPlayCount() + " 次播放");
                        break;
                }
                // A row counts as playing only when the player is playing and its display name
                // equals this reply's media URL. That highlights one row even though the player
                // instance is shared.
                if (mediaPlayer.isPlaying() && TextUtils.equals(mediaPlayer.getDisplayName(), question.getReplyInfo().getMediaUrl())) {
                    holder.setShown(R.id.tv_play, false);
                    ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                    imageView.setImageResource(R.drawable.anim_icon_question_audio);
                    // Replaces the static icon with the animated drawable, then stops it if it is
                    // already running, so that start restarts it from the beginning.
                    audioAnimation = (AnimationDrawable) imageView.getDrawable();
                    if (audioAnimation.isRunning()) {
                        audioAnimation.stop();
                    }
                    // Start is posted to the view's message queue, so it runs after the current
                    // bind has finished.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            audioAnimation.start();
                        }

                    });
                } else {
                    // Non-playing rows show the play label again, undoing the hidden state a
                    // recycled playing row may have left.
                    holder.setShown(R.id.tv_play, true);
                }
                holder.setText(R.id.tv_content, question.getContent())
                        .setImageUrl(R.id.circleimage, question.getReplyInfo().getReplyerInfo().getHeadImage())
                        .setText(R.id.tv_name, question.getReplyInfo().getReplyerInfo().getName())
                        .setText(R.id.description, question.getReplyInfo().getReplyerInfo().getDescription())
                        .setImageResource(R.id.isAttention, question.getReplyInfo().getReplyerInfo().getIsAttention() == 0 ? R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                        .setOnClickListener(R.id.ll_payview, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // The pay-area message carries type 0, and typeAdapter 0 only
                                    // for audio replies. Position is read from the holder when the
                                    // tap happens, not when the row is bound.
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    map.put("type", 0);
                                    if (question.getMediaType() == 2) {
                                        map.put("typeAdapter", 0);
                                    }
                                    map.put("Position", holder.getItemPosition());
                                    listener.onCallback(map);
                                }
                            }
                        })
                        .setOnClickListener(R.id.isAttention, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    // The follow-icon message uses type 1 with the same Position
                                    // key, so the listener tells the two taps apart by type.
                                    map.put("type", 1);
                                    map.put("Position", holder.getItemPosition());
                                    listener.onCallback(map);
                                }
                            }
                        })
                        .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the question detail page, passing the question id
                                // converted to a string.
                                context.startActivity(QuestionDetailActivity.newIntent(context, question.getQuestionId() + ""));
                            }
                        });
                break;
        }
    }



}
