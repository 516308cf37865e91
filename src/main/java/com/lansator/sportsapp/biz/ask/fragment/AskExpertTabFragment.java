/*
 * Shows one sample answered question for an expert-question tab and lets the user compose a paid
 * audio or video question to the experts in the AskExpertList passed in through the arguments. Two
 * requests start in loadData, one for the sample question and one for the award values. The
 * loading cover is removed and the bottom bar shown only once both flags report success. Each
 * click sends one request through the shared AskPresenter and shows the wait dialog. The matching
 * callback hides that dialog, updates currentQuestion or the views in place, and may open the
 * recharge dialog. An EventBus subscription keeps the expert names and total prices in step when
 * an expert is removed elsewhere.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AwardAnswerAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.AskInputPopup;
import com.lansator.sportsapp.biz.bstpage.UwExpertActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpertList;
import com.lansator.sportsapp.model.bookask.AskQuestion;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskExpertTabFragment extends LazyLoadFragment implements CommitQuestionFM.InsufficientBalanceListener, Contracts.LookerListCallback, Contracts.AwardValuesCallback, Contracts.RewardResultCallback, Contracts.NeedRechargeCallback, Contracts.AskAwardCallback, Contracts.BuyReplyCallback {
    private static final String TAG = AskExpertTabFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the expert list and onCreate reads it back.
     */
    private static final String ARG_EXPERT_LIST = "ask_expert_list";

    /**
     * Question types as returned by getQuestionType. Index type minus one selects the tab title,
     * so 1, 2 and 3 map to entries 0, 1 and 2 of the title array.
     */
    public static final int QUESTION_TYPE_MATCH = 1;
    public static final int QUESTION_TYPE_EXPERT = 2;
    public static final int QUESTION_TYPE_COMMON = 3;
    /**
     * Media type codes. They are compared against question.getMediaType(), passed to
     * showCommitDialog, and mirrored as the literals "1" and "2" given to calcTotalPrice.
     */
    private static final String MEDIA_TYPE_VIDEO = "1";
    private static final String MEDIA_TYPE_AUDIO = "2";
    @BindView(R.id.expert_tv)
    TextView expertTv;
    @BindView(R.id.sel_expert_ll)
    LinearLayout selExpertLl;
    @BindView(R.id.match_rl)
    RelativeLayout matchRl;
    @BindView(R.id.match_tv)
    TextView matchTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.match_league_tv)
    TextView matchLeagueTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.content_tx_tv)
    TextView contentTxTv;

    @BindView(R.id.ask_header_iv)
    ImageView askHeaderIv;
    @BindView(R.id.ask_name_tv)
    TextView askNameTv;
    @BindView(R.id.ask_time_tv)
    TextView askTimeTv;
    @BindView(R.id.ask_type_tv)
    TextView askTypeTv;

    @BindView(R.id.expert_avatar_iv)
    ImageView expertAvatarIv;
    @BindView(R.id.expert_name_tv)
    TextView expertNameTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.up_to_date_tv)
    TextView upToDateTv;
    @BindView(R.id.most_popular_tv)
    TextView mostPopularTv;

    @BindView(R.id.q_audio_price_tv)
    TextView qAudioPriceTv;
    @BindView(R.id.q_video_price_tv)
    TextView qVideoPriceTv;
    @BindView(R.id.question_et)
    EditText questionEt;
    @BindView(R.id.video_cover_iv)
    ImageView videoCoverIv;
    @BindView(R.id.video_play_count_tv)
    TextView videoPlayCountTv;
    @BindView(R.id.match_tv_live)
    TextView matchTeamTv;
    @BindView(R.id.match_name_tv)
    TextView matchNameTv;
    @BindView(R.id.match_time_tv)
    TextView matchTimeTv;
    @BindView(R.id.video_price_tv)
    TextView videoPriceTv;
    @BindView(R.id.question_reply_comment_btn)
    ImageButton commentBtn;
    @BindView(R.id.comment_count_tv)
    TextView commentCountTv;
    @BindView(R.id.audio_price_tv)
    TextView audioPriceTv;
    @BindView(R.id.audio_play_count_tv)
    TextView audioPlayCountTv;
    @BindView(R.id.match_fl)
    FrameLayout matchFl;
    @BindView(R.id.match_content_tv)
    CollapsedTextView matchContentTv;
    @BindView(R.id.anonymous_ask_box)
    CheckBox anonymousAskBox;
    @BindView(R.id.allow_look_box)
    CheckBox allowLookBox;
    @BindView(R.id.question_reply_tip_btn)
    ImageButton tipBtn;
    @BindView(R.id.question_reply_share_tv)
    TextView shareTv;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.video_pay_layout)
    RelativeLayout videoPayLayout;
    @BindView(R.id.question_content_pay_btn)
    TextView contentPayBtn;
    @BindView(R.id.video_unpay_layout)
    LinearLayout videoUnpayLayout;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.audio_unpay_iv)
    ImageView audioUnPayIv;
    @BindView(R.id.audio_pay_iv)
    ImageView audioPayIv;
    @BindView(R.id.audio_play_layout)
    FrameLayout audioPlayLayout;
    @BindView(R.id.audio_length_tv)
    TextView audioLengthTv;
    @BindView(R.id.question_reply_video_play_btn)
    ImageButton videoPlayBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.reply_layout)
    LinearLayout replyLayout;
    private AskPresenter presenter;
    /**
     * Expert selection this tab was created with. onRemoveExpert edits its price list in place, so
     * later questions built from it see the shortened list.
     */
    private AskExpertList expertList;
    private SelectMatchFM selectMatchFragment;

    private String matchName;
    /**
     * Match fields are filled only by the SelectMatchFM callback. showCommitDialog tests
     * matchLeague to decide whether a match has been chosen, and matchId starts as an empty string
     * rather than null.
     */
    private String matchId = "";
    private String matchLeague;
    private String matchDate;
    private RetryClickListener retryListener;

    private String[] tabTitles;
    /**
     * Area handed to every loading and error cover call, with a 60 dp top value set in onCreate.
     */
    private Rect loadingRect;
    private LoadingDialog2 waitDialog;
    /**
     * Ids of the reply and its asker, taken from the shown question in bindQuestion and sent with
     * a reward request.
     */
    private String replyId;
    private String askerMemberId;

    /**
     * Question whose reply is on screen. The buy, share, comment, play and detail actions all read
     * it, and buy and comment results modify it and redraw from it.
     */
    private AskLookerList.QuestionsEntity currentQuestion;
    /**
     * Load flags, each set from its own callback's HTTP code. showContentIfReady needs both to be
     * true, and RetryClickListener re-requests only the ones still false.
     */
    private boolean isAwardLoaded;
    private boolean isLookerLoaded;
    private AskAwardValues awardValues;
    @Nullable
    private MatchSchedulesModel matchSchedules;
    private AskInputPopup commentDialog;

    /**
     * Only entry point that supplies the expert list. onViewCreated dereferences expertList
     * without a null check, so a fragment built without this argument would fail there.
     */
    public static AskExpertTabFragment newInstance(AskExpertList param1) {
        AskExpertTabFragment fragment = new AskExpertTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_EXPERT_LIST, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onRemoveExpert events arrive for the
        // whole fragment lifetime, including while the view is gone.
        EventBus.getDefault().register(this);
        Bundle args = this.getArguments();
        if (args != null) {
            this.expertList = args.getParcelable(ARG_EXPERT_LIST);
        }

        this.tabTitles = this.getResources().getStringArray(R.array.uw_expert_tab);
        // The host activity is cast to UwExpertActivity, so this fragment can only be attached to
        // that activity. The schedules it returns may be null and are handed unchanged to
        // SelectMatchFM.
        this.matchSchedules = ((UwExpertActivity) this.getActivity()).getMatchSchedules();
        this.presenter = new AskPresenter();
        this.retryListener = new RetryClickListener();
        this.loadingRect = new Rect(0, (int) ScreenUtil.dp2px(this.getContext(), 60.0F), 0, 0);
        this.waitDialog = new LoadingDialog2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_expert_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The bottom bar stays hidden and a progress cover sits over the root until both initial
        // loads succeed.
        this.bottomLl.setVisibility(View.GONE);
        CoverViewManager.getInstance().showProgressWithBackground(this.rootFl, this.loadingRect, R.color.white);
        super.onViewCreated(view, savedInstanceState);
        this.expertTv.setText(Html.fromHtml(this.getString(R.string.ask_expert, this.expertList.getTotalName())));
        this.questionEt.setHint(Html.fromHtml(this.getString(R.string.ask_question_hint)));
        // Caps the question text through the popup's length filter with a limit of 80.
        this.questionEt.setFilters(new InputFilter[]{new AskInputPopup.MaxLengthFilter(this.getActivity(), 80)});
        this.audioPriceTv.setText(String.format(Locale.CHINESE, "", this.expertList.getTotalAudioPrice(), "2"));
        this.videoPriceTv.setText(String.format(Locale.CHINESE, "", this.expertList.getTotalVideoPrice(), "1"));
        // The title array is indexed by question type minus one, which assumes types 1 to 3.
        this.titleTv.setText(this.tabTitles[this.expertList.getQuestionType() - 1]);
        boolean isCommon = this.expertList.getQuestionType() == QUESTION_TYPE_COMMON;
        // Common questions have no match, so the match block is hidden and the content gets a 10
        // dp top margin in its place.
        if (isCommon) {
            this.matchFl.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) this.contentLl.getLayoutParams()).topMargin = (int) ScreenUtil.dp2px(this.getContext(), 10.0F);
        }

    }

    @Override
    protected void onVisible() {
        UwExpertActivity activity = (UwExpertActivity) getActivity();
        if (activity != null) {
            titleTv.setText(activity.getCurrentTabTitle());
        }
    }

    @Override
    public void loadData() {
        presenter.loadLookerList(getContext(), TAG, "0", this.expertList.getQuestionType(), 1, 1, 1, this);
        presenter.loadAwardValues(getContext(), TAG, this);
    }

    @Override
    public void onLookerListResult(int code, @Nullable AskLookerList model) {
        // Drops the result once the fragment is no longer attached, because the binding below
        // touches views and resources.
        if (this.isDetached() || !this.isAdded()) {
            return;
        }
        if (code == 200 && model != null) {
            // Only the first question of the returned page is used. The request asks for page 1
            // with a size of 1.
            this.currentQuestion = model.getData().getQuestions().get(0);
            this.bindQuestion(this.currentQuestion);
        }

        // The flag follows the HTTP code alone. A 200 with a null model still counts as loaded
        // even though nothing was bound.
        this.isLookerLoaded = code == 200;
        this.showContentIfReady();
        if (!this.isLookerLoaded) {
            this.showLoadingError();
        }

    }

    @Override
    public void onAwardValuesResult(int code, @Nullable AskAwardValues model) {
        if (this.isDetached()) {
            return;
        }
        if (code == 200 && model != null) {
            // A failed response keeps any previous awardValues, and the tip button only opens the
            // picker when the values list is non-empty.
            this.awardValues = model;
        }

        this.isAwardLoaded = code == 200;
        this.showContentIfReady();
        if (!this.isAwardLoaded) {
            this.showLoadingError();
        }

    }

    private void showContentIfReady() {
        // Both loads must have succeeded. A success that arrives after the other request failed
        // leaves the error cover in place.
        if (this.isLookerLoaded && this.isAwardLoaded) {
            CoverViewManager.getInstance().removeCover(this.rootFl);
            this.bottomLl.setVisibility(View.VISIBLE);
        }

    }

    private void showLoadingError() {
        // The error cover carries retryListener, which shows progress again and re-requests only
        // what failed.
        CoverViewManager.getInstance().showNetworkErrorWithBackground(this.rootFl, this.loadingRect, R.color.white, "", this.retryListener);
    }

    /**
     * Fills the asker, match and reply sections from one question and ends by choosing the media
     * layout. It runs on first load and again after a purchase. It reads getReplyInfo() and its
     * replyer without null checks, so every shown question needs both.
     */
    private void bindQuestion(AskLookerList.QuestionsEntity question) {
        AskLookerList.UserEntity user = question.getUser();
        AskLookerList.EventInfoEntity event = question.getEventInfo();
        AskLookerList.ReplyInfoEntity reply = question.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyer = reply.getReplyerInfo();
        // Reply id is numeric in the model and is turned into a string for the reward request.
        replyId = reply.getReplyId() + "";
        askerMemberId = user.getMemberId();

        /**询问*/
        askNameTv.setText(user.getName());
        askTimeTv.setText(question.getCreateTime());
        askTypeTv.setText(question.getTypeName());
        Glide.with(this).load(user.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(askHeaderIv);

        /**比赛情况*/
        matchTeamTv.setText(event.getName());
        matchNameTv.setText(event.getTypeName());
        matchTimeTv.setText(event.getBeginTime());
        matchContentTv.setShowText(question.getContent() + question.getContent() + question.getContent());

        /**回复*/
        userNameTv.setText(Html.fromHtml(this.getString(R.string.orange_primary, "@" + user.getName(), reply.getShortMessage())));
        contentTxTv.setText(reply.getContent());

        expertNameTv.setText(replyer.getName());
        Glide.with(this).load(replyer.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(expertAvatarIv);
        audioLengthTv.setText(String.format("", reply.getMediaLength()));
        audioPlayCountTv.setText(String.format("", reply.getPlayCount()));
        videoPlayCountTv.setText(String.format("", reply.getPlayCount()));
        qVideoPriceTv.setText(String.format("", question.getReplyInfo().getSinglePrice()));
        Glide.with(this).load(reply.getCoverUrl()).asBitmap().centerCrop().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).into(videoCoverIv);
        this.updateMediaVisibility(question);

        commentCountTv.setText(question.getCommentCountStr());
    }

    /**
     * Picks among four layouts from the media type and whether the reply can be played. Playable
     * means already bought or not priced, so an unpaid reply with getNeedPay() false counts as
     * paid. A media type other than "1" or "2" leaves every visibility as it was.
     */
    private void updateMediaVisibility(AskLookerList.QuestionsEntity question) {
        AskLookerList.ReplyInfoEntity reply = question.getReplyInfo();
        String mediaType = question.getMediaType();
        boolean isPayed = reply.getIHasPayed() || !reply.getNeedPay();
        if (MEDIA_TYPE_VIDEO.equals(mediaType) && isPayed) {
            videoLayout.setVisibility(View.VISIBLE);
            videoPayLayout.setVisibility(View.VISIBLE);
            videoUnpayLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_VIDEO.equals(mediaType) && !isPayed) {
            this.videoLayout.setVisibility(View.VISIBLE);
            this.videoPayLayout.setVisibility(View.GONE);
            this.videoUnpayLayout.setVisibility(View.VISIBLE);
            this.audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_AUDIO.equals(mediaType) && isPayed) {
            this.videoLayout.setVisibility(View.GONE);
            this.audioLayout.setVisibility(View.VISIBLE);
            this.audioPayIv.setVisibility(View.VISIBLE);
            this.audioUnPayIv.setVisibility(View.GONE);
            this.audioPriceTv.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_AUDIO.equals(mediaType) && !isPayed) {
            this.videoLayout.setVisibility(View.GONE);
            this.audioLayout.setVisibility(View.VISIBLE);
            this.audioPayIv.setVisibility(View.GONE);
            this.audioUnPayIv.setVisibility(View.VISIBLE);
            this.audioPriceTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.sel_expert_ll, R.id.voice_ask_ll, R.id.video_ask_ll, R.id.edit_tv, R.id.question_reply_tip_btn,
            R.id.question_content_pay_btn, R.id.question_reply_share_tv, R.id.question_reply_comment_btn,
            R.id.question_reply_video_play_btn, R.id.question_reply_audio_play_iv, R.id.bottom_ll})
    public void onClick(View view) {
        int id = view.getId();
        // The edit link and the expert row both open the match picker. It is created once with the
        // schedules and a mode of 1 for match questions or 2 otherwise, then reused.
        if (id == R.id.edit_tv || id == R.id.sel_expert_ll) {
            if (this.selectMatchFragment == null) {
                this.selectMatchFragment = SelectMatchFM.newInstance(this.matchSchedules, this.expertList.getQuestionType() == 1 ? 1 : 2);
            }

            if (!this.selectMatchFragment.isAdded()) {
                this.selectMatchFragment.show(this.getChildFragmentManager(), null);
            }

            // The listener is set on every click, after show, and replaces any earlier one.
            // Choosing a match swaps the chooser row for the match row and stores the four values
            // that buildQuestion reads later.
            selectMatchFragment.setOnMatchSelectedListener(new SelectMatchFM.OnMatchSelectedListener() {
                @Override
                public void onSelected(String matchId, String date, String league, String name) {
                    selExpertLl.setVisibility(View.GONE);
                    matchRl.setVisibility(View.VISIBLE);
                    AskExpertTabFragment.this.matchId = matchId;
                    AskExpertTabFragment.this.matchLeague = league;
                    AskExpertTabFragment.this.matchName = name;
                    AskExpertTabFragment.this.matchDate = date;
                    dateTv.setText(String.format("", date));
                    matchLeagueTv.setText(String.format("", league));
                    matchTv.setText(name);
                }
            });
        } else if (id == R.id.voice_ask_ll) {
            this.showCommitDialog(MEDIA_TYPE_AUDIO);
        } else if (id == R.id.video_ask_ll) {
            this.showCommitDialog(MEDIA_TYPE_VIDEO);
        } else if (id == R.id.question_reply_tip_btn) {
            // The picker opens only when award values loaded and are non-empty. Otherwise the tap
            // does nothing.
            if (this.awardValues != null && this.awardValues.getData() != null && this.awardValues.getData().getValues() != null && !this.awardValues.getData().getValues().isEmpty()) {
                final AwardPickerPopup popup = new AwardPickerPopup(this.getContext(), this.awardValues.getData().getValues());
                popup.setOnAnswerClickListener(new AwardAnswerAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, AwardAnswerAdapter adapter) {
                        popup.dismiss();
                        // The isAdded check stops the same wait dialog instance from being shown
                        // twice while a request is pending.
                        if (!AskExpertTabFragment.this.waitDialog.isAdded()) {
                            AskExpertTabFragment.this.waitDialog.show(AskExpertTabFragment.this.getChildFragmentManager(), null);
                        }

                        AskAwardValues.ValuesEntity value = adapter.getValue(position);
                        // Sends the chosen award id with the reply and asker ids captured in
                        // bindQuestion. onRewardResult handles the result.
                        presenter.rewardAnswer(getContext(), TAG, replyId, value.getId() + "", askerMemberId, AskExpertTabFragment.this);
                    }
                });
                popup.showAtLocation(this.tipBtn, Gravity.NO_GRAVITY, 0, 0);
            }
        } else if (id == R.id.question_content_pay_btn) {

            // Asks the user to confirm the reply's single price. Confirming buys by reply id, and
            // onBuyReplyResult then unlocks the media.
            String price = this.currentQuestion.getReplyInfo().getSinglePrice();
            final AlertDialog dialog = AlertDialog.newInstance((new AlertDialog.AlertDialogBuilder()).setTitle("").setTitleColor(R.color.primary_text_color).setContent(Html.fromHtml(this.getString(R.string.buy_reply_media, price))).setContentColor(R.color.primary_text_color).setNegativeText("", R.color.primary_text_color).setPositiveText("", R.color.primary_text_color));
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!AskExpertTabFragment.this.waitDialog.isAdded()) {
                        AskExpertTabFragment.this.waitDialog.show(AskExpertTabFragment.this.getChildFragmentManager(), null);
                    }

                    int id = AskExpertTabFragment.this.currentQuestion.getReplyInfo().getReplyId();
                    presenter.buyReply(getContext(), TAG, id + "", AskExpertTabFragment.this);
                }
            });
            dialog.show(this.getChildFragmentManager(), null);
        } else if (id == R.id.question_reply_share_tv) {
            String qaHref = "http://wap.sports.example/bst/shareqa.aspx?uid=%d&qid=%s";
            // The share link is built from the current user id and the shown question id.
            String url = String.format(Locale.CHINESE, qaHref, AppState.getCurrentUserId(), this.currentQuestion.getQuestionId());
            ShareFragment shareFragment = ShareFragment.newInstance(String.format("%s接受了我的约问,与你相约《示例体育》", this.currentQuestion.getUser().getName()), String.format("", this.currentQuestion.getUser().getName(), this.currentQuestion.getReplyInfo().getShortMessage()), this.currentQuestion.getReplyInfo().getReplyerInfo().getHeadImage(), url);

            // Only a successful share is reported to the server with the question, sharer, asker,
            // reply and replyer ids. Errors and cancels are ignored.
            shareFragment.setShareResultListener(new ShareHelper.ShareCallback() {
                @Override
                public void onShareSuccess(SHARE_MEDIA socialPlatform) {
                    AskLookerList.QuestionsEntity question = AskExpertTabFragment.this.currentQuestion;
                    presenter.shareQuestion(getContext(), TAG, question.getQuestionId(), AppState.getCurrentUserId() + "", question.getUser().getMemberId(), question.getReplyInfo().getReplyId() + "", question.getReplyInfo().getReplyerInfo().getMemberId(), AskExpertTabFragment.this);
                }

                @Override
                public void onShareError(SHARE_MEDIA socialPlatform, Throwable throwable) {
                }

                @Override
                public void onShareCancel(SHARE_MEDIA socialPlatform) {
                }
            });
            shareFragment.show(this.getChildFragmentManager(), null);
        } else if (id == R.id.question_reply_comment_btn) {
            // A new input popup with an 80-character limit is built on each tap. It stays
            // referenced so onCommentResult can close it.
            this.commentDialog = new AskInputPopup(this.getContext());
            this.commentDialog.addFilter(new AskInputPopup.MaxLengthFilter(this.getContext(), 80));
            commentDialog.setListener(new AskInputPopup.OnSubmitListener() {
                @Override
                public void onSubmit(String content) {
                    // Submits are ignored until a question has loaded, since the comment targets
                    // its id.
                    if (currentQuestion == null) {
                        return;
                    }

                    if (!AskExpertTabFragment.this.waitDialog.isAdded()) {
                        AskExpertTabFragment.this.waitDialog.show(AskExpertTabFragment.this.getChildFragmentManager(), "comment");
                    }

                    presenter.commentQuestion(getContext(), TAG, currentQuestion.getQuestionId(), content, AskExpertTabFragment.this);
                }
            });
            this.commentDialog.showAtBottom(this.commentBtn);
        } else if (id == R.id.question_reply_audio_play_iv || id == R.id.question_reply_video_play_btn) {
            // Audio and video play buttons both hand the whole question to AskHelper.
            AskHelper.playReply(this.getContext(), this.currentQuestion);
        } else if (id == R.id.bottom_ll) {
            this.startActivity(AskDetailActivity.newIntent(this.getContext(), this.currentQuestion.getQuestionId()));
        }

    }

    /**
     * Match and expert questions need a match chosen first, detected through matchLeague. Without
     * one, a toast is shown and no dialog opens. Common questions skip the check.
     */
    private void showCommitDialog(final String mediaType) {
        boolean needCheckMatch = this.expertList.getQuestionType() != QUESTION_TYPE_COMMON;
        if (needCheckMatch && TextUtils.isEmpty(this.matchLeague)) {
            ToastUtil.getInstance(this.getActivity()).show("");
        } else {
            AskQuestion question = this.buildQuestion(mediaType);
            CommitQuestionFM fm = CommitQuestionFM.newInstance(question);
            // fm is a fresh instance, so it is always shown here. Registering this fragment as
            // listener lets CommitQuestionFM call onInsufficientBalance.
            if (!fm.isAdded()) {
                fm.show(this.getChildFragmentManager(), null);
                fm.setListener(this);
            }

        }
    }

    @Override
    public void onRewardResult(int code, @Nullable RewardAnswerResult model) {
        // Any reward result first closes the wait dialog. Success is judged by the HTTP code, and
        // a failure whose body code is -2 or -3 opens the recharge dialog.
        if (this.isDetached() || !this.isAdded()) {
            return;
        }
        this.waitDialog.dismiss();
        if (model == null) {
            ToastUtil.getInstance(this.getActivity()).show("");
        } else {
            int resultCode = model.getCode();
            boolean success = code == 200;
            if (success) {
                ToastUtil.getInstance(this.getActivity()).show(model.getActualMsg());
            } else if (resultCode == -2 || resultCode == -3) {
                this.showRechargeDialog();
            }
        }

    }

    /**
     * Snapshots the chosen match, the typed text, both check boxes and the expert prices into one
     * question for CommitQuestionFM. The type and total video price are sent as strings.
     */
    private AskQuestion buildQuestion(final String mediaType) {
        String finalMatchId = this.matchId;
        String finalMatchName = this.matchName;
        String finalMatchLeague = this.matchLeague;
        String finalMatchDate = this.matchDate;
        String content = questionEt.getText().toString();
        boolean isAnonymous = anonymousAskBox.isChecked();
        boolean allowLooker = allowLookBox.isChecked();
        List<ExpertPrice> expertPrices = this.getExpertPrices();
        return new AskQuestion(finalMatchDate, finalMatchLeague, finalMatchName, this.expertList.getTotalName(), content, mediaType, isAnonymous, allowLooker, expertPrices, this.expertList.getQuestionType() + "", finalMatchId, this.expertList.isCommonReply(), this.expertList.getTotalVideoPrice() + "");
    }

    /**
     * When the list is a common reply, a single nameless entry flagged as common reply replaces
     * the per-expert prices. Otherwise the list itself is returned, not a copy.
     */
    private List<ExpertPrice> getExpertPrices() {
        List<ExpertPrice> expertPrices;
        if (!this.expertList.isCommonReply()) {
            expertPrices = this.expertList.getExpertPriceList();
        } else {
            expertPrices = new ArrayList<>();
            ExpertPrice expert = new ExpertPrice();
            expert.setName("");
            expert.setCommonReply(true);
            expertPrices.add(expert);
        }
        return expertPrices;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and calls cancel with the TAG that every presenter request in
        // this fragment was issued under.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().cancel(TAG);
    }

    /**
     * Delivered on the main thread, so the views below can be updated directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRemoveExpert(RemoveExpertEvent event) {
        ExpertPrice expert = event.expert;
        List<ExpertPrice> expertList = this.expertList.getExpertPriceList();
        if (expertList != null) {
            // Removes the matching entry from the shared list in place, so buildQuestion and later
            // totals see the shortened list.
            expertList.remove(expert);
        }

        // Totals and names are recomputed only when the event carries an expert.
        if (expert != null) {
            String audioPriceTvStr = String.format(Locale.CHINESE, "", this.calcTotalPrice(expertList, "2"));
            String videoPriceTvStr = String.format(Locale.CHINESE, "", this.calcTotalPrice(expertList, "1"));
            this.audioPriceTv.setText(String.format("", audioPriceTvStr));
            this.videoPriceTv.setText(String.format("", videoPriceTvStr));
            this.expertTv.setText(Html.fromHtml(this.getString(R.string.ask_expert, this.joinExpertNames(expertList))));
        }

    }

    private String joinExpertNames(List<ExpertPrice> experts) {
        StringBuilder sb = new StringBuilder();
        if (experts != null && !experts.isEmpty()) {
            for (ExpertPrice expert : experts) {
                if (sb.length() > 0) {
                    sb.append(",");
                }

                sb.append("@");
                sb.append(expert.getName());
            }
        }

        return sb.toString();
    }

    /**
     * Sums the video prices for "1" or the sound prices for "2" from their string form, then
     * discounts by team size. For example, two experts with video prices "10" and "20" sum to 30
     * and are multiplied by about 0.9, giving about 27. Three or more experts are multiplied by
     * about 0.8. Any other media type sums to zero. A price string that does not parse throws
     * NumberFormatException from parseDouble.
     */
    private double calcTotalPrice(List<ExpertPrice> experts, String mediaType) {
        double price = 0.0D;
        if (experts != null && !experts.isEmpty()) {
            for (ExpertPrice expert : experts) {
                if (mediaType.equals("1")) {
                    price += Double.parseDouble(expert.getVideoPrice());
                } else if (mediaType.equals("2")) {
                    price += Double.parseDouble(expert.getSoundPrice());
                }
            }

            int size = experts.size();
            if (size >= 3) {
                price *= 0.800000011920929D;
            } else if (size >= 2) {
                price *= 0.8999999761581421D;
            }
            return price;
        } else {
            return 0.0;
        }
    }

    @Override
    public void onCommentResult(int code, @Nullable ABaseModel model) {
        if (this.isDetached() || !this.isAdded()) {
            return;
        }
        this.waitDialog.dismiss();
        if (this.commentDialog != null && this.commentDialog.isShowing()) {
            this.commentDialog.dismiss();
        }
        boolean success = code == 200;
        if (success && model != null) {
            String msg = TextUtils.isEmpty(model.getActualMsg()) ? "" : model.getActualMsg();
            this.showToast(msg);
            AskLookerList.QuestionsEntity question = this.currentQuestion;
            // On success the count is raised by one locally instead of reloading the question.
            question.setCommentCount(question.getCommentCountInt() + 1);
            this.commentCountTv.setText(this.currentQuestion.getCommentCountStr());
        } else {
            this.showToast("");
        }

    }

    @Override
    public void onBuyReplyResult(int code, @Nullable BuyReplyResult model) {
        // The server message is toasted whether or not the purchase succeeded.
        if (this.isDetached() || !this.isAdded()) {
            return;
        }
        this.waitDialog.dismiss();
        if (model == null) {
            this.showToast("");
        } else {
            int resultCode = model.getCode();
            this.showToast(model.getActualMsg());
            boolean success = code == 200;
            if (success) {
                String mediaUrl = model.getData().getMediaUrl();
                // Marking the reply paid with "1" and storing the returned media URL lets
                // bindQuestion show the unlocked layout through updateMediaVisibility.
                this.currentQuestion.getReplyInfo().setiHasPayed("1");
                this.currentQuestion.getReplyInfo().setMediaUrl(mediaUrl);
                this.bindQuestion(this.currentQuestion);
            } else if (resultCode == -2 || resultCode == -3) {
                this.showRechargeDialog();
            }
        }

    }

    /**
     * Confirmation dialog whose positive button opens the payment web view through AskHelper.
     */
    private void showRechargeDialog() {
        final AlertDialog dialog = AlertDialog.newInstance((new AlertDialog.AlertDialogBuilder())
                .setTitle("")
                .setTitleColor(R.color.primary_text_color)
                .setContent("")
                .setContentColor(R.color.primary_text_color)
                .setNegativeText("", R.color.primary_text_color)
                .setPositiveText("", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AskHelper.openPayWebView(getContext());
            }
        });
        dialog.show(this.getChildFragmentManager(), null);
    }

    @Override
    public void onShareResult(int code, @Nullable QuestionShareResult model) {
        String msg = model == null ? "" : model.getActualMsg();
        this.showToast(msg);
    }

    /**
     * Retry for the error cover. It shows progress again and re-issues only the loads whose flag
     * is still false, so a load that already succeeded is not repeated.
     */
    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgressWithBackground(AskExpertTabFragment.this.rootFl, AskExpertTabFragment.this.loadingRect, R.color.white);
            if (!AskExpertTabFragment.this.isLookerLoaded) {
                AskExpertTabFragment.this.presenter.loadLookerList(getContext(), TAG, "0", AskExpertTabFragment.this.expertList.getQuestionType(), 1, 1, 1, AskExpertTabFragment.this);
            }

            if (!AskExpertTabFragment.this.isAwardLoaded) {
                AskExpertTabFragment.this.presenter.loadAwardValues(getContext(), TAG, AskExpertTabFragment.this);
            }

        }
    }

    @Override
    public void onInsufficientBalance() {
        this.showRechargeDialog();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionType {
    }
}
