/*
 * Lets an expert answer a question passed in the launching intent: it shows the question header,
 * loads a grid of reply phrases, records voice or video in RecordMediaActivity, then submits the
 * reply. The record button has two roles chosen by hasRecording: without a recording it opens the
 * recorder, and with one it checks the phrase and note and opens ExpertReplyDialog. That dialog's
 * onReply callback sends the reply through AskPresenter, and the results arrive in
 * onMessagesLoaded and onReplyResult. refreshRecordState keeps the button text, duration labels,
 * panels and the 5-second video timer in step with the recording state.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertShortMessageAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.ExpertShortMessage;
import com.lansator.sportsapp.model.bookask.ExpertShortMessageResult;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.ExpertReplyDialog;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;
import com.selvalio.common.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UwReplyActivity extends AbstractActivity implements Contracts.ShortMessageCallback, Contracts
        .ReplyCallback, ExpertReplyDialog.ReplyListener {
    private static final String TAG = UwReplyActivity.class.getSimpleName();
    public static final String EXTRA_QUESTION = "question";

    /**
     * Request code passed to startActivityForResult when opening RecordMediaActivity.
     */
    private static final int REQUEST_RECORD_MEDIA = 201;

    /**
     * Play location returned by the recorder, sent with the reply and used to play the recorded
     * video.
     */
    private String livePlaySite;
    /**
     * Duration returned by the recorder, formatted by StringUtil; shown in the duration labels and
     * sent with the reply.
     */
    private String liveTime;
    // if true, the video with url should be ready
    private boolean videoReady;
    private boolean hasRecording; // 是否有录音/录像
    /**
     * Phrase chosen in the grid; defaults to the first phrase after loading and must be set before
     * the reply dialog opens.
     */
    private ExpertShortMessage selectedMessage;
    private AskPresenter presenter;

    private LoadingDialog2 loadingDialog;
    private ExpertReplyDialog replyDialog;

    // 录像成功后 有5s视频时延
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // onTick does nothing; only completion matters, after which the play button plays
            // instead of showing the processing toast.
            videoReady = true;
        }
    };

    /**
     * Installed on the network-error cover so a tap reloads the phrases.
     */
    private ReloadClickListener retryListener;

    @BindView(R.id.root_rl)
    RelativeLayout rootRl;

    @BindView(R.id.logo_iv)
    CircularImageView logoIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.match_name_tv)
    TextView matchNameTv;
    @BindView(R.id.match_team_tv)
    TextView matchTeamTv;
    @BindView(R.id.match_time_tv)
    TextView matchTimeTv;
    @BindView(R.id.expandable_content_tv)
    CollapsedTextView matchContentTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.comment_note_et)
    EditText commentNoteEt;

    @BindView(R.id.voice_ll)
    LinearLayout voiceLl;
    @BindView(R.id.voice_time_tv)
    TextView voiceTimeTv;
    @BindView(R.id.record_voice_tv)
    TextView recordVoiceTv;

    // video
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.video_fl)
    FrameLayout videoFl;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.video_time_tv)
    TextView videoTimeTv;

    /**
     * Top inset that keeps the progress and error covers below the first 48dp of the root layout.
     */
    private Rect rootInsets;

    /**
     * Read from the intent extras; refreshRecordState, the record branch and the phrase listener
     * dereference it without a null check.
     */
    private AskLookerList.QuestionsEntity question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uw_reply);
        ButterKnife.bind(this);
        hideTitleLayout();

        clearBackground();

        presenter = new AskPresenter();

        // 48dp is converted to pixels for the cover inset; on a density-3 screen that is 144px.
        int insetTop = (int) ScreenUtil.dpToPx(this, 48f);
        rootInsets = new Rect(0, insetTop, 0, 0);

        loadingDialog = new LoadingDialog2();
        retryListener = new ReloadClickListener();

        recyclerView.setNestedScrollingEnabled(false);

        // Without extras the question stays null and the header is skipped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            question = bundle.getParcelable(EXTRA_QUESTION);
        }

        if (question != null) {
            showQuestionHeader();
        }


        // The progress cover stays until onMessagesLoaded removes it, whatever the result.
        CoverViewManager.getInstance().showProgress(rootRl, rootInsets);
        presenter.loadShortMessages(this, TAG, this);
    }

    private void showQuestionHeader() {
        final AskLookerList.QuestionsEntity entity = question;
        AskLookerList.UserEntity user = entity.getUser();
        AskLookerList.EventInfoEntity event = entity.getEventInfo();
        entity.getReplyInfo();

        nameTv.setText(user.getName());
        timeTv.setText(entity.getCreateTime());
        typeTv.setText(entity.getTypeName());

        // The asker's avatar falls back to login_head while loading and on error.
        Glide.with(this).load(user.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R
                .drawable.login_head).centerCrop().into(logoIv);

        matchTeamTv.setText(event.getName());
        matchNameTv.setText(event.getTypeName());
        matchTimeTv.setText(event.getBeginTime());
        matchContentTv.setShowText(entity.getContent());

        // Sets the button text and panels for the question's media type before any recording
        // exists.
        refreshRecordState();
    }

    @OnClick({R.id.LeftImg_Abstract, R.id.close_voice_tv, R.id.record_voice_tv, R.id.close_video_tv, R.id
            .video_play_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LeftImg_Abstract:
                finish();
                break;
            case R.id.record_voice_tv:
                // With a recording, the button confirms: it checks that a phrase is selected, that
                // the note is not empty and that it is at most 80 characters. The first failed
                // check shows a toast and stops.
                if (hasRecording) {
                    if (selectedMessage == null) {
                        showToast("请选择短语");
                        return;
                    }

                    String content = commentNoteEt.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请填写补充说明");
                        return;
                    }
                    // A note of 81 characters is rejected; one of 80 passes.
                    if (content.length() > 80) {
                        showToast("内容不能超过80个字");
                        return;
                    }

                    // The dialog is created once and reused; the listener is set again before each
                    // show.
                    if (null == replyDialog) {
                        replyDialog = ExpertReplyDialog.newInstance();
                    }
                    replyDialog.setReplyListener(UwReplyActivity.this);
                    replyDialog.show(getSupportFragmentManager(), null);
                } else {
                    Intent intent = new Intent(this, RecordMediaActivity.class);
                    // Media type "1" requests video mode (extra 1); any other value, including
                    // null, requests 2.
                    intent.putExtra("media_type", "1".equals(question.getMediaType()) ? 1 : 2);
                    startActivityForResult(intent, REQUEST_RECORD_MEDIA);
                }
                break;
            case R.id.close_voice_tv:
            // Discarding a recording puts the button back into record mode; refreshRecordState
            // also cancels the video timer.
            case R.id.close_video_tv:
                hasRecording = false;
                refreshRecordState();
                break;
            case R.id.video_play_btn:
                // videoReady turns true only when the 5-second timer started by refreshRecordState
                // finishes.
                if (videoReady) {
                    AskHelper.playReplyWithUrl(this, question, livePlaySite);
                } else {
                    showToast("视频已录制完毕,可能需要一段时间处理");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the recording state is kept.
        if (resultCode != RESULT_OK)
            return;

        if (data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // A missing live_time key reads as 0, so hasRecording becomes false and the button
            // stays in record mode.
            long time = bundle.getLong("live_time");
            liveTime = StringUtil.getTimeFormatString(time);
            livePlaySite = bundle.getString("live_play_site");
            hasRecording = time > 0;
            refreshRecordState();
        }
    }

    /**
     * Button text: the confirm label when a recording exists, otherwise the video or voice label
     * from the media type.
     */
    private void refreshRecordState() {
        boolean isVideo = "1".equals(question.getMediaType());

        String recordText = "";
        if (hasRecording) {
            recordText = "确定回复";
        } else {
            if (isVideo) {
                recordText = "视频回复";
            } else {
                recordText = "语音回复";
            }
        }
        recordVoiceTv.setText(recordText);

        // Reset on every refresh, so a new recording waits the full 5 seconds before it can be
        // played.
        videoReady = false;
        if (hasRecording) {
            // Both labels show the formatted duration followed by a double-quote mark.
            voiceTimeTv.setText(String.format("%s\"", liveTime));
            videoTimeTv.setText(String.format("%s\"", liveTime));
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
        }

        if (isVideo) {
            voiceLl.setVisibility(View.GONE);
            videoLl.setVisibility(hasRecording ? View.VISIBLE : View.GONE);

            // Clears the frame's background; the cover image shows the asker's avatar, with
            // imgdefault as placeholder and error image.
            videoFl.setBackgroundResource(0);

            Glide.with(this).load(question.getUser().getHeadImage()).asBitmap().centerCrop().placeholder(R
                    .drawable.imgdefault).error(R.drawable.imgdefault).into(coverIv);
        } else {
            videoLl.setVisibility(View.GONE);
            voiceLl.setVisibility(hasRecording ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onMessagesLoaded(int code, ExpertShortMessageResult result) {
        CoverViewManager.getInstance().removeCover(rootRl);

        // A non-200 code or a null result shows the network-error cover with the retry listener.
        if (code != 200 || null == result) {
            CoverViewManager.getInstance().showNetworkErrorWithListener(rootRl, rootInsets, retryListener);
        } else {
            List<ExpertShortMessage> childList = result.getData();
            ExpertShortMessageAdapter adapter = new ExpertShortMessageAdapter(this, childList);
            // Three-column grid with 8dp spacing between items.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.addItemDecoration(new SpaceItemDecoration(3, (int) (ScreenUtil.dpToPx(this, 8)), false));
            recyclerView.setAdapter(adapter);

            // The first phrase is selected until the expert picks another one.
            if (!childList.isEmpty()) {
                selectedMessage = adapter.getMessage(0);
            }

            adapter.setListener(new ExpertShortMessageAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, ExpertShortMessageAdapter adapter) {
                    ExpertShortMessage message = adapter.getMessage(position);
                    selectedMessage = message;

                    // The note line is built from the ask_reply_note string with the asker's name
                    // and the phrase label, then rendered as HTML.
                    commentTv.setText(Html.fromHtml(getString(R.string.ask_reply_note, question.getUser().getName
                            (), message.getLabel())));
                }
            });

            // Shows the first phrase's note so the text matches the default selection.
            if (!childList.isEmpty()) {
                commentTv.setText(Html.fromHtml(getString(R.string.ask_reply_note, question.getUser().getName(), childList
                        .get(0).getLabel())));
            }
        }
    }

    @Override
    public void onReplyResult(int code, @Nullable ABaseModel model) {
        // Both dialogs close whether the reply succeeded or failed.
        loadingDialog.dismiss();
        replyDialog.dismiss();

        boolean ok = code == 200;
        String resultMsg = ok ? "回复成功" : "回复失败";

        showToastWithDuration(resultMsg, Toast.LENGTH_SHORT);

        // Only success leaves the screen; after a failure the expert stays and can submit again.
        if (ok) {
            goHome();
            finish();
        }
    }

    @Override
    public void onReply() {
        AskLookerList.QuestionsEntity entity = question;
        // With no question, nothing is shown or sent.
        if (null != entity) {
            // The isAdded check keeps the loading dialog from being shown twice if onReply fires
            // again.
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), null);
            }

            String content = commentNoteEt.getText().toString();

            // selectedMessage is non-null here because the record button refuses to open the
            // dialog without it; the reply carries the question id, play site, asker avatar,
            // phrase id, note and duration.
            presenter.sendReply(this, TAG, entity.getQuestionId(), livePlaySite, entity.getUser()
                    .getHeadImage(), selectedMessage.getMsgID(), content, liveTime, 1, this);
        }
    }

    private void goHome() {
        Intent intent = new Intent(UwReplyActivity.this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // Posted on the default bus after the home screen is started, for any subscriber to
        // QuestionEvbus.
        EventBus.getDefault().post(new QuestionEvbus(0));
    }

    /**
     * Shows the progress cover again and repeats the phrase load; the result comes back through
     * onMessagesLoaded.
     */
    private class ReloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            CoverViewManager.getInstance().showProgress(rootRl, rootInsets);
            presenter.loadShortMessages(UwReplyActivity.this, TAG, UwReplyActivity.this);
        }
    }
}
