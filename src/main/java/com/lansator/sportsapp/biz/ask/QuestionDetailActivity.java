/*
 * Shows one question with its recorded reply and a paged comment list, and lets the user play or
 * buy the reply, tip it, like it, comment on it and like comments. onCreate wraps the layout in a
 * status layout, binds views, builds the list and its header, then requests the detail and page 1
 * of comments through httpClient. Every request is keyed by questionId. The loaded detail is kept
 * in question, which bindQuestionDetail renders into headerHolder and which the play, pay, tip,
 * like and expert actions read. Header clicks arrive through HeaderHolder.onClick, bottom input
 * bar clicks through onClick.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.AskDetailCommentAdapter;
import com.lansator.sportsapp.adapter.ask.QuestionCommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AwardValuesPopWin;
import com.lansator.sportsapp.biz.ask.fragment.QuestionLookerFragment;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.model.ask.AskDetailInfo;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.ask.TipsResultModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessScrollListener;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Program Name: QuestionDetailActivity
 * <p/>
 * Description: 问题正文
 */
public class QuestionDetailActivity extends AbstractActivity {
    /**
     * Defaults to "0" until initData replaces it with the intent extra, or with groupJson's
     * "questionId" when groupJson is present. Every request on this screen puts this value into
     * its URL or parameters.
     */
    private String questionId = "0";

    @BindView(R.id.ask_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ask_detail_input_tv)
    TextView mInputTv;
    @BindView(R.id.ask_detail_send_btn)
    Button mSendBtn;

    /**
     * Holds the comment rows plus the question header view set in initHeader.
     */
    private QuestionCommentAdapter commentAdapter;
    /**
     * Replaced by refreshComments; the old instance is detached first so only one listener
     * triggers page loads.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Created on the first showCommentInput and then reused, so typed text survives between
     * openings.
     */
    private AskInputPopup inputPopup;
    private View headerView;
    private HeaderHolder headerHolder;
    private LinearLayoutManager layoutManager;
    /**
     * Null until loadQuestionDetail succeeds; the share action, bindQuestionDetail and playOrPay
     * return early while it is null.
     */
    private AskLookerList.QuestionsEntity question;
    /**
     * Starts as an empty list so showRewardDialog's size check sends the first tip click to the
     * network; the server's list replaces it once fetched.
     */
    private List<AskAwardValues.ValuesEntity> awardValues = Collections.emptyList();

    private StatusLayoutManager loadingLayout;

    /**
     * The order here matters. The status layout must wrap the content before setContentView.
     * ButterKnife.bind must run after setContentView so it can find the views. initData must run
     * before initHeader because the header needs commentAdapter and mRecyclerView. Both loads come
     * last because they need questionId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingLayout = new StatusLayoutManager.Builder(this).build();
        // Retry reloads both parts of the screen; comments go through refreshComments so the list
        // restarts at page 1 with a new scroll listener.
        loadingLayout.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadQuestionDetail();
                refreshComments();
            }
        });
        // The returned view hosts the activity layout plus the status views that showContent,
        // showError and showEmptyText switch between later.
        View contentView = loadingLayout.wrapLayoutDefault(R.layout.activity_ask_detail);
        setContentView(contentView);
        ButterKnife.bind(this);
        setTitle("约问正文");
        setRightImageAction(R.drawable.icon_chat_room_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is ignored until the detail request has filled question.
                if (question == null) return;
                AskHelper.shareQuestion(QuestionDetailActivity.this, question, httpClient);
            }
        });


        initData();
        initHeader();
        loadQuestionDetail();
        loadComments(1);
    }

    private void initData() {
        // When groupJson is set, its questionId takes precedence; if reading it throws, questionId
        // keeps the intent value and the empty-state text is shown.
        questionId = getIntent().getStringExtra(EXTRA_PARAMS_ID);
        if (groupJson != null) {
            try {
                questionId = groupJson.getString("questionId");
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.info("aaa", "question id is null");
                loadingLayout.showEmptyText("无法获取约问内容");
            }
        }

        commentAdapter = new QuestionCommentAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(commentAdapter);
        // The page number the scroll listener reports is passed straight to loadComments as
        // pageIndex.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadComments(page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // commentLikeListener is initialised where it is declared, so it is already non-null when
        // onCreate reaches this line.
        commentAdapter.setOnLikeClickListener(commentLikeListener);
    }

    private void refreshComments() {
        // The old listener must be removed before adding a new one, or both would fire
        // loadComments on the same scroll.
        mRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadComments(page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        loadComments(1);
    }

    private void initHeader() {
        // Inflated with the list as parent only for layout params and not attached, because the
        // adapter places it as its header item.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_question_detail_header, mRecyclerView, false);
        commentAdapter.setHeaderView(headerView);
        // HeaderHolder binds its fields and click handlers against headerView, so
        // bindQuestionDetail can only run after this.
        headerHolder = new HeaderHolder(headerView);
    }

    private void loadQuestionDetail() {
        String url = ApiUrls.qaQuestionDetailUrl + "?questionID=" + questionId;
        Logger.info("aaa", "查询内容详情:" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Gson returns null for an empty body, which the check below treats like a server
                // error.
                AskDetailInfo detailInfo = new Gson().fromJson(content, new TypeToken<AskDetailInfo>() {
                }.getType());
                // A null body, a non-zero code or missing data all show the error text, whose
                // retry listener reloads everything.
                if (detailInfo == null || detailInfo.getCode() != 0 || detailInfo.getData() == null) {
                    loadingLayout.showError("加载失败, 请点击重试");
                    return;
                }

                // question must be stored before bindQuestionDetail, which reads the field rather
                // than taking a parameter.
                question = detailInfo.getData();
                bindQuestionDetail();
                loadingLayout.showContent();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Network failures show the status layout's default error view, which also offers
                // retry.
                loadingLayout.showErrorDefault();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void loadComments(final int page) {
        // The page size is fixed at 20; for example, page 2 requests pageIndex=2&pageSize=20 for
        // the current questionId.
        String url = ApiUrls.qaQuestionCommentsUrl + "?pageIndex=" + page
                + "&pageSize=20&questionID=" + questionId;
        Logger.info("aaa", "问题的评论列表:" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskDetailComment comment = JsonHelper.fromJson(content, AskDetailComment.class);
                // An unusable response is dropped silently and the list keeps what it had.
                if (comment == null || comment.getCode() != 0 || comment.getData() == null) {
                    return;
                }

                AskDetailComment.DataEntity data = comment.getData();
                List<AskDetailComment.CommentsEntity> comments = data.getComments();
                // Page 1 clears old rows so a refresh replaces the list instead of appending a
                // duplicate first page.
                if (page == 1) {
                    commentAdapter.clearItems();
                }
                commentAdapter.addItems(comments);
                commentAdapter.notifyDataSetChanged();
                // The same hasNext value is passed for both adapter flags.
                boolean hasNext = data.getHasNext();
                commentAdapter.setLoadingAndLoadMore(hasNext, hasNext);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void bindQuestionDetail() {
        if (question == null) return;
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
        // replyInfo, replyerInfo and user are read without null checks, so a loaded question is
        // expected to carry all three.
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();
        AskLookerList.UserEntity userEntity = question.getUser();

        loadAvatar(userEntity.getHeadImage(), headerHolder.mUserAvatarIv);
        headerHolder.mUserNameTv.setText(userEntity.getName());
        headerHolder.mTimeTv.setText(question.getCreateTime());
        headerHolder.mPriceTv.setText(question.getPriceStr() + " V");
        headerHolder.mContentTv.setText(question.getContent());

        loadAvatar(replyerInfo.getHeadImage(), headerHolder.mExpertAvatarIv);
        headerHolder.mMediaLengthTv.setText(replyInfo.getMediaLength());
        headerHolder.mPlayTimesTv.setText(replyInfo.getPlayCount() + "次播放");

        headerHolder.mLikeCountTv.setText(String.valueOf(replyInfo.getGoodCount()));
        // The selected state mirrors whether the current user liked the reply; toggleReplyLike
        // updates it the same way.
        headerHolder.mLikeCountTv.setSelected(replyInfo.isGood());

        // 根据语音/视频状态计算相应的数据
        boolean isVideo = "1".equals(question.getMediaType());
        // mediaType "1" picks the video icon and wording here; any other value is treated as
        // audio.
        int iconResource = isVideo ? R.drawable.icon_question_video : R.drawable.icon_question_audio;
        // Payment is needed only when the reply is paid and the user has not bought it yet.
        boolean needPay = replyInfo.getNeedPay() && !replyInfo.getIHasPayed();
        headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);
        // A non-zero freeSecond takes the free-time branch whatever needPay is, matching
        // playOrPay, which also skips payment then.
        if (replyInfo.getFreeSecond() != 0) { // 限免
            // Integer division rounds down: 130 seconds shows 2 minutes, while 45 seconds gives 0
            // and switches to the under-a-minute text.
            int freeMinute = replyInfo.getFreeSecond() / 60;
            String s = String.format("还剩%d分钟", freeMinute);
            if (freeMinute == 0) {
                s = "还剩不足一分钟";
            }
            headerHolder.mPlayTv.setBackgroundResource(R.drawable.bg_question_bubble_free);
            headerHolder.mPlayTv.setText("限时免费");
            headerHolder.mPlayTimesTv.setText(s);
        } else { // 不限免
            headerHolder.mPlayTimesTv.setText(String.format("%s次播放", replyInfo.getPlayCount()));
            // 判断是否购买
            String s;
            if (isVideo) {
                if (needPay) {
                    // A paid, unbought reply shows the single price in V on the button; bought or
                    // free replies show the plain play text.
                    s = replyInfo.getSinglePrice() + "V偷偷看";
                } else {
                    s = "点击播放";
                }
                headerHolder.mPlayTv.setText(s);
                headerHolder.mPlayTv.setBackgroundResource(R.drawable.bg_question_bubble_video);
            } else {
                if (needPay) {
                    s = replyInfo.getSinglePrice() + "V偷偷听";
                } else {
                    s = "点击播放";
                }
                headerHolder.mPlayTv.setText(s);
                headerHolder.mPlayTv.setBackgroundResource(R.drawable.bg_question_bubble_audio);
            }
        }
    }

    private void loadAvatar(String url, ImageView target) {
        // The same default header image is shown while loading and when the URL fails to load.
        Glide.with(this)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.bg_default_header_small)
                .error(R.drawable.bg_default_header_small)
                .centerCrop()
                .into(target);
    }

    private void showRewardDialog(final View anchor) {
        // Once amounts are cached, later tip clicks open the picker without another request.
        if (awardValues.size() != 0 && anchor != null) { // 打赏金额已加载
            showAwardPicker(anchor);
            return;
        }

        String url = ApiUrls.qaAwardValuesUrl + "?";
        Logger.info("aaa", "查询打赏金额:" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskAwardValues awardValues = JsonHelper.fromJson(content, AskAwardValues.class);
                if (awardValues == null || awardValues.getCode() != 0 || awardValues.getData() == null) {
                    return;
                }

                // The local variable shadows the field, so the field is written through the
                // outer-class reference.
                QuestionDetailActivity.this.awardValues = awardValues.getData().getValues();
                // With a null anchor the request only fills the cache and no picker opens.
                if (anchor != null) {
                    showAwardPicker(anchor);
                }
            }
        });
    }

    /**
     * Registered by ButterKnife.bind(this) in onCreate for the two views of the bottom input bar.
     */
    @OnClick({R.id.ask_detail_input_tv, R.id.ask_detail_send_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ask_detail_input_tv) {
            // Login is only required to open the input popup; the send button passes whatever text
            // the bar holds to sendComment.
            if (LoginChecker.ensureLoggedIn(this)) showCommentInput();
        } else if (id == R.id.ask_detail_send_btn) {
            sendComment(mInputTv.getText().toString());
        }
    }

    private void playOrPay() {
        if (question == null) return;
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
        // 1. 是否需要付费
        boolean needPay = replyInfo.getNeedPay();
        // 2. 是否已经付费
        boolean iHasPayed = replyInfo.getIHasPayed();

        // For example, needPay true, not bought and freeSecond 0 asks for confirmation; the same
        // reply with freeSecond 120 plays directly.
        if (needPay && !iHasPayed && replyInfo.getFreeSecond() == 0) { // 需要支付
            // The deducted amount shown is the reply's single price.
            String tips = String.format("本次扣除%sV", question.getReplyInfo().getSinglePrice());
            ShowTipsDialog.show(this, getSupportFragmentManager(), "注意", tips)
                    .setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
                        @Override
                        public void onConfirm() {
                            // Payment runs only from the confirm button; cancelling does nothing.
                            payForReply(question);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else { // 直接播放
            // mediaType "2" plays inside this screen through the shared player; other types go to
            // AskHelper with the reply URL.
            if (TextUtils.equals(question.getMediaType(), "2")) {
                playMedia();
            } else {
                AskHelper.playReplyWithUrl(this, question, replyInfo.getMediaUrl());
            }
        }
    }

    private void playMedia() {
        String url = question.getReplyInfo().getMediaUrl();

        // The player is a single shared instance, so any earlier playback is stopped before the
        // new path is set.
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        player.stopPlayback();
        player.setVideoPath(url);
        player.setDisplayName(url);

        headerHolder.mPlayTv.setText("请稍候...");
        // The play count is reported as soon as playback is requested, before the player reports
        // it is prepared.
        AskHelper.reportPlayCount(this, question);

        // Listeners are set on every call because the shared instance keeps only the most recent
        // ones, which refer to this screen's header.
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anim_icon_question_audio, 0, 0, 0);
                Drawable[] drawables = headerHolder.mPlayTv.getCompoundDrawables();
                // The instanceof check guards the cast; stopping a running animation before start
                // makes it restart from its first frame.
                if (drawables[0] instanceof AnimationDrawable) {
                    AnimationDrawable anim = (AnimationDrawable) drawables[0];
                    if (anim.isRunning()) anim.stop();
                    anim.start();
                }
                headerHolder.mPlayTv.setText("");
            }
        });

        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Completion and error both restore the static audio icon and play text, undoing
                // the prepared state.
                headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);
                headerHolder.mPlayTv.setText("点击播放");
            }
        });

        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                headerHolder.mPlayTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);
                headerHolder.mPlayTv.setText("点击播放");
                return false;
            }
        });
    }

    private void showCommentInput() {
        // Checked again here because the header comment button calls this method directly without
        // going through onClick.
        if (!LoginChecker.ensureLoggedIn(this)) return;

        if (inputPopup == null) {
            inputPopup = new AskInputPopup(this, "发送", "");
            // Limits comment input to 80 characters.
            inputPopup.addFilter(new AskInputPopup.MaxLengthFilter(this, 80));
            inputPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss the popup text is copied into the bar, so an unsent draft stays
                    // visible and can be sent from there.
                    mInputTv.setText(inputPopup.getInputText());
                }
            });

            inputPopup.setListener(new AskInputPopup.OnSubmitListener() {
                @Override
                public void onSubmit(final String submitText) {
                    // The bar is cleared and the popup's own text is sent, since the popup holds
                    // the latest input.
                    mInputTv.setText("");
                    sendComment(inputPopup.getInputText());
                }
            });
        }
        inputPopup.showAtBottom(mSendBtn);
    }

    private void showAwardPicker(final View anchor) {
        if (!LoginChecker.ensureLoggedIn(this)) return;
        // A new picker is built on each click from the cached amounts; choosing one sends the tip
        // and closes it.
        final AwardValuesPopWin awardValuesPopWin = new AwardValuesPopWin(this, awardValues);
        awardValuesPopWin.setListener(new AwardValuesPopWin.OnValueSelectedListener() {
            @Override
            public void onValueSelected(AskAwardValues.ValuesEntity value) {
                sendReward(question, value);
                awardValuesPopWin.dismiss();
            }
        });
        awardValuesPopWin.show(anchor);
    }

    // ==============
    // 接口请求
    // ==============

    /**
     * 发评论
     */
    private void sendComment(String inputText) {
        // 判空
        if (TextUtils.isEmpty(inputText)) {
            showToast("请输入要发送的内容");
            return;
        }

        // 提交
        String url = ApiUrls.addQuestionCommentUrl;
        // userType is "1" for experts and "2" for everyone else; the same mapping is used for
        // comment likes.
        User user = MyApplication.getCurrentUser();
        HashMap<String, String> headers = new HashMap<>();
        // Device headers are attached to the params and sent with the post.
        LoginChecker.putDeviceHeaders(this, headers);
        AbRequestParams params = new AbRequestParams(headers);
        params.put("questionID", questionId);
        params.put("userType", user.isExpert() ? "1" : "2");
        params.put("content", inputText);
        Logger.info("aaa", "约问发送评论 url：" + url);
        Logger.info("aaa", "约问发送评论 params：" + params);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "约问发送评论响应:" + content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                if (baseModel == null) return;
                if (baseModel.getCode() == 0) {
                    showToast("发送成功");
                    // Clearing the popup text before dismissing makes its dismiss listener copy an
                    // empty string into the bar.
                    if (inputPopup != null && inputPopup.isShowing()) {
                        inputPopup.setInputText("");
                        inputPopup.dismiss();
                    }
                    mInputTv.setText("");
                    // The local comment count is bumped by one instead of reloading the detail.
                    question.setCommentCount(question.getCommentCountInt() + 1);
                    refreshComments();
                    // A static flag the looker fragment can read to reload its list after this
                    // comment.
                    QuestionLookerFragment.needRefresh = true;
                } else {
                    showToast(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                showToast("发送失败");
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog shows on start and is dismissed in onFinish on both success
                // and failure.
                QuestionDetailActivity.this.showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                QuestionDetailActivity.this.dismissProgressDialog();
            }
        });
    }

    private void sendReward(AskLookerList.QuestionsEntity question, final AskAwardValues.ValuesEntity data) {
        String url = ApiUrls.rewardAnswerUrl;
        HashMap<String, String> headers = new HashMap<>();
        LoginChecker.putDeviceHeaders(this, headers);
        AbRequestParams params = new AbRequestParams(headers);
        // The tip carries the reply id, the picked amount and its id, and the question author's
        // member id as the receiver.
        params.put("replyInfoID", question.getReplyInfo().getReplyId());
        params.put("amount", data.getValue());
        params.put("rewardUserID", question.getUser().getMemberId());
        params.put("rewardId", data.getId());
        Logger.info("aaa", "提交打赏 url:" + url);
        Logger.info("aaa", "提交打赏 params:" + params);
        // Sent as a GET with the params rather than a post.
        httpClient.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa", "提交打赏 result:" + content);
                TipsResultModel model = JsonHelper.fromJson(content, TipsResultModel.class);
                if (model == null) return;
                // Codes -2 and -3 mean an insufficient balance and open the top-up web page; any
                // other non-zero code shows the server message.
                if (model.getCode() == -2 || model.getCode() == -3) {
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebView(QuestionDetailActivity.this);
                } else if (model.getCode() != 0) {
                    showToast(model.getErrMsg());
                } else {
                    // 成功
                    EventBus.getDefault().post(new sendPlaySuccess());
                    QuestionTipSuccessDialog.show(QuestionDetailActivity.this, getSupportFragmentManager());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                // Network failures are only logged; the user sees no message.
                Logger.info("aaa", "error content : " + content);
            }

            @Override
            public void onStart() {
                super.onStart();
                QuestionDetailActivity.this.showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                QuestionDetailActivity.this.dismissProgressDialog();
            }
        });
    }

    private void payForReply(final AskLookerList.QuestionsEntity question) {
        if (!LoginChecker.ensureLoggedIn(this)) return;

        String url = ApiUrls.buyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();
        Logger.info("aaa", "约问支付url：" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskPayResult result = JsonHelper.fromJson(content, AskPayResult.class);
                // Checked in order: null body, balance codes -2 and -3, any other error or missing
                // data, then success.
                if (result == null) {
                    QuestionDetailActivity.this.showToast("数据出错");
                } else if (result.getCode() == -2 || result.getCode() == -3) {
                    QuestionDetailActivity.this.showToast("余额不足，请充值");
                    AskHelper.openPayWebView(QuestionDetailActivity.this);
                } else if (result.getCode() != 0 || result.getData() == null) {
                    QuestionDetailActivity.this.showToast(result.getErrMsg());
                } else {
                    // 购买成功
                    String mediaUrl = result.getData().getMediaUrl();
                    // Without a media URL the purchase is not recorded locally and nothing plays.
                    if (TextUtils.isEmpty(mediaUrl)) return;
                    // Marking the reply as bought lets the next playOrPay skip the payment dialog.
                    question.getReplyInfo().setiHasPayed("1");
                    question.getReplyInfo().setMediaUrl(mediaUrl);
                    // 发Eventbus通知更新
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // The media type is read from the activity's question field to choose in-app
                    // playback for "2" or AskHelper otherwise.
                    if (TextUtils.equals(QuestionDetailActivity.this.question.getMediaType(), "2")) {
                        playMedia();
                    } else {
                        AskHelper.playReplyWithUrl(QuestionDetailActivity.this, question, mediaUrl);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                QuestionDetailActivity.this.showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                QuestionDetailActivity.this.dismissProgressDialog();
            }
        });
    }

    private void openExpertPage() {
        if (!LoginChecker.ensureLoggedIn(this)) return;

        // The expert page is opened with the replyer's id under the "expert_id" extra.
        AskLookerList.ReplyerInfoEntity replyerInfo = question.getReplyInfo().getReplyerInfo();
        Intent intent = new Intent(this, AskExpertActivity.class);
        intent.putExtra("expert_id", replyerInfo.getId());
        startActivity(intent);
    }

    /**
     * 回复点赞按钮点击, 切换点赞状态
     */
    public void toggleReplyLike() {
        if (!LoginChecker.ensureLoggedIn(this)) return;

        final AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
        // type is 1 to like and 0 to unlike, chosen from the current local state.
        int liked = replyInfo.isGood() ? 0 : 1;
        String url = ApiUrls.setReplyGoodUrl + "?replyId=" + replyInfo.getReplyId() + "&type=" + liked;
        Logger.info("aaa", "设置回复点赞url: " + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel baseModel = JsonHelper.fromJson(content, ABaseModel.class);
                if (baseModel == null) {
                    QuestionDetailActivity.this.showToast("数据出错");
                    return;
                }
                // The server message is shown whatever the code; local state changes only when the
                // code is 0.
                QuestionDetailActivity.this.showToast(baseModel.getErrMsg());
                if (baseModel.getCode() == 0) {
                    // For example, 5 likes and not liked sends type 1 and, on success, becomes
                    // liked with 6.
                    if (replyInfo.isGood()) {
                        replyInfo.setIsGood(0);
                        replyInfo.setGoodCount(replyInfo.getGoodCount() - 1);
                    } else {
                        replyInfo.setIsGood(1);
                        replyInfo.setGoodCount(replyInfo.getGoodCount() + 1);
                    }
                    headerHolder.mLikeCountTv.setSelected(replyInfo.isGood());
                    headerHolder.mLikeCountTv.setText(String.valueOf(replyInfo.getGoodCount()));

                }
            }

            @Override
            public void onStart() {
                super.onStart();
                QuestionDetailActivity.this.showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                QuestionDetailActivity.this.dismissProgressDialog();
            }
        });
    }


    // =================
    // 事件监听
    // =================

    /**
     * 评论点赞按钮的点击事件
     */
    private AskDetailCommentAdapter.AskDetailCommentLikeListener commentLikeListener = new AskDetailCommentAdapter.AskDetailCommentLikeListener() {
        @Override
        public void onLikeClick(final AskDetailComment.CommentsEntity entity, final int position) {
            String url = ApiUrls.addCommentLikedUrl;
            User user = MyApplication.getCurrentUser();
            HashMap<String, String> header = new HashMap<>();
            LoginChecker.putDeviceHeaders(QuestionDetailActivity.this, header);
            AbRequestParams params = new AbRequestParams(header);
            params.put("commentId", entity.getCommentID());
            params.put("userType", user.isExpert() ? "1" : "2");
            Logger.info("aaa", "约问评论点赞url:" + url);
            Logger.info("aaa", "约问评论点赞params:" + params);
            httpClient.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    Logger.info("aaa", "约问评论点赞结果:" + content);
                    BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                    if (baseModel == null) {
                        return;
                    }

                    QuestionDetailActivity.this.showToast(baseModel.getErrMsg());
                    if (baseModel.getCode() != 0) return;
                    // The comment's liked flag and count are flipped locally: liked with 3 becomes
                    // not liked with 2, not liked with 3 becomes liked with 4.
                    if (entity.iHasLike()) {
                        entity.setiHasLiked("0");
                        entity.setLikedCount(entity.getLikedCount() - 1);
                    } else {
                        entity.setiHasLiked("1");
                        entity.setLikedCount(entity.getLikedCount() + 1);
                    }
                    commentAdapter.notifyItemChanged(position);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    QuestionDetailActivity.this.showProgressDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    QuestionDetailActivity.this.dismissProgressDialog();
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows started from this screen receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is stopped here because its listeners from playMedia still refer to
        // this screen's header views.
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        player.stopPlayback();
    }

    /**
     * Holds the header views, which ButterKnife binds in the constructor; their clicks are routed
     * back into the activity's methods through onClick.
     */
    class HeaderHolder {
        @BindView(R.id.question_detail_user_avatar_iv)
        CircleImageView mUserAvatarIv;
        @BindView(R.id.question_detail_user_name_tv)
        TextView mUserNameTv;
        @BindView(R.id.question_detail_time_tv)
        TextView mTimeTv;
        @BindView(R.id.question_detail_content_tv)
        TextView mContentTv;
        @BindView(R.id.question_detail_expert_avatar_iv)
        CircleImageView mExpertAvatarIv;
        @BindView(R.id.question_detail_play_tv)
        TextView mPlayTv;
        @BindView(R.id.question_detail_comment_btn)
        ImageButton mCommentBtn;
        @BindView(R.id.question_detail_tip_btn)
        ImageButton mTipBtn;
        @BindView(R.id.question_detail_like_count_tv)
        TextView mLikeCountTv;
        @BindView(R.id.question_detail_play_times_tv)
        TextView mPlayTimesTv;
        @BindView(R.id.question_detail_price_tv)
        TextView mPriceTv;
        @BindView(R.id.question_detail_media_length_tv)
        TextView mMediaLengthTv;

        public HeaderHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.question_detail_play_tv, R.id.question_detail_tip_btn, R.id.question_detail_comment_btn, R.id.question_detail_like_count_tv, R.id.question_detail_expert_avatar_iv})
        public void onClick(View view) {
            // Dispatches by view id: play, tip, comment, like and expert avatar each map to one
            // activity method.
            int viewId = view.getId();
            if (viewId == R.id.question_detail_play_tv) {
                playOrPay();
            } else if (viewId == R.id.question_detail_tip_btn) {
                // The tip button is passed as the anchor the amount picker opens beside.
                showRewardDialog(view);
            } else if (viewId == R.id.question_detail_comment_btn) {
                showCommentInput();
            } else if (viewId == R.id.question_detail_like_count_tv) {
                toggleReplyLike();
            } else if (viewId == R.id.question_detail_expert_avatar_iv) {
                openExpertPage();
            }
        }
    }

    /**
     * 创建启动此Activity的Intent
     */
    public static Intent newIntent(Context context, String questionId) {
        // The id is stored under EXTRA_PARAMS_ID, which initData reads back as questionId.
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(EXTRA_PARAMS_ID, questionId);
        return intent;
    }

    /**
     * Intent extra key under which the question id travels between newIntent and initData.
     */
    public static final String EXTRA_PARAMS_ID = "params_id";
}
