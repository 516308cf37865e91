/*
 * Lets an expert answer one question passed in the launch intent by recording either a video
 * through RecordMediaActivity, whose result arrives in onActivityResult, or audio through the
 * AudioRecordButton, which calls onRecordFinished. Both paths store the duration text and set
 * hasRecording, then call refreshMediaViews, which swaps the record buttons for a playback tile
 * and the reply button. The video path relies on mediaType having been set when its button was
 * tapped. Tapping reply asks for confirmation, then sendReply submits through AskPresenter; audio
 * goes through g.a().a with the file path first. onReplyResult closes the progress dialog and, on
 * result 200, posts ReplyQuestionEvent and finishes.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ucloud.ufilesdk.g;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.evbus.ReplyQuestionEvent;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.AudioPlayer;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.selvalio.common.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ExpertReplyActivity extends AbstractActivity implements Contracts.ReplyCallback, AudioRecordButton.AudioRecordListener {

    /**
     * Passed to presenter.submitReply together with the question id.
     */
    private static final String TAG=ExpertReplyActivity.class.getSimpleName();
    public static final String QUESTION_KEY="question";
    /**
     * mediaType holds one of these two values. It starts at 0, which matches neither, so a tap on
     * the media tile does nothing and refreshMediaViews uses the audio colours until a recording
     * sets it.
     */
    private static final int MEDIA_TYPE_VIDEO = 1;
    private static final int MEDIA_TYPE_AUDIO = 2;
    @BindView(R.id.header_iv)
    CircularImageView headerIv;
    @BindView(R.id.expert_header_iv)
    CircularImageView expertHeaderIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.match_content_tv)
    TextView matchContentTv;
    @BindView(R.id.media_ll)
    LinearLayout mediaLl;
    @BindView(R.id.media_rl)
    RelativeLayout mediaRl;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.media_icon_iv)
    ImageView mediaIconIv;
    @BindView(R.id.media_action_tv)
    TextView mediaActionTv;
    @BindView(R.id.video_tv)
    TextView videoTv;
    @BindView(R.id.audio_tv)
    AudioRecordButton audioTv;
    @BindView(R.id.video_audio_ll)
    LinearLayout videoAudioLl;
    @BindView(R.id.reply_tv)
    TextView replyTv;

    private int videoBgColor;
    private int audioBgColor;
    private AskPresenter presenter;
    private LoadingDialog2 progressDialog;
    private AskLookerList.QuestionsEntity question;

    /**
     * True once a recording with a positive duration exists. refreshMediaViews reads it to decide
     * which views are visible.
     */
    private boolean hasRecording;
    /**
     * Play address taken from RecordMediaActivity's result. It is submitted and played as the
     * reply media for video replies.
     */
    private String playSite;
    /**
     * Local file path from AudioRecordButton. It is used for playback and is passed to g.a().a
     * when sending.
     */
    private String audioPath;
    private String durationText;
    private AnimationDrawable audioAnimation;
    private boolean mediaReady;
    /**
     * Blocks video playback for five seconds after each recording. refreshMediaViews clears
     * mediaReady and starts this timer, and onFinish sets the flag again. The one-second ticks are
     * ignored.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(5000l, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mediaReady=true;
        }
    };
    private int mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_reply);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearBackground();
        videoBgColor=getResources().getColor(R.color.video_color_bg);
        audioBgColor=getResources().getColor(R.color.audio_color_bg);
        presenter=new AskPresenter();
        progressDialog=new LoadingDialog2();
        // Must run after ButterKnife.bind, because showQuestion writes into the bound views.
        readQuestion();

        // Hands finished audio recordings to onRecordFinished.
        audioTv.setAudioRecordFinishListener(this);
    }

    private void readQuestion() {
        // Without extras or the parcel, question stays null and the header views keep their layout
        // defaults.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            question=getIntent().getExtras().getParcelable(QUESTION_KEY);
        }
        if(question!=null){
            showQuestion();
        }

    }

    private void showQuestion() {
        AskLookerList.QuestionsEntity questionsEntity=question;
        AskLookerList.UserEntity userEntity=questionsEntity.getUser();
        questionsEntity.getEventInfo();
        questionsEntity.getReplyInfo();

        nameTv.setText(userEntity.getName());
        timeTv.setText(questionsEntity.getCreateTime());

        ImageLoader.getInstance().displayImage(new ImageRequest.Builder()
                .context(this)
                .url(userEntity.getHeadImage())
                .placeholder(R.drawable.login_head)
                .into(headerIv)
                .build());

        // The expert's own avatar is loaded only when AppState has a current user; otherwise the
        // view keeps its layout image.
        if(AppState.currentUser!=null){
            ImageLoader.getInstance().displayImage(new ImageRequest.Builder()
                    .context(this)
                    .url(AppState.currentUser.getIcon())
                    .placeholder(R.drawable.login_head)
                    .into(expertHeaderIv)
                    .build());
        }


        ImageLoader.getInstance().displayImage(new ImageRequest.Builder()
                .context(this)
                .url(userEntity.getHeadImage())
                .placeholder(R.drawable.login_head)
                .into(headerIv)
                .build());
        matchContentTv.setText(questionsEntity.getContent());
        // Appends V to the price string, so a price string of "20" shows as "20V".
        moneyTv.setText(String.format("%sV",questionsEntity.getPriceStr()));
    }

    @OnClick({R.id.back_iv, R.id.close_voice_tv, R.id.media_rl, R.id.video_tv, R.id.reply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.close_voice_tv:
                // Hides the recording in the UI only. audioPath, playSite and mediaType keep their
                // values until the next recording replaces them.
                hasRecording = false;
                refreshMediaViews();
                break;
            case R.id.media_rl:
                // While mediaType is still 0, neither case matches and the tap is ignored.
                switch (mediaType){
                    case MEDIA_TYPE_AUDIO:
                        playAudio();
                        break;
                    case MEDIA_TYPE_VIDEO:
                        // Video goes to AskHelper only after the five-second timer has finished.
                        // Before that, the user gets a toast saying the recording is done but may
                        // need time to process.
                        if(mediaReady){
                            // The media type is copied into the question before the question is
                            // passed along with playSite.
                            question.setMediaType(mediaType);
                            AskHelper.playReplyWithUrl(this,question,playSite);
                        }else{
                            showToast("已录制完毕,可能需要一段时间处理");
                        }
                        break;
                }
                break;
            case R.id.video_tv:
                Intent intent = new Intent(ExpertReplyActivity.this,RecordMediaActivity.class);
                intent.putExtra("media_type", MEDIA_TYPE_VIDEO);
                // onActivityResult does not check request code 200, so any RESULT_OK result with
                // extras is read as a video recording.
                startActivityForResult(intent,200);
                // Set right after launching, so mediaType is already video when the result comes
                // back.
                mediaType=MEDIA_TYPE_VIDEO;
                break;
            case R.id.reply_tv:
                confirmReply();
                break;
        }
    }

    private void playAudio() {
        // Stops the animation of an earlier playback so that only one animation runs on the icon.
        if (audioAnimation != null)
            audioAnimation.stop();

        mediaIconIv.setImageResource(R.drawable.anim_audio);
        mediaActionTv.setText("");
        // The cast requires R.drawable.anim_audio to be an animation-list drawable; otherwise it
        // throws ClassCastException.
        audioAnimation = (AnimationDrawable) mediaIconIv.getDrawable();
        audioAnimation.start();

        // On completion, the label text and a static icon are restored, and setting the image
        // replaces the animated drawable.
        AudioPlayer.getInstance().play(audioPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaActionTv.setText("点击播放");
                mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);
            }
        });
    }

    private void confirmReply() {
        // Builds a two-button confirm dialog; only the positive button gets a listener here.
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("提示")
                .setContent("是否确定回复")
                .setNegativeText("取消", R.color.primary_text_color)
                .setPositiveText("确定", R.color.primary_text_color));

        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The isAdded check keeps the same dialog fragment from being shown twice, which
                // FragmentManager rejects.
                if (!progressDialog.isAdded())
                    progressDialog.show(getSupportFragmentManager(), null);

                // Sending starts only after confirmation, with the progress dialog already
                // showing. Either onReplyResult or the audio onFail path dismisses it.
                sendReply();
            }
        });
        dialog.show(getSupportFragmentManager(), "commit_question");
    }

    private void sendReply() {
        // Audio replies pass the local file to g.a().a first and submit only in its onSuccess.
        // Video replies submit playSite directly.
        if(mediaType==MEDIA_TYPE_AUDIO){
            g.a().a(audioPath, new cn.ucloud.ufilesdk.b_2() {
                @Override
                public void onProcess(long current) {

                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // The string from g.a().a(audioPath) becomes the media argument. submitReply
                    // also gets the question id, the asker's head image, durationText and
                    // mediaType, with this activity as the ReplyCallback that receives
                    // onReplyResult.
                    String audioUrl  =g.a().a(audioPath);
                    presenter.submitReply(ExpertReplyActivity.this,TAG,question.getQuestionId(),audioUrl,question.getUser().getHeadImage(),
                            null,null,durationText,mediaType,ExpertReplyActivity.this);

                }

                @Override
                public void onFail(JSONObject jsonObject) {
                    // Nothing is submitted on failure, so onReplyResult never runs and the
                    // progress dialog has to be dismissed here.
                    ToastUtil.getInstance(ExpertReplyActivity.this).showText("回复失败");
                    if (progressDialog.isAdded())
                        progressDialog.dismiss();
                }
            });
        }else{
            // Same call as the audio path, but with playSite as the media argument.
            presenter.submitReply(ExpertReplyActivity.this,TAG,question.getQuestionId(),playSite,question.getUser().getHeadImage(),
                    null,null,durationText,mediaType,ExpertReplyActivity.this);

        }

    }

    @Override
    public void onReplyResult(int result, @Nullable ABaseModel abaseModel) {
        // The isAdded check keeps dismiss from running on a dialog that is not showing.
        if (progressDialog != null && progressDialog.isAdded())
            progressDialog.dismiss();

        // Only result 200 counts as success. Any other value shows the failure text and keeps the
        // screen open.
        boolean success=result==200;
        // A toast is shown for both outcomes; the success and failure texts are passed as the two
        // alternatives.
        showToast(MessageUtils.getResultMessage(abaseModel,"回复成功","回复失败"));

        if(success)
            finishWithReply();
    }

    //回复完毕后，发送eventbus,通知此问题已经回复
    private void finishWithReply() {
        EventBus.getDefault().post(new ReplyQuestionEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed recording screen leaves the current recording state untouched.
        if(resultCode!=Activity.RESULT_OK){
            return;
        }
        if(data!=null&&data.getExtras()!=null){
            Bundle bundle=data.getExtras();
            // A missing live_time reads as 0, which sets hasRecording to false and brings back the
            // record buttons.
            long duration=bundle.getLong("live_time");
            durationText = StringUtil.getTimeFormatString(duration);

            // Kept as playSite, the address later played and submitted for video.
            playSite=bundle.getString("live_play_site");
            hasRecording=duration>0;
            refreshMediaViews();
        }
    }

    private void refreshMediaViews() {
        secondTv.setText(durationText);
        // The record buttons are shown only without a recording, and the playback tile and reply
        // button only with one.
        videoAudioLl.setVisibility(hasRecording ? View.GONE : View.VISIBLE);
        mediaLl.setVisibility(hasRecording ? View.VISIBLE : View.GONE);
        replyTv.setVisibility(hasRecording ? View.VISIBLE : View.GONE);

        // SRC_ATOP tints the tile background with the video colour for video and the audio colour
        // for any other mediaType, including 0. The reply button background follows the same rule.
        mediaRl.getBackground().setColorFilter((mediaType==MEDIA_TYPE_VIDEO? videoBgColor:audioBgColor), PorterDuff.Mode.SRC_ATOP);
        replyTv.setBackgroundResource(mediaType==MEDIA_TYPE_VIDEO?R.drawable.selector_blue_btn:R.drawable.shape_solid_green_r4);
        // Each refresh with a recording restarts the five-second wait before video playback;
        // clearing the recording cancels the wait.
        if(hasRecording){
            mediaReady=false;
            countDownTimer.start();
        }else{
            countDownTimer.cancel();
        }

    }

    @Override
    public void onRecordFinished(float audioTime, String filePath) {
        this.audioPath =filePath;
        // An audio recording switches mediaType to audio even after a video, so sendReply then
        // uses audioPath.
        this.mediaType=MEDIA_TYPE_AUDIO;
        // The cast truncates the float, so 3.7 is formatted as 3.
        durationText = StringUtil.getTimeFormatString((long) audioTime);
        hasRecording=audioTime>0;
        refreshMediaViews();
    }

    /**
     * readQuestion reads this back with getParcelable under QUESTION_KEY.
     */
    public static Intent createIntent(Context context,AskLookerList.QuestionsEntity quesEntity) {
        Intent intent= new Intent(context,ExpertReplyActivity.class);
        intent.putExtra(QUESTION_KEY, quesEntity);
        return intent;
    }
}
