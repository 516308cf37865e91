/*
 * Shows a list of asked questions, each with the replier's avatar, name, description, a follow
 * button and a media button, and handles taps on them. A full bind fills the fixed fields and then
 * calls updateMediaState, which also runs on its own for partial updates whose payload is the
 * changed entity. Taps go through ItemClickListener to either the follow request or playback; a
 * locked reply first opens a purchase dialog. The presenter reports back through onAttentionResult
 * or onBuyReplyResult, which change the list and refresh rows. Audio plays on the IjkVideoPlayer
 * instance, and playingPosition, playing and playingHolder track the row shown as playing.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class AskQuestionAdapter extends RecyclerView.Adapter
        implements Contracts.AttentionCallback, Contracts.BuyReplyCallback{

    private static final String EMPTY_TEXT = "";
    private static final String VIDEO_TYPE = "1";

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Backing list, held by reference; getItemCount, getQuestion and updateAttention all read it
     * directly, so changes the caller makes appear only after a notify call.
     */
    private List<AskLookerList.QuestionsEntity> questions;

    /**
     * Optional listener; when set, it hears about every click before the adapter's own handling
     * runs.
     */
    private OnItemActionListener listener;

    /**
     * Tints for the media button background, read once in the constructor; orange is used instead
     * of the video or audio colour whenever the reply has free seconds.
     */
    private int videoColor;
    private int audioColor;
    private int orangeColor;

    /**
     * Adapter position of the audio row being played, or -1 for none; each rebind compares it with
     * the holder's position to restore the playing look.
     */
    private int playingPosition = -1;
    /**
     * Set only in onPrepared and cleared on completion or error, so it stays false while a track
     * is still loading.
     */
    private boolean playing;

    /**
     * The player callbacks write straight to this holder's views instead of going through a
     * rebind.
     */
    private AskQuestionVH playingHolder;

    /**
     * Position whose reply is being bought; showBuyMediaDialog sets it and onBuyReplyResult reads
     * it to mark that row paid, with -1 meaning no purchase has been started.
     */
    private int buyPosition = -1;
    /**
     * Sends the follow and buy requests and reports back through this adapter's two callback
     * methods.
     */
    private AskPresenter apiManager;

    /**
     * One progress dialog shared by the follow and buy requests; the isAdded checks stop it being
     * shown twice or dismissed when it is not showing.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * Replier id of the follow request in flight, kept so onAttentionResult knows whom to update.
     */
    private String attentionUserId;

    /**
     * Follow state that request asks for, applied only if the request succeeds.
     */
    private boolean pendingAttention;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AskQuestionVH) holder, position);
    }

    /**
     * Partial-bind entry point, reached when notifyItemChanged is given a payload, as
     * onBuyReplyResult does.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((AskQuestionVH) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public AskQuestionVH createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ask_question, parent, false);
        return new AskQuestionVH(v);
    }

    /**
     * Full bind: question text, replier avatar loaded through ImageLoader with the default head
     * placeholder, media length, replier name and description, and follow state, then the media
     * area through updateMediaState.
     */
    public void bindItemViewHolder(AskQuestionVH holder, int position) {
        AskLookerList.QuestionsEntity questionsEntity = getQuestion(position);
        questionsEntity.getUser();

        questionsEntity.getEventInfo();

        AskLookerList.ReplyInfoEntity replyInfoEntity = questionsEntity.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyer = replyInfoEntity.getReplyerInfo();
        // 问题内容
        holder.contentTv.setText(questionsEntity.getContent());

        // 回复人头像
        ImageLoader.getInstance().load(new ImageRequest.Builder().url(replyer.getHeadImage())
                .placeholder(R.drawable.login_head).target(holder.headerIv).build());

        // The length label is hidden when the reply's media length is null or empty.
        boolean hasLength = !TextUtils.isEmpty(replyInfoEntity.getMediaLength());
        String format = "";
        holder.secondTv.setText(String.format(format, replyInfoEntity.getMediaLength()));
        holder.secondTv.setVisibility(hasLength ? View.VISIBLE : View.GONE);

        // 回复人信息
        holder.replyNameTv.setText(replyer.getName());
        holder.replyIntroTv.setText(replyer.getDescription());

        boolean attention = replyer.isAttention();

        // The follow button's selected state mirrors whether the replier is already followed.
        holder.attentionTv.setSelected(attention);

        updateMediaState(holder, questionsEntity);
    }

    /**
     * With no payload this falls back to the base class, which calls the two-argument
     * onBindViewHolder for a full bind; with a payload only the media area is refreshed and the
     * text and avatar stay as they are.
     */
    public void bindItemWithPayloads(AskQuestionVH holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // only the first payload carries the updated entity
        AskLookerList.QuestionsEntity entitie = (AskLookerList.QuestionsEntity) payloads.get(0);
        // A null first payload leaves the row unchanged.
        if (entitie != null) {
            updateMediaState(holder, entitie);
        }
    }

    /**
     * Sets the media button's text, tint and icon from the reply's price, free seconds and payment
     * state, and marks the row as playing if it matches playingPosition. A new click listener is
     * attached on each call because the holder may now show a different item.
     */
    private void updateMediaState(AskQuestionVH holder, AskLookerList.QuestionsEntity entity) {
        AskLookerList.ReplyInfoEntity replyInfoEntity = entity.getReplyInfo();
        String mediaType = entity.getMediaType();

        String needPrice = replyInfoEntity.getSinglePrice();
        int freeSecond = replyInfoEntity.getFreeSecond();
        boolean needPay = replyInfoEntity.getNeedPay();
        // true when the reply is free or has already been paid for
        boolean canPlay = !(needPay && (!replyInfoEntity.getNeedPay() || !replyInfoEntity.getIHasPayed()));

        boolean hasFreeSecond = freeSecond > 0;

        boolean isVideo = VIDEO_TYPE.equals(mediaType);

        // Free seconds take priority: the label shows the free time in whole minutes instead of
        // the play count, and the button is tinted orange; for example, 150 free seconds becomes
        // 150 / 60 = 2.
        if (hasFreeSecond) {
            holder.mediaActionTv.setText(EMPTY_TEXT);
            int secondCount = freeSecond / 60;
            holder.freeSecondPlayCountTv.setText(String.format(Locale.CHINESE, EMPTY_TEXT, secondCount));
        } else {
            // Without free seconds the label shows the play count, and the action text depends on
            // canPlay, with the price filled in when the reply is locked.
            int i = replyInfoEntity.getPlayCountInt();
            holder.freeSecondPlayCountTv.setText(String.format(Locale.CHINESE, EMPTY_TEXT, i));
            holder.mediaActionTv.setText(canPlay ? EMPTY_TEXT
                    : String.format(Locale.CHINESE, EMPTY_TEXT, needPrice, isVideo ? EMPTY_TEXT : EMPTY_TEXT));
        }

        // 视频
        if (VIDEO_TYPE.equals(mediaType)) {
            // The tint and icon are set again on every bind so a recycled row takes the current
            // item's look instead of keeping the previous one.
            holder.mediaRl.getBackground().setColorFilter(hasFreeSecond ? orangeColor : videoColor, PorterDuff.Mode.SRC_ATOP);
            holder.mediaIconIv.setImageResource(R.drawable.icon_question_video);
        } else {
            // 音频
            holder.mediaRl.getBackground().setColorFilter(hasFreeSecond ? orangeColor : audioColor, PorterDuff.Mode.SRC_ATOP);
            holder.mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);

            // Only audio rows can be marked as playing; video replies are handed to
            // AskHelper.playReply when tapped.
            boolean currentPlaying = playingPosition == holder.getIAdapterPosition();

            if (currentPlaying) {
                // Taking this holder as playingHolder lets the player callbacks reach the view
                // that now shows the playing row after it was recycled or rebound.
                playingHolder = holder;

                String text = playing ? EMPTY_TEXT : EMPTY_TEXT;
                holder.mediaActionTv.setText(text);
                if (playing) {
                    holder.mediaIconIv.setImageResource(R.drawable.anim_audio);

                    // The animated drawable has to be started explicitly; setting the resource
                    // alone does not run its frames.
                    AnimationDrawable drawable = (AnimationDrawable) holder.mediaIconIv.getDrawable();
                    if(drawable != null){
                        drawable.start();
                    }
                }
            }
        }

        // Each bind makes its own listener tied to this holder, and the listener looks up the item
        // from the holder's current adapter position when clicked.
        ItemClickListener clickListener = new ItemClickListener();
        clickListener.setHolder(holder);

        holder.mediaRl.setOnClickListener(clickListener);
        holder.attentionTv.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Resolves the three tint colours once and creates the presenter and the shared loading
     * dialog; the context is kept for inflation, toasts, dialogs and presenter calls.
     */
    public AskQuestionAdapter(Context context, FragmentManager fragmentManager, List<AskLookerList.QuestionsEntity> questions) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.questions = questions;
        videoColor = context.getResources().getColor(R.color.video_color_bg);
        audioColor = context.getResources().getColor(R.color.audio_color_bg);
        orangeColor = context.getResources().getColor(R.color.orange);

        apiManager = new AskPresenter();
        loadingDialog = new LoadingDialog2();
    }

    /**
     * Reads the list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    public AskLookerList.QuestionsEntity getQuestion(int position) {
        return questions.get(position);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Row holder built on the IRecyclerView library's holder, which supplies getIAdapterPosition;
     * ButterKnife fills the annotated views in the constructor.
     */
    public static class AskQuestionVH extends com.aspsine.irecyclerview.IViewHolder {

        @BindView(R.id.content_tv)
        TextView contentTv;

        @BindView(R.id.header_iv)
        CircularImageView headerIv;
        @BindView(R.id.second_tv)
        TextView secondTv;

        @BindView(R.id.reply_name_tv)
        TextView replyNameTv;
        @BindView(R.id.reply_intro_tv)
        TextView replyIntroTv;

        @BindView(R.id.media_rl)
        RelativeLayout mediaRl;
        @BindView(R.id.media_icon_iv)
        ImageView mediaIconIv;
        @BindView(R.id.media_action_tv)
        TextView mediaActionTv;
        @BindView(R.id.free_second_play_count_tv)
        TextView freeSecondPlayCountTv;

        @BindView(R.id.attention_tv)
        TextView attentionTv;


        public AskQuestionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on each click inside a row before the adapter's own follow or playback handling, with
     * the clicked view so the receiver can tell which part was tapped.
     */
    public interface OnItemActionListener {
        void onItemAction(View view, AskQuestionVH holder, AskQuestionAdapter adapter);
    }

    /**
     * Callback for changeAttention: it always shows a toast, and only when resultCode is 200 does
     * it apply pendingAttention to every question from attentionUserId and post an
     * ExpertAttentionEvent on the default EventBus; the loading dialog is closed either way.
     */
    @Override
    public void onAttentionResult(int resultCode, @Nullable ABaseModel model) {

        String message = MessageUtils.getResultMessage(model,"","");

        ToastUtil.getInstance(context).show(message);

        if (resultCode == 200) {
            updateAttention(attentionUserId, pendingAttention);
            EventBus.getDefault().post(new ExpertAttentionEvent(attentionUserId, pendingAttention));
        }

        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Callback for buyReply: it closes the loading dialog and shows a toast first. On resultCode
     * 200 it marks the reply at buyPosition as paid, stores the returned media URL and refreshes
     * only that row's media area through a payload.
     */
    @Override
    public void onBuyReplyResult(int resultCode, @Nullable BuyReplyResult result) {
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        String message = MessageUtils.getResultMessage(result,"","");
        ToastUtil.getInstance(context).show(message);
        // A null result stops here, after the dialog and toast, so nothing is marked as paid.
        if(result == null){
            return;
        }

        int code = result.getCode();

        if(resultCode ==200){
            String mediaUrl = result.getData().getMediaUrl();
            if(buyPosition != -1){
                AskLookerList.QuestionsEntity question = getQuestion(buyPosition);
                question.getReplyInfo().setiHasPayed("1");
                question.getReplyInfo().setMediaUrl(mediaUrl);
                notifyItemChanged(buyPosition,question);
            }
        }else{
            // The body codes -2 and -3 are checked only when resultCode is not 200, and they open
            // showInsufficientBalanceDialog.
            if(code == -2 || code == -3){
                showInsufficientBalanceDialog();
            }
        }
    }

    /**
     * The positive button closes the dialog and opens the payment web page through AskHelper; the
     * dialog is added under the tag not_amount.
     */
    private void showInsufficientBalanceDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("").setTitleColor(R.color.primary_text_color)
                .setContent("").setContentColor(R.color.primary_text_color)
                .setNegativeText("", R.color.primary_text_color)
                .setPositiveText("", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AskHelper.openPayWebView(context);
            }
        });
        dialog.show(fragmentManager,"not_amount");
    }

    /**
     * Stores the position in buyPosition before the user confirms so the later result updates the
     * tapped row. Confirming shows the loading dialog and passes the reply id, as a string, to
     * buyReply with this adapter as the callback.
     */
    private void showBuyMediaDialog(int position, final AskLookerList.QuestionsEntity entity) {
        buyPosition = position;
        String singlePrice = entity.getReplyInfo().getSinglePrice();
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("").setTitleColor(R.color.primary_text_color)
                .setContent(Html.fromHtml(context.getString(R.string.buy_reply_media, singlePrice))).setContentColor(R.color.primary_text_color)
                .setNegativeText("", R.color.primary_text_color)
                .setPositiveText("", R.color.primary_text_color));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fragmentManager, null);
                }
                int replyId = entity.getReplyInfo().getReplyId();
                apiManager.buyReply(context,"tag", "" + replyId,AskQuestionAdapter.this);
            }
        });
        dialog.show(fragmentManager, null);
    }

    /**
     * 播放音频回复
     */
    private void playAudio(AskQuestionVH holder) {
        // The assignment inside the call sets playingPosition before the previous row is
        // refreshed, so that row rebinds as not playing unless the same row was tapped again.
        final AskLookerList.QuestionsEntity entity = getQuestion(playingPosition = holder.getIAdapterPosition());
        if (playingHolder != null) {
            notifyItemChanged(playingHolder.getIAdapterPosition());
        }
        playingHolder = holder;
        String mediaUrl = entity.getReplyInfo().getMediaUrl();

        IjkVideoPlayer jkVideoPlayer = IjkVideoPlayer.getInstance();
        // Stopping first ends whatever this player instance was playing before the new path is
        // set.
        jkVideoPlayer.stopPlayback();
        jkVideoPlayer.setVideoPath(mediaUrl);
        jkVideoPlayer.setDisplayName(mediaUrl);
        holder.mediaActionTv.setText(EMPTY_TEXT);

        // The listeners are replaced on each call and act on playingHolder rather than the local
        // holder, so they update whichever row is current when the event fires.
        jkVideoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                playingHolder.mediaIconIv.setImageResource(R.drawable.anim_audio);
                playingHolder.mediaActionTv.setText(EMPTY_TEXT);

                AnimationDrawable drawable = (AnimationDrawable) playingHolder.mediaIconIv.getDrawable();
                drawable.start();
                // playing turns true only here, so a rebind before preparation finishes shows the
                // row as current but not animating.
                playing = true;

                //reportPlayCount
                AskHelper.reportPlayCount(context,entity);
            }
        });

        // Completion and error both clear the playing state and restore the still audio icon on
        // the holder directly, without notifying the adapter.
        jkVideoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                playing = false;
                playingPosition = -1;
                playingHolder.mediaActionTv.setText(EMPTY_TEXT);
                playingHolder.mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);
            }
        });

        jkVideoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                playing = false;
                playingPosition = -1;
                playingHolder.mediaActionTv.setText(EMPTY_TEXT);
                playingHolder.mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);
                return false;
            }
        });
    }

    /**
     * 停止播放
     */
    public void stopPlaying() {
        // Stops the player and, if a row was marked as playing, clears playingPosition and rebinds
        // that row so it shows the idle state.
        IjkVideoPlayer.getInstance().stopPlayback();
        if(playingHolder != null){
            playingPosition = -1;
            notifyItemChanged(playingHolder.getIAdapterPosition());
        }
    }

    /**
     * One handler for the media button, the follow button and the row itself; the outside listener
     * sees every click, follow and media taps then get built-in handling, and taps on the row
     * itself stop there.
     */
    private class ItemClickListener implements View.OnClickListener {

        private AskQuestionVH holder;

        public void setHolder(AskQuestionVH holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemAction(v, holder, AskQuestionAdapter.this);
            }
            int i = v.getId();
            if (i == R.id.attention_tv) {
                // The entity is read from the holder's position at click time, so insertions or
                // removals since binding do not point it at the wrong item.
                AskLookerList.QuestionsEntity questionsEntity = getQuestion(holder.getIAdapterPosition());
                attentionUserId = questionsEntity.getReplyInfo().getReplyerInfo().getId();
                // The request asks for the opposite of the current follow state, for example
                // isAttention true sends false; both values are kept in fields for
                // onAttentionResult.
                pendingAttention = !questionsEntity.getReplyInfo().getReplyerInfo().isAttention();
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fragmentManager, "attention_dialog");
                }
                apiManager.changeAttention(context,"tag", attentionUserId, pendingAttention,AskQuestionAdapter.this);
            } else if (i == R.id.media_rl) {
                AskLookerList.QuestionsEntity questionsEntity = getQuestion(holder.getIAdapterPosition());
                AskLookerList.ReplyInfoEntity replyInfoEntity = questionsEntity.getReplyInfo();

                // Same formula as in updateMediaState, worked out again from the current data so a
                // purchase applied since the last bind counts.
                boolean canPlay = !(replyInfoEntity.getNeedPay() && (!replyInfoEntity.getNeedPay() || !replyInfoEntity.getIHasPayed()));

                boolean isVideo = VIDEO_TYPE.equals(questionsEntity.getMediaType());

                // Locked replies open the buy dialog; unlocked video goes to AskHelper.playReply,
                // and unlocked audio plays inside the list.
                if (!canPlay) {
                    showBuyMediaDialog(holder.getIAdapterPosition(), questionsEntity);
                } else {
                    if (isVideo) {
                        AskHelper.playReply(context, questionsEntity);
                    } else {
                        playAudio(holder);
                    }
                }
            }
        }
    }

    /**
     * Applies a follow state, stored as 1 or 0, to every question whose replier has userId, since
     * one replier can answer several questions; the full refresh runs only if at least one
     * question matched, and userId must not be null.
     */
    public void updateAttention(String userId, boolean attention) {
        boolean contains = false;
        if (questions != null && !questions.isEmpty()) {
            Iterator<AskLookerList.QuestionsEntity> iterator = questions.iterator();
            while (iterator.hasNext()) {
                AskLookerList.QuestionsEntity entity = iterator.next();
                if (userId.equals(entity.getReplyInfo().getReplyerInfo().getId())) {
                    contains = true;
                    entity.getReplyInfo().getReplyerInfo().setIsAttention(attention?1:0);
                }
            }
        }
        if(contains){
            notifyDataSetChanged();
        }
    }
}
