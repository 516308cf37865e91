/*
 * Binds one question record onto one of two card layouts: an unanswered card, or an answered card
 * whose reply is a video or an audio clip. Its buttons are wired to commenting, tipping, sharing
 * and paid playback. The caller first calls bindNoReplyView or bindReplyView to look up the child
 * views and attach listeners, then the matching bind data method to store the current question and
 * fill in text, images and visibility. The listeners read the stored question only when clicked,
 * so rebinding a reused view also retargets its buttons. Network calls go through the supplied
 * AbHttpUtil, responses are parsed with JsonHelper, and successes are reported through the
 * optional Callback with integer codes and through EventBus sendPlaySuccess events.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.AskInputPopup;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.RewardModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题的卡片控制类，提供控制UI和数据控制
 */

public class QuestionCardBinder {

    /**
     * Display options passed to every ImageLoader call here, for the asker and expert avatars and
     * the video cover.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    /**
     * Null when the two-argument constructor is used. showRewardDialog, submitComment and the
     * share record post check it and then do nothing.
     */
    private AbHttpUtil httpUtil;
    /**
     * The question currently bound, set by bindNoReplyData or bindReplyData and null before either
     * runs. Every click handler reads this field at click time rather than capturing an entity, so
     * it always acts on the latest bind.
     */
    ConsultModel.QuestionsEntity question;
    Context context;
    /**
     * Optional receiver of integer result codes: 888 after a media URL is fetched, 999 after a
     * successful reward, 1000 after a comment is accepted. Only the four-argument constructor sets
     * it.
     */
    Callback actionListener;
    int pageSource;
    /**
     * Needed by showPayDialog to show ShowTipsDialog, so it must be set through setFragmentManager
     * before a pay prompt can appear.
     */
    FragmentManager fragmentManager;

    //提问的布局
    CircleImageView noReplyExpertAvatar;
    TextView noReplyAnswerText;
    TextView noReplyExpertName;
    TextView noReplyCommentCount;

    //问答布局
    ImageView userAvatar;
    TextView userName;
    TextView releaseTime;
    TextView matchName;
    TextView matchTeam;
    TextView matchTime;
    TextView contentText;
    TextView replyExpertName;
    TextView replyContent;
    TextView replyUserName;
    TextView videoPlayCount;
    TextView audioPlayCount;
    ImageView replyExpertAvatar;
    LinearLayout replyLayout;
    TextView replyCommentCount;
    FrameLayout videoLayout;
    RelativeLayout audioLayout;
    ImageButton tipButton;
    ImageButton replyCommentButton;
    TextView questionType;


    //视频索引
    LinearLayout unpayLayout;
    ImageView coverImage;

    //音频索引
    ImageView audioPayIcon;
    ImageView audioPlayIcon;

    //评论弹窗
    AskInputPopup commentDialog;

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    public QuestionCardBinder(com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions, Context context) {
        this.imageOptions = imageOptions;
        this.context = context;
    }


    /**
     * The only constructor that supplies both a result listener and an HTTP helper, so it is the
     * one that enables every network action with result reporting.
     */
    public QuestionCardBinder(com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions, Context context, Callback listener, AbHttpUtil httpUtil) {
        this.imageOptions = imageOptions;
        this.httpUtil = httpUtil;
        this.context = context;
        this.actionListener = listener;
    }

    public QuestionCardBinder(com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions, Context context, AbHttpUtil httpUtil) {
        this.imageOptions = imageOptions;
        this.httpUtil = httpUtil;
        this.context = context;
    }

    /**
     * Returns this so it can be chained straight after construction.
     */
    public QuestionCardBinder setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        return this;
    }

    /**
     * 未回答的View的初始化和监听
     *
     * @param view
     */
    public void bindNoReplyView(LinearLayout view) {

        noReplyExpertAvatar = view.findViewById(R.id.question_no_reply_expert_avatar_iv);
        noReplyAnswerText = view.findViewById(R.id.question_no_reply_answer_tv);
        noReplyExpertName = view.findViewById(R.id.question_no_reply_expert_name_tv);
        noReplyCommentCount = view.findViewById(R.id.question_no_reply_comment_count_tv);

        // The answer prompt text and the comment button open the same input popup, anchored at
        // whichever view was tapped.
        view.findViewById(R.id.question_no_reply_answer_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(v);
            }
        });

        view.findViewById(R.id.question_no_reply_comment_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(v);
            }
        });
    }

    /**
     * Builds a fresh popup on every tap with an 80-character MaxLengthFilter. It keeps the popup
     * in commentDialog so that submitComment's success handler can dismiss it later. A submit made
     * before any question is bound is ignored.
     */
    private void showCommentDialog(View v) {
        commentDialog = new AskInputPopup(context);
        commentDialog.addFilter(new AskInputPopup.MaxLengthFilter(context, 80));
        commentDialog.setListener(new AskInputPopup.OnSubmitListener() {
                    @Override
                    public void onSubmit(String editContent) {
                        if (question != null) {
                            submitComment(question, editContent);
                        }
                    }
                }).showAtBottom(v);
    }


    /**
     * 未回答的View的设置数据
     *
     * @param entity
     */
    public void bindNoReplyData(ConsultModel.QuestionsEntity entity) {
        // Stored before the views are filled so the comment listeners attached in bindNoReplyView
        // post against this entity.
        this.question = entity;
        ImageLoader.getInstance().displayImage(entity.getReplyInfo().getReplyerInfo().getHeadImage(), noReplyExpertAvatar, this.imageOptions);
        noReplyExpertName.setText(entity.getReplyInfo().getReplyerInfo().getName());

        // A zero count uses INVISIBLE rather than GONE, so the badge keeps its space and the row
        // does not shift between cards with and without comments.
        if (entity.getCommentCount() == 0) {
            noReplyCommentCount.setVisibility(View.INVISIBLE);
        } else {
            noReplyCommentCount.setVisibility(View.VISIBLE);
            noReplyCommentCount.setText(entity.getCommentCount() + "");
        }
    }


    /**
     * 已回答View的初始化和监听
     *
     * @param view
     */
    public void bindReplyView(LinearLayout view) {


        // All lookups must finish before the listeners below are attached, and before
        // bindReplyData runs, since that method writes to every one of these fields.
        replyLayout = view.findViewById(R.id.question_reply_layout);
        userAvatar = view.findViewById(R.id.question_user_avatar_iv);
        userName = view.findViewById(R.id.question_user_name_tv);
        releaseTime = view.findViewById(R.id.question_release_time_tv);
        matchName = view.findViewById(R.id.question_match_name_tv);
        matchTeam = view.findViewById(R.id.question_match_team_tv);
        matchTime = view.findViewById(R.id.question_match_time_tv);
        contentText = view.findViewById(R.id.question_content_tx_tv);
        videoPlayCount = view.findViewById(R.id.question_reply_video_play_count_tv);
        audioPlayCount = view.findViewById(R.id.question_reply_audio_play_count_tv);
        replyExpertAvatar = view.findViewById(R.id.question_reply_expert_avatar_iv);
        replyUserName = view.findViewById(R.id.question_reply_user_name_tv);
        replyContent = view.findViewById(R.id.question_reply_content_tx_tv);
        replyCommentCount = view.findViewById(R.id.question_reply_comment_count_tv);
        replyExpertName = view.findViewById(R.id.question_reply_expert_name_tv);
        videoLayout = view.findViewById(R.id.question_reply_video_layout);
        audioLayout = view.findViewById(R.id.question_reply_audio_layout);

        tipButton = view.findViewById(R.id.question_reply_tip_btn);
        replyCommentButton = view.findViewById(R.id.question_reply_comment_btn);

        unpayLayout = view.findViewById(R.id.question_reply_content_unpay_layout);
        coverImage = view.findViewById(R.id.question_reply_content_cover_iv);

        audioPayIcon = view.findViewById(R.id.question_reply_audio_pay_iv);
        audioPlayIcon = view.findViewById(R.id.question_reply_audio_play_iv);

        questionType = view.findViewById(R.id.question_type_tv);


        // Only one of these two icons is visible at a time, as chosen in bindReplyData. The pay
        // icon leads to the price prompt, while the play icon fetches the media URL straight away.
        audioPayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        audioPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMediaUrl(question);
            }
        });

        view.findViewById(R.id.question_reply_video_play_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ensureLoggedIn takes an Activity, so this binder must be built with an Activity
                // context. When it returns false, nothing else happens.
                if (!LoginChecker.ensureLoggedIn((Activity) context))
                    return;
                // Payment is prompted only when the reply needs payment (needPay 1) and the user
                // has not paid (iHasPayed 0). For example, needPay 1 with iHasPayed 1 plays
                // directly, and needPay 0 always plays.
                if (question.getReplyInfo().getIHasPayed() == 0 && question.getReplyInfo().getNeedPay() == 1) {
                    showPayDialog();
                } else
                    fetchMediaUrl(question);
            }
        });

        // The surrounding video area repeats the play button's login check and pay rule, so
        // tapping anywhere on the cover behaves the same.
        view.findViewById(R.id.question_reply_video_play_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.ensureLoggedIn((Activity) context))
                    return;
                if (question.getReplyInfo().getIHasPayed() == 0 && question.getReplyInfo().getNeedPay() == 1) {
                    showPayDialog();
                } else
                    fetchMediaUrl(question);
            }
        });

        // Sharing is gated on login and skipped when no question has been bound yet.
        view.findViewById(R.id.question_reply_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.ensureLoggedIn((Activity) context))
                    return;
                if (question != null) {
                    shareQuestion(question);
                }
            }
        });

        // The reward popup needs a context to show, so a null context skips it.
        tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null)
                    showRewardDialog(v);
            }
        });

        // Same popup setup as showCommentDialog, anchored at the reply comment button. It also
        // sets commentDialog so a successful submit can dismiss it.
        replyCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog = new AskInputPopup(context);
                commentDialog.addFilter(new AskInputPopup.MaxLengthFilter(context, 80));
                commentDialog.setListener(new AskInputPopup.OnSubmitListener() {
                            @Override
                            public void onSubmit(String editContent) {
                                if (question != null) {
                                    submitComment(question, editContent);
                                }
                            }
                        }).showAtBottom(v);
            }
        });
    }

    /**
     * The prompt text is formatted from the reply's single price. Confirming calls fetchMediaUrl,
     * which requests the reply's media address from the buy endpoint. Cancelling leaves everything
     * unchanged.
     */
    private void showPayDialog() {
        String text = String.format("", question.getReplyInfo().getSinglePrice());
        ShowTipsDialog dialog = ShowTipsDialog.show((Activity) context, fragmentManager, "", text);
        dialog.setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {

            @Override
            public void onConfirm() {
                if (question != null) {
                    fetchMediaUrl(question);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 已回答的View的设置数据
     *
     * @param entity
     */
    public void bindReplyData(ConsultModel.QuestionsEntity entity) {

        // Stored first so every listener attached in bindReplyView acts on this entity from now
        // on.
        this.question = entity;

        // HTML with two differently coloured font runs: an @-prefixed asker name, then the reply's
        // short message. Html.fromHtml turns it into styled text for replyUserName below.
        String nameHtml = "<font color='#f29c2d'>@" + entity.getUser().getName() + "</font>" + "<font color='#999999'>  " + entity.getReplyInfo().getShortMessage() + "" + "</font>";
        Logger.info("aaaaaa",userName);
        Logger.info("aaaaaa",entity.getEventInfo().getTypeName());
        ImageLoader.getInstance().displayImage(entity.getUser().getHeadImage(), userAvatar, this.imageOptions);
        ImageLoader.getInstance().displayImage(entity.getReplyInfo().getReplyerInfo().getHeadImage(), replyExpertAvatar, this.imageOptions);
        userName.setText(entity.getUser().getName());
        releaseTime.setText(entity.getCreateTime());
        matchName.setText(entity.getEventInfo().getTypeName());
        matchTeam.setText(entity.getEventInfo().getName());
        matchTime.setText(entity.getEventInfo().getBeginTime());
        contentText.setText(entity.getContent());
        replyExpertName.setText(entity.getReplyInfo().getReplyerInfo().getName());
        replyContent.setText(entity.getReplyInfo().getContent());
        replyUserName.setText(Html.fromHtml(nameHtml));

        // trim and strContetn hold the same trimmed content. strContetn is the final copy the
        // span's click handler uses to restore the full text.
        final String trim = entity.getContent().trim();
        final String strContetn = entity.getContent().trim();

        // Without LinkMovementMethod, the ClickableSpan set below would not receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Content longer than 45 characters with no contentSp is cut to its first 45 characters.
        // The last two characters become a coloured, clickable span that swaps in the full text.
        // For example, a 60-character content shows characters 0–44, and the span covers indices
        // 43–45.
        if (trim.length() > 45 && entity.getContentSp() == null) {
            String text = trim.substring(0, 45) + "";

            SpannableString ss = new SpannableString(text);

            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    contentText.setText(strContetn);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default link underline, leaving only the colour from the
                    // ForegroundColorSpan.
                    ds.setUnderlineText(false);
                }
            }, text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(""));
            ss.setSpan(span, text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(ss);
        } else if (trim.length() < 45) {
            contentText.setText(trim);
        } else {
            contentText.setText(trim);
        }
        // The background drawable is chosen by matching the type name against three labels.
        // Anything unmatched falls back to the prediction background, and the label text is always
        // the raw type name.
        String typeName = entity.getTypeName();
        if (typeName.equals("")) {
            questionType.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
        } else if (typeName.equals("")) {
            questionType.setBackgroundResource(R.drawable.shape_question_type_comment_bg);
        } else if (typeName.equals("")) {
            questionType.setBackgroundResource(R.drawable.shape_question_type_sidelights_bg);
        } else {
            questionType.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
        }
        questionType.setText(entity.getTypeName());


        // Same hide-when-zero rule as the unanswered card, using INVISIBLE to keep the layout
        // stable.
        if (entity.getCommentCount() == 0) {
            replyCommentCount.setVisibility(View.INVISIBLE);
        } else {
            replyCommentCount.setVisibility(View.VISIBLE);
            replyCommentCount.setText(entity.getCommentCount() + "");
        }

        // Both counters get the same play count, because only one of the video or audio layouts is
        // shown for a given card.
        videoPlayCount.setText(entity.getReplyInfo().getPlayCount() + "");
        audioPlayCount.setText(entity.getReplyInfo().getPlayCount() + "");

        // Media type 1 shows the video block and type 2 the audio block. Any other value also
        // shows the audio block but leaves the pay and play icons as a previous bind left them.
        switch (entity.getMediaType()) {
            case 1://视频
                // When unpaid, the overlay covers the video and the cover image is not loaded.
                // When paid, the cover loads and the overlay becomes INVISIBLE.
                if (entity.getReplyInfo().getIHasPayed() == 0 && entity.getReplyInfo().getNeedPay() == 1) {
                    unpayLayout.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.getInstance().displayImage(entity.getReplyInfo().getCoverUrl(), coverImage, this.imageOptions);
                    unpayLayout.setVisibility(View.INVISIBLE);
                }
                videoLayout.setVisibility(View.VISIBLE);
                audioLayout.setVisibility(View.GONE);
                // postInvalidate schedules a redraw of the reply block after the visibility
                // changes and may be called from any thread.
                replyLayout.postInvalidate();
                break;
            case 2://语音
                if (entity.getReplyInfo().getIHasPayed() == 0 && entity.getReplyInfo().getNeedPay() == 1) {
                    audioPayIcon.setVisibility(View.VISIBLE);
                    audioPlayIcon.setVisibility(View.GONE);
                } else {
                    audioPayIcon.setVisibility(View.GONE);
                    audioPlayIcon.setVisibility(View.VISIBLE);
                }
                videoLayout.setVisibility(View.GONE);
                audioLayout.setVisibility(View.VISIBLE);
                replyLayout.postInvalidate();
                break;
            default:
                videoLayout.setVisibility(View.GONE);
                audioLayout.setVisibility(View.VISIBLE);
                replyLayout.postInvalidate();
                break;

        }
    }

    /**
     * Fetches the list of reward amounts, shows them in a popup anchored at the tip button, and
     * sends the chosen reward. Without an HTTP helper, it returns after logging and shows nothing.
     */
    private void showRewardDialog(final View btnTip) {
        final String url = ApiUrls.qaAwardValuesUrl;
        Logger.info("aaaa", "" + url);
        if (httpUtil == null)
            return;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", "" + content);
                RewardModel rewardModel = JsonHelper.fromJson(content, RewardModel.class);
                // Only a parsed response with code 0 and non-null data opens the popup. Any other
                // result is dropped silently.
                if (rewardModel != null && rewardModel.getCode() == 0) {
                    if (rewardModel.getData() == null)
                        return;
                   final ArrayList<RewardModel.DataEntity.ValuesEntity> values = rewardModel.getData().getValues();
                    // The selection callback receives an index into values, and that index selects
                    // the id sent to the server.
                    PopupUtil.showQuestionPopup(context, btnTip, values, new PopupUtil.PriceSelectListener() {
                        @Override
                        public void onItemSelected(int rewardType_id) {
                            Logger.info("aaaa","ReplyId>>"+String.valueOf(question.getReplyInfo().getReplyId()));
                            Logger.info("aaaa","User().getId>>"+String.valueOf(question.getUser().getId()));
                            Logger.info("aaaa","getId>>"+values.get(rewardType_id).getId());
                            // A new AskPresenter is made per selection. It is given the reply id,
                            // the chosen reward id and the asker's user id as strings, plus the
                            // fixed "QueryAwardValues" tag.
                            AskPresenter askPresenter = new AskPresenter();
                            askPresenter.rewardAnswer(context, "QueryAwardValues", String.valueOf(question.getReplyInfo().getReplyId()),
                                    values.get(rewardType_id).getId(),String.valueOf(question.getUser().getId()), new Contracts.RewardResultCallback() {

                                        @Override
                                        public void onRewardResult(int errorCode, @Nullable RewardAnswerResult model) {
                                            // Only error code 200 counts as success. It posts
                                            // sendPlaySuccess for other subscribers and then
                                            // reports 999 to the listener. Other codes produce no
                                            // feedback here.
                                            if (errorCode == 200) {
                                                EventBus.getDefault().post(new sendPlaySuccess());

                                                if (actionListener != null) {
                                                    actionListener.onCallback(999);
                                                }
                                            }
                                        }
                                    });
                        }
                    });
                }
            }

            // A failed fetch of reward values is only logged, so the user sees no popup and no
            // message.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Logger.info("aaaa", content + statusCode + "<<<<>>>>" + error);
            }
        });
    }


    /**
     * Opens the share popup for the given question. A successful share is then recorded on the
     * server with the question, sharer, asker, reply and expert ids.
     */
    public void shareQuestion(final ConsultModel.QuestionsEntity question) {
        ShareHelper helper = new ShareHelper((Activity) context);
        helper.setShareListener(new ShareHelper.ShareCallback() {
            @Override
            public void onShareSuccess(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                String url = ApiUrls.addShareInfoUrl;
                HashMap<String, String> map = new HashMap<String, String>();
                // Device headers are written into the map first, and the map becomes the base of
                // the request parameters, so they travel alongside the share ids.
                LoginChecker.putDeviceHeaders(context, map);

                AbRequestParams params = new AbRequestParams(map);
                params.put("questionID", question.getQuestionId());
                params.put("shareUserID", AppState.getCurrentUserId());
                params.put("questionUserID", question.getUser().getMemberId());
                params.put("replyInfoID", question.getReplyInfo().getReplyId());
                params.put("expertID", question.getReplyInfo().getReplyerInfo().getMemberId());

                Logger.info("aaa", "question share url:" + url);
                Logger.info("aaa", "question share params:" + params);
                if (httpUtil != null) {
                    httpUtil.post(url, params, new AbStringHttpResponseListener() {
                        @Override
                        public void onSuccess(int statusCode, String content) {
                            super.onSuccess(statusCode, content);
                            ABaseModel baseModel = JsonHelper.fromJson(content, ABaseModel.class);
                        }
                    });
                }

            }

            @Override
            public void onShareError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable error) {

            }

            @Override
            public void onShareCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

            }
        });

        // The title is formatted from the event's type name and event name. The popup shows the
        // expert's avatar and the reply text as its body.
        String title = String.format("我正在看张伟对于%s%s的看法", question.getEventInfo().getTypeName(), question.getEventInfo().getName());
        String expertReplayContent = question.getReplyInfo().getContent();
        helper.showSharePopup(title, question.getReplyInfo().getReplyerInfo().getHeadImage(),
                expertReplayContent, "");
    }


    /**
     * 向服务器发送问题的评论
     *
     * @param question
     * @param editContent
     */
    private void submitComment(ConsultModel.QuestionsEntity question, String editContent) {

        // TextUtils.isEmpty catches null and zero-length input only, so whitespace-only text is
        // still posted.
        if (TextUtils.isEmpty(editContent)) {
            Toast.makeText(context, "请输入要发送的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = ApiUrls.addQuestionCommentUrl;
        // The current user decides the userType parameter below: experts send "1" and everyone
        // else sends "2".
        User user = MyApplication.getCurrentUser();


        HashMap<String, String> map = new HashMap<String, String>();
        LoginChecker.putDeviceHeaders(context, map);
        // Device headers go in before the comment fields, so every comment post carries them.
        AbRequestParams params = new AbRequestParams(map);

        params.put("questionID", question.getQuestionId());
        params.put("userType", user.isExpert() ? "1" : "2");
        params.put("content", editContent);

        Logger.info("aaa", "" + url);
        Logger.info("aaa", "约问发送评论 params：" + params);
        // Without an HTTP helper, the built parameters are discarded and nothing is sent. The
        // popup stays open because no success path runs.
        if (httpUtil == null) {
            return;
        }
        httpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "约问发送评论响应:" + content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                if (baseModel == null)
                    return;

                // Code 0 means the comment was accepted. The popup is closed, the listener gets
                // 1000 so the host can refresh counts, and a short toast is shown.
                if (baseModel.getCode() == 0) {

                    if (commentDialog != null) {
                        commentDialog.dismiss();
                    }

                    if (actionListener != null) {
                        actionListener.onCallback(1000);
                    }

                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();

                } else {
                    // A parsed response with a non-zero code shows the server's own message. A
                    // response that cannot be parsed returns above without any message.
                    Toast.makeText(context, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            // A network failure shows a toast and leaves the popup open, so the user can retry
            // with the same text.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }


        });

    }

    /**
     * Requests the reply's media address from the buy endpoint, using the reply id as a query
     * parameter. On success it plays the media. This path runs both for free replies and after the
     * user confirms the pay prompt.
     */
    private void fetchMediaUrl(final ConsultModel.QuestionsEntity question) {
        // 每次播放都请求一次媒体地址
        String url = ApiUrls.buyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();
        Logger.info("aaa", "" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {


            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskPayResult askPayResult = JsonHelper.fromJson(content, AskPayResult.class);
                // A body that cannot be parsed gets a toast and stops before any callback or
                // event.
                if (askPayResult == null) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Success needs code 0 and a data object. Any other result shows the server's
                // error message.
                if (askPayResult.getCode() == 0 && askPayResult.getData() != null) {
                    String mediaUrl = askPayResult.getData().getMediaUrl();
                    // An empty media URL ends the call silently: no callback, no event and no
                    // player.
                    if (TextUtils.isEmpty(mediaUrl)) {
                        return;
                    }
                    // The listener gets 888 and the sendPlaySuccess event is posted before the
                    // player starts, so hosts can refresh play counts or payment state.
                    if (actionListener != null) {
                        actionListener.onCallback(888);
                    }
                    EventBus.getDefault().post(new sendPlaySuccess());
                    playMedia(question, mediaUrl);
                } else {
                    Toast.makeText(context, askPayResult.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Public so callers can start playback directly. An empty mediaUrl falls back to the URL
     * already stored on the reply.
     */
    public void playMedia(ConsultModel.QuestionsEntity questions, String mediaUrl) {
        ConsultModel.ReplyInfoEntity replyInfoEntity = questions.getReplyInfo();
        ConsultModel.ReplyerInfoEntity replyerInfoEntity = replyInfoEntity.getReplyerInfo();
        if (TextUtils.isEmpty(mediaUrl)) {
            mediaUrl = replyInfoEntity.getMediaUrl();
        }
        // Only media type 1 opens the video player. Every other type, including audio type 2, goes
        // to the second player with extras.
        if (questions.getMediaType() == 1) {//视频
            Intent intent = PlayVideoActivity.createIntent(context, mediaUrl);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {//语音
            // The extras keys are read by the target player under these exact spellings. The media
            // type goes under "mediaKey", and the header model carries the expert's avatar, name
            // and play count.
            Intent intent = new Intent(context, com.evvevel.play.PlayVideoActivity.class);
            intent.putExtra("vedio_url", mediaUrl);
            intent.putExtra("vedioID", replyInfoEntity.getMediaID());
            intent.putExtra("mediaKey", questions.getMediaType());
            intent.putExtra("player_top_model", new playerTopModel(
                    DateFormatter.format("", ""),
                    replyerInfoEntity.getHeadImage(),
                    replyerInfoEntity.getName(),
                    replyInfoEntity.getPlayCount(),
                    ""));
            // Marks where playback was launched from, with the fixed value 1 for this card.
            intent.putExtra("params_from", 1);
            context.startActivity(intent);
        }
    }


}
